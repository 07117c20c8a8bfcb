/*
 * Binds the popup_msg layout, a RelativeLayout root with the text views title, message, cancel and
 * select_lang and a LinearLayout with the id cc. Both inflate methods load the layout and call
 * bind. bind looks the five children up in the order cancel, cc, message, select_lang, title and
 * throws for the first one that is absent. Instances keep no state beyond these references.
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
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class PopupMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout cc;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView selectLang;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private PopupMsgBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout cc, @NonNull TextView message, @NonNull TextView selectLang,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cc = cc;
    this.message = message;
    this.selectLang = selectLang;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.popup_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are absent the message names
      // the earliest one in the sequence.
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cc;
      LinearLayout cc = (LinearLayout) rootView.findViewById(id);
      if (cc == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.select_lang;
      TextView selectLang = (TextView) rootView.findViewById(id);
      if (selectLang == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here.
      return new PopupMsgBinding((RelativeLayout) rootView, cancel, cc, message, selectLang, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
