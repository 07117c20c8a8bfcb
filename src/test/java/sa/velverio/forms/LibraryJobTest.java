/*
 * Drives the legacy form screens for a user signed in with token tok-bashaer-601, through the
 * device and server helpers inherited from FormsJobTest. Each test opens a menu entry, acts on the
 * screen, then checks the screen, the last form the fake server received, or the local records
 * read by DataRetrieveLayer. The tests that submit or count forms first save ID_NUMBER under the
 * IDNumber preference. The sent form, the local record count and the passport counters on
 * LegacyApp.selfUser are then all checked against that one value.
 */
package sa.velverio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.cach.DataRetrieveLayer;
import sa.velverio.device.Device;
import sa.velverio.pages.DetailContentViewDigitalLibrary;
import sa.velverio.pages.TemplatesActivity;
import sa.velverio.section.SectionGenericDigitalLibraryActivity;

/** Company 20181: reading summaries, kept on the device and listed in the digital library. */
public class LibraryJobTest extends FormsJobTest {

    /**
     * Saved as the signed-in ID number by the summary and passport tests. The same number is typed
     * as the identity in EntryTest's mobile login for company 20181.
     */
    private static final String ID_NUMBER = "1099887766";

    @Test
    public void digitalLibraryListsASectionsRecordsAndShowsOne() {
        openMenu("tok-bashaer-601", "مكتبة القراءة");
        // The section screen may open before its list arrives, so the wait needs both the activity
        // and a known record title.
        assertTrue(device.waitFor(10, () -> device.top() instanceof SectionGenericDigitalLibraryActivity && device.shows("رحلة إلى القمر")));
        device.waitSeconds(0.5);
        device.tap("رحلة إلى القمر");
        assertTrue(device.top() instanceof DetailContentViewDigitalLibrary);
        // Every field of the tapped record must appear on the detail screen, the number included.
        assertTrue(device.shows("نورة") && device.shows("الابتدائية الأولى") && device.shows("قصة عن الفضاء") && device.shows("64"));
    }

    @Test
    public void digitalLibraryThatCannotLoadSaysNoData() {
        // The failing map takes a lower-case request name and the HTTP status the fake server
        // answers it with. Here the form list gets 500.
        server.failing.put("getcustominsertform", 500);
        openMenu("tok-bashaer-601", "مكتبة القراءة");
        expect(10, () -> device.top() instanceof SectionGenericDigitalLibraryActivity && device.shows("لا توجد بيانات"));
        // The failed load must also clear the loading indicator, not just show the no-data text.
        assertNull(Device.find(device.screen(), "pb_loading"));
    }

    @Test
    public void readingSummaryIsSentStoredOnTheDeviceAndCounted() {
        Application app = RuntimeEnvironment.getApplication();
        // the ID number the passport sign-in of this company keeps
        LegacyApp.saveToSharedPreferencesString("IDNumber", ID_NUMBER, app);
        openMenu("tok-bashaer-601", "ملخص قراءة");
        assertTrue(device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("ملخص الكتاب")));
        device.type("اسم الطالبة", "ريم");
        device.type("اسم المدرسة", "المتوسطة الثانية");
        device.type("عنوان الكتاب", "حديقة الأسرار");
        device.type("ملخص الكتاب", "فتاة تعيد الحياة إلى حديقة مهجورة");
        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));

        // No field on the screen carries the ID number, so the one in the form sent to group 10162
        // can only come from the saved preference.
        assertEquals(ID_NUMBER, lastSent(10162).get("IDNumber").getAsString());
        // One submission adds exactly one local record for this ID number.
        assertEquals(1, new DataRetrieveLayer(app).getSelfCount(ID_NUMBER).size());
        // A single stored form puts the red counter at 1.
        assertEquals(1, LegacyApp.selfUser.getRed());

        // button1 is the positive button of the success dialog. Closing it returns to the menu,
        // where the library must list the new summary beside the server's record.
        device.tap("button1");
        device.tap("مكتبة القراءة");
        assertTrue(device.waitFor(10, () -> device.shows("حديقة الأسرار") && device.shows("رحلة إلى القمر")));
    }

    @Test
    public void storedFormsFillThePassportsTenEachInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        LegacyApp.saveToSharedPreferencesString("IDNumber", ID_NUMBER, app);
        DataRetrieveLayer records = new DataRetrieveLayer(app);
        // Eleven forms are stored, but index 5 belongs to another ID number, so only ten match
        // ID_NUMBER.
        for (int i = 0; i < 11; i++) {
            DataArbicResponse form = new DataArbicResponse();
            form.setIDNumber(i == 5 ? "1000000001" : ID_NUMBER);
            form.setGroupID(10162);
            records.insertItemToDB(form);
        }
        // setSelf rebuilds selfUser from the saved ID number and the local records. Counters are
        // only refreshed when it runs, which is why it is called again after the next insert.
        LegacyApp.setSelf(app);
        assertEquals(ID_NUMBER, LegacyApp.selfUser.getId());
        // The ten matching forms fill red to 10 and leave green at 0. Red holds ten forms before
        // green starts counting.
        assertEquals(10, LegacyApp.selfUser.getRed());
        assertEquals(0, LegacyApp.selfUser.getGreen());
        // The eleventh matching form has no group ID set, yet it still counts and moves green from
        // 0 to 1.
        records.insertItemToDB(form(ID_NUMBER));
        LegacyApp.setSelf(app);
        assertEquals(1, LegacyApp.selfUser.getGreen());
    }

    /**
     * Only the ID number is set; every other field keeps the default of a new response.
     */
    private static DataArbicResponse form(String idNumber) {
        DataArbicResponse form = new DataArbicResponse();
        form.setIDNumber(idNumber);
        return form;
    }
}
