/*
 * Holds typed references to the verification screen: a submit button and a code entry field under
 * a LinearLayout root. inflate builds R.layout.fragment_verification and passes it to bind. bind
 * finds btn_submit and then ed_verification_code, throwing a NullPointerException naming whichever
 * one is missing first.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edVerificationCode;

  private FragmentVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText edVerificationCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edVerificationCode = edVerificationCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, id at the break is btn_submit if the button is missing, and
    // ed_verification_code otherwise.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_verification_code;
      AppCompatEditText edVerificationCode = (AppCompatEditText) rootView.findViewById(id);
      if (edVerificationCode == null) {
        break missingId;
      }

      // Reached only when both views exist; the root cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new FragmentVerificationBinding((LinearLayout) rootView, btnSubmit, edVerificationCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
