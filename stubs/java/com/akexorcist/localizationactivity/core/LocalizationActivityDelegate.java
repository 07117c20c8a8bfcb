// Stand-in for the Localization library (com.akexorcist.localizationactivity), not served by any registry.
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalizationActivityDelegate {
    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    private Locale currentLanguage;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    public void onCreate(Bundle savedInstanceState) {
        currentLanguage = LanguageSetting.getLanguage(activity);
    }

    /** Recreates the activity when the language was changed elsewhere while it was paused. */
    public void onResume(Context context) {
        Locale stored = LanguageSetting.getLanguage(context);
        if (currentLanguage != null && !currentLanguage.equals(stored)) {
            currentLanguage = stored;
            activity.recreate();
        }
    }

    public Context attachBaseContext(Context context) {
        return LanguageSetting.wrap(context);
    }

    public Context getApplicationContext(Context applicationContext) {
        LanguageSetting.apply(applicationContext, applicationContext.getResources());
        return applicationContext;
    }

    public Resources getResources(Resources resources) {
        return LanguageSetting.apply(activity, resources);
    }

    public Locale getLanguage(Context context) {
        return LanguageSetting.getLanguage(context);
    }

    public void setLanguage(Context context, String language) {
        setLanguage(context, new Locale(language));
    }

    public void setLanguage(Context context, Locale locale) {
        if (locale.equals(LanguageSetting.getLanguage(context))) return;
        for (OnLocaleChangedListener l : listeners) l.onBeforeLocaleChanged();
        LanguageSetting.setLanguage(context, locale);
        currentLanguage = locale;
        activity.recreate();
        for (OnLocaleChangedListener l : listeners) l.onAfterLocaleChanged();
    }

    public void setDefaultLanguage(String language) {
        setDefaultLanguage(new Locale(language));
    }

    public void setDefaultLanguage(Locale locale) {
        LanguageSetting.setDefaultLanguage(locale);
    }
}
