/*
 * Binds layout_control, a LinearLayout that pairs an editable field with a title text view. Both
 * inflate methods end in bind, which requires ed_field and then tv_title. bind builds the holder
 * from those two views plus the root, and a missing view raises a NullPointerException carrying
 * its resource name.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class LayoutControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edField;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, with views already checked.
   */
  private LayoutControlBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText edField,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edField = edField;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, is used only for layout params at inflate time; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ed_field;
      // The cast requires the view with id ed_field to be an AppCompatEditText or a subclass;
      // otherwise a ClassCastException is thrown before the null check.
      AppCompatEditText edField = (AppCompatEditText) rootView.findViewById(id);
      if (edField == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutControlBinding((LinearLayout) rootView, edField, tvTitle);
    }
    // Reached only when a lookup returned null; id still holds the value of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
