/*
 * Connects HomeFragment's view fields to the views of its layout. The constructor looks up each id
 * under the source view and assigns it, and unbind sets every field back to null. Each lookup is a
 * required one, so a missing id or a view of the wrong type fails when the binding is made, with
 * the field name in the message.
 */
package sa.velverio.hmlaty.features.home.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.contactsRv = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'contactsRv'", RecyclerView.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'menuRv'", RecyclerView.class);
    target.eventsRv = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'eventsRv'", RecyclerView.class);
    target.calendarRv = Utils.findRequiredViewAsType(source, R.id.rv_calendar, "field 'calendarRv'", RecyclerView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoIv'", ImageView.class);
    // eventsLayout and shareLayout are bound as plain View, so no type check is done for them.
    target.eventsLayout = Utils.findRequiredView(source, R.id.layout_events, "field 'eventsLayout'");
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.shareLayout = Utils.findRequiredView(source, R.id.layout_share, "field 'shareLayout'");
    target.shareTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'shareTitleTv'", TextView.class);
    target.shareTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'shareTimeTv'", TextView.class);
    target.shareNoteTv = Utils.findRequiredViewAsType(source, R.id.tv_share_note, "field 'shareNoteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // unbind may run once per binding; a second call throws IllegalStateException because the
    // first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the check above catches any later call.
    this.target = null;

    target.contactsRv = null;
    target.menuRv = null;
    target.eventsRv = null;
    target.calendarRv = null;
    target.logoIv = null;
    target.eventsLayout = null;
    target.imgRight = null;
    target.imgLeft = null;
    target.shareLayout = null;
    target.shareTitleTv = null;
    target.shareTimeTv = null;
    target.shareNoteTv = null;
  }
}
