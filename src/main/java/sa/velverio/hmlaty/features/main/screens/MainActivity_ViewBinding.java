package sa.velverio.hmlaty.features.main.screens;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0901af;

  private View view7f0901b3;

  private View view7f0901cf;

  private View view7f0901aa;

  private View view7f0901ab;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'chatIv' and method 'onChatClick'");
    target.chatIv = view;
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_language, "field 'ivLanguage' and method 'onLanguageClicked'");
    target.ivLanguage = Utils.castView(view, R.id.iv_language, "field 'ivLanguage'", AppCompatImageView.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLanguageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_notifications, "method 'launchNotifications'");
    view7f0901cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.launchNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account, "method 'onAccountClicked'");
    view7f0901aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_actions_menu, "method 'onMenuActionsClick'");
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuActionsClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.chatIv = null;
    target.ivLanguage = null;

    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901cf.setOnClickListener(null);
    view7f0901cf = null;
    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
