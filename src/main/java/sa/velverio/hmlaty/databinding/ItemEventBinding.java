/*
 * Holds typed references to the buttons, rating bar and text views of the item_event layout, so
 * callers can reach them without repeated lookups. Both inflate methods inflate the layout and
 * hand its root to bind, and callers with an already inflated view can call bind directly. bind
 * looks up each required child by id in a fixed order and builds the holder only when every lookup
 * succeeds. Otherwise it throws, naming the first id that was not found.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import sa.velverio.hmlaty.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddNote;

  @NonNull
  public final AppCompatButton btnAttended;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final MaterialRatingBar rbRate;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ItemEventBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAddNote,
      @NonNull AppCompatButton btnAttended, @NonNull AppCompatButton btnShare,
      @NonNull MaterialRatingBar rbRate, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNote = btnAddNote;
    this.btnAttended = btnAttended;
    this.btnShare = btnShare;
    this.rbRate = rbRate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent without adding it; the addView call below attaches it. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_note;
      AppCompatButton btnAddNote = (AppCompatButton) rootView.findViewById(id);
      if (btnAddNote == null) {
        break missingId;
      }

      id = R.id.btn_attended;
      AppCompatButton btnAttended = (AppCompatButton) rootView.findViewById(id);
      if (btnAttended == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatButton btnShare = (AppCompatButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      MaterialRatingBar rbRate = (MaterialRatingBar) rootView.findViewById(id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ItemEventBinding((LinearLayout) rootView, btnAddNote, btnAttended, btnShare,
          rbRate, tvTime, tvTitle);
    }
    // id still holds the last value assigned before the break, so the message names the missing
    // view. For example, a layout without btn_share passes the first two lookups and fails at the
    // third, and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
