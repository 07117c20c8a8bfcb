package sa.velverio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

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
        device.tapField("تاريخ الوصول");
        device.tap("button1");
        device.tapField("وقت الوصول");
        device.tap("button1");
        assertTrue(device.choose("مميزة"));
        device.tap("أختار");
        device.tap("نقل");
        device.tap("إعاشة");
        device.tap("button1");
        device.tapField("موقع السكن");
        assertTrue(device.top() instanceof MapViewFragment);
        device.type("ed_latitude", "21.42");
        device.type("ed_longitude", "39.82");
        device.tap("btn_select");

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        device.answer(Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(photo)));
        device.tap("rl_upload_file");
        assertTrue(device.waitFor(10, () -> server.db().has("uploads")));
        device.waitSeconds(0.5);

        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));
        JsonObject sent = lastSent(10150);
        assertEquals("فهد", sent.get("الاسم").getAsString());
        assertEquals("fahd@mail.example", sent.get("البريد الإلكتروني").getAsString());
        assertEquals("مميزة", sent.get("الباقة").getAsString());
        assertEquals("نقل,إعاشة", sent.get("الخدمات").getAsString());
        assertEquals("http://maps.google.com/?q=21.42,39.82", sent.get("موقع السكن").getAsString());
        assertTrue(sent.get("تاريخ الوصول").getAsString().matches("\\d+-\\d+-\\d{4}"));
        assertTrue(sent.get("وقت الوصول").getAsString().matches("\\d+:\\d+"));
        assertTrue(sent.get("صورة الهوية").getAsString().startsWith("http://media.example/UploadDir/upload-1."));
        device.tap("button1");
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void sarafCompanySendsThroughAddPageFormDataWithItsToken() {
        openMenu("tok-sraf-901", "تجربة جديدة");
        assertTrue(device.top() + " " + device.texts() + server.calls, device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("المادة")));
        device.type("عنوان التجربة", "ذوبان الملح");
        device.choose("رياضيات");
        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("تم الإرسال بنجاح")));
        JsonObject row = server.where("formData", "Page_ID", 10180).get(0).getAsJsonObject();
        assertEquals(901, row.get("UserID").getAsInt());
        JsonObject sent = lastSent(10180);
        assertEquals("ذوبان الملح", sent.get("titel").getAsString());
        assertTrue(sent.get("content").getAsString().contains("المادة\nرياضيات\n"));
    }
}
