/*
 * Binds the dialog_rate layout, exposing a submit button and a rating bar from the
 * materialratingbar library. inflate creates the tree, and bind finds both views by id. It throws
 * a NullPointerException with the resource name of the first one missing.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.velverio.hmlaty.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final MaterialRatingBar rbRate;

  /**
   * Private, so instances come only from bind, which guarantees none of the arguments is null.
   */
  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull MaterialRatingBar rbRate) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rbRate = rbRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      // findViewById returns the view with a generic type, so a view with this id but another
      // class fails with ClassCastException rather than returning null.
      MaterialRatingBar rbRate = rootView.findViewById(R.id.rb_rate);
      if (rbRate == null) {
        break missingId;
      }

      // Only reached after both lookups succeeded, and the root must be a LinearLayout for the
      // cast.
      return new DialogRateBinding((LinearLayout) rootView, btnSubmit, rbRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
