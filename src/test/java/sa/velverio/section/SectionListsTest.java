/*
 * Walks the section lists from MainActivity. A parent section lists its children down to a page
 * that opens DetailContentView. Passports open only in order of the reading forms stored on the
 * device, and ask for sign-in without a token. Empty and failing lists show their messages, and a
 * list answered while a pushed message covers it still shows on return. Tests seed the server's
 * tables or the device's preferences and database before tapping; openHajGuides is the shared way
 * in.
 */
package sa.velverio.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.cach.DataRetrieveLayer;
import sa.velverio.device.Device;
import sa.velverio.entry.LoginActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.DetailContentView;
import sa.velverio.pages.GenericMenuListActivity;

/** The section lists: server children, side-menu children, pages, and the passports of company 20181. */
public class SectionListsTest extends JobTest {

    @Test
    public void parentSectionsListTheirChildrenDownToAPage() {
        openHajGuides();
        assertTrue(device.shows("دليل الحاج"));
        device.tap("المشاعر");
        assertTrue(device.waitFor(20, () -> device.top() instanceof ParentSoundList && device.shows("عرفات")));
        device.tap("منى");
        assertTrue(device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("مخيمات منى")));
        device.tap("مخيمات منى");
        // The final page opens synchronously from the list tap, so no wait is needed.
        assertTrue(device.top() instanceof DetailContentView);
    }

    @Test
    public void passportsOpenInOrderOfTheFormsFilledAndAskForSignIn() {
        loggedInAs("tok-bashaer-601");
        device.start();
        assertTrue(device.waitFor(20, () -> device.top() instanceof MainActivity && device.shows("برنامج البشائر")));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        device.tap("برنامج البشائر");
        assertTrue(device.waitFor(20, () -> device.shows("جوازات الإنجاز")));
        device.tap("جوازات الإنجاز");
        assertTrue(device.waitFor(20, () -> device.top() instanceof ParentSoundList && device.shows("الجواز الذهبي")));

        device.tap("الجواز الأخضر");
        // The green passport is refused before the red one is done: the notice shows and the list
        // stays on top.
        assertTrue(device.shows("قبل الإنتهاء من الجواز الاحمر"));
        assertTrue(device.top() instanceof ParentSoundList);
        device.tap("الجواز الأحمر");
        assertTrue(device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("نموذج القراءة")));
        device.back();

        // ten reading forms stored on the device, as sending them does
        Context app = RuntimeEnvironment.getApplication();
        // The forms below carry the same IDNumber saved here and group 10160. After ten of them,
        // the red passport reports done and the green one opens.
        LegacyApp.saveToSharedPreferencesString("IDNumber", "1099887766", app);
        for (int i = 0; i < 10; i++) {
            DataArbicResponse form = new DataArbicResponse();
            form.setIDNumber("1099887766");
            form.setGroupID(10160);
            new DataRetrieveLayer(app).insertItemToDB(form);
        }
        device.tap("الجواز الأحمر");
        assertTrue(device.shows("لقد انهيت المطلوب في الجواز الأحمر"));
        device.tap("الجواز الأخضر");
        assertTrue(device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity));
        device.back();

        // signed out: the passport asks for sign-in
        LegacyApp.token = null;
        LegacyApp.removeValueShared("TOKEN_CODE", app);
        device.tap("الجواز الأحمر");
        assertTrue(device.top() instanceof LoginActivity);
    }

    private void openHajGuides() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(20, () -> device.top() instanceof MainActivity && device.shows("أدلة الحاج")));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        device.tap("أدلة الحاج");
        assertTrue(device.waitFor(20, () -> device.top() instanceof GenericMenuListActivity && device.shows("المشاعر")));
    }

    @Test
    public void listsThatHaveNothingToShowSaySo() {
        // a section of the company's for which CustomeListActivity knows no children
        server.db().getAsJsonArray("sections").add(JsonParser.parseString("{\"Company_ID\": 20243, \"title\": \"أدلة العمرة\","
                + " \"type\": \"section\", \"template\": \"Content\", \"Section_ID\": \"74600\", \"Display_In_App\": true,"
                + " \"Icon_FontAwesome\": \"\", \"data\": {\"Section_ID\": 74609, \"User_ID\": 20243, \"Children\": true}}"));
        // The new section appears among the company's guides, and tapping it leads to
        // CustomeListActivity's no-data text.
        openHajGuides();
        device.tap("أدلة العمرة");
        expect(20, () -> device.top() instanceof CustomeListActivity && device.shows("لا توجد بيانات"));
        device.back();

        server.failing.put("getsidemenucontentlang", 500);
        // With the side-menu content failing, the call count rises by exactly 4 before the error
        // shows. The one-second wait lets any further request appear, so the count is exact.
        long before = calls("GetSideMenuContentLang");
        device.tap("المشاعر");
        expect(10, () -> device.top() instanceof ParentSoundList && device.shows("حدث خطأ ما"));
        device.waitSeconds(1);
        assertEquals(before + 4, calls("GetSideMenuContentLang"));
        device.back();

        server.failing.clear();
        // JsonObject.add replaces the sections table with an empty array, so the list gets an
        // empty reply and shows no data with its loading spinner gone.
        server.db().add("sections", new JsonArray());
        device.tap("المشاعر");
        expect(10, () -> device.top() instanceof ParentSoundList && device.shows("لا توجد بيانات"));
        assertNull(Device.find(device.screen(), "pb_loading"));
    }

    @Test
    public void aPageListThatRepliesWhileAMessageIsOpenShowsOnReturn() {
        openHajGuides();
        device.tap("المشاعر");
        assertTrue(device.waitFor(20, () -> device.top() instanceof ParentSoundList && device.shows("منى")));
        // The tap and the push both happen while the server is held, so the list's reply arrives
        // only once the message is on top. Back must still find the list filled.
        synchronized (server) { // the server holds the list's request while a message opens over the screen
            device.tap("منى");
            device.push("موعد الطواف", "التجمع عند البوابة الرئيسية");
        }
        device.waitSeconds(1);
        device.back();
        expect(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("مخيمات منى"));
    }
}
