/*
 * Gives typed access to the main_screen_tool_bar layout, whose root is a Toolbar holding four
 * image views and a notifications FrameLayout. Both inflate methods go through bind, which looks
 * up the five children in the order iv_account, iv_actions_menu, iv_chat, iv_language,
 * layout_notifications and throws on the first missing one. The toolbar needs no lookup, because
 * it is the view given to bind. It is exposed both through getRoot and through the toolBar field.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class MainScreenToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivAccount;

  @NonNull
  public final AppCompatImageView ivActionsMenu;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final FrameLayout layoutNotifications;

  /**
   * The same object as rootView, set from the cast of the bound root.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Called only from bind, where rootView and toolBar arrive as the same Toolbar.
   */
  private MainScreenToolBarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView ivAccount,
      @NonNull AppCompatImageView ivActionsMenu, @NonNull AppCompatImageView ivChat,
      @NonNull AppCompatImageView ivLanguage, @NonNull FrameLayout layoutNotifications,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.ivActionsMenu = ivActionsMenu;
    this.ivChat = ivChat;
    this.ivLanguage = ivLanguage;
    this.layoutNotifications = layoutNotifications;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation and is changed only when attachToParent is
    // true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.main_screen_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenToolBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_account;
      AppCompatImageView ivAccount = (AppCompatImageView) rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_actions_menu;
      AppCompatImageView ivActionsMenu = (AppCompatImageView) rootView.findViewById(id);
      if (ivActionsMenu == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = (AppCompatImageView) rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_language;
      AppCompatImageView ivLanguage = (AppCompatImageView) rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.layout_notifications;
      FrameLayout layoutNotifications = (FrameLayout) rootView.findViewById(id);
      if (layoutNotifications == null) {
        break missingId;
      }

      // No id lookup or null check here, because the toolbar is the root view itself; a root of
      // another type throws ClassCastException.
      Toolbar toolBar = (Toolbar) rootView;

      return new MainScreenToolBarBinding((Toolbar) rootView, ivAccount, ivActionsMenu, ivChat,
          ivLanguage, layoutNotifications, toolBar);
    }
    // id names the last lookup attempted, which is the one that returned null; toolBar cannot lead
    // to this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
