/*
 * Base activity that routes locale handling through LocalizationActivityDelegate and gives each
 * subclass a toolbar back button. attachBaseContext hands the incoming context to the delegate and
 * wraps the localized result for ViewPump. The delegate is then told about onCreate and onResume,
 * and getResources and getApplicationContext pass through it so lookups follow the chosen
 * language. The language setters only forward to the delegate. Toolbar wiring waits for the first
 * onResume, after the subclass has set its layout, and runs once per instance.
 */
package sa.velverio;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public class BaseLegacyActivity extends AppCompatActivity {

    /**
     * Built with the instance rather than in onCreate, because attachBaseContext calls it before
     * onCreate has run.
     */
    LocalizationActivityDelegate localizationDelegate = new LocalizationActivityDelegate(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

    }
    /**
     * Set after the first attempt whether or not a toolbar was found, so a screen without
     * toolbar_login is never searched again.
     */
    private boolean toolbarSet = false;
    /**
     * Wires ic_back_leg to onBackPressed only when both toolbar_login and the icon exist in the
     * current layout.
     */
    private void setUpToolbar() {
        if (!toolbarSet) {
            Toolbar toolbar = findViewById(R.id.toolbar_login);
            if (toolbar != null) {

                View iconBack = findViewById(R.id.ic_back_leg);
                if (iconBack != null) {
                    iconBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });
                }
            }
            toolbarSet = true;
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        localizationDelegate.onResume(this);
        setUpToolbar();
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Localization wraps the context first and ViewPump wraps that result, so inflation sees
        // the localized configuration.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(localizationDelegate.attachBaseContext(newBase)));
    }



    // just override method locale change event
    @Override
    public Context getApplicationContext() {
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        // Resources come from the delegate, so string and layout lookups use the selected
        // language, not the system one.
        return localizationDelegate.getResources(super.getResources());
    }

    /**
     * Both overloads pass this activity to the delegate, which applies the language to it.
     */
    public final void setLanguage(String language) {
        localizationDelegate.setLanguage(this, language);
    }

    public final void setLanguage(Locale language) {
        localizationDelegate.setLanguage(this, language);
    }

    /**
     * Only records the default language; no language is applied to this activity here.
     */
    public final void setDefaultLanguage(String language) {
        localizationDelegate.setDefaultLanguage(language);
    }

    public final void setDefaultLanguage(Locale language) {
        localizationDelegate.setDefaultLanguage(language);
    }

}
