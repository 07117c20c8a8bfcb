/*
 * Hosts the sign-in screen: onCreate colours the status bar, applies the "ar" language, reads the
 * launching intent's extras, picks a SignFragment based on which extras are present, and places it
 * in the container. setTitle is overridden so fragments calling setTitle on this activity write
 * into the toolbar's own TextView instead of the action bar title.
 */
package sa.velverio.entry;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.ProductResponse;
import sa.velverio.cach.Keys;
import sa.velverio.user.SignFragment;

public class LoginActivity extends AppCompatActivity {

    private Toolbar topToolBar;
    private TextView toolbar_title;
    private CharSequence mTitle;

    // Extras that decide which sign-in fragment is shown
    private ProductResponse productResponse;
    private String fromFragment;
    private String typeLogin;
    private String finshAfterLogin;

    /**
     * Runs before setContentView, so the language change is applied before the layout inflates;
     * the status bar colour needs API 21+ because setStatusBarColor only exists from Lollipop, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for that colour to be drawn.
     */
    @SuppressLint("NewApi")
    private void setUpStatusBarAndLanguage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.parseColor(Keys.colorApp));
        }
        LegacyApp.setLanguage("ar", this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpStatusBarAndLanguage();
        setContentView(R.layout.login_layout);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The reads run in order, so a failing cast at PRODUCT_RESPONSE leaves typeLogin and
            // fromFragment already set while productResponse and finshAfterLogin stay null; the
            // exception is swallowed and the branch below still runs.
            try {
                typeLogin = extras.getString("Auth_Type");
                fromFragment = extras.getString("FROM_ACTIVITY");
                productResponse = (ProductResponse) extras.getSerializable("PRODUCT_RESPONSE");
                finshAfterLogin = extras.getString("GENARIC_STRING");

            } catch (Exception e) {
                e.getMessage();
            }
        }

        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        // The checks are ordered: a product extra wins even when FROM_ACTIVITY is also present,
        // and the "GENARIC_STRING" case is reached only when neither is present.
        SignFragment fragment;
        // Opened with a product: sign in and continue with that product
        if (productResponse != null) {
            fragment = SignFragment.newInstance(fromFragment, productResponse);
        } else {
            // Opened from another fragment
            if (fromFragment != null) {
                fragment = SignFragment.newInstance(fromFragment);
            }
            // App 20181 asked to finish after login
            else if (Keys.HAMLA_ID == 20181 && finshAfterLogin != null && finshAfterLogin.equals("GENARIC_STRING")) {
                fragment = SignFragment.newInstance("LOGIN_ACTIVITY", typeLogin, true);
            }
            // regular login
            else {
                fragment = SignFragment.newInstance("LOGIN_ACTIVITY", typeLogin);
            }
        }

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Clearing every back stack entry, and replacing without addToBackStack, leaves no
        // fragment history, so a back press leaves the activity instead of stepping through
        // earlier fragments.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_fragment_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Works only after onCreate has looked up toolbar_title.
     */
    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        this.toolbar_title.setText(mTitle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
