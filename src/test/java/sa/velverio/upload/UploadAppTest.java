/*
 * Exercises the upload section for a signed-in user. It covers depositing text and a document
 * through a template form, listing a user's own uploads and what others shared, by type, and
 * sharing a page with a group and then cancelling it. The helpers chain the usual path: open a
 * home entry, pick a type option by its layout id name, fill the form, then check what the server
 * stored. The failure tests map a lower-cased call name in server.failing to a status code. They
 * then assert how many calls were made, which pins down the retry count, and that the loading bar
 * is gone.
 */
package sa.velverio.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import sa.velverio.JobTest;
import sa.velverio.device.Device;
import sa.velverio.pages.DetailContentView;
import sa.velverio.pages.TemplatesActivity;

public class UploadAppTest extends JobTest {

    /**
     * Waits for the home entry, taps it, then waits for the option view (by id name or text)
     * before tapping it. Each wait allows up to 20 seconds, since the screens may fill in later.
     */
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

    /** What the upload form sent to the template, as the server keeps it. */
    private JsonObject sent(int templateId) {
        // Exactly one formData record must exist for the template, so a double submission fails
        // here before lastSent reads it.
        assertEquals(1, server.where("formData", "Page_ID", templateId).size());
        return lastSent(templateId);
    }

    /** After the success dialog, the deposit is listed under my uploads (the option's type) and opens there. */
    private void listedUnderMyUploads(String option, String title) {
        // button1 closes the success dialog, and the form screen must then go. back returns to
        // where the my-uploads entry can be opened.
        device.tap("button1");
        assertTrue(device.waitFor(10, () -> !(device.top() instanceof TemplatesActivity)));
        device.back();
        open("ملفاتي المنشورة", option);
        assertTrue(device.waitFor(20, () -> device.shows(title)));
        device.tap(title);
        assertTrue(device.waitFor(10, () -> device.top() instanceof DetailContentView));
    }

