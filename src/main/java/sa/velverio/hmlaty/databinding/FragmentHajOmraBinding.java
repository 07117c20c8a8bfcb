/*
 * Binds the fragment_haj_omra layout, exposing two buttons, a language-change text, a logo image,
 * a title text and a text with id wel. inflate creates the tree, and bind finds the six views by
 * id in a fixed order. The first absent one stops the process with a NullPointerException naming
 * its resource, and only a complete set reaches the constructor.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentHajOmraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnHaj;

  @NonNull
  public final AppCompatButton btnUnmrah;

  @NonNull
  public final TextView changeLang;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView wel;

  /**
   * Private, so the sole way to obtain an instance is through bind or inflate, which check every
   * view first.
   */
  private FragmentHajOmraBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnHaj,
      @NonNull AppCompatButton btnUnmrah, @NonNull TextView changeLang,
      @NonNull AppCompatImageView logo, @NonNull TextView txtTitle, @NonNull TextView wel) {
    this.rootView = rootView;
    this.btnHaj = btnHaj;
    this.btnUnmrah = btnUnmrah;
    this.changeLang = changeLang;
    this.logo = logo;
    this.txtTitle = txtTitle;
    this.wel = wel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHajOmraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHajOmraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so attachment depends only on attachToParent. A true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_haj_omra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHajOmraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Labelled block: any break skips the return, and id then names the view whose lookup failed,
    // which getResourceName turns into a readable name.
    missingId: {
      id = R.id.btn_haj;
      AppCompatButton btnHaj = rootView.findViewById(R.id.btn_haj);
      if (btnHaj == null) {
        break missingId;
      }

      id = R.id.btn_unmrah;
      AppCompatButton btnUnmrah = rootView.findViewById(R.id.btn_unmrah);
      if (btnUnmrah == null) {
        break missingId;
      }

      id = R.id.change_lang;
      TextView changeLang = rootView.findViewById(R.id.change_lang);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = rootView.findViewById(R.id.logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.wel;
      TextView wel = rootView.findViewById(R.id.wel);
      if (wel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException even after all
      // six lookups succeed.
      return new FragmentHajOmraBinding((FrameLayout) rootView, btnHaj, btnUnmrah, changeLang, logo,
          txtTitle, wel);
    }
    // getResourceName resolves the numeric id to its package:type/name form. An id with no
    // matching resource throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
