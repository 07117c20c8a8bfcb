package sa.velverio.section;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.cach.DataRetrieveLayer;
import sa.velverio.entry.LoginActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.DetailContentView;
import sa.velverio.pages.GenericMenuListActivity;

/** The section lists: server children, side-menu children, pages, and the passports of company 20181. */
public class SectionListsTest extends JobTest {

    @Test
    public void parentSectionsListTheirChildrenDownToAPage() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(20, () -> device.top() instanceof MainActivity && device.shows("أدلة الحاج")));
        device.waitSeconds(1); // the splash may navigate twice (see the report); let it settle
        device.tap("أدلة الحاج");
        assertTrue(device.waitFor(20, () -> device.top() instanceof GenericMenuListActivity && device.shows("المشاعر")));
        assertTrue(device.shows("دليل الحاج"));
        device.tap("المشاعر");
        assertTrue(device.waitFor(20, () -> device.top() instanceof ParentSoundList && device.shows("عرفات")));
        device.tap("منى");
        assertTrue(device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("مخيمات منى")));
        device.tap("مخيمات منى");
        assertTrue(device.top() instanceof DetailContentView);
    }

    @Test
    public void passportsOpenInOrderOfTheFormsFilledAndAskForSignIn() {
        loggedInAs("tok-bashaer-601");
        device.start();
        assertTrue(device.waitFor(20, () -> device.top() instanceof MainActivity && device.shows("برنامج البشائر")));
        device.waitSeconds(1); // the splash may navigate twice (see the report); let it settle
        device.tap("برنامج البشائر");
        assertTrue(device.waitFor(20, () -> device.shows("جوازات الإنجاز")));
        device.tap("جوازات الإنجاز");
        assertTrue(device.waitFor(20, () -> device.top() instanceof ParentSoundList && device.shows("الجواز الذهبي")));

        device.tap("الجواز الأخضر");
        assertTrue(device.shows("قبل الإنتهاء من الجواز الاحمر"));
        assertTrue(device.top() instanceof ParentSoundList);
        device.tap("الجواز الأحمر");
        assertTrue(device.waitFor(20, () -> device.top() instanceof SectionGenericPageActivity && device.shows("نموذج القراءة")));
        device.back();

        // ten reading forms stored on the device, as sending them does
        Context app = RuntimeEnvironment.getApplication();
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
}
