/*
 * Each test opens a form from the home menu, fills its fields through the device helper and sends
 * it. It then checks the record the test server stored under the form's template id.
 * server.failing makes chosen endpoints fail, and calls counts requests per endpoint.
 */
package sa.velverio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import sa.velverio.R;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.MapViewFragment;
import sa.velverio.pages.TemplatesActivity;

/** Filling and sending a dynamic form built from the company's form fields. */
public class FormJobTest extends FormsJobTest {

    @Test
    public void fillEveryKindOfFieldAndSend() throws Exception {
        openMenu("tok-amana-501", "استمارة التسجيل");
        assertTrue(device.top() + " " + device.texts() + server.calls, device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("موقع السكن")));

        device.type("الاسم", "فهد");
        device.type("العمر", "34");
        device.type("البريد الإلكتروني", "fahd@mail.example");
        device.type("الجوال", "0551234567");
        // Date and time pickers are confirmed as they open, so only the shape of the sent values
        // is checked below.
        device.tapField("تاريخ الوصول");
        device.tap("button1");
        device.tapField("وقت الوصول");
        device.tap("button1");
        assertTrue(device.choose("مميزة"));
        // Opens the multiple-choice list through its placeholder, ticks two entries and confirms
        // with button1.
        device.tap("أختار");
        device.tap("نقل");
        device.tap("إعاشة");
        device.tap("button1");
        device.tapField("موقع السكن");
        // The location field opens the map screen, and the typed coordinates are sent as a maps
        // link with the latitude before the longitude.
        assertTrue(device.top() instanceof MapViewFragment);
        device.type("ed_latitude", "21.42");
        device.type("ed_longitude", "39.82");
        device.tap("btn_select");

        // Writes a small PNG into the cache for the file picker to return.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the result the app receives when it asks for content, so tapping the upload
        // row picks this file Uri.
        device.answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(photo)));
        device.tap("rl_upload_file");
        // The upload is done once the server holds an uploads table, and the pause lets the form
        // take the returned link.
        assertTrue(device.waitFor(10, () -> server.db().has("uploads")));
        device.waitSeconds(0.5);

        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));
        JsonObject sent = lastSent(10150);
        assertEquals("فهد", sent.get("الاسم").getAsString());
        assertEquals("fahd@mail.example", sent.get("البريد الإلكتروني").getAsString());
        assertEquals("مميزة", sent.get("الباقة").getAsString());
        // Ticked services are sent as one string joined by a bare comma.
        assertEquals("نقل,إعاشة", sent.get("الخدمات").getAsString());
        assertEquals("http://maps.google.com/?q=21.42,39.82", sent.get("موقع السكن").getAsString());
        // Dates are sent as two numbers and a four-digit year joined by dashes, and times as two
        // numbers joined by a colon.
        assertTrue(sent.get("تاريخ الوصول").getAsString().matches("\\d+-\\d+-\\d{4}"));
        assertTrue(sent.get("وقت الوصول").getAsString().matches("\\d+:\\d+"));
        // The photo is sent as the link the upload returned, numbered from the first upload of the
        // test.
        assertTrue(sent.get("صورة الهوية").getAsString().startsWith("http://media.example/UploadDir/upload-1."));
        // Confirming the success dialog returns to the home screen.
        device.tap("button1");
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void failedSendAndUploadAreToldAndAChoiceTakenBackIsNone() throws Exception {
        openMenu("tok-amana-501", "استمارة التسجيل");
        expect(10, () -> device.top() instanceof TemplatesActivity && device.shows("موقع السكن"));
        device.type("الاسم", "فهد");
        device.type("البريد الإلكتروني", "fahd@mail.example");
        device.type("الجوال", "0551234567");
        assertTrue(device.choose("مميزة"));
        // Choosing the placeholder takes the package choice back, so the send is refused as a
        // missing required field.
        assertTrue(device.choose("أختار"));
        device.tap("button");
        assertTrue(device.shows("يرجى تعبئة الحقول الإلزامية"));

        assertTrue(device.choose("مميزة"));
        server.failing.put("add", 500);
        device.tap("button");
        expect(10, () -> device.shows("حدث خطأ ما"));
        // The loading bar is hidden again after the failed send.
        assertEquals(View.GONE, device.top().findViewById(R.id.pb_loading).getVisibility());

        ShadowToast.reset();
        server.failing.put("uploadimage", 500);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        device.answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(photo)));
        device.tap("rl_upload_file");
        expect(20, () -> device.shows("حدث خطأ ما"));
        // The pause gives any further retry time to happen before the count.
        device.waitSeconds(1);
        // The upload is tried four times in all and then stops.
        assertEquals(4, calls("UploadImage"));
    }

    @Test
    public void sarafCompanySendsThroughAddPageFormDataWithItsToken() {
        // a phone field before the title field
        JsonObject form = server.where("menus", "Item_ID", 831).get(0).getAsJsonObject().getAsJsonObject("data");
        // Prepends a phone field to the template's field list: substring(1) drops the opening
        // bracket, so [{A}] becomes [{phone field}, {A}].
        form.addProperty("tempContent", "[{\"title\": \"جوال المعلم\", \"type\": \"phone\", \"required\": \"False\"}, "
                + form.get("tempContent").getAsString().substring(1));
        openMenu("tok-sraf-901", "تجربة جديدة");
        assertTrue(device.top() + " " + device.texts() + server.calls, device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("المادة")));
        device.type("جوال المعلم", "0551234567");
        device.type("عنوان التجربة", "ذوبان الملح");
        device.choose("رياضيات");
        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));
        JsonObject row = server.where("formData", "Page_ID", 10180).get(0).getAsJsonObject();
        // The stored row carries user 901, the user of the token that was used.
        assertEquals(901, row.get("UserID").getAsInt());
        JsonObject sent = lastSent(10180);
        // This company's record has a titel entry from the title field and a content entry holding
        // each field's title and value on their own lines.
        assertEquals("ذوبان الملح", sent.get("titel").getAsString());
        assertTrue(sent.get("content").getAsString().contains("المادة\nرياضيات\n"));
        assertTrue(sent.get("content").getAsString().contains("عنوان التجربة\nذوبان الملح\n"));
    }
}
