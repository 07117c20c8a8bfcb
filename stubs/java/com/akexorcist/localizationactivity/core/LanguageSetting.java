// Stand-in for the Localization library (com.akexorcist.localizationactivity), not served by any registry.
// Stores the chosen locale in SharedPreferences and applies it to a context's configuration.
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageSetting {
    private static final String PREFS = "localization";
    private static final String KEY = "language";
    private static Locale defaultLanguage = Locale.getDefault();

    public static void setDefaultLanguage(Locale locale) {
        defaultLanguage = locale;
    }

    public static Locale getLanguage(Context context) {
        String tag = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return tag == null ? defaultLanguage : Locale.forLanguageTag(tag);
    }

    public static void setLanguage(Context context, Locale locale) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, locale.toLanguageTag()).apply();
    }

    /** A context whose configuration carries the stored locale. */
    static Context wrap(Context context) {
        Locale locale = getLanguage(context);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    /** Updates the resources in place when their locale differs from the stored one. */
    @SuppressWarnings("deprecation")
    static Resources apply(Context context, Resources resources) {
        Locale locale = getLanguage(context);
        Configuration config = resources.getConfiguration();
        if (!locale.equals(config.getLocales().get(0))) {
            Configuration updated = new Configuration(config);
            updated.setLocale(locale);
            updated.setLayoutDirection(locale);
            resources.updateConfiguration(updated, resources.getDisplayMetrics());
        }
        return resources;
    }
}
