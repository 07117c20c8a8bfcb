/*
 * Shows an event's title and notes and lets the user add a note. The presenter loads the event
 * after attach and calls bindData. bindData stores the event, hands it to the adapter for row
 * clicks and splits the event's comment into separate notes. bindData uses the adapter, which is
 * created in onViewCreated.
 */
package sa.velverio.hmlaty.features.eventnotes.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.features.eventnotes.adapters.NotesAdapter;
import sa.velverio.hmlaty.features.eventnotes.presenters.EventNotesPresenter;
import sa.velverio.hmlaty.features.eventnotes.presenters.EventsNotesPresenterModel;
import sa.velverio.hmlaty.features.eventnotes.view.EventsNotesView;
import sa.velverio.hmlaty.models.apiresponse.EventDto;
import sa.velverio.hmlaty.utils.LoggerUtil;

public class EventsNotesFragment extends BaseFragment<EventsNotesPresenterModel, EventsNotesView, EventNotesPresenter>
        implements EventsNotesView {

    @BindView(R.id.rv_notes)
    RecyclerView noteRv;

    @BindView(R.id.tv_title)
    TextView titleTv;

    private NotesAdapter mNotesAdapter;
    /**
     * Stays null until bindData runs, and the add button sends this value as it stands.
     */
    private EventDto mEvent;

    @Override
    protected EventNotesPresenter createPresenter() {
        return new EventNotesPresenter();
    }

    @Override
    protected EventsNotesPresenterModel createPresentationModel() {
        return new EventsNotesPresenterModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setUpRv();
    }

    private void setUpRv() {
        mNotesAdapter = new NotesAdapter(getActivityContext());
        noteRv.setAdapter(mNotesAdapter);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_notes;
    }

    @Override
    public void bindData(EventDto data) {
        mEvent = data;
        mNotesAdapter.withEvent(mEvent);
        titleTv.setText(data.getName());

        // Notes are stored in a single comment string separated by "$$$"
        if (!TextUtils.isEmpty(data.getComment())) {
            LoggerUtil.d(data.getComment());
            // Pattern.quote is needed because $ is a regex anchor. For example, "Buy
            // flowers$$$Call hall" gives two notes, and a trailing "$$$" adds no empty note
            // because split drops trailing empty strings. A null or empty comment skips this step
            // and leaves the adapter's previous list.
            String[] split = data.getComment().split(Pattern.quote("$$$"));
            mNotesAdapter.setData(new ArrayList<>(Arrays.asList(split)));
        }
    }

    @OnClick(R.id.btn_add_note)
    void onAddNoteClicked() {
        // Opens the add-note screen with only the event, unlike a row tap, which also passes that
        // note's text.
        NavigationManager.INSTANCE.startAddNoteScreen(mEvent);
    }
}
