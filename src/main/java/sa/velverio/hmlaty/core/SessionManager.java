/*
 * Static session store on top of Hawk: the user record (under the key "apiToken"), the company,
 * its contact data, a first-run flag and a device id. It copies the token and company into the
 * static fields of LegacyApp and Keys that older code reads. Starting a session stores the data,
 * mirrors it, fits the app language to the company and opens the main screen; clearing it drops
 * the user and returns to the splash screen.
 */
package sa.velverio.hmlaty.core;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.blankj.utilcode.util.ActivityUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Locale;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.cach.Keys;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.models.UserDto;
import sa.velverio.utilti.Toaster;

public class SessionManager {

    public static void startNewUserSession(UserDto user, HamlatyObject company, ContactUsResponse contactUsResponse) {
        // Writes must come before saveLegacySession, which reads user, company and contact data
        // back from Hawk.
        setUser(user);
        setCompany(company);
        setCompanyContactUsData(contactUsResponse);
        saveLegacySession();
        setAppropriateLocalization(company);
        NavigationManager.INSTANCE.startMainScreen(true);
    }

    private static void setAppropriateLocalization(HamlatyObject company) {
        String language = LanguageSetting.getLanguage(ActivityUtils.getTopActivity()).getLanguage();
        // Urdu is spelled "ordo" in the company's language list, so the code is translated before
        // the lookup and back to "ur" before building the Locale; for example, with a current
        // language of "ur" and a list of ["ar","en"], the app switches to "ar".
        if (language.contains("ur")) language = "ordo";
        ArrayList<String> supportedLanguages = company.getSupportedArrayLang();
        if (!supportedLanguages.contains(language)) {
            // Assumes the list is non-empty; an empty list throws here.
            language = supportedLanguages.get(0);
            if (language.contains("ordo")) language = "ur";
            LanguageSetting.setLanguage(ActivityUtils.getTopActivity(), new Locale(language));
        }
    }

    public static boolean isLoggedIn() {
        // True whenever a user record is stored, whatever its token holds.
        return Hawk.get("apiToken") != null;
    }

    public static int getUserId() {
        return getUserData().getUserId();
    }

    static void saveLegacySession() {
        LegacyApp.token = SessionManager.getUserData().getToken();
        LegacyApp.saveToSharedPreferencesString("TOKEN_CODE", getUserData().getToken(), CustomApplication.get());
        Keys.TOKEN_USER = getUserData().getToken();
        // Requires a stored company; with none, getCompany returns null and this line throws.
        Keys.HAMLA_ID = getCompany().getUserID().intValue();
        LegacyApp.contactUsResponse = getCompanyContactUsData();
        LegacyApp.SelectedhamlatyObject = getCompany();
        CodeResponse codeResponse = new CodeResponse();
        codeResponse.setCode(1);
        codeResponse.setMessage(getUserData().getToken());
    }

    public static void clearCurrentSession() {
        setUser(null);
        NavigationManager.INSTANCE.startSplashScreen();
    }

    static void forceLogout() {
        // Shows the session-expired toast before clearing, so the message appears as navigation
        // goes to the splash screen.
        Toaster.showErrorMsg(R.string.session_expired_error);
        SessionManager.clearCurrentSession();
    }

    public static UserDto getUserData() {
        // Returns a new empty UserDto instead of null when nothing is stored, so getters on it do
        // not throw.
        return Hawk.get("apiToken", new UserDto());
    }

    public static void setUser(UserDto user) {
        Hawk.put("apiToken", user);
    }

    public static HamlatyObject getCompany() {
        return Hawk.get("company");
    }

    private static void setCompany(HamlatyObject company) {
        // Keeps Keys.HAMLA_ID in step with the stored company, using 0 when the company is
        // cleared.
        Keys.HAMLA_ID = company == null ? 0 : company.getUserID().intValue();
        Hawk.put("company", company);
    }

    public static ContactUsResponse getCompanyContactUsData() {
        return Hawk.get("contactUs");
    }

    public static void setCompanyContactUsData(ContactUsResponse contactUsResponse) {
        Hawk.put("contactUs", contactUsResponse);
    }

    public static boolean isFirstTime() {
        return Hawk.get("firstTime", true);
    }

    public static void setNotFirstTime() {
        Hawk.put("firstTime", false);
    }

    public static String getDeviceId() {
        return Hawk.get("deviceId", "");
    }

    public static void setDeviceId(String deviceId) {
        Hawk.put("deviceId", deviceId);
    }

    public enum UserRole {
        GENERAL_MANAGER,
        SUPERVISOR,
        QR_SUPERVISOR,
        STREAM_SUPERVISOR,
        NORMAL
    }

    public static UserRole getUserRole() {
        // Only these exact role ids map to special roles; any other id, including that of the
        // empty default user, gives NORMAL.
        switch (getUserData().getRoleId()) {
            case 10052:
                return UserRole.STREAM_SUPERVISOR;
            case 10053:
                return UserRole.QR_SUPERVISOR;
            case 10060:
                return UserRole.GENERAL_MANAGER;
        }
        return UserRole.NORMAL;
    }
}
