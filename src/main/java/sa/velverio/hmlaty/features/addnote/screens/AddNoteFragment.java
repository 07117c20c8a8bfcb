/*
 * Shows one event's note and, when editing is allowed, sends a new note through AddNotePresenter.
 * The event comes from the hosting activity's intent under "object". An optional "text" extra
 * switches the screen to read-only display of that text.
 */
package sa.velverio.hmlaty.features.addnote.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.features.addnote.presenters.AddNotePresenter;
import sa.velverio.hmlaty.features.addnote.presenters.AddNotePresenterModel;
import sa.velverio.hmlaty.features.addnote.view.AddNoteView;
import sa.velverio.hmlaty.models.apiresponse.EventDto;
import sa.velverio.hmlaty.utils.ViewUtil;

public class AddNoteFragment extends BaseFragment<AddNotePresenterModel, AddNoteView, AddNotePresenter> implements AddNoteView {

    @BindView(R.id.ed_note)
    TextView noteEd;
    @BindView(R.id.btn_save)
    View saveBtn;
    @BindView(R.id.tv_title)
    TextView titleTv;
    private EventDto event;


    @Override
    protected AddNotePresenter createPresenter() {
        return new AddNotePresenter();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_new_note;
    }

    @Override
    protected AddNotePresenterModel createPresentationModel() {
        return new AddNotePresenterModel();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This EventDto supplies the title and also the ID and existing comment used when saving.
        event = (EventDto) getActivityContext().getIntent().getSerializableExtra("object");
        String noteText = getActivityContext().getIntent().getStringExtra("text");
        // Supplied text means an existing note is being viewed: the field is filled and disabled
        // and the save button hidden, so onAddNoteClicked cannot fire.
        if (noteText != null) {
            noteEd.setText(noteText);
            noteEd.setEnabled(false);
            saveBtn.setVisibility(View.GONE);
        }
        titleTv.setText(event.getName());
    }

    @OnClick(R.id.btn_save)
    void onAddNoteClicked() {
        String note = ViewUtil.getTxt(noteEd);
        // Empty input is ignored and no message is shown.
        if (!TextUtils.isEmpty(note)) {
            // The new text is joined to the event's existing notes with "$$$", the separator
            // EventsNotesFragment splits on.
            getPresenter().addEventNote(event.getActID(), (TextUtils.isEmpty(event.getComment()) ? "" : event.getComment() + "$$$") + note);
        }
    }

}
