/*
 * Hosts the profile screen. It supplies the toolbar title and creates one ProfileFragment on first
 * request. It forwards activity results to that fragment so the fragment's image picker can see
 * them. Back press opens the logout dialog and does not call the default back behaviour.
 */
package sa.velverio.hmlaty.features.profile.screens;

import android.content.Intent;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;
import sa.velverio.hmlaty.utils.Dialogs;

/**
 * Profile activity
 */
public class ProfileActivity extends CoreActivity {
    private ProfileFragment mFragment;

    @Override
    public void onBackPressed() {
        Dialogs.showLogoutDialog(this);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.profile;
    }

    @Override
    public BaseFragment getFragment() {
        // Created lazily and then reused, so the fragment shown and the one receiving results are
        // the same instance.
        if (mFragment == null)
            mFragment = new ProfileFragment();
        return mFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on getFragment having already run, because mFragment is only assigned there.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

}
