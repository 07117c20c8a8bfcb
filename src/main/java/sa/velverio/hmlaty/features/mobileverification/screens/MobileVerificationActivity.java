/*
 * Hosts the mobile verification fragment in CoreActivity; the toolbar title is 0, not a string
 * resource id.
 */
package sa.velverio.hmlaty.features.mobileverification.screens;

import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;

public class MobileVerificationActivity extends CoreActivity {
    @Override
    public BaseFragment getFragment() {
        return new MobileVerificationFragment();
    }

    @Override
    public int  getToolbarTitle() { return 0; }
}
