/*
 * Wraps the views of the activity_common_base_layout layout so callers reach them through typed
 * fields instead of repeated lookups. Either inflate overload creates the view tree and passes it
 * to bind. bind finds the container and the two toolbar includes by id, binds each include through
 * its own binding class, and only then builds the instance. A missing id stops bind with a
 * NullPointerException naming that resource, so a returned binding always has every field set.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ActivityCommonBaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolBarBinding toolBar;

  @NonNull
  public final ToolbarLoginBinding toolBarLogin;

  private ActivityCommonBaseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ToolBarBinding toolBar,
      @NonNull ToolbarLoginBinding toolBarLogin) {
    this.rootView = rootView;
    this.container = container;
    this.toolBar = toolBar;
    this.toolBarLogin = toolBarLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent's layout params on the
    // root while leaving attachment to this flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_common_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBaseLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = rootView.findViewById(R.id.tool_bar);
      if (toolBar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolBar = ToolBarBinding.bind(toolBar);

      id = R.id.tool_bar_login;
      View toolBarLogin = rootView.findViewById(R.id.tool_bar_login);
      if (toolBarLogin == null) {
        break missingId;
      }
      ToolbarLoginBinding binding_toolBarLogin = ToolbarLoginBinding.bind(toolBarLogin);

      return new ActivityCommonBaseLayoutBinding((LinearLayout) rootView, container,
          binding_toolBar, binding_toolBarLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
