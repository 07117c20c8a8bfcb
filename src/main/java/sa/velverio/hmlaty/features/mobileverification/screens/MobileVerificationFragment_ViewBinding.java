/*
 * Connects the fragment's code field and submit button to the inflated layout, and later removes
 * that link. The constructor assigns the field and routes button clicks to submit(). unbind clears
 * both so the fragment holds no views.
 */
package sa.velverio.hmlaty.features.mobileverification.screens;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class MobileVerificationFragment_ViewBinding implements Unbinder {
  private MobileVerificationFragment target;

  private View btnSubmitView;

  public MobileVerificationFragment_ViewBinding(MobileVerificationFragment target, View source) {
    this.target = target;

    target.verificationCodeEd = Utils.findRequiredViewAsType(source, R.id.ed_verification_code, "field 'verificationCodeEd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
    // repeated verification requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    MobileVerificationFragment target = this.target;
    // Unbinding a second time is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeEd = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
