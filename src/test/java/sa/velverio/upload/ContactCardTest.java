/*
 * Checks the contact card reached from the home screen: after the contact entry is tapped, the
 * card must list the name, phone, e-mail and site rows and hide a phone row whose value is NULL.
 * Each row is then tapped, and the URIs of the intents started are compared, in tap order.
 */
package sa.velverio.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import sa.velverio.JobTest;
import sa.velverio.pages.ContactsActivity;

public class ContactCardTest extends JobTest {

    @Test
    public void contactCardShowsRowsWithValuesAndOpensEach() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(15, () -> device.shows("مشرف الحملة")));
        device.tap("مشرف الحملة");
        assertTrue(device.top() instanceof ContactsActivity);
        assertTrue(device.shows("أحمد الزهراني") && device.shows("0551239876") && device.shows("ahmad@amana.example")
                && device.shows("رابط الموقع"));
        assertFalse("a NULL phone hides its row", device.shows("NULL"));

        // The size of started is taken before the taps, so the subList below holds only the
        // intents the taps start.
        int before = device.started.size();
        device.tap("rl_mobile");
        // The mobile row asks for confirmation first and starts nothing; the dial intent is added
        // only once button1 confirms it.
        assertTrue("a call is confirmed first", device.shows("0551239876") && device.started.size() == before);
        device.tap("button1");
        device.tap("rl_email");
        device.tap("رابط الموقع");
        List<String> opened = new ArrayList<>();
        device.started.subList(before, device.started.size()).forEach(intent -> opened.add(String.valueOf(intent.getData())));
        assertEquals(List.of("tel:0551239876", "mailto:ahmad@amana.example", "https://amana.example/staff"), opened);
    }
}
