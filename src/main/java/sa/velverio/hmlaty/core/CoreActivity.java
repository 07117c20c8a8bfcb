/*
 * Base activity for every screen: it inflates a shared layout with two toolbars and places the
 * single fragment from getFragment into its container. Locale handling runs through a
 * LocalizationActivityDelegate, created in attachBaseContext, which also wraps the context for
 * ViewPump font inflation. Subclasses supply the fragment and a toolbar title resource; permission
 * results are forwarded to Nammu.
 */
package sa.velverio.hmlaty.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.akexorcist.localizationactivity.core.OnLocaleChangedListener;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

import pl.tajchert.nammu.Nammu;

import sa.velverio.hmlaty.R;

public abstract class CoreActivity extends AppCompatActivity implements OnLocaleChangedListener {

    LocalizationActivityDelegate localizationDelegate;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.tool_bar_login)
    RelativeLayout tool_barLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Nammu is initialised before anything else, so permission requests from the fragment
        // created below can be tracked.
        Nammu.init(getApplicationContext());
        // The delegate already exists here because attachBaseContext runs before onCreate; its
        // onCreate runs before super.onCreate, as the localization library requires.
        localizationDelegate.addOnLocaleChangedListener(this);
        localizationDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_base_layout);

        // Binding must follow setContentView, since toolbar and tool_barLogin are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setToolBar(getToolbarTitle());

        // getFragment is called on every onCreate, including recreation, so a fresh fragment
        // replaces whatever is in the container.
        bindFragment(getFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        localizationDelegate.onResume(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // The null check makes the context wrapping happen only once: locale first, then ViewPump
        // around it.
        if (localizationDelegate == null) {
            localizationDelegate = new LocalizationActivityDelegate(this);
            Context context = localizationDelegate.attachBaseContext(newBase);
            Context calligraphyContext = ViewPumpContextWrapper.wrap(context);
            super.attachBaseContext(calligraphyContext);
        }
    }

    @Override
    public Context getApplicationContext() {
        // Depends on the delegate created in attachBaseContext; calling this earlier would hit a
        // null delegate.
        return localizationDelegate.getApplicationContext(super.getApplicationContext());
    }

    @Override
    public Resources getResources() {
        return localizationDelegate.getResources(super.getResources());
    }

    /**
     * Set the app language
     *
     * @param language Paste the language that you want to change, examples: "en" for English, "in" for Indonesian, etc
     */
    public final void setLanguage(String language) {
        localizationDelegate.setLanguage(this, language);
    }

    /**
     * Set the app language
     *
     * @param language Paste the language that you want to change, examples: "en" for English, "in" for Indonesian, etc
     */
    public final void setLanguage(Locale language) {
        localizationDelegate.setLanguage(this, language);
    }

    public final void setDefaultLanguage(String language) {
        localizationDelegate.setDefaultLanguage(language);
    }

    public final void setDefaultLanguage(Locale language) {
        localizationDelegate.setDefaultLanguage(language);
    }

    @Override
    public void onAfterLocaleChanged() {

    }

    @Override
    public void onBeforeLocaleChanged() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract BaseFragment getFragment();

    private void bindFragment(BaseFragment fragment) {
        // Replaces the container's content without adding to the back stack, so back leaves the
        // activity rather than popping the fragment.
        FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.container, false);
    }

    protected void setToolBar(int title) {
        // A title of 0 leaves both toolbars as the layout declares them and attaches no back
        // handler.
        if (title == 0)
            return;
        // The profile title uses the separate login-style bar; every other title hides it and uses
        // the main toolbar as the action bar.
        if (title == R.string.profile) {
            tool_barLogin.setVisibility(View.VISIBLE);
            TextView mtoolbar_title = tool_barLogin.findViewById(R.id.tv_toolbar_title);
            mtoolbar_title.setText(StringUtils.getString(title));
            tool_barLogin.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            tool_barLogin.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            setToolbarTitle(StringUtils.getString(title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // The built-in title and up arrow are turned off because the layout's own
            // tv_toolbar_title and ic_back views take their place.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            View ic = toolbar.findViewById(R.id.ic_back);
            ic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    public void setToolbarTitle(String title) {
        // Only touches the main toolbar, so calling it on the profile screen does not change the
        // text in the login-style bar.
        TextView tv_title = toolbar.findViewById(R.id.tv_toolbar_title);
        tv_title.setText(title);
    }


    public void setToolbarTitle(int title) {
        setToolbarTitle(StringUtils.getString(title));
    }

    public abstract int getToolbarTitle();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so the slide-out animation applies to the finishing activity.
        overridePendingTransition(R.anim.activity_slide_in_left, R.anim.activity_slide_out_right);
    }
}
