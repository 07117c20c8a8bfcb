/*
 * Hosts the splash fragment. It forces Arabic, starts App Center analytics and crash reporting,
 * and records a notification flag when the launch intent carries key1. It also forwards activity
 * results to the fragment.
 */
package sa.velverio.hmlaty.features.splash.screens;

import android.content.Intent;
import android.os.Bundle;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import sa.velverio.LegacyApp;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.CoreActivity;
import sa.velverio.hmlaty.core.CustomApplication;

public class SplashActivity extends CoreActivity {
    private SplashFragment mFragment;

    @Override
    public BaseFragment getFragment() {
        if (mFragment == null) {
            mFragment = new SplashFragment();
        }
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base activity's setup runs with the language already
        // applied.
        setLanguage("ar");
        super.onCreate(savedInstanceState);
        AppCenter.start(getApplication(), "YOUR_APPCENTER_APP_SECRET", Analytics.class, Crashes.class);

        haveNotify();
    }

    private void haveNotify() {

        // Only the presence of key1 matters; its value is never read.
        if ((getIntent().getExtras() != null)) {
            if (getIntent().getExtras().containsKey("key1")) {
                LegacyApp.saveToSharedPreferencesBoolean("Notifications", true, CustomApplication.get());
            }


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The update flow is launched with the activity as context, so its result arrives here and
        // is passed on for the fragment's REQUEST_CODE_UPDATE check.
        mFragment.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getToolbarTitle() {
        return 0;
    }


}
