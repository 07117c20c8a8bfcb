/*
 * Plays a sound section's page and drives playback only through NotificationSoundService's
 * actions, as its notification buttons would. The state under test is LegacyApp's static
 * soundList, soundIndex and mediaPlayer, which the page sets when a track is tapped and the
 * service changes on each action. The test walks the index across three tracks: next and previous
 * stop at both ends, leaving a track releases its player and plays the new URL, and rewind stops
 * play and removes notification 1.
 */
package sa.velverio.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity;
import sa.velverio.service.NotificationSoundService;

/** A page of a sound section plays through NotificationSoundService, driven from its notification. */
public class SoundPlaybackTest extends JobTest {

    /**
     * In the page's order these are soundList entries 0, 1 and 2, as the index and data source
     * assertions below show.
     */
    private static final String TAWAF = "https://media.example/sounds/tawaf.mp3";
    private static final String SAI = "https://media.example/sounds/sai.mp3";
    private static final String TALBIYA = "https://media.example/sounds/talbiya.mp3";

    @Before
    public void soundFiles() {
        for (String url : new String[]{TAWAF, SAI, TALBIYA}) {
            // A 60000 ms length with no preparation delay lets the shadow player accept each URL
            // and keeps a track playing through the test.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @Test
    public void aSoundPagePlaysAndTheNotificationControlsIt() {
        device.start();
        assertTrue(device.waitFor(20, () -> device.top() instanceof HajOmraActivity));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        device.tap("btn_unmrah");
        assertTrue(device.waitFor(20, () -> device.shows("أدعية العمرة")));
        device.tap("أدعية العمرة");
        assertTrue(device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("دعاء السعي")));
        device.tap("دعاء السعي");
        // Tapping the second of the page's three tracks makes the list hold all three, with the
        // index at 1.
        assertEquals(3, LegacyApp.soundList.size());
        assertEquals(1, LegacyApp.soundIndex);

        // The service starts after the tap, so the test waits for it before checking the player.
        assertTrue(device.waitFor(20, () -> device.service(NotificationSoundService.class) != null));
        assertTrue(LegacyApp.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(SAI), shadowOf(LegacyApp.mediaPlayer).getDataSource());
        assertNotNull(notifications().getNotification(1));

        press(NotificationSoundService.ACTION_NOTIFICATION_PAUSE);
        assertFalse(LegacyApp.mediaPlayer.isPlaying());
        press(NotificationSoundService.ACTION_NOTIFICATION_PLAY);
        assertTrue(LegacyApp.mediaPlayer.isPlaying());

        MediaPlayer sai = LegacyApp.mediaPlayer;
        press(NotificationSoundService.ACTION_NOTIFICATION_NEXT);
        // END is the shadow's state after release, so the player left behind is freed, not just
        // stopped.
        assertEquals("the track left is released", ShadowMediaPlayer.State.END, shadowOf(sai).getState());
        assertEquals(2, LegacyApp.soundIndex);
        assertEquals(DataSource.toDataSource(TALBIYA), shadowOf(LegacyApp.mediaPlayer).getDataSource());
        assertTrue(LegacyApp.mediaPlayer.isPlaying());
        press(NotificationSoundService.ACTION_NOTIFICATION_NEXT); // past the last track: stays on it
        assertEquals(2, LegacyApp.soundIndex);
        press(NotificationSoundService.ACTION_NOTIFICATION_PREV);
        // Two previous presses take the index from 2 down to 0, and the first track's URL plays
        // again.
        press(NotificationSoundService.ACTION_NOTIFICATION_PREV);
        assertEquals(0, LegacyApp.soundIndex);
        assertEquals(DataSource.toDataSource(TAWAF), shadowOf(LegacyApp.mediaPlayer).getDataSource());
        assertTrue(LegacyApp.mediaPlayer.isPlaying());

        press(NotificationSoundService.ACTION_NOTIFICATION_REWIND);
        assertFalse(LegacyApp.mediaPlayer.isPlaying());
        assertNull(notifications().getNotification(1));
    }

    /**
     * Robolectric's shadow of the notification manager, used to look up notification 1 by id.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Sends the action's intent to the service, as the notification's button does. */
    private void press(String action) {
        Context app = RuntimeEnvironment.getApplication();
        // Under Robolectric, startService only records the intent; the two calls after it bring
        // the service up and run the queued work, so the action's effect is visible when press
        // returns.
        app.startService(new Intent(app, NotificationSoundService.class).setAction(action));
        device.service(NotificationSoundService.class);
        device.settle();
    }
}
