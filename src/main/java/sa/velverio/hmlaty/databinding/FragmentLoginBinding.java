/*
 * Holds typed references to the login screen's views under a FrameLayout root, including two
 * included sub-layouts that are wrapped in their own binding objects. inflate builds the tree from
 * R.layout.fragment_login and passes it to bind. bind resolves each id in order, hands the
 * included layouts to LayoutFormHeaderBinding.bind and ToolbarLoginBinding.bind, and throws a
 * NullPointerException naming the first missing id.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final AppCompatEditText edIdentity;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final LinearLayout layoutForm;

  /**
   * A nested binding for the included header layout rather than a raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutFormHeaderBinding logo;

  @NonNull
  public final ToolbarLoginBinding toolBarLogin;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatEditText edCode, @NonNull AppCompatEditText edIdentity,
      @NonNull AppCompatEditText edMobile, @NonNull LinearLayout layoutForm,
      @NonNull LayoutFormHeaderBinding logo, @NonNull ToolbarLoginBinding toolBarLogin) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edCode = edCode;
    this.edIdentity = edIdentity;
    this.edMobile = edMobile;
    this.layoutForm = layoutForm;
    this.logo = logo;
    this.toolBarLogin = toolBarLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params; addView below does
    // the attaching when it is requested.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id set to the id that was not found.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ed_code;
      AppCompatEditText edCode = (AppCompatEditText) rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_identity;
      AppCompatEditText edIdentity = (AppCompatEditText) rootView.findViewById(id);
      if (edIdentity == null) {
        break missingId;
      }

      id = R.id.ed_mobile;
      AppCompatEditText edMobile = (AppCompatEditText) rootView.findViewById(id);
      if (edMobile == null) {
        break missingId;
      }

      id = R.id.layout_form;
      LinearLayout layoutForm = (LinearLayout) rootView.findViewById(id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.logo;
      // Fetched as a plain View because its own binding checks its inner views; that nested bind
      // can throw for a missing child before the toolbar is even looked up.
      View logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }
      LayoutFormHeaderBinding binding_logo = LayoutFormHeaderBinding.bind(logo);

      id = R.id.tool_bar_login;
      View toolBarLogin = rootView.findViewById(id);
      if (toolBarLogin == null) {
        break missingId;
      }
      // The toolbar include is bound the same way, and both nested bindings go to the constructor
      // in place of the raw views.
      ToolbarLoginBinding binding_toolBarLogin = ToolbarLoginBinding.bind(toolBarLogin);

      return new FragmentLoginBinding((FrameLayout) rootView, btnSubmit, edCode, edIdentity,
          edMobile, layoutForm, binding_logo, binding_toolBarLogin);
    }
    // Resolves the id to its full resource name, so the message shows, for example, the name of
    // ed_mobile when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
