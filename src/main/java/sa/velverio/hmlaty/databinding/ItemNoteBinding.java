/*
 * Holds the views of the item_note layout: a title text view and a share area, which is a
 * LinearLayout with its own note, time and title text views. Both inflate methods go through bind,
 * which checks the five children in the order layout_share, tv_share_note, tv_share_time,
 * tv_share_title, tv_title and throws naming the first missing one. The share text views are found
 * from the root, not from layoutShare, so the code does not check that they are nested inside it.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The share area container; its three text views are held as separate fields below.
   */
  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvShareNote;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvShareNote, @NonNull TextView tvShareTime, @NonNull TextView tvShareTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.layoutShare = layoutShare;
    this.tvShareNote = tvShareNote;
    this.tvShareTime = tvShareTime;
    this.tvShareTitle = tvShareTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false no parent is needed; with true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_share_note;
      TextView tvShareNote = (TextView) rootView.findViewById(id);
      if (tvShareNote == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      TextView tvShareTime = (TextView) rootView.findViewById(id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = (TextView) rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // tv_title is checked last, so a layout missing both tv_share_title and tv_title reports
      // tv_share_title.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoteBinding((LinearLayout) rootView, layoutShare, tvShareNote, tvShareTime,
          tvShareTitle, tvTitle);
    }
    // The message is the fixed prefix followed by the full resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
