/*
 * Tests the poll screen opened from home. An empty submit is refused by an alert. A chosen answer
 * is sent, and the results then replace the form as percentage bars. Reopening the poll shows the
 * results straight away because the vote is remembered. A user whose only poll is inactive sees
 * the no-data message instead.
 */
package sa.velverio.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.device.Device;

public class VotingTest extends JobTest {

    private void openFromHome(String token, String entry) {
        loggedInAs(token);
        device.start();
        assertTrue(device.waitFor(15, () -> device.shows(entry)));
        device.tap(entry);
    }

    /**
     * Reads the progress of the ProgressBar with this id name, which the results view uses as a
     * percentage. The cast fails if that view is of another type, and the call fails if it is
     * missing.
     */
    private int percent(String bar) {
        return ((ProgressBar) Device.find(device.screen(), bar)).getProgress();
    }

    @Test
    public void voteIsCountedRememberedAndShownAsPercentageBars() {
        openFromHome("tok-amana-501", "استطلاع الرأي");
        assertTrue(device.waitFor(15, () -> device.shows("ما رأيك في خدمات الحملة؟")));
        assertTrue(device.shows("ممتازة") && device.shows("جيدة") && device.shows("تحتاج إلى تحسين"));

        device.tap("btn_submit");
        assertTrue("nothing chosen is refused", device.shows("الرجاء اختيار إجابة"));
        // The alert can't be cancelled, so it is closed with its own button, button1.
        device.tap("button1"); // the alert's own button: it can't be cancelled

        device.tap("جيدة");
        device.tap("btn_submit");
        assertTrue(device.waitFor(15, () -> Device.find(device.screen(), "ll_voting2") != null));
        // The bars read 60, 40 and 0 after this one vote, so the shares count votes already
        // stored; together they make 100.
        assertEquals(60, percent("progressBar1"));
        assertEquals(40, percent("progressBar2"));
        assertEquals(0, percent("progressBar3"));
        // textView4 is absent because this poll has three options.
        assertNull("a three-option poll hides the fourth", Device.find(device.screen(), "textView4"));

        // opened again: the vote is remembered, so the results show and the form does not
        device.back();
        // back must reach the home screen, recognised by its title, with the results view gone.
        assertTrue(device.waitFor(5, () -> device.shows("دليل الحاج") && Device.find(device.screen(), "ll_voting2") == null));
        device.tap("استطلاع الرأي");
        assertTrue(device.waitFor(15, () -> Device.find(device.screen(), "ll_voting2") != null));
        // No submit button means the form is not shown again, and the second bar still reads 40.
        assertNull(Device.find(device.screen(), "btn_submit"));
        assertEquals(40, percent("progressBar2"));
    }

    @Test
    public void noCurrentPollShowsNoData() {
        openFromHome("tok-noor-801", "التصويت");
        assertTrue("tv_no_data shows", device.waitFor(15, () -> device.shows("لا توجد بيانات")));
        assertFalse("an inactive poll is not current", device.shows("أفضل وقت للدروس؟"));
    }
}