    @Test
    public void uploadTextSendsItsForm() {
        start();
        open("الإيداع في حسابي", "layout_3");
        assertTrue(device.waitFor(20, () -> device.top() instanceof TemplatesActivity && device.shows("اكتبي عنوان المحتوى ونصه")));
        // The form for the text option layout_3 is requested with type=Content.
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("GetInsertForm") && c.contains("type=Content")));
        device.type("العنوان", "كسوف الشمس");
        device.type("النص", "يحجب القمر ضوء الشمس نهارا");
        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));
        assertEquals("يحجب القمر ضوء الشمس نهارا", sent(12003).get("content").getAsString());
        // The stored form names its title key titel, so that is the key read here.
        assertEquals("كسوف الشمس", sent(12003).get("titel").getAsString());
        listedUnderMyUploads("layout_3", "كسوف الشمس");
    }

    @Test
    public void uploadDocumentSendsTheFileWithItsForm() throws Exception {
        start();
        open("الإيداع في حسابي", "layout_2");
        assertTrue(device.waitFor(20, () -> device.top() instanceof TemplatesActivity && device.shows("الملف")));
        device.type("العنوان", "خطة الفصل");
        // The file holds a few ASCII bytes. Only its length and its .docx extension are checked
        // below.
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.docx");
        Files.write(report.toPath(), "%PDF-1.4 plan".getBytes(StandardCharsets.US_ASCII));
        // The read permission is granted beforehand, so no permission dialog waits for permit.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The system picker for ACTION_GET_CONTENT will return this file's Uri. Device hands the
        // result to the caller when no activity resolves the intent.
        device.answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(report)));
        device.tap("rl_upload_file");
        // The upload runs as soon as the file is picked, before the form is sent. The half-second
        // wait below lets its reply reach the form.
        assertTrue(device.waitFor(10, () -> server.db().has("uploads")));
        JsonObject upload = server.db().getAsJsonArray("uploads").get(0).getAsJsonObject();
        assertEquals(report.length(), upload.get("bytes").getAsLong());
        device.waitSeconds(0.5);

        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));
        JsonObject sent = sent(12002);
        assertEquals("خطة الفصل", sent.get("titel").getAsString());
        // The stored path is upload-1 plus the file's extension, and the content must embed the
        // upload's URL.
        assertEquals("upload-1.docx", sent.get("path").getAsString());
        assertTrue(sent.get("content").getAsString().contains(upload.get("url").getAsString()));
        listedUnderMyUploads("layout_2", "خطة الفصل");
        device.tap("tv_attach");
        // tv_attach on the detail view must start an intent whose data is that same upload URL, so
        // it is the last intent started.
        assertEquals(upload.get("url").getAsString(), device.started.get(device.started.size() - 1).getDataString());
    }

    @Test
    public void failedDocumentUploadIsToldAndNotRepeatedForever() throws Exception {
        start();
        open("الإيداع في حسابي", "layout_2");
        assertTrue(device.waitFor(20, () -> device.top() instanceof TemplatesActivity && device.shows("الملف")));
        // Only the upload call fails. After the error shows, a further second passes so that any
        // extra retries would be counted, and the total must still be 4.
        server.failing.put("uploadimage", 500);
        File report = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.pdf");
        Files.write(report.toPath(), "%PDF-1.4 plan".getBytes(StandardCharsets.US_ASCII));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        device.answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(report)));
        device.tap("rl_upload_file");
        expect(20, () -> device.shows("حدث خطأ ما"));
        device.waitSeconds(1);
        assertEquals(4, calls("UploadImage"));
    }

    @Test
    public void myUploadsByType() {
        start();
        open("ملفاتي المنشورة", "layout_3");
        assertTrue(device.waitFor(20, () -> device.shows("بحث عن دورة الماء")));
        // The other user's page must not be listed under my uploads; the next test finds exactly
        // that page in the shared list.
        assertFalse("another's page is not mine", device.shows("تجربة الطفو"));
        device.back();
        // back returns to the option picker, and layout_1 lists another type.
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
        // Nothing of the layout_1 type is shared, so the empty-list message must show.
        assertTrue("nothing shared of this type", device.waitFor(20, () -> device.shows("لا يوجد محتوى")));
    }

    @Test
    public void transferSharesAPageWithAGroupAndCancelsIt() {
        openGroups();
        assertTrue(device.waitFor(20, () -> device.shows("مجموعة الفجر") && device.shows("مجموعة النور")));
        // The user's own group is left out of the offered list.
        assertFalse("one's own group is not offered", device.shows("مجموعة الأمل"));

        device.tap("مشاركة");   // the last row: مجموعة الفجر
        assertTrue(device.waitFor(20, () -> device.shows("إلغاء المشاركة")));
        // Sharing stores one page_shares record for role 3003.
        assertEquals(1, server.where("page_shares", "RoleID", 3003).size());
        // the screen reads the groups again, so the next tap knows the page is shared
        assertTrue(device.waitFor(20, () -> calls("GetOtherAppRole") == 2));
        // The extra second lets the reply to the reloaded group list arrive before the cancel tap.
        device.waitSeconds(1);

        device.tap("إلغاء المشاركة");
        assertTrue(device.waitFor(20, () -> !device.shows("إلغاء المشاركة")));
        // Cancelling removes the record, so the count for role 3003 drops back to 0.
        assertEquals(0, server.where("page_shares", "RoleID", 3003).size());
    }

    @Test
    public void aFailedUploadFormShowsTheServersMessageOrStopsRetrying() {
        start();
        // A 500 on the form call shows the server's own message after a single call, so this
        // failure is not retried.
        server.failing.put("getinsertform", 500);
        open("الإيداع في حسابي", "layout_3");
        expect(20, () -> device.shows("server error") && Device.find(device.screen(), "pb_loading") == null);
        assertEquals(1, calls("GetInsertForm"));

        // With the status changed to 0, tapping layout_3 again must end in the general error. The
        // call count taken then must not grow over the next second, so the form is not requested
        // again.
        server.failing.put("getinsertform", 0);
        device.tap("layout_3");
        expect(20, () -> device.shows("حدث خطأ ما") && Device.find(device.screen(), "pb_loading") == null);
        long sent = calls("GetInsertForm");
        device.waitSeconds(1);
        assertEquals(sent, calls("GetInsertForm"));
    }

    @Test
    public void failedUploadListsEndTheWaitWithAMessage() {
        start();
        // Both list calls fail, so each list screen must stop loading and show the error. The two
        // backs leave the list and the option picker to get home.
        server.failing.put("getmyuploadpages", 500);
        server.failing.put("getsharewithmepages", 500);
        open("ملفاتي المنشورة", "layout_3");
        expect(20, () -> device.shows("حدث خطأ ما") && Device.find(device.screen(), "pb_loading") == null);
        device.back();
        device.back();
        open("ما شاركه الآخرون", "layout_3");
        expect(20, () -> device.shows("حدث خطأ ما") && Device.find(device.screen(), "pb_loading") == null);
    }

    /** Opens the groups of my first text page to share it. */
    private void openGroups() {
        start();
        open("المشاركة مع المجموعات", "layout_3");
        assertTrue(device.waitFor(20, () -> device.shows("بحث عن دورة الماء")));
        device.tap("بحث عن دورة الماء");
        assertTrue(device.waitFor(10, () -> device.top() instanceof DetailContentView));
        device.tap("share_icon");
    }

    @Test
    public void groupsThatFailToLoadAreAskedForThreeTimesMore() {
        // The failure is set before openGroups, so the first group request already fails. Four
        // calls means that first one and three more.
        server.failing.put("getotherapprole", 500);
        openGroups();
        expect(20, () -> device.shows("حدث خطأ ما"));
        assertEquals(4, calls("GetOtherAppRole"));
    }

    @Test
    public void aFailedShareOrUnshareEndsTheRowsWait() {
        openGroups();
        assertTrue(device.waitFor(20, () -> device.shows("مجموعة الفجر")));
        server.failing.put("sharepage", 500);
        device.tap("مشاركة");
        expect(20, () -> device.shows("حدث خطأ ما") && Device.find(device.screen(), "pb_loading") == null);
        // Four share calls means the tap is retried three times before the row's loading bar goes.
        assertEquals(4, calls("sharePage"));

        server.failing.clear();
        // With the failures cleared, sharing succeeds and the groups are read a second time, so
        // the row then offers the cancel option.
        device.tap("مشاركة");
        assertTrue(device.waitFor(20, () -> device.shows("إلغاء المشاركة")
                && calls("GetOtherAppRole") == 2));
        device.waitSeconds(1); // the reloaded groups' reply reaches the list before the next tap
        server.failing.put("cancelshare", 500);
        device.tap("إلغاء المشاركة");
        // A failed cancel is made only once, and the row keeps its cancel option because the page
        // is still shared.
        expect(20, () -> calls("CancelShare") == 1 && Device.find(device.screen(), "pb_loading") == null);
        assertTrue(device.shows("إلغاء المشاركة"));
    }
}
