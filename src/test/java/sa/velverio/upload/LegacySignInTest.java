/*
 * Drives the sign-in screen that a user with an empty token reaches by opening a passport from the
 * reading passports entry. A good sign-in returns to the passport list and stores the token the
 * server issued and the ID number. Badly filled forms are refused before any call is made. A
 * failing or empty login-method lookup must end the loading wait with the login screen still on
 * top. openPassports and askedToSignIn set up the path each test starts from.
 */
package sa.velverio.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.cach.Keys;
import sa.velverio.device.Device;
import sa.velverio.entry.LoginActivity;
import sa.velverio.section.ParentSoundList;

public class LegacySignInTest extends JobTest {

    /** A user of company 20181 whose session holds no token opens a passport and is sent to sign in. */
    private void askedToSignIn() {
        openPassports();
        device.tap("الجواز الأحمر");
        assertTrue(device.top() instanceof LoginActivity);
        // btn_sign may not be there at once, so the test waits up to 15 seconds for it rather than
        // checking straight away.
        assertTrue(device.waitFor(15, () -> Device.find(device.screen(), "btn_sign") != null));
    }

    /** That user, with no token, opens company 20181's passports. */
    private void openPassports() {
        loggedInAs("");
        device.start();
        assertTrue(device.waitFor(15, () -> device.shows("جوازات القراءة")));
        device.tap("جوازات القراءة");
        assertTrue(device.waitFor(10, () -> device.top() instanceof ParentSoundList && device.shows("الجواز الأحمر")));
    }

    private void signIn(String email, String password) {
        device.type("ed_email", email);
        device.type("ed_password", password);
        device.tap("btn_sign");
    }

    @Test
    public void signInReturnsToTheAskingScreenWithTheSession() {
        askedToSignIn();
        // Both sides are ARGB ints: the status bar must carry exactly the colour that
        // Keys.colorApp parses to.
        assertEquals(Color.parseColor(Keys.colorApp), device.top().getWindow().getStatusBarColor());
        assertTrue("login method e-mail shows the e-mail field, not the mobile one",
                Device.find(device.screen(), "ed_email") != null && Device.find(device.screen(), "layout_mobile") == null);
        assertTrue("company 20181 asks for the ID number", Device.find(device.screen(), "ed_id") != null);

        device.type("ed_id", "1011223344");
        signIn("sara@bashaer.example", "secret1");
        assertTrue(device.waitFor(15, () -> device.top() instanceof ParentSoundList));
        // The token the server stored for user 602, the account that just signed in, must be the
        // one the app saved.
        String token = server.where("users", "UserID", 602).get(0).getAsJsonObject().get("Token").getAsString();
        assertTrue(token.startsWith("tok-"));
        assertEquals(token, LegacyApp.getToken(device.top()));
        assertEquals("1011223344", LegacyApp.getFromSharedPreferencesString("IDNumber", device.top()));
        // server.calls holds each logged call as a string, and none of them may contain the
        // password.
        assertFalse("the password goes in the request body, not its address",
                server.calls.stream().anyMatch(c -> c.contains("secret1")));
    }

    @Test
    public void badFormsShowTheCheckMessageAndWrongPasswordTheServers() {
        askedToSignIn();
        // An empty password and an address with no domain are both refused on the device, so
        // calls("authUser") below counts only the third, well-formed attempt, which the server
        // rejects.
        signIn("sara@bashaer.example", "");
        assertTrue(device.shows("يرجى تعبئة الحقول الإلزامية"));
        signIn("sara@", "secret1");
        assertTrue(device.shows("البريد الإلكتروني غير صحيح"));
        signIn("sara@bashaer.example", "wrong");
        assertTrue(device.waitFor(15, () -> device.shows("بيانات الدخول غير صحيحة")));
        assertTrue(device.top() instanceof LoginActivity);
        assertEquals("only the well-formed sign-in reaches the server", 1,
                calls("authUser"));
    }

    @Test
    public void noAnswerOrNoLoginMethodEndsTheWait() {
        openPassports();
        // The count is read first because opening the passports may already have called
        // GetContactUsData. With that call failing at 500, the count must rise by 4: the first
        // attempt and three more.
        long before = calls("GetContactUsData");
        server.failing.put("getcontactusdata", 500);
        device.tap("الجواز الأحمر");
        expect(15, () -> device.top() instanceof LoginActivity && Device.find(device.screen(), "pb_loading") == null);
        assertEquals(before + 4, calls("GetContactUsData"));

        // back leaves the login screen, and the failure is cleared, so the only difference in the
        // second attempt is the empty login method.
        device.back();
        server.failing.clear();
        // An empty loginMethod on company 20181's contacts record must show the general error and
        // hide pb_loading.
        server.where("contacts", "User_ID", 20181).get(0).getAsJsonObject().addProperty("loginMethod", "");
        device.tap("الجواز الأحمر");
        expect(15, () -> device.top() instanceof LoginActivity && device.shows("حدث خطأ ما")
                && Device.find(device.screen(), "pb_loading") == null);
    }
}
