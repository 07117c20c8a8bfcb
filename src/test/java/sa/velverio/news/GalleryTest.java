/*
 * Walks the photo gallery from the home menu and checks what happens when the album list cannot
 * load. Tapping an album opens AlbumViewActivity; tapping a photo passes its full address, its
 * position and the whole album array to ImageViewActivity.
 */
package sa.velverio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sa.velverio.news.NewsTest.openFromHome;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.items.AlbumItem;
import sa.velverio.pages.ImageViewActivity;
import sa.velverio.section.AlbumViewActivity;
import sa.velverio.section.GalleryPhotoView;

/** The photo gallery from the home menu: albums, an album's photos, one photo. */
public class GalleryTest extends JobTest {

    @Test
    public void albumsThenPhotosThenOnePhoto() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "ألبومات الصور");
        assertTrue(device.waitFor(5, () -> device.top() instanceof GalleryPhotoView && device.shows("منى") && device.shows("عرفات")));

        device.tap("منى");
        assertTrue(device.top() instanceof AlbumViewActivity);
        assertTrue(device.shows("مخيمات الحملة في منى"));

        device.tap("imageView10"); // the last photo, stored by file name only
        assertTrue(device.top() instanceof ImageViewActivity);
        // The photo's bare file name is joined to the upload directory address to form the full
        // URL.
        assertEquals("http://media-host.example/user/UploadDir/g2.jpg", device.top().getIntent().getStringExtra("GENARIC_STRING"));
        // The tapped photo is at position 1 of the album's two.
        assertEquals(1, device.top().getIntent().getIntExtra("position", -1));
        assertEquals(2, ((AlbumItem[]) device.top().getIntent().getSerializableExtra("listdata")).length);
    }

    @Test
    public void albumsThatCannotLoadAreAskedForAFewTimesThenSaySo() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity && device.shows("ألبومات الصور")));
        // The failure is set only after main has loaded, so only the album list request fails.
        server.failing.put("getgenericpagelistlang", 500);
        long before = calls("GetGenericPageListLang");
        device.tap("ألبومات الصور");
        expect(10, () -> device.top() instanceof GalleryPhotoView && device.shows("حدث خطأ ما"));
        device.waitSeconds(1);
        // Exactly four requests after the tap: the screen stops asking and shows the error instead
        // of retrying without end.
        assertEquals(before + 4, calls("GetGenericPageListLang"));
    }
}
