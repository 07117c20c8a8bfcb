/*
 * Hosts the note screen: it supplies one AddNoteFragment, gives the toolbar its title, and passes
 * activity results on to that fragment.
 */
package sa.velverio.hmlaty.features.addnote.screens;

import android.content.Intent;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;

public class AddNoteActivity extends CoreActivity {

    private AddNoteFragment fragment;

    @Override
    public BaseFragment getFragment() {
        // Created on first use and cached, so repeated calls return the same fragment instance.
        if (fragment == null)
            fragment = new AddNoteFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This is the instance cached by getFragment, so results reach the fragment that is on
        // screen.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.notes;
    }
}
