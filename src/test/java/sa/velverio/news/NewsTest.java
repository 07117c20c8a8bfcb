/*
 * Covers news items opened from the home menu and holds static helpers that the other news tests
 * import: openFromHome, view, text, lastDownload and lastStarted. The tests read a text item's
 * copy, font, link, attachment and video buttons, check image items' grids and saving, round-trip
 * likes through the server's menus table, and check the error path when reloading fails. Each test
 * logs in first, because openFromHome only starts the device and taps the title.
 */
package sa.velverio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import sa.velverio.JobTest;
import sa.velverio.R;
import sa.velverio.device.Device;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.ImageViewActivity;
import sa.velverio.pages.VideoActivity;

/** A news item from the home menu: its text or images, its buttons, and liking it. */
public class NewsTest extends JobTest {

    /**
     * Body of the news item used here and in the comments tests; seeing it on screen marks the
     * item's details as loaded.
     */
    static final String DETAILS = "افتتحت الحملة مركزها الجديد في مكة المكرمة لاستقبال الحجاج.";

    /** Starts the app and taps a home menu entry (the test logs its user in first). */
    static void openFromHome(JobTest test, Device device, String title) {
        // The tap happens only once the title shows on MainActivity, so the home menu has loaded;
        // the test fails if the tap finds nothing.
        device.start();
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity && device.shows(title)));
        assertTrue(device.tap(title));
    }

    /**
     * Searches the current screen's views by id name; null when absent, which tests use to assert
     * that a view is gone.
     */
    static View view(Device device, String id) {
        return Device.find(device.screen(), id);
    }

    static String text(Device device, String id) {
        View v = view(device, id);
        // Null when the view is missing; otherwise the view must be a TextView or the cast throws.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** The address of the last download the app asked for. */
    static String lastDownload() {
        // Reads the requests recorded by Robolectric's shadow DownloadManager: the request at
        // index count is tried first, then the one before it, and null is returned when neither
        // exists.
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        int count = shadowOf(downloads).getRequestCount();
        DownloadManager.Request last = shadowOf(downloads).getRequest(count);
        if (last == null) last = shadowOf(downloads).getRequest(count - 1);
        return last == null ? null : shadowOf(last).getUri().toString();
    }

    static String lastStarted(Device device) {
        // Null when nothing was started, and also when the newest intent carries no data.
        return device.started.isEmpty() ? null : device.started.get(device.started.size() - 1).getDataString();
    }

    @Test
    public void readTextNewsItem() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "افتتاح مركز الحملة");
        assertTrue(device.waitFor(5, () -> device.shows(DETAILS)));
        assertTrue(device.shows("15/12/2026"));
        assertEquals(View.VISIBLE, view(device, "rl_youtube").getVisibility());

        device.tap("tv_copy");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the item's details text as the first clip item.
        assertEquals(DETAILS, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        device.tap("tv_font");
        for (int i = 0; i < 5; i++) device.tap("tv_add");
        device.tap("tv_mins");
        device.tap("btn_select");
        float sp16 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        assertEquals("five steps up, one down: 12 + 4 sp", sp16, ((TextView) view(device, "textView9")).getTextSize(), 0.01f);

        device.tap("tv_web");
        assertEquals("https://amana.example/news/9001", lastStarted(device));
        device.tap("tv_attach");
        assertEquals("https://files.example/amana/center.pdf", lastStarted(device));
        // The attachment opens through a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, device.started.get(device.started.size() - 1).getAction());

        device.tap("tv_play_video");
        assertTrue(device.top() instanceof VideoActivity);
        assertEquals("https://www.youtube.com/watch?v=amana9001", device.top().getIntent().getStringExtra("Videos_url"));
        WebView player = device.top().findViewById(R.id.web_view);
        // The watch address is turned into the embed address the player loads, keeping the same
        // video id.
        assertEquals("https://www.youtube.com/embed/amana9001", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void imageNewsItemShowsGridSavesFirstImageAndOpensOne() {
        // The item's date is replaced in the server's data before the app fetches it.
        server.where("menus", "Item_ID", 22).get(0).getAsJsonObject().getAsJsonObject("data")
                .addProperty("Content_Date", "/Date(1797422400000)/"); // the wrapped form, noon 16/12/2026 UTC
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "صور يوم التروية");
        assertTrue(device.waitFor(5, () -> view(device, "gv_home") != null && view(device, "imageView15") != null));
        assertTrue(device.shows("صور الحجاج في منى يوم التروية."));
        assertTrue(device.shows("١٦/١٢/٢٠٢٦")); // in the app's Arabic digits

        device.tap("tv_save");
        // Save targets the first image of the item.
        assertEquals("https://media.example/amana/mina1.jpg", lastDownload());

        device.tap("imageView15"); // the last image on screen
        assertTrue(device.top() instanceof ImageViewActivity);
        assertEquals("https://media.example/amana/mina2.jpg", device.top().getIntent().getStringExtra("GENARIC_STRING"));
    }

    @Test
    public void singleImageNewsItemSavesTheImageAtItsAddress() {
        loggedInAs("tok-sarf-701");
        openFromHome(this, device, "لوحة الكسور");
        assertTrue(device.waitFor(5, () -> device.shows("لوحة الكسور في الصف.")));
        device.tap("tv_save");
        assertEquals("https://media.example/sarf/fractions.jpg", lastDownload());
    }

    @Test
    public void likeThenUnlikeIsReadBackFromTheItem() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "افتتاح مركز الحملة");
        assertTrue(device.waitFor(5, () -> device.shows(DETAILS)));
        // The count starts at 1; each tap toggles this user's like on the server and the number is
        // read back from the reloaded item, going 1 to 2 and back to 1.
        assertEquals("1", text(device, "tv_like_num"));

        device.tap("tv_like");
        assertTrue(device.waitFor(5, () -> "2".equals(text(device, "tv_like_num"))));
        // On the server, item 21's Likes string must hold user 501 after liking and no longer hold
        // it after unliking.
        assertTrue(likes().contains("\"User_App_ID\":501"));

        device.tap("tv_like");
        assertTrue(device.waitFor(5, () -> "1".equals(text(device, "tv_like_num"))));
        assertFalse(likes().contains("\"User_App_ID\":501"));
    }

    @Test
    public void newsShowsWhenTheTokenCannotBeChecked() {
        // With token validation failing, the item must still show and the progress view must be
        // gone.
        server.failing.put("validatetoken", 0);
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "افتتاح مركز الحملة");
        expect(5, () -> device.shows(DETAILS));
        assertNull("the progress is hidden", view(device, "pb_loading"));
    }

    @Test
    public void failedReloadAfterALikeStopsAndSaysSo() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "افتتاح مركز الحملة");
        assertTrue(device.waitFor(5, () -> device.shows(DETAILS)));
        server.failing.put("getnews_by_id", 500);
        device.tap("tv_like");
        expect(10, () -> device.shows(RuntimeEnvironment.getApplication().getString(R.string.error_general)));
        // The count covers every GetNews_By_ID call in the test, so the reload after the like is
        // retried only a bounded number of times before the general error shows.
        assertEquals(4, calls("GetNews_By_ID"));
        assertNull("the progress is hidden", view(device, "pb_loading"));
    }

    private String likes() {
        // Item 21's likes as the server stores them, read as one string.
        return server.where("menus", "Item_ID", 21).get(0).getAsJsonObject().getAsJsonObject("data").get("Likes").getAsString();
    }
}
