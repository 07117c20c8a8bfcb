/*
 * Connects AddNoteFragment's annotated fields and save handler to views in the inflated layout,
 * and disconnects them on unbind. The constructor needs the layout to exist already, because each
 * lookup requires its view and fails otherwise.
 */
package sa.velverio.hmlaty.features.addnote.screens;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class AddNoteFragment_ViewBinding implements Unbinder {
  private AddNoteFragment target;

  private View saveBtnView;

  public AddNoteFragment_ViewBinding(final AddNoteFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the view is missing or has the wrong
    // type.
    target.noteEd = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'noteEd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'onAddNoteClicked'");
    target.saveBtn = view;
    // Kept separately so unbind can still remove the listener after the target's field is nulled.
    saveBtnView = view;
    // The debouncing listener drops clicks that come in rapid succession, which limits duplicate
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNoteFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteEd = null;
    target.saveBtn = null;
    target.titleTv = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
