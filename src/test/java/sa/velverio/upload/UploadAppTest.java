package sa.velverio.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.device.Device;
import sa.velverio.pages.DetailContentView;
import sa.velverio.pages.TemplatesActivity;

public class UploadAppTest extends JobTest {

    private void open(String entry, String option) {
        assertTrue(device.waitFor(20, () -> device.shows(entry)));
        device.tap(entry);
        assertTrue(device.waitFor(20, () -> Device.find(device.screen(), option) != null));
        device.tap(option);
    }

    private void start() {
        loggedInAs("tok-saraf-701");
        device.start();
    }

    @Test
    public void uploadTextOpensItsForm() {
        start();
        open("الإيداع في حسابي", "layout_3");
        assertTrue(device.waitFor(20, () -> device.top() instanceof TemplatesActivity && device.shows("اكتبي عنوان المحتوى ونصه")));
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("GetInsertForm") && c.contains("type=Content")));
    }

    @Test
    public void myUploadsByType() {
        start();
        open("ملفاتي المنشورة", "layout_3");
        assertTrue(device.waitFor(20, () -> device.shows("بحث عن دورة الماء")));
        assertFalse("another's page is not mine", device.shows("تجربة الطفو"));
        device.back();
        device.tap("layout_1");
        assertTrue(device.waitFor(20, () -> device.shows("صورة المختبر")));
    }

    @Test
    public void whatOthersSharedWithMyGroup() {
        start();
        open("ما شاركه الآخرون", "layout_3");
        assertTrue(device.waitFor(20, () -> device.shows("تجربة الطفو")));
        assertFalse(device.shows("بحث عن دورة الماء"));
        device.back();
        device.tap("layout_1");
        assertTrue("nothing shared of this type", device.waitFor(20, () -> device.shows("لا يوجد محتوى")));
    }

    @Test
    public void transferSharesAPageWithAGroupAndCancelsIt() {
        start();
        open("المشاركة مع المجموعات", "layout_3");
        assertTrue(device.waitFor(20, () -> device.shows("بحث عن دورة الماء")));
        device.tap("بحث عن دورة الماء");
        assertTrue(device.waitFor(10, () -> device.top() instanceof DetailContentView));
        device.tap("share_icon");
        assertTrue(device.waitFor(20, () -> device.shows("مجموعة الفجر") && device.shows("مجموعة النور")));
        assertFalse("one's own group is not offered", device.shows("مجموعة الأمل"));

        device.tap("مشاركة");   // the last row: مجموعة الفجر
        assertTrue(device.waitFor(20, () -> device.shows("إلغاء المشاركة")));
        assertEquals(1, server.where("page_shares", "RoleID", 3003).size());
        // the screen reads the groups again, so the next tap knows the page is shared
        assertTrue(device.waitFor(20, () -> server.calls.stream().filter(c -> c.startsWith("GetOtherAppRole")).count() == 2));
        device.waitSeconds(1);

        device.tap("إلغاء المشاركة");
        assertTrue(device.waitFor(20, () -> !device.shows("إلغاء المشاركة")));
        assertEquals(0, server.where("page_shares", "RoleID", 3003).size());
    }
}
