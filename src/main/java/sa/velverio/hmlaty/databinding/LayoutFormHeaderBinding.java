/*
 * Wraps the layout_form_header layout, which binds no child views, so the holder keeps only its
 * LinearLayout root. inflate loads the layout and passes it to bind, which checks the root for
 * null and casts it.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class LayoutFormHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFormHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFormHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFormHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_form_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFormHeaderBinding bind(@NonNull View rootView) {
    // The parameter is marked non-null, but this explicit check makes a null argument fail here
    // with the message rootView rather than being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutFormHeaderBinding((LinearLayout) rootView);
  }
}
