/*
 * Each test logs in with the 701 token, opens the index from the home menu and drives the device
 * helper, checking the top screen and the shown texts after the taps.
 */
package sa.velverio.forms;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sa.velverio.R;
import sa.velverio.bookindex.BookIndexActivity;
import sa.velverio.home.HomePDFViewActivity;

/** The book index: its levels down to a page, and its search. */
public class BookIndexJobTest extends FormsJobTest {

    @Test
    public void levelsLeadToTheBookAtTheEntrysPage() {
        openMenu("tok-aradya-701", "فهرس الكتاب");
        assertTrue(device.waitFor(10, () -> device.top() instanceof BookIndexActivity && device.shows("المقدمة")));
        device.tap("الباب الأول: الطهارة");
        assertTrue(device.shows("أحكام المياه") && device.shows("الوضوء"));
        device.tap("الوضوء");
        device.tap("سنن الوضوء");
        assertTrue(device.top() instanceof HomePDFViewActivity);
        // The page line is the app's own book_page string formatted with 17, so the check follows
        // whatever wording that resource has.
        assertTrue(device.shows("سنن الوضوء") && device.shows(device.top().getString(R.string.book_page, 17)));
        // Two backs leave the viewer and the second level, returning to the first chapter's list.
        device.back();
        device.back();
        assertTrue(device.shows("أحكام المياه"));
    }

    @Test
    public void searchOpensTheSuggestionChosen() {
        openMenu("tok-aradya-701", "فهرس الكتاب");
        device.type("ed_search", "الوضوء");
        assertTrue(device.waitFor(10, () -> device.choose("سنن الوضوء")));
        assertTrue(device.top() instanceof HomePDFViewActivity);
        assertTrue(device.shows(device.top().getString(R.string.book_page, 17)));
    }
}
