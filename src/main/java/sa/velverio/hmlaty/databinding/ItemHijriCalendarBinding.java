/*
 * Binds the item_hijri_calendar layout, a FrameLayout root holding a card and two day text views,
 * and exposes them through final public fields. Both inflate methods inflate the layout and hand
 * its root to bind. bind looks up the card first, then tv_day, then tv_day_card, and throws on the
 * first one that is absent.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class ItemHijriCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView tvDayCard;

  /**
   * Only bind calls this, after each of the three lookups has returned a view.
   */
  private ItemHijriCalendarBinding(@NonNull FrameLayout rootView, @NonNull CardView layoutCard,
      @NonNull AppCompatTextView tvDay, @NonNull AppCompatTextView tvDayCard) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.tvDay = tvDay;
    this.tvDayCard = tvDayCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHijriCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHijriCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below, so a null parent works
    // only with attachToParent false.
    View root = inflater.inflate(R.layout.item_hijri_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHijriCalendarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_card;
      // findViewById searches the root and all its descendants, so the card may sit at any depth.
      // The cast throws ClassCastException if the view with this id is not a CardView.
      CardView layoutCard = (CardView) rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_day;
      AppCompatTextView tvDay = (AppCompatTextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_card;
      AppCompatTextView tvDayCard = (AppCompatTextView) rootView.findViewById(id);
      if (tvDayCard == null) {
        break missingId;
      }

      return new ItemHijriCalendarBinding((FrameLayout) rootView, layoutCard, tvDay, tvDayCard);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
