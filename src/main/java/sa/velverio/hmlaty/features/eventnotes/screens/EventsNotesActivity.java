/*
 * Hosts the event notes screen; the core activity takes its content fragment and toolbar title
 * from these two overrides.
 */
package sa.velverio.hmlaty.features.eventnotes.screens;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;

public class EventsNotesActivity extends CoreActivity {

    @Override
    public BaseFragment getFragment() {
        return new EventsNotesFragment();
    }

    @Override
    public int getToolbarTitle() {
        return R.string.notes;
    }
}
