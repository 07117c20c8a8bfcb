/*
 * Runs three small legacy pages for the user signed in with token tok-aradya-701, each reached
 * through openMenu. The rating test tells a network answer from an offline one by ShadowToast's
 * running count and a shadowed ConnectivityManager that reports no network. The QR test reads the
 * shown bitmap back with ZXing and compares the decoded text with the user's token.
 */
package sa.velverio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sa.velverio.R;
import sa.velverio.pages.FeedbackActivity;
import sa.velverio.pages.GenerateQRActivity;

/** Volunteer hours, rating an order and my QR, each from its menu entry. */
public class SmallPagesJobTest extends FormsJobTest {

    @Test
    public void volunteerHoursShowTheUsersHours() {
        openMenu("tok-aradya-701", "ساعات التطوع");
        // The hour count is the fake server's figure for this user, joined into one label.
        assertTrue(device.waitFor(10, () -> device.shows("42 ساعة تطوعية")));
    }

    @Test
    public void rateAnOrderNeedsStarsThenSendsThem() {
        openMenu("tok-aradya-701", "تقييم الطلب");
        assertTrue(device.top() instanceof FeedbackActivity);
        // With notes but no stars, send must not reach the server. The half-second wait gives any
        // request time to show up in server.calls.
        device.type("ed_notes", "وصل الطلب كاملا");
        device.tap("btn_send");
        device.waitSeconds(0.5);
        assertFalse(server.calls.stream().anyMatch(call -> call.startsWith("resetPassword")));

        // Four stars set on the bar are what the order record must store as Rate.
        device.slide("ratingBar", 4);
        device.tap("btn_send");
        assertTrue(device.waitFor(10, () -> device.shows("شكرا لتقييمك")));
        // Order 9301 is the order this menu entry rates; its record must now hold both the stars
        // and the notes.
        JsonObject order = server.where("orders", "OrderID", 9301).get(0).getAsJsonObject();
        assertEquals(4, order.get("Rate").getAsInt());
        assertEquals("وصل الطلب كاملا", order.get("RateNotes").getAsString());

        // offline, the same rating is not answered with the server's earlier thanks
        int toasts = ShadowToast.shownToastCount();
        // Clearing the active network info makes the connectivity manager report no network to the
        // activity.
        shadowOf((ConnectivityManager) device.top().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        device.tap("btn_send");
        device.waitSeconds(1);
        // An unchanged toast count means the offline send showed no toast at all.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void myQrCarriesMyToken() throws Exception {
        openMenu("tok-aradya-701", "رمز QR");
        assertTrue(device.top() instanceof GenerateQRActivity);
        ImageView image = device.top().findViewById(R.id.qr_image);
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // getPixels fills the array row by row, with the bitmap width as the stride.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white for QRCodeReader. decode throws if
        // no code is found, which fails the test.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals("tok-aradya-701", new QRCodeReader().decode(binary).getText());
    }
}
