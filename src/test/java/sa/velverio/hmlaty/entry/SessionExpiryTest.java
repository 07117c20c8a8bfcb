/*
 * Makes the fake server reject a user's token by rewriting it in the users table. It then checks
 * that the new client, on start, and the legacy client, on a menu action, both end the session and
 * return to the splash or start screen. tokenNoLongerValid edits server.db() in place, so every
 * later request with the old token meets the changed record.
 */
package sa.velverio.hmlaty.entry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.features.splash.screens.SplashActivity;

/** A server answer "Invalid Token" ends the session, on both clients. */
public class SessionExpiryTest extends JobTest {

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Every user holding the token gets a new one, so the old token matches no user.
     */
    private void tokenNoLongerValid(String token) {
        for (JsonElement user : server.db().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("Token").getAsString().equals(token)) user.getAsJsonObject().addProperty("Token", "renewed");
        }
    }

    @Test
    public void invalidTokenLogsOutToTheSplash() {
        loggedInAs("tok-amana-501");
        tokenNoLongerValid("tok-amana-501");
        device.start();
        // the first answer "Invalid Token" ends the session: back to the start
        expect(15, () -> !SessionManager.isLoggedIn() && device.shows(text(R.string.session_expired_error))
                && (device.top() instanceof SplashActivity || device.top() instanceof HajOmraActivity));
        device.waitSeconds(4); // the splash's timer runs out here, not in the next test
    }

    @Test
    public void invalidTokenOnTheLegacyClientLogsOutToo() {
        loggedInAs("tok-amana-501");
        device.start();
        expect(15, () -> device.top() instanceof MainActivity);
        device.waitSeconds(1);
        tokenNoLongerValid("tok-amana-501");
        device.tap("iv_actions_menu");
        // Playing the stream goes through the legacy client. Its playLiveStream request meets the
        // rejected token, and that ends the session.
        device.tap(text(R.string.play_stream));
        expect(10, () -> device.top() instanceof SplashActivity || device.top() instanceof HajOmraActivity);
        assertTrue(calls("playLiveStream") > 0);
        assertFalse(SessionManager.isLoggedIn());
        // As in the first test, the splash's timer runs out inside this test.
        device.waitSeconds(4);
    }
}
