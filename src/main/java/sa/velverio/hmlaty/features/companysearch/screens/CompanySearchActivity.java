/*
 * Hosts CompanySearchFragment inside the shared CoreActivity shell and hands the toolbar the
 * R.string.empty_text resource as its title.
 */
package sa.velverio.hmlaty.features.companysearch.screens;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;

public class CompanySearchActivity extends CoreActivity {
    @Override
    public BaseFragment getFragment() {
        return new CompanySearchFragment();
    }

    @Override
    public int getToolbarTitle() {
        return R.string.empty_text;
    }
}
