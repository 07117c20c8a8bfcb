/*
 * Hosts DashboardFragment in the CoreActivity shell and returns 0 from getToolbarTitle rather than
 * a string resource id.
 */
package sa.velverio.hmlaty.features.dashboard.screens;

import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;

public class DashboardActivity extends CoreActivity {
    @Override
    public BaseFragment getFragment() {
        return new DashboardFragment();
    }

    @Override
    public int getToolbarTitle() {
        return 0;
    }
}
