/*
 * Checks that allowing location on the main screen starts LocationUpdaterService in the
 * foreground. Each fix is written under the company and user path in the Firebase Realtime
 * Database, and the first action of the service's notification stops the service. Denying the
 * permission starts no service. The records helper reads a path through a value listener and
 * returns its children keyed by record key, so a test can find a record by its coordinates and
 * follow the same key afterwards.
 */
package sa.velverio.hmlaty.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.features.locationupdate.LocationUpdaterService;
import sa.velverio.hmlaty.features.main.screens.MainActivity;

public class LocationUpdateTest extends JobTest {

    /** The records under the company and user, as the database holds them now. */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> records(String path) {
        // The one-element array lets the anonymous listener hand its value out of the callback.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Only the first snapshot is kept. The method returns whatever the array holds
                // once addValueEventListener returns.
                if (value[0] == null) value[0] = snapshot.getValue(Map.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return (Map<String, Map<String, Object>>) value[0];
    }

    @Test
    public void allowedLocationStartsTrackingEachFixIsStoredAndStopActionEndsIt() throws Exception {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity));
        // permit answers the permission request and returns whether one was asked.
        assertTrue("the app asks for the location", device.permit(true));
        assertTrue(device.waitFor(8, () -> device.service(LocationUpdaterService.class) != null));
        LocationUpdaterService service = device.service(LocationUpdaterService.class);
        // A foreground service must post a notification, which the shadow keeps as the last one.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);

        device.locate(21.41325, 39.89371);

        Map<String, Object> record = null;
        String key = null;
        // Records sit under company 20243 and user 501. The one whose "l" list equals the first
        // fix is picked, and its key is kept so the next fix can be followed.
        for (Map.Entry<String, Map<String, Object>> r : records("Hamlaty_Tatab3_Al-Hajj/20243/501").entrySet()) {
            if (Arrays.asList(21.41325, 39.89371).equals(r.getValue().get("l"))) {
                record = r.getValue();
                key = r.getKey();
            }
        }
        assertNotNull(record);
        assertEquals("Android", record.get("deviceType"));
        assertEquals(true, record.get("isConnected"));
        // The date is a text stamp in this pattern. It must fall within a minute of the test's
        // clock.
        long stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse((String) record.get("date")).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - stamped) < 60_000);

        device.waitSeconds(3);
        device.locate(21.4231, 39.8261);
        // The second fix overwrites "l" of the same record under the same key instead of adding a
        // new one.
        assertEquals(Arrays.asList(21.4231, 39.8261), records("Hamlaty_Tatab3_Al-Hajj/20243/501").get(key).get("l"));

        // Sends the PendingIntent of the notification's first action, and settle lets the stop run
        // before the check.
        notification.actions[0].actionIntent.send();
        device.settle();
        assertNull(device.service(LocationUpdaterService.class));
    }

    @Test
    public void deniedLocationStartsNoTracking() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity));
        // The permission request is still shown and answered, but a denial must leave the service
        // unstarted.
        assertTrue(device.permit(false));
        device.waitSeconds(1);
        assertNull(device.service(LocationUpdaterService.class));
    }
}
