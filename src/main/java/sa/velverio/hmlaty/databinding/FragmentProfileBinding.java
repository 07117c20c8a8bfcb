/*
 * Holds typed references to the profile screen under a FrameLayout root: a submit button, an image
 * view, a form container and a logout text. inflate builds R.layout.fragment_profile and hands the
 * tree to bind. bind resolves the four ids in order and throws a NullPointerException naming the
 * first one that has no view.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * Typed as TextView, so any view at txt_logout whose class extends TextView passes the cast in
   * bind.
   */
  @NonNull
  public final TextView txtLogout;

  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatImageView ivQr, @NonNull LinearLayout layoutForm,
      @NonNull TextView txtLogout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivQr = ivQr;
    this.layoutForm = layoutForm;
    this.txtLogout = txtLogout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and then added to the parent only when attachToParent is
    // true; after that, bind runs on the same root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in field order, and the first null lookup exits here with id naming the
    // missing view. For example, a layout without iv_qr reports iv_qr even if layout_form is also
    // missing.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      AppCompatImageView ivQr = (AppCompatImageView) rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.layout_form;
      LinearLayout layoutForm = (LinearLayout) rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = (TextView) rootView.findViewById(id);
      if (txtLogout == null) {
        break missingId;
      }

      return new FragmentProfileBinding((FrameLayout) rootView, btnSubmit, ivQr, layoutForm,
          txtLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
