/*
 * Wraps the item_language layout, exposing its check image and language text view as fields of a
 * holder rooted at a FrameLayout. inflate loads the layout and defers to bind. bind requires both
 * children to be present, looks up img_check before tv_lang, and throws a NullPointerException
 * naming the first missing id.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvLang;

  private ItemLanguageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCheck,
      @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the returned root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_check;
      // If both img_check and tv_lang are absent, only img_check is reported, because it is
      // checked first.
      ImageView imgCheck = (ImageView) rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      TextView tvLang = (TextView) rootView.findViewById(id);
      if (tvLang == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so bind accepts any FrameLayout that
      // contains both ids.
      return new ItemLanguageBinding((FrameLayout) rootView, imgCheck, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
