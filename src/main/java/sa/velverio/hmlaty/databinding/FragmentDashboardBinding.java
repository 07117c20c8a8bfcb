/*
 * Binds the fragment_dashboard layout, exposing a submit button and three LinearLayout sections
 * named health, important numbers and lost. inflate builds the tree, and bind locates the four
 * views by id in that order. It constructs the binding only when all exist and otherwise throws a
 * NullPointerException with the missing resource name.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the btn_submit id with the rate dialog layout. Ids are app-wide, but each bind searches
   * only below its own root.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout layoutHealth;

  @NonNull
  public final LinearLayout layoutImportantNumbers;

  @NonNull
  public final LinearLayout layoutLost;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LinearLayout layoutHealth,
      @NonNull LinearLayout layoutImportantNumbers, @NonNull LinearLayout layoutLost) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.layoutHealth = layoutHealth;
    this.layoutImportantNumbers = layoutImportantNumbers;
    this.layoutLost = layoutLost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // If btn_submit is absent, id stays R.id.btn_submit and the message names it, even if the
      // three sections are missing too.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_health;
      LinearLayout layoutHealth = rootView.findViewById(R.id.layout_health);
      if (layoutHealth == null) {
        break missingId;
      }

      id = R.id.layout_important_numbers;
      LinearLayout layoutImportantNumbers = rootView.findViewById(R.id.layout_important_numbers);
      if (layoutImportantNumbers == null) {
        break missingId;
      }

      id = R.id.layout_lost;
      LinearLayout layoutLost = rootView.findViewById(R.id.layout_lost);
      if (layoutLost == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, btnSubmit, layoutHealth,
          layoutImportantNumbers, layoutLost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
