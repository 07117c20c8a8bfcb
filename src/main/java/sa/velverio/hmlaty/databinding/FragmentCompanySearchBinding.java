/*
 * Binds the fragment_company_search layout, whose root is a ScrollView, exposing a text input, a
 * results list and a text view. inflate creates the tree, and bind finds the three views by id. It
 * fails with a NullPointerException that names the first missing one.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentCompanySearchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText edCompany;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final TextView textView1;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null.
   */
  private FragmentCompanySearchBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText edCompany, @NonNull RecyclerView rvCompanies,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.edCompany = edCompany;
    this.rvCompanies = rvCompanies;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A ScrollView holds a single direct child, so these three views sit inside a nested
    // container. findViewById still reaches them because it searches the whole subtree.
    missingId: {
      id = R.id.ed_company;
      AppCompatEditText edCompany = rootView.findViewById(R.id.ed_company);
      if (edCompany == null) {
        break missingId;
      }

      id = R.id.rv_companies;
      RecyclerView rvCompanies = rootView.findViewById(R.id.rv_companies);
      if (rvCompanies == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ScrollView.
      return new FragmentCompanySearchBinding((ScrollView) rootView, edCompany, rvCompanies,
          textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
