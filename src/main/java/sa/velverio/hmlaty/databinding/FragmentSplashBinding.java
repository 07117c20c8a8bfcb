/*
 * Holds typed references to the splash screen's views under a RelativeLayout root: a logo image, a
 * loading container, a loading indicator and a text view. inflate turns R.layout.fragment_splash
 * into a view tree and passes it to bind. bind looks up the four ids in order and throws a
 * NullPointerException naming the first missing one; otherwise it returns a binding whose getRoot
 * is the RelativeLayout.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

import sa.velverio.hmlaty.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout layoutLoadingSplash;

  /**
   * The loading animation view from the com.wang.avi library; bind casts whatever view sits at
   * progressBar1 to this type.
   */
  @NonNull
  public final AVLoadingIndicatorView progressBar1;

  @NonNull
  public final AppCompatTextView tvText;

  private FragmentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull LinearLayout layoutLoadingSplash,
      @NonNull AVLoadingIndicatorView progressBar1, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.layoutLoadingSplash = layoutLoadingSplash;
    this.progressBar1 = progressBar1;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the inflater returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // A miss exits the block with id still at the failed lookup, so checking stops there. A layout
    // that lacks layout_loading_splash is reported by that name, and progressBar1 is never
    // searched.
    missingId: {
      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading_splash;
      LinearLayout layoutLoadingSplash = (LinearLayout) rootView.findViewById(id);
      if (layoutLoadingSplash == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      AVLoadingIndicatorView progressBar1 = (AVLoadingIndicatorView) rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new FragmentSplashBinding((RelativeLayout) rootView, ivLogo, layoutLoadingSplash,
          progressBar1, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
