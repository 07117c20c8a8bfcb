/*
 * Binds the activity_notify layout, whose root is itself the one exposed view, so bind does no id
 * lookups and just casts the given root.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allview;

  private ActivityNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allview) {
    this.rootView = rootView;
    this.allview = allview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    // No findViewById call here would fail on a null root, so this check supplies the null error
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // allview and rootView end up as the same object. A root that is not a RelativeLayout fails
    // this cast with ClassCastException.
    RelativeLayout allview = (RelativeLayout) rootView;

    return new ActivityNotifyBinding((RelativeLayout) rootView, allview);
  }
}
