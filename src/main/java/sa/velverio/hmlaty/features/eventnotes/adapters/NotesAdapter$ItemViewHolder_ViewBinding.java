/*
 * Finds the title TextView in a note row's layout and assigns it to the holder's field, failing if
 * the id is missing; unbind clears that field once and throws if it is called a second time.
 */
package sa.velverio.hmlaty.features.eventnotes.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class NotesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.ItemViewHolder target;

  @UiThread
  public NotesAdapter$ItemViewHolder_ViewBinding(NotesAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
