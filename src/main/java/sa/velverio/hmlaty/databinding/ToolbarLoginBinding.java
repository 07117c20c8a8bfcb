/*
 * Holds the views of the toolbar_login layout, a RelativeLayout root with a back image and a title
 * text view. The inflate methods load the layout and delegate to bind. bind requires ic_back and
 * tv_toolbar_title under the root and uses the root itself for the toolBarLogin field. When a
 * lookup fails, bind throws a NullPointerException with the resource name of the missing view.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ToolbarLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  /**
   * The same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout toolBarLogin;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull RelativeLayout toolBarLogin, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.toolBarLogin = toolBarLogin;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = (ImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      // No lookup is done for the root. The cast throws ClassCastException if the root is not a
      // RelativeLayout, before tv_toolbar_title is checked.
      RelativeLayout toolBarLogin = (RelativeLayout) rootView;

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as toolBarLogin, so both fields refer to one
      // view.
      return new ToolbarLoginBinding((RelativeLayout) rootView, icBack, toolBarLogin, tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
