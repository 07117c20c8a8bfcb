package sa.velverio.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.cach.Keys;
import sa.velverio.device.Device;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.features.companysearch.screens.CompanySearchActivity;
import sa.velverio.hmlaty.features.dashboard.screens.DashboardActivity;
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.ContactsActivity;
import sa.velverio.pages.DetailContentView;

/** The router from the start screen, the home screen, the dashboard and MainActivity's icons. */
public class SectionRouterTest extends JobTest {

    private String seen() {
        return device.top() + " " + device.texts() + " " + server.calls;
    }

    @Test
    public void umrahOpensSection76034WithItsOwnChildren() {
        device.start();
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof HajOmraActivity));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        device.tap("btn_unmrah");
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof CustomeListActivity && device.shows("خطوات العمرة")));
        assertTrue(seen(), device.shows("العمرة خطوة بخطوة"));
        assertTrue(seen(), device.shows("أدعية العمرة") && device.shows("مواقيت العمرة"));
        assertFalse(device.shows("دليل المعتمر"));
        device.tap("خطوات العمرة");
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("الإحرام")));
        device.tap("الإحرام");
        assertTrue(seen(), device.top() instanceof DetailContentView);
        assertTrue(seen(), device.shows("/١١/٢٠٢٣")); // its "/Date(millis)/" publish date, formatted
    }

    @Test
    public void homeMenuItemOpensItsSection() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof MainActivity && device.shows("الصحة")));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        // a news item shows inside MainActivity; back brings home again with its menu and events
        device.tap("افتتاح مركز الحملة");
        assertTrue(seen(), device.waitFor(20, () -> device.shows("15/12/2026") && !device.shows("الصحة")));
        device.back();
        assertTrue(seen(), device.waitFor(5, () -> device.shows("الصحة") && device.shows("فعاليات اليوم")));
        device.tap("الصحة");
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("نصائح صحية")));
    }

    @Test
    public void dashboardOpensCompany20243SectionsAndTheCompanyList() {
        device.start();
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof HajOmraActivity));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        NavigationManager.INSTANCE.startDashboardScreen(false);
        // the dashboard shows its buttons once its menu has loaded
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof DashboardActivity
                && Device.find(device.screen(), "layout_health") != null));

        device.tap("layout_health");
        assertEquals(20243, Keys.HAMLA_ID);
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("نصائح صحية")));
        device.back();
        device.tap("layout_important_numbers");
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("الطوارئ")));
        device.tap("الطوارئ");
        assertTrue(seen(), device.top() instanceof ContactsActivity);
        assertTrue(seen(), device.shows("997"));
        device.back();
        device.back();

        device.tap("layout_lost");
        assertTrue(seen(), device.top() instanceof CompanySearchActivity);
        device.back();
        device.tap("btn_submit");
        assertTrue(seen(), device.top() instanceof CompanySearchActivity);
    }

    @Test
    public void umrahListThatRepliesWhileAMessageIsOpenShowsOnReturn() throws InterruptedException {
        device.start();
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof HajOmraActivity));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        device.tap("btn_unmrah");
        Thread.sleep(1000); // the menu's reply comes in; the main thread takes it up below
        synchronized (server) { // the server holds the list's request while a message opens over the screen
            device.settle();
            device.push("موعد الطواف", "التجمع عند البوابة الرئيسية");
        }
        device.waitSeconds(1);
        device.back();
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof CustomeListActivity && device.shows("خطوات العمرة")));
    }
}
