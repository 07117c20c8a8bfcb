package sa.velverio.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sa.velverio.news.NewsTest.openFromHome;
import static sa.velverio.news.NewsTest.text;
import static sa.velverio.news.NewsTest.view;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sa.velverio.JobTest;

/** The comments of a news item: list, add, edit and delete one's own, refusals. */
public class CommentsTest extends JobTest {

    private void openComments() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "افتتاح مركز الحملة");
        assertTrue(device.waitFor(10, () -> device.shows(NewsTest.DETAILS)));
        device.tap("tv_comment");
        assertTrue(device.waitFor(10, () -> device.shows("بارك الله في جهودكم") && device.shows("Salem")));
        // the signed-in user writes under his own name: the visitor name field goes
        assertTrue(device.waitFor(10, () -> view(device, "ed_name") == null));
        // the screen learns who the user is (getUserIDByToken) before a comment can go under his name
        assertTrue(device.waitFor(10, () -> server.calls.stream().anyMatch(c -> c.startsWith("getUserIDByToken"))));
        device.waitSeconds(1);
    }

    @Test
    public void addEditAndDeleteOwnComment() {
        openComments();
        device.type("ed_title", "سؤال");
        device.type("ed_comment", "متى التفويج؟");
        device.tap("btn_add_comment");
        assertTrue(device.waitFor(10, () -> device.shows("متى التفويج؟") && device.shows("Abdullah")));

        device.tap("متى التفويج؟");
        assertTrue(device.tap("تعديل"));
        assertTrue(device.shows("متى التفويج؟")); // the dialog holds the comment
        device.type("ed_comment", "متى التفويج إلى منى؟");
        device.tap("btn_update_comment");
        assertTrue(device.waitFor(10, () -> device.shows("متى التفويج إلى منى؟")));

        device.tap("متى التفويج إلى منى؟");
        assertTrue(device.tap("حذف"));
        assertTrue(device.waitFor(10, () -> !device.shows("متى التفويج إلى منى؟")));
        assertTrue(device.shows("بارك الله في جهودكم"));
    }

    @Test
    public void emptyCommentIsRefusedAndOthersCommentsHaveNoMenu() {
        openComments();
        int calls = server.calls.size();
        device.type("ed_title", "سؤال");
        device.tap("btn_add_comment");
        assertTrue(device.shows("يرجى تعبئة الحقول الإلزامية"));
        assertEquals(calls, server.calls.size());

        device.tap("بارك الله في جهودكم");
        assertFalse(device.shows("تعديل"));
    }

    @Test
    public void onAnItemOnlyUsersMayCommentOnTheSignedInUserGetsTheForm() {
        loggedInAs("tok-amana-501");
        openFromHome(this, device, "صور يوم التروية");
        assertTrue(device.waitFor(10, () -> view(device, "imageView15") != null));
        device.tap("tv_comment");
        assertTrue(device.waitFor(10, () -> device.shows("تقبل الله منكم") && view(device, "btn_add_comment") != null));
        // the screen learns who the user is (getUserIDByToken) before a comment can go under his name
        assertTrue(device.waitFor(10, () -> server.calls.stream().anyMatch(c -> c.startsWith("getUserIDByToken"))));
        device.waitSeconds(1);
        device.type("ed_title", "شكر");
        device.type("ed_comment", "جزاكم الله خيرا");
        device.tap("btn_add_comment");
        // the list holds it (the form is cleared once the server took it), so no reply is left in flight
        assertTrue(device.waitFor(10, () -> device.shows("جزاكم الله خيرا") && "".equals(text(device, "ed_comment"))));
    }

    @Test
    public void commentWithoutTheUsersIdAndFailingRequestsEndTheSpinnerAndSaySo() {
        loggedInAs("tok-amana-501");
        server.failing.put("getuseridbytoken", 500);
        openFromHome(this, device, "افتتاح مركز الحملة");
        assertTrue(device.waitFor(10, () -> device.shows(NewsTest.DETAILS)));
        device.tap("tv_comment");
        assertTrue(device.waitFor(10, () -> server.calls.stream().anyMatch(c -> c.startsWith("getUserDataByToken"))));
        device.waitSeconds(1);
        // the user's id is unknown: the name field stays and the comment goes under the name typed
        server.failing.put("addnews_comment", 500);
        device.type("ed_name", "Abdullah");
        device.type("ed_title", "سؤال");
        device.type("ed_comment", "متى التفويج؟");
        device.tap("btn_add_comment");
        expect(10, () -> device.shows("حدث خطأ ما") && view(device, "pb_loading") == null);

        // sent, then the list's refresh fails a few times and says so
        ShadowToast.reset();
        server.failing.remove("addnews_comment");
        server.failing.put("getnews_by_id", 500);
        long before = calls("GetNews_By_ID");
        device.tap("btn_add_comment");
        expect(10, () -> device.shows("حدث خطأ ما") && view(device, "pb_loading") == null);
        device.waitSeconds(1);
        assertEquals(before + 4, calls("GetNews_By_ID"));
    }

    @Test
    public void aCommentWhoseReplyComesWhileAMessageIsOpenShowsOnReturn() {
        openComments();
        device.type("ed_title", "سؤال");
        device.type("ed_comment", "متى التفويج؟");
        synchronized (server) { // the server holds the comment while a message opens over the screen
            device.tap("btn_add_comment");
            device.push("موعد الطواف", "التجمع عند البوابة الرئيسية");
        }
        device.waitSeconds(1);
        device.back();
        expect(10, () -> device.shows("Abdullah")); // the list holds the comment
    }
}
