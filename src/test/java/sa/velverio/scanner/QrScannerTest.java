/*
 * Checks the QR scanner reached from MainActivity's actions menu. A supervisor picks a scan reason
 * and submits it; each scanned token is then stored by the server in qr_scans with its validity
 * and reason, while the screen shows a result dialog. ShadowMediaPlayer is set up before each test
 * so the failure sound can be found among the players the app creates.
 */
package sa.velverio.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import sa.velverio.JobTest;
import sa.velverio.R;
import sa.velverio.hmlaty.features.main.screens.MainActivity;

public class QrScannerTest extends JobTest {

    /**
     * Filled in creation order by the create listener below, and searched after a scan for the
     * failure sound.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The device's speaker plays any clip; each player made is kept to see what it played. */
    @Before
    public void speaker() {
        // MediaInfo(400, 0) gives every source a 400 ms length and no preparation delay, so any
        // clip the app sets is accepted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private void openScannerWithReason(String reason) {
        loggedInAs("tok-amana-501");
        device.start();
        // Both taps sit inside the waited condition, so the menu and its scan item are retried
        // until both taps succeed.
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity && device.tap("iv_actions_menu") && device.tap("مسح الرمز")));
        assertTrue(device.waitFor(5, () -> device.top() instanceof QrScannerActivity && device.shows("دخول المخيم")));
        device.tap(reason);
    }

    private JsonObject lastScan() {
        JsonArray scans = server.db().getAsJsonArray("qr_scans");
        // Assumes at least one scan was stored; on an empty table get(-1) throws.
        return scans.get(scans.size() - 1).getAsJsonObject();
    }

    @Test
    public void supervisorPicksAReasonThenAValidAndAnInvalidCodeShowTheirDialogs() {
        openScannerWithReason("دخول المخيم");
        device.tap("btn_submit");

        assertTrue(device.scan("tok-amana-502"));
        assertTrue(device.waitFor(5, () -> device.shows("الرمز صالح")));
        assertTrue(lastScan().get("Valid").getAsBoolean());
        // The picked option is stored as a code, not as its label.
        assertEquals("2", lastScan().get("Reason").getAsString());
        device.tap("تم");

        assertTrue(device.scan("tok-bashaer-601"));
        assertTrue(device.waitFor(5, () -> device.shows("الرمز غير صالح")));
        assertTrue(!lastScan().get("Valid").getAsBoolean());
        assertTrue(players.stream().anyMatch(p -> p.getSourceResId() == R.raw.sound_failed
                && p.getState() == ShadowMediaPlayer.State.STARTED));
    }

    @Test
    public void anotherReasonTypedGoesWithTheScan() {
        // The free-text option takes its reason from ed_reason, and the typed text is what the
        // server stores.
        openScannerWithReason("أخرى");
        device.type("ed_reason", "زيارة طبية");
        device.tap("btn_submit");
        assertTrue(device.scan("tok-amana-502"));
        assertTrue(device.waitFor(5, () -> device.shows("الرمز صالح")));
        assertEquals("زيارة طبية", lastScan().get("Reason").getAsString());
    }
}
