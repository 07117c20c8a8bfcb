/*
 * Links CoreActivity's toolbar and tool_barLogin fields to views in the window's decor view and
 * clears them again on unbind.
 */
package sa.velverio.hmlaty.core;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class CoreActivity_ViewBinding implements Unbinder {
  private CoreActivity target;

  @UiThread
  public CoreActivity_ViewBinding(CoreActivity target) {
    // Looks views up from the whole decor view, so it works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoreActivity_ViewBinding(CoreActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tool_barLogin = Utils.findRequiredViewAsType(source, R.id.tool_bar_login, "field 'tool_barLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoreActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tool_barLogin = null;
  }
}
