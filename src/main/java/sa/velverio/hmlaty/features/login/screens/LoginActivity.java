/*
 * Hosts a LoginFragment in CoreActivity, returns 0 for the toolbar title and simply finishes when
 * back is pressed.
 */
package sa.velverio.hmlaty.features.login.screens;

import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;

public class LoginActivity extends CoreActivity {

    @Override
    public BaseFragment getFragment() {
        return new LoginFragment();
    }

    @Override
    public int getToolbarTitle() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
