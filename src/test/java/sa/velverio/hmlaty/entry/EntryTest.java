/*
 * Walks the login flow from the start screen. The Haj button searches companies on the fake
 * server, then lists them, goes straight to the login of a single match, or reports no data. A
 * listed company opens its login only when it accepts subscriptions. Company 20243 logs in by code
 * alone. Company 20181 logs in by mobile and ID number, then a verification code. Each step checks
 * that bad input sends no request, wrong answers leave SessionManager logged out, and right ones
 * store the token and the company. toLoginOf chains toStartScreen and the company search, so a
 * test begins on LoginActivity.
 */
package sa.velverio.hmlaty.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import sa.velverio.JobTest;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.companysearch.screens.CompanySearchActivity;
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity;
import sa.velverio.hmlaty.features.login.screens.LoginActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.features.mobileverification.screens.MobileVerificationActivity;
import sa.velverio.hmlaty.features.profile.screens.ProfileActivity;

public class EntryTest extends JobTest {

    /**
     * Reads the app's own string resources, so the checks follow whatever text the resources hold.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void toStartScreen() {
        device.start();
        expect(10, () -> device.top() instanceof HajOmraActivity);
    }

    /**
     * The company name must be among the search results, otherwise the first wait fails.
     */
    private void toLoginOf(String companyName) {
        toStartScreen();
        device.tap("btn_haj");
        expect(10, () -> device.top() instanceof CompanySearchActivity && device.shows(companyName));
        device.tap(companyName);
        expect(5, () -> device.top() instanceof LoginActivity);
    }

    @Test
    public void hajOpensTheCompanyListOrTheOnlyCompanysLogin() {
        toStartScreen();
        device.tap("btn_haj");
        expect(10, () -> device.top() instanceof CompanySearchActivity);
        // Either the exact search call with an empty token or any call with the same encoded name
        // prefix passes.
        assertTrue(server.calls.contains("FindHamlaty?NameAr=%D8%AD%D9%85%D9%84%D8%A9&token=&lang=ar")
                || server.calls.stream().anyMatch(c -> c.startsWith("FindHamlaty?NameAr=%D8%AD%D9%85%D9%84%D8%A9")));
        expect(10, () -> device.shows("حملة الأمانة") && device.shows("حملة البشائر") && device.shows("حملة الرحمة")
                && device.shows("حملة العارضية") && device.shows("حملة الصرف") && device.shows("حملة النور"));
        // A company whose name does not match the search is left out of the list.
        assertFalse(device.shows("مؤسسة العمرة"));

        // the server now has one company of that name: the start screen opens its login at once
        JsonArray companies = server.db().getAsJsonArray("companies");
        // The loop walks backwards so that removing an entry does not shift the ones still to
        // visit. Only User_ID 20243 survives, and because server.db() is edited in place, the next
        // search sees one company.
        for (int i = companies.size() - 1; i >= 0; i--) {
            if (!companies.get(i).getAsJsonObject().get("User_ID").getAsString().equals("20243")) companies.remove(i);
        }
        device.back();
        expect(5, () -> device.top() instanceof HajOmraActivity);
        // Re-tapping runs the search again against the trimmed data.
        device.tap("btn_haj");
        expect(10, () -> device.top() instanceof LoginActivity);

        // no company of that name at all: the start screen says there is no data
        companies.remove(0);
        device.back();
        expect(5, () -> device.top() instanceof HajOmraActivity);
        device.tap("btn_haj");
        expect(10, () -> device.shows(text(R.string.no_data_available)));
        // With no result, the no-data text shows on the start screen itself and nothing is opened.
        assertTrue(device.top() instanceof HajOmraActivity);
    }

