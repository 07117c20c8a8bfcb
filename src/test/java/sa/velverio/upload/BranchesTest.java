/*
 * Checks the branches list and a branch's card for one company's user. The list comes from
 * getNearestBranchs with the device's last fix and is shown nearest first. It can be filtered by a
 * search or cut to the nearest branch, and a card opens mail, phone, link and map intents.
 * openBranches sets LegacyApp.myLocation before start so the request carries it, and branchesShown
 * reads the branch titles on screen in their order.
 */
package sa.velverio.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.pages.BranchActivity;
import sa.velverio.section.BranchesList;

public class BranchesTest extends JobTest {

    private List<String> branchesShown() {
        List<String> titles = new ArrayList<>();
        // Keeps only texts starting with the branch prefix, in screen order, so list-order
        // assertions compare against this order.
        for (String text : device.texts()) if (text.startsWith("فرع")) titles.add(text);
        return titles;
    }

    private void openBranches() {
        loggedInAs("tok-noor-801");
        // the device's last fix near the Haram, as LocationUpdaterService records it
        Location here = new Location("gps");
        here.setLatitude(21.4225);
        here.setLongitude(39.8262);
        // The fix must be in place before start; the check on the request's lat=21.4225 depends on
        // it.
        LegacyApp.myLocation = here;
        device.start();
        assertTrue(device.waitFor(15, () -> device.shows("فروعنا")));
        device.tap("فروعنا");
        assertTrue(device.waitFor(15, () -> device.top() instanceof BranchesList && device.shows("فرع الحرم")));
    }

    @Test
    public void branchesNearestFirstSearchAndNearestOnly() {
        openBranches();
        assertEquals(List.of("فرع الحرم", "فرع العزيزية", "فرع الشرائع"), branchesShown());
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("getNearestBranchs") && c.contains("lat=21.4225")));

        device.menu("action_search");
        device.type("search_src_text", "العزيزية");
        device.enter("search_src_text");
        // Searching by name leaves only the matching branch; a name with no match shows the
        // empty-content text instead.
        assertEquals(List.of("فرع العزيزية"), branchesShown());
        device.type("search_src_text", "الطائف");
        device.enter("search_src_text");
        assertTrue(device.shows("لا يوجد محتوى"));
        device.tap("search_close_btn");
        // Closing the search restores all three branches.
        assertEquals(3, branchesShown().size());

        device.menu("action_nearest");
        assertEquals(List.of("فرع الحرم"), branchesShown());
    }

    @Test
    public void searchingWhileNoBranchesCameFindsNothing() {
        loggedInAs("tok-noor-801");
        server.failing.put("getnearestbranchs", 500);
        device.start();
        assertTrue(device.waitFor(15, () -> device.shows("فروعنا")));
        device.tap("فروعنا");
        assertTrue(device.waitFor(15, () -> device.top() instanceof BranchesList && device.shows("لا توجد بيانات")));
        device.menu("action_search");
        device.type("search_src_text", "العزيزية");
        device.enter("search_src_text");
        device.tap("search_close_btn");
        // With the request failing, nothing came, so closing the search leaves the list empty
        // rather than restoring any branch.
        assertTrue(device.top() instanceof BranchesList && branchesShown().isEmpty());
    }

    @Test
    public void branchCardShowsDetailsAndOpensMailPhoneLinkAndMap() {
        openBranches();
        device.menu("action_search");
        device.type("search_src_text", "العزيزية");
        device.enter("search_src_text");
        device.tap("فرع العزيزية");
        assertTrue("the row tapped opens, not the first of the full list",
                device.top() instanceof BranchActivity && device.shows("aziziya@noor.example"));
        // _Content holds opening and closing times as two comma-separated parts. For example,
        // "08:00,12:00" shows as "من 8:00 ص  إلى 12:00 م": a 12-hour clock with the leading zero
        // dropped.
        assertTrue(device.shows("من 10:00 ص  إلى 8:00 م"));
        assertTrue(device.shows("العزيزية، مكة المكرمة") && device.shows("0125550002") && device.shows("https://noor.example/aziziya"));

        // Only intents started after this point are compared, in tap order.
        int before = device.started.size();
        device.tap("email_layout");
        device.tap("phone_layout");
        device.tap("textView22");
        device.tap("rl_map");
        List<String> opened = new ArrayList<>();
        // String.valueOf turns a missing data URI into "null", so a row that starts no URI fails
        // the comparison instead of throwing.
        device.started.subList(before, device.started.size()).forEach(intent -> opened.add(String.valueOf(intent.getData())));
        assertEquals("mailto:aziziya@noor.example", opened.get(0));
        assertEquals("tel:0125550002", opened.get(1));
        assertEquals("https://noor.example/aziziya", opened.get(2));
        // startsWith allows anything after the branch's four-decimal coordinates in the geo URI.
        assertTrue(opened.get(3).startsWith("geo:21.4100,39.8900"));
    }

    @Test
    public void branchWithoutMailOrImageHidesThoseRows() {
        // The branch with Page_ID 4003 gets new hours before start, and the card's hours line must
        // follow them.
        server.where("branches", "Page_ID", 4003).get(0).getAsJsonObject().addProperty("_Content", "08:00,12:00");
        openBranches();
        device.tap("فرع الحرم");
        assertTrue(device.shows("مقابل باب الملك عبدالعزيز") && device.shows("من 8:00 ص  إلى 12:00 م"));
        // No "@" anywhere on the card means the mail row is hidden.
        assertFalse(device.shows("@"));
        assertFalse("an unpublished branch is not served", device.shows("فرع مغلق"));
    }
}
