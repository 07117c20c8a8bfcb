/*
 * Looks up SplashFragment's logo, text and loading views by ID in the given root view and stores
 * them in its fields; unbind nulls them again.
 */
package sa.velverio.hmlaty.features.splash.screens;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these IDs fails here with the field name
    // in the message.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", ImageView.class);
    target.textTv = Utils.findRequiredView(source, R.id.tv_text, "field 'textTv'");
    target.splashLoadingLayout = Utils.findRequiredView(source, R.id.layout_loading_splash, "field 'splashLoadingLayout'");
  }

  @Override
  public void unbind() {
    SplashFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoIv = null;
    target.textTv = null;
    target.splashLoadingLayout = null;
  }
}
