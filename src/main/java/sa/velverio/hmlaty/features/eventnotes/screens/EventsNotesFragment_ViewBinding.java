/*
 * Connects the notes fragment to its layout. It finds the title and list views by id and fails if
 * either is missing. It also routes clicks on the add button to onAddNoteClicked through a
 * debouncing listener. The button is kept in a field so unbind can remove its listener. unbind
 * clears every reference and throws if it is called twice.
 */
package sa.velverio.hmlaty.features.eventnotes.screens;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class EventsNotesFragment_ViewBinding implements Unbinder {
  private EventsNotesFragment target;

  private View view7f090090;

  @UiThread
  public EventsNotesFragment_ViewBinding(final EventsNotesFragment target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.noteRv = Utils.findRequiredViewAsType(source, R.id.rv_notes, "field 'noteRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_note, "method 'onAddNoteClicked'");
    view7f090090 = view;
    // The debouncing listener means a quick double tap on the add button triggers onAddNoteClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventsNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.noteRv = null;

    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
