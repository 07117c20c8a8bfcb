/*
 * Checks how the messaging service turns incoming pushes and new tokens into app behaviour once a
 * logged-in user is on MainActivity. A data message or a notification message opens NotifyActivity
 * showing its title and text, and a new token is written to shared preferences under
 * REGISTRATION_ID. The service is built by Robolectric and called directly, while the notification
 * case goes through the device helper.
 */
package sa.velverio.hmlaty.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.hmlaty.core.communications.notification.MyFirebaseMessagingService;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.features.notify.NotifyActivity;

public class PushMessageTest extends JobTest {

    /**
     * Main is reached first, so the popup opens over a running app; the service instance is
     * created only after that.
     */
    private MyFirebaseMessagingService startedApp() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity));
        return Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    @Test
    public void dataMessageOpensPopupWithItsTitleAndText() {
        MyFirebaseMessagingService service = startedApp();
        // The popup's title comes from the "type" data key and its text from "body".
        service.onMessageReceived(new RemoteMessage.Builder("20243@fcm.googleapis.com")
                .addData("type", "تنبيه الحافلات").addData("body", "تنطلق الحافلات إلى منى الساعة ٩").build());
        assertTrue(device.waitFor(3, () -> device.top() instanceof NotifyActivity));
        assertTrue(device.shows("تنبيه الحافلات"));
        assertTrue(device.shows("تنطلق الحافلات إلى منى الساعة ٩"));
        device.back();
        assertTrue(device.waitFor(3, () -> device.top() instanceof MainActivity));
    }

    @Test
    public void notificationMessageOpensPopupWithItsTitleAndBody() {
        startedApp();
        device.push("موعد الطواف", "التجمع عند البوابة الرئيسية");
        assertTrue(device.waitFor(3, () -> device.top() instanceof NotifyActivity));
        assertTrue(device.shows("موعد الطواف"));
        assertTrue(device.shows("التجمع عند البوابة الرئيسية"));
    }

    @Test
    public void failedTokenRequestChangesNothingAndNewTokenIsStored() {
        MyFirebaseMessagingService service = startedApp();
        device.waitSeconds(1);
        // Nothing is stored under REGISTRATION_ID after start, so the value checked below can only
        // come from onNewToken.
        assertNull(LegacyApp.getFromSharedPreferencesString("REGISTRATION_ID", RuntimeEnvironment.getApplication()));
        service.onNewToken("fcm-token-20243-501");
        assertEquals("fcm-token-20243-501",
                LegacyApp.getFromSharedPreferencesString("REGISTRATION_ID", RuntimeEnvironment.getApplication()));
    }
}