    @Test
    public void pickingACompanyOpensItsLoginOnlyWhenOpenToSubscription() {
        toStartScreen();
        device.tap("btn_haj");
        expect(10, () -> device.top() instanceof CompanySearchActivity && device.shows("حملة الرحمة"));
        device.tap("حملة الرحمة");
        // A company not open to subscription shows its message right away and stays on the list,
        // with no login screen.
        assertTrue(device.shows(text(R.string.cant_subscribe_to_company)));
        assertTrue(device.top() instanceof CompanySearchActivity);
        device.tap("حملة الأمانة");
        expect(5, () -> device.top() instanceof LoginActivity);
    }

    @Test
    public void codeLoginChecksTheFormThenStartsTheSession() throws Exception {
        toLoginOf("حملة الأمانة");
        // company 20243 logs in by code alone
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.ed_code).getVisibility());
        assertEquals(View.GONE, device.top().findViewById(R.id.ed_mobile).getVisibility());
        assertEquals(View.GONE, device.top().findViewById(R.id.ed_identity).getVisibility());

        device.tap("btn_submit");
        // An empty code is rejected on the screen, so no UserLogin request is made.
        assertEquals(0, calls("UserLogin"));

        device.type("ed_code", "0000");
        device.tap("btn_submit");
        // The fake server rejects code 0000. The message shows on the login screen and no session
        // starts.
        expect(10, () -> device.shows("بيانات الدخول غير صحيحة"));
        assertTrue(device.top() instanceof LoginActivity);
        assertFalse(SessionManager.isLoggedIn());

        device.type("ed_code", "4455");
        device.tap("btn_submit");
        expect(10, () -> device.top() instanceof MainActivity);
        // The login request carries the company ID as HamlaID and the typed code.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("UserLogin?HamlaID=20243&Code=4455")));
        assertEquals("tok-amana-501", SessionManager.getUserData().getToken());
        assertEquals(20243L, (long) SessionManager.getCompany().getId());
        // After login the device's player ID is sent to the server at least once.
        assertTrue(calls("updateOneSignalPlayerID") > 0);
    }

    @Test
    public void userWithoutSavedProfileLogsInToTheProfile() {
        toLoginOf("حملة الأمانة");
        // On the fake server code 9911 belongs to user 502, whose profile is not saved, so login
        // routes to the profile screen.
        device.type("ed_code", "9911");
        device.tap("btn_submit");
        expect(10, () -> device.top() instanceof ProfileActivity);
        assertEquals("tok-amana-502", SessionManager.getUserData().getToken());
        assertFalse(SessionManager.getUserData().isSavedProfile());
    }

    @Test
    public void mobileLoginGoesThroughVerification() throws Exception {
        toLoginOf("حملة البشائر");
        // company 20181 logs in by mobile and id number
        assertEquals(View.GONE, device.top().findViewById(R.id.ed_code).getVisibility());
        // A five-digit mobile is rejected before any login request.
        device.type("ed_mobile", "12345");
        device.type("ed_identity", "1099887766");
        device.tap("btn_submit");
        assertEquals(0, calls("UserLogin"));

        device.type("ed_mobile", "0561112222");
        // A full ten-digit mobile passes. Login then waits for the verification screen and does
        // not start the session yet.
        device.tap("btn_submit");
        expect(10, () -> device.top() instanceof MobileVerificationActivity);
        assertFalse(SessionManager.isLoggedIn());

        device.tap("btn_submit");
        // An empty verification code sends no confirmation request.
        assertEquals(0, calls("CheckCodeConfirmation"));

        device.type("ed_verification_code", "0000");
        device.tap("btn_submit");
        expect(10, () -> device.shows("رمز التحقق غير صحيح"));
        // A wrong code shows the error and still leaves no session.
        assertFalse(SessionManager.isLoggedIn());

        device.type("ed_verification_code", "1357");
        device.tap("btn_submit");
        expect(10, () -> device.top() instanceof MainActivity);
        assertEquals("tok-bashaer-601", SessionManager.getUserData().getToken());
        assertEquals(20181L, (long) SessionManager.getCompany().getId());
    }
}
