/*
 * Opens content pages from the home menu and checks what each part of DetailContentView does: the
 * HTML body is loaded into the WebView, an image tap opens ImageViewActivity with that image's
 * address, save requests a download, link and attachment start intents carrying their addresses,
 * and video opens VideoActivity. The second test sets LegacyApp's type action to transfer so the
 * share icon is present and opens DisplayGroupFragment, and resets it in finally so later tests
 * never inherit the global mode.
 */
package sa.velverio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sa.velverio.news.NewsTest.lastDownload;
import static sa.velverio.news.NewsTest.lastStarted;
import static sa.velverio.news.NewsTest.openFromHome;
import static sa.velverio.news.NewsTest.view;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import sa.velverio.JobTest;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.fragment.uploadapp.DisplayGroupFragment;
import sa.velverio.pages.DetailContentView;
import sa.velverio.pages.ImageViewActivity;
import sa.velverio.pages.VideoActivity;

/** A content page from the home menu: HTML, images, video, link, attachment, saving, sharing. */
public class ContentPageTest extends JobTest {

    @Test
    @Config(qualifiers = "h1200dp") // a tall screen, so the images show without scrolling
    public void readContentPage() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "تعليمات الإحرام");
        assertTrue(device.waitFor(5, () -> device.top() instanceof DetailContentView));
        WebView web = device.top().findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The body is loaded with a base URL, so the data of the last loadDataWithBaseURL call is
        // searched for the bold markup.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<b>الإحرام</b>"));
        assertTrue(device.shows("10/12/2026"));
        // Outside transfer mode there is no share icon.
        assertNull(view(device, "share_icon"));

        device.tap("imageView15"); // the last image
        assertTrue(device.top() instanceof ImageViewActivity);
        assertEquals("https://media.example/amana/ihram2.jpg", device.top().getIntent().getStringExtra("GENARIC_STRING"));
        device.back();

        device.tap("tv_save");
        // Save downloads the first image, not the one opened above.
        assertEquals("https://media.example/amana/ihram1.jpg", lastDownload());

        device.tap("tv_web");
        assertEquals("https://amana.example/ihram", lastStarted(device));
        device.tap("tv_attach");
        assertEquals("https://files.example/amana/ihram.pdf", lastStarted(device));

        device.tap("tv_play_video");
        assertTrue(device.top() instanceof VideoActivity);
        assertEquals("https://youtu.be/ihram9101", device.top().getIntent().getStringExtra("Videos_url"));
    }

    @Test
    public void inTransferModeTheShareButtonOpensTheGroups() {
        loggedInAs("tok-sarf-701");
        LegacyApp.setTypeAction("transfer"); // as the upload screens leave it
        try {
            openFromHome(this, device, "درس الكسور");
            assertTrue(device.waitFor(5, () -> device.top() instanceof DetailContentView));
            device.tap("share_icon");
            assertTrue(((FragmentActivity) device.top()).getSupportFragmentManager()
                    .findFragmentById(R.id.main_fragment_container) instanceof DisplayGroupFragment);
        } finally {
            LegacyApp.setTypeAction(null);
        }
    }
}
