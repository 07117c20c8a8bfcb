/*
 * Binds the dialog_change_language layout, exposing a cancel text, a LinearLayout named cc, the
 * language list and a selection text. inflate creates the tree and defers to bind, which looks up
 * the four views by id in a fixed order. The instance is built only if all four are present.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class DialogChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cc;

  @NonNull
  public final RecyclerView rvLangs;

  @NonNull
  public final TextView selectLang;

  private DialogChangeLanguageBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout cc, @NonNull RecyclerView rvLangs, @NonNull TextView selectLang) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cc = cc;
    this.rvLangs = rvLangs;
    this.selectLang = selectLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the flag alone decides whether it is added to parent.
    View root = inflater.inflate(R.layout.dialog_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Order matters for the error: with cancel present but cc absent, id has just been set to
    // R.id.cc. The exception then names cc even if later views are also missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cc;
      LinearLayout cc = rootView.findViewById(R.id.cc);
      if (cc == null) {
        break missingId;
      }

      id = R.id.rv_langs;
      // The list is only located here, and this class sets no adapter on it.
      RecyclerView rvLangs = rootView.findViewById(R.id.rv_langs);
      if (rvLangs == null) {
        break missingId;
      }

      id = R.id.select_lang;
      TextView selectLang = rootView.findViewById(R.id.select_lang);
      if (selectLang == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw ClassCastException
      // after all four lookups succeeded.
      return new DialogChangeLanguageBinding((RelativeLayout) rootView, cancel, cc, rvLangs,
          selectLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
