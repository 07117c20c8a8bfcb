/*
 * Holds typed references to the home screen's views under a NestedScrollView root. inflate builds
 * the tree from R.layout.fragment_home and passes it to bind; bind can also be called directly on
 * a tree that is already inflated. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find, so an instance exists only
 * when every view was found.
 */
package sa.velverio.hmlaty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import sa.velverio.hmlaty.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the view tree, returned by getRoot; it is the same object as scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView imgLeft;

  @NonNull
  public final AppCompatImageView imgRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutEvents;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RecyclerView rvCalendar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot refer to one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvShareNote;

  @NonNull
  public final TextView tvShareTime;

  @NonNull
  public final TextView tvShareTitle;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView imgLeft,
      @NonNull AppCompatImageView imgRight, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layoutEvents, @NonNull LinearLayout layoutShare,
      @NonNull RecyclerView rvCalendar, @NonNull RecyclerView rvContacts,
      @NonNull RecyclerView rvEvents, @NonNull RecyclerView rvMenu,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvShareNote,
      @NonNull TextView tvShareTime, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.ivLogo = ivLogo;
    this.layoutEvents = layoutEvents;
    this.layoutShare = layoutShare;
    this.rvCalendar = rvCalendar;
    this.rvContacts = rvContacts;
    this.rvEvents = rvEvents;
    this.rvMenu = rvMenu;
    this.scrollView = scrollView;
    this.tvShareNote = tvShareNote;
    this.tvShareTime = tvShareTime;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the XML root are not applied and the view
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the view is added
    // by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block reports that one. For example, if rv_events is absent, the
    // message names rv_events and the ids after it are never checked.
    missingId: {
      id = R.id.img_left;
      // findViewById searches the root and its descendants. A view of another class at this id
      // makes the cast throw ClassCastException instead of the missing-id error.
      AppCompatImageView imgLeft = (AppCompatImageView) rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      AppCompatImageView imgRight = (AppCompatImageView) rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layout_events;
      LinearLayout layoutEvents = (LinearLayout) rootView.findViewById(id);
      if (layoutEvents == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = (LinearLayout) rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.rv_calendar;
      RecyclerView rvCalendar = (RecyclerView) rootView.findViewById(id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = (RecyclerView) rootView.findViewById(id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = (RecyclerView) rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      // Needs no null check because the root is passed in non-null; a root that is not a
      // NestedScrollView fails this cast.
      NestedScrollView scrollView = (NestedScrollView) rootView;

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

      return new FragmentHomeBinding((NestedScrollView) rootView, imgLeft, imgRight, ivLogo,
          layoutEvents, layoutShare, rvCalendar, rvContacts, rvEvents, rvMenu, scrollView,
          tvShareNote, tvShareTime, tvShareTitle);
    }
    // getResourceName gives the id in full package:type/entry form, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
