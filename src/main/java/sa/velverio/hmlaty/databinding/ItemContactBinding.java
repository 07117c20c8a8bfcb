/*
 * Holds a typed reference to a contact list item's single TextView under a LinearLayout root.
 * inflate builds R.layout.item_contact and passes it to bind.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child view held; bind casts the view found at tv_image to TextView.
   */
  @NonNull
  public final TextView tvImage;

  private ItemContactBinding(@NonNull LinearLayout rootView, @NonNull TextView tvImage) {
    this.rootView = rootView;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // With one required view there is no labeled block: a null lookup is reported directly, naming
    // tv_image by its full resource name in the NullPointerException.
    TextView tvImage = (TextView) rootView.findViewById(R.id.tv_image);
    if (tvImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast assumes the layout's top view is a LinearLayout.
    return new ItemContactBinding((LinearLayout) rootView, tvImage);
  }
}
