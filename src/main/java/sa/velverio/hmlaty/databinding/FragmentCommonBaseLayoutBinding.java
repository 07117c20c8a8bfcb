/*
 * Binds the fragment_common_base_layout layout: a FrameLayout root holding an error panel with
 * image, message and retry button, a loading panel with a progress indicator, and a ViewStub for
 * content. inflate builds the tree, and bind resolves all seven views by id in declaration order.
 * The first view missing is reported by resource name through a NullPointerException. The stub
 * reference is captured as found, so bind belongs on a tree whose stub has not been inflated yet.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import sa.velverio.hmlaty.R;

public final class FragmentCommonBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final AppCompatTextView errorMessageTv;

  @NonNull
  public final AppCompatButton errorRetryBtn;

  /**
   * Refers to the stub object itself. After the stub is inflated, this field still points at the
   * detached stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub fragmentCommonBaseContent;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final AVLoadingIndicatorView progressBar1;

  private FragmentCommonBaseLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView errorImageView, @NonNull AppCompatTextView errorMessageTv,
      @NonNull AppCompatButton errorRetryBtn, @NonNull ViewStub fragmentCommonBaseContent,
      @NonNull LinearLayout layoutError, @NonNull RelativeLayout layoutLoading,
      @NonNull AVLoadingIndicatorView progressBar1) {
    this.rootView = rootView;
    this.errorImageView = errorImageView;
    this.errorMessageTv = errorMessageTv;
    this.errorRetryBtn = errorRetryBtn;
    this.fragmentCommonBaseContent = fragmentCommonBaseContent;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true, so a null parent is fine
    // unless the flag is set.
    View root = inflater.inflate(R.layout.fragment_common_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.error_image_view;
      ImageView errorImageView = rootView.findViewById(R.id.error_image_view);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.error_message_tv;
      AppCompatTextView errorMessageTv = rootView.findViewById(R.id.error_message_tv);
      if (errorMessageTv == null) {
        break missingId;
      }

      id = R.id.error_retry_btn;
      AppCompatButton errorRetryBtn = rootView.findViewById(R.id.error_retry_btn);
      if (errorRetryBtn == null) {
        break missingId;
      }

      id = R.id.fragment_common_base_content;
      // An inflated ViewStub removes itself from the hierarchy, so this lookup finds the stub only
      // before inflation. Calling bind afterwards ends on the missing-view error unless another
      // view now carries this id.
      ViewStub fragmentCommonBaseContent = rootView.findViewById(R.id.fragment_common_base_content);
      if (fragmentCommonBaseContent == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(R.id.layout_error);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      RelativeLayout layoutLoading = rootView.findViewById(R.id.layout_loading);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      // This is the last lookup, so reaching the return below means all seven ids resolved.
      AVLoadingIndicatorView progressBar1 = rootView.findViewById(R.id.progressBar1);
      if (progressBar1 == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. The seven views may sit anywhere below it, since
      // findViewById searches the whole subtree.
      return new FragmentCommonBaseLayoutBinding((FrameLayout) rootView, errorImageView,
          errorMessageTv, errorRetryBtn, fragmentCommonBaseContent, layoutError, layoutLoading,
          progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
