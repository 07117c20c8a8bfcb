/*
 * Drives the web notifications flow on the emulated device. After sign-in, MainActivity's
 * notifications icon opens ListWebNotification, and tapping a title opens WebNotificationDetail.
 * The first notification opens straight from the list, and its buttons are checked against the
 * download and intent records that NewsTest exposes. The second is fetched from the server by its
 * own id before its detail shows.
 */
package sa.velverio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sa.velverio.news.NewsTest.lastDownload;
import static sa.velverio.news.NewsTest.lastStarted;
import static sa.velverio.news.NewsTest.view;


import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.VideoActivity;
import sa.velverio.pages.WebNotificationDetail;
import sa.velverio.section.ListWebNotification;

/** The web notifications from MainActivity's icon: the list, and a notification's detail. */
public class WebNotificationsTest extends JobTest {

    @Test
    public void listAndDetails() {
        // The second seeded notification's date is rewritten before start, so the check on the
        // Arabic-digit date at the end sees this wrapped value parsed.
        server.db().getAsJsonArray("notifications").get(1).getAsJsonObject().getAsJsonObject("data")
                .addProperty("Add_Date", "/Date(1797595200000)/"); // the wrapped form, noon 18/12/2026 UTC
        // Signing in before start is what lands the app on MainActivity; SectionRouterTest's
        // starts without a token wait for HajOmraActivity instead.
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity));
        device.tap("layout_notifications");
        assertTrue(device.waitFor(5, () -> device.top() instanceof ListWebNotification
                && device.shows("موعد التفويج إلى منى") && device.shows("تغيير موقع الحافلات")));

        device.tap("موعد التفويج إلى منى");
        // No wait here: unlike the second notification, this one opens straight from the list's
        // data.
        assertTrue(device.top() instanceof WebNotificationDetail);
        assertTrue(device.shows("التفويج بعد صلاة الفجر."));
        assertTrue(device.shows("17/12/2026"));
        // The detail's image pager holds two pages for this notification.
        assertEquals(2, ((ViewPager) view(device, "pager")).getAdapter().getCount());

        device.tap("tv_save");
        assertEquals("https://media.example/amana/n1.jpg", lastDownload());
        device.tap("tv_attach");
        assertEquals("https://files.example/amana/tafweej.pdf", lastStarted(device));
        device.tap("tv_web");
        assertEquals("https://amana.example/tafweej", lastStarted(device));
        device.tap("tv_play_video");
        assertTrue(device.top() instanceof VideoActivity);
        assertEquals("https://www.youtube.com/watch?v=tafweej", device.top().getIntent().getStringExtra("Videos_url"));
        // The first back leaves VideoActivity and the second leaves the detail, so the list is on
        // top again for the next tap.
        device.back();
        device.back();

        // a notification with its own id is fetched first, then opened by the router
        device.tap("تغيير موقع الحافلات");
        assertTrue(device.waitFor(5, () -> device.top() instanceof WebNotificationDetail && device.shows("الحافلات عند البوابة ٣.")));
        assertTrue(server.calls.stream().anyMatch(call -> call.startsWith("GetNotificationdataLang?notificationID=7001")));
        // This detail has no save button at all.
        assertNull(view(device, "tv_save"));
        assertTrue(device.shows("١٨/١٢/٢٠٢٦")); // in the app's Arabic digits
    }
}
