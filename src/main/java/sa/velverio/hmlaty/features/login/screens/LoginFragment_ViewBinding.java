/*
 * Binds LoginFragment's annotated views from an inflated layout and wires the submit button to
 * onSubmitClicked through a debouncing listener. The constructor sets each field and keeps the
 * button so unbind can detach its listener. unbind clears every field and may be called only once.
 */
package sa.velverio.hmlaty.features.login.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Submit button kept so unbind can remove its click listener.
   */
  private View view7f09009e;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type; the string names
    // the field in that error.
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'codeEd'", EditText.class);
    target.mobileEd = Utils.findRequiredViewAsType(source, R.id.ed_mobile, "field 'mobileEd'", EditText.class);
    target.identityEd = Utils.findRequiredViewAsType(source, R.id.ed_identity, "field 'identityEd'", EditText.class);
    target.formLayout = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'formLayout'", LinearLayout.class);
    target.tool_bar_login = Utils.findRequiredViewAsType(source, R.id.tool_bar_login, "field 'tool_bar_login'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    view7f09009e = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEd = null;
    target.mobileEd = null;
    target.identityEd = null;
    target.formLayout = null;
    target.tool_bar_login = null;

    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
