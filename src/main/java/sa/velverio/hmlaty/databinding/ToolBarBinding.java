/*
 * Wraps the tool_bar layout, a Toolbar root with a back icon and a title text view. bind looks up
 * ic_back, takes the root itself as the toolbar, then looks up tv_toolbar_title. It throws naming
 * ic_back or tv_toolbar_title if either is absent. getRoot and the toolBar field return the same
 * Toolbar.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ToolBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView icBack;

  /**
   * The same object as the root, also exposed under its own field name.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolBarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView icBack,
      @NonNull Toolbar toolBar, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.toolBar = toolBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_back;
      AppCompatImageView icBack = (AppCompatImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      // This cast sits between the two lookups but assigns no id, so a ClassCastException here is
      // thrown directly rather than reported through the missing-id message.
      Toolbar toolBar = (Toolbar) rootView;

      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolBarBinding((Toolbar) rootView, icBack, toolBar, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is either ic_back or tv_toolbar_title, whichever lookup came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
