/*
 * Builds the app's dialogs: a language picker, a progress spinner, a location-settings prompt, a
 * logout confirmation and MaterialDialog builders. The language and loading dialogs attach to
 * whatever activity ActivityUtils reports on top, and the others attach to the activity or context
 * passed in. A language pick flows from the adapter's click callback into a one-slot holder, then
 * to setLanguage, which uses the activity's own localization path where it has one. Logout calls
 * the auth API off the main thread and clears the session through SessionManager when the server
 * accepts it.
 */
package sa.velverio.hmlaty.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.blankj.utilcode.util.ActivityUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseActivity;
import sa.velverio.hmlaty.core.CoreActivity;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.core.adapters.LanguagesAdapter;
import sa.velverio.hmlaty.core.communications.apis.AuthApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.LanguageItemModel;
import sa.velverio.utilti.Toaster;

public class Dialogs {

    /**
     * Lets the user pick one of the company's languages on the top activity; "select" applies the
     * pick through the activity's localization delegate, which stores it (it is then sent as lang)
     * and recreates the screen.
     */
    public static void showLanguageDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        // Without a top activity there is nothing to attach the dialog to, so nothing is shown.
        if (activity == null) return;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_change_language);
        // A one-element array, because the lambda below can capture only effectively final locals;
        // it holds the code of the last language tapped and stays null until a tap.
        String[] picked = new String[1];
        RecyclerView langsRv = dialog.findViewById(R.id.rv_langs);
        langsRv.setAdapter(new LanguagesAdapter(activity, item -> picked[0] = ((LanguageItemModel) item).getCode()));
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        // Pressing select with no language tapped only dismisses, and the current language stays.
        dialog.findViewById(R.id.select_lang).setOnClickListener(v -> {
            dialog.dismiss();
            if (picked[0] != null) setLanguage(activity, picked[0]);
        });
        dialog.show();
    }

    /**
     * Prefers the setLanguage of the app's two base activity types; any other activity gets the
     * locale stored through LanguageSetting and is recreated, so its views reload in the new
     * language.
     */
    private static void setLanguage(Activity activity, String language) {
        if (activity instanceof CoreActivity) ((CoreActivity) activity).setLanguage(language);
        else if (activity instanceof BaseActivity) ((BaseActivity<?, ?, ?>) activity).setLanguage(language);
        else {
            LanguageSetting.setLanguage(activity, new Locale(language));
            activity.recreate();
        }
    }

    /**
     * The top activity is read at call time, so the HUD belongs to the screen in front at that
     * moment. Back cannot cancel it, so the caller must dismiss it.
     */
    public static KProgressHUD getLoadingDialog() {
        return KProgressHUD.create(ActivityUtils.getTopActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false);
    }

    /** When no location provider is on, offers to open the location settings. */
    public static void showEnableLocationDialogIfRequired(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A null LocationManager also skips the prompt, and either the GPS or the network provider
        // being on is enough to skip it.
        if (lm == null || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
            return;
        new AlertDialog.Builder(activity)
                .setMessage(R.string.enable_location_message)
                .setPositiveButton(R.string.location_settings, (d, w) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /** Asks to confirm, then logs out on the server and clears the session (back to splash). */
    public static void showLogoutDialog(Activity activity) {
        // The request runs on the io scheduler and its result is handled on the main thread,
        // because the handler may show a toast or end the session.
        getBuilder(activity)
                .content(R.string.logout_confirm)
                .positiveText(R.string.logout)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> ApiClient.createService(AuthApiServices.class).logout()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((dto, error) -> {
                            // An "Invalid Token" reply still clears the session, the same as
                            // success, since the server no longer accepts this token. Any other
                            // outcome keeps the user logged in and shows the error text, which
                            // comes from the throwable when there is one.
                            if (error == null && (dto.isSuccess() || "Invalid Token".equals(dto.getMErrorMsg())))
                                SessionManager.clearCurrentSession();
                            else
                                Toaster.showErrorMsg(error != null ? error.getMessage() : dto.getMErrorMsg());
                        }))
                .show();
    }

    public static MaterialDialog.Builder getBuilder(Context context) {
        return new MaterialDialog.Builder(context);
    }

    /**
     * The cast makes the String array go to the builder's array form of items, one entry per
     * element; title is a string resource id.
     */
    public static MaterialDialog.Builder getOptionsDialogBuilder(Context context, String[] items, int title) {
        return getBuilder(context).title(title).items((CharSequence[]) items);
    }
}
