// Stand-in for the Localization library (com.akexorcist.localizationactivity), not served by any registry.
package com.akexorcist.localizationactivity.core;

import android.app.Application;
import android.content.Context;

public class LocalizationApplicationDelegate {
    private final Application application;

    public LocalizationApplicationDelegate(Application application) {
        this.application = application;
    }

    public Context attachBaseContext(Context context) {
        return LanguageSetting.wrap(context);
    }

    /** A system configuration change resets the locale, so the stored one is applied again. */
    public void onConfigurationChanged(Context context) {
        LanguageSetting.apply(context, context.getResources());
    }

    public Context getApplicationContext(Context applicationContext) {
        LanguageSetting.apply(applicationContext, applicationContext.getResources());
        return applicationContext;
    }
}
