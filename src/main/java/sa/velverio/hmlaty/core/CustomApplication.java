/*
 * Application singleton that prepares the app's global libraries at startup: event bus, Hawk
 * storage, Calligraphy fonts through ViewPump, Toasty styling and the legacy REST client and
 * session. It wraps its base context with the localization delegate, and handles a
 * ClearSessionEvent by forcing logout. Other classes reach it through the static get(), which only
 * works after onCreate has run.
 */
package sa.velverio.hmlaty.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.multidex.MultiDexApplication;

import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sa.velverio.LegacyApp;
import sa.velverio.api.RestClient;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.utils.LoggerUtil;
import sa.velverio.utilti.Fonts;
import sa.velverio.utilti.events.ClearSessionEvent;


public class CustomApplication extends MultiDexApplication {
    private static CustomApplication instance;

    public static CustomApplication get() {
        if (instance == null) {
            // Fails fast so callers do not go on with a null Application before onCreate.
            throw new IllegalStateException("Application instance has not been initialized!");
        }
        return instance;
    }

    LocalizationApplicationDelegate localizationDelegate = new LocalizationApplicationDelegate(this);
    /** The night bits of uiMode the process started with; only a change of them restarts it. */
    private int nightMode;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because setUpLegacyApp reaches SessionManager.saveLegacySession, which
        // calls get().
        instance = this;
        nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        EventBus.getDefault().register(this);
        initFirekast();
        // Hawk must be initialised before setUpLegacyApp, because isLoggedIn and the session
        // getters read from it.
        initHawk();
        initCalligraphy();
        initToasty();
        setUpLegacyApp();
    }

    private void initFirekast() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearSessionEvent ignoredEvent) {
        SessionManager.forceLogout();
    }

    private void setUpLegacyApp() {
        RestClient.HAMLATY_URL = ApiClient.onServer("https://service.example/page/service/");
        LegacyApp.restClient = new RestClient();
        // Restores the legacy static token, company and contact fields from storage for a user who
        // is already logged in when the process starts.
        if (SessionManager.isLoggedIn()) {
            SessionManager.saveLegacySession();
        }
    }


    private void initCalligraphy() {
        CalligraphyConfig config = new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/cairo_bold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build();
        // Installed process-wide; CoreActivity's ViewPumpContextWrapper depends on this having run
        // before any activity inflates views.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(config))
                .build());
    }

    private void initHawk() {
        Hawk.init(this)
                .setLogInterceptor(LoggerUtil::d)
                .build();
    }

    private void updatePrefs() {
        int lastUpdate = Hawk.get("lastUpdate", 0);
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = (int) PackageInfoCompat.getLongVersionCode(packageInfo);
            if (lastUpdate != versionCode) {
                Hawk.deleteAll();
                Hawk.put("lastUpdate", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initToasty() {
        Toasty.Config.getInstance()
                .setTextSize(12)
                .setToastTypeface(Fonts.getDefaultTypeFace())
                .apply();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        localizationDelegate.onConfigurationChanged(this);
        // Only the night bits of uiMode are compared, and only a change of them restarts the process;
        // rotation or a locale change keep it. An undefined night state falls through to default.
        int night = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (night == nightMode) return;
        nightMode = night;
        switch (night) {
            case Configuration.UI_MODE_NIGHT_NO:
                // Night mode is not active, we're using the light theme
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                System.exit(0);
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                // Night mode is active, we're using dark theme
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                System.exit(0);
                break;
            default:
                break;
        }
    }

    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

}
