/*
 * Generic MVP base activity that routes all locale handling through a LocalizationActivityDelegate
 * and wraps its context with ViewPump. Permission results are also forwarded to Nammu. Context,
 * application context and resources all pass through the delegate, so strings resolve in the
 * chosen language. Subclasses can change the language with the final setters and react to changes
 * through the two listener hooks.
 */
package sa.velverio.hmlaty.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

import pl.tajchert.nammu.Nammu;

/**
 * base activity
 * </p>
 */

public abstract class BaseActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPActivity<M, V,P>
        implements OnLocaleChangedListener {

    /**
     * Created with the field initializer so it already exists when attachBaseContext runs, which
     * happens before onCreate.
     */
    LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nammu, the locale listener and the delegate are all set up before super.onCreate, so the
        // MVP base's creation runs with locale state in place.
        Nammu.init(getApplicationContext());
        localizationDelegate.addOnLocaleChangedListener(this);
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the delegate react to a language change made while this activity was paused.
        localizationDelegate.onResume(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The delegate applies the locale to the base context first, and ViewPump then wraps that
        // result, so view inflation works on the localized context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(localizationDelegate.attachBaseContext(newBase)));

    }

    @Override
    public Context getApplicationContext() {
        // Also passed through the delegate, so code using the application context sees the same
        // language as the activity.
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        return localizationDelegate.getResources(super.getResources());
    }

    // Just override method locale change event
    @Override
    public void onBeforeLocaleChanged() {

    }

    @Override
    public void onAfterLocaleChanged() {
    }

    public final Locale getCurrentLanguage() {
        return localizationDelegate.getLanguage(this);
    }

    public final void setLanguage(String language) {
        // Changes the language through the delegate, which then fires the before and after hooks
        // on this listener.
        localizationDelegate.setLanguage(this, language);
    }

    public final void setLanguage(Locale locale) {
        localizationDelegate.setLanguage(this, locale);
    }

    public final void setDefaultLanguage(String language) {
        localizationDelegate.setDefaultLanguage(language);
    }

    public final void setDefaultLanguage(Locale locale) {
        localizationDelegate.setDefaultLanguage(locale);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Super runs first, and Nammu then receives the same result so its pending permission
        // callbacks can complete.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void performFieldInjection() {
    }
}
