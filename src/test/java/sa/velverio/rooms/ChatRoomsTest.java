/*
 * Exercises the chat room opened from MainActivity's chat icon against the test server's
 * chat_messages and msg_reports tables. It covers tag tabs, posting, liking, reporting with a
 * picked reason, and a message's detail screen with its own comments. Each test enters through
 * openRoom, acts on on-screen rows found by their text through row, and checks the stored server
 * rows found through message. The report tests expect exactly one msg_reports row after one
 * report, so they rely on that table starting empty.
 */
package sa.velverio.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.R;
import sa.velverio.device.Device;
import sa.velverio.hmlaty.features.main.screens.MainActivity;

public class ChatRoomsTest extends JobTest {

    /** From the app's start, the chat icon opens the user's room with its first tag's messages. */
    private void openRoom() {
        loggedInAs("tok-amana-501");
        device.start();
        // The tap sits inside the waited condition, so it is retried on each poll until
        // MainActivity is on top and the tap reports success.
        assertTrue(device.waitFor(8, () -> device.top() instanceof MainActivity && device.tap("iv_chat")));
        assertTrue(device.waitFor(5, () -> device.top() instanceof ChatRoomSchoolActivity && device.shows("متى موعد الحافلة؟")));
    }

    /** The message row on screen that shows this text. */
    private View row(String text) {
        // Only the RecyclerView's laid-out children are searched, so a message scrolled off screen
        // yields null just like one that is absent.
        RecyclerView list = device.top().findViewById(R.id.list_comments);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Device.find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns the first chat_messages row whose Message equals the text exactly, or null when none
     * matches.
     */
    private JsonObject message(String text) {
        for (JsonElement row : server.db().getAsJsonArray("chat_messages")) {
            if (row.getAsJsonObject().get("Message").getAsString().equals(text)) return row.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void roomShowsTagsAsTabsAndPostedAndLikedMessagesShowOnTheNextRead() {
        openRoom();
        assertTrue(device.shows("غرفة الحجاج"));
        assertTrue(device.shows("1 تعليقات"));

        device.tap("السكن");
        // Switching tabs replaces the list, so the first tag's message must vanish as the second
        // tag's appears.
        assertTrue(device.waitFor(5, () -> device.shows("المفاتيح عند المشرف") && !device.shows("متى موعد الحافلة؟")));

        device.type("CommentEdit", "سنصل بعد ساعة");
        device.tap("إرسال");
        assertTrue(device.waitFor(5, () -> row("سنصل بعد ساعة") != null));
        JsonObject posted = message("سنصل بعد ساعة");
        // The post carries the id of the tab selected above, and ParentMsgID 0 marks it as a
        // top-level message rather than a comment.
        assertEquals(712, posted.get("TagID").getAsInt());
        assertEquals(0, posted.get("ParentMsgID").getAsInt());

        // Liking toggles: the first click raises the count to 1 and the second click takes it back
        // to 0.
        Device.find(row("سنصل بعد ساعة"), "LLLike").performClick();
        assertTrue(device.waitFor(5, () -> Device.find(row("سنصل بعد ساعة"), "1 إعجاب") != null));
        Device.find(row("سنصل بعد ساعة"), "LLLike").performClick();
        assertTrue(device.waitFor(5, () -> Device.find(row("سنصل بعد ساعة"), "0 إعجاب") != null));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        openRoom();
        int before = server.db().getAsJsonArray("chat_messages").size();
        device.tap("إرسال");
        assertEquals(before, server.db().getAsJsonArray("chat_messages").size());
        // Checking the calls as well as the table catches a request that was sent even if the
        // server stored nothing.
        assertFalse(server.calls.stream().anyMatch(call -> call.startsWith("AddMsg")));
    }

    @Test
    public void reportAMessageWithTheChosenReason() {
        openRoom();
        Device.find(row("متى موعد الحافلة؟"), "LLReport").performClick();
        device.settle();
        NumberPicker reasons = (NumberPicker) Device.find(device.screen(), "numberPicker1");
        assertNotNull(reasons);
        // A max value of 1 means the picker offers two reasons, values 0 and 1.
        assertEquals(1, reasons.getMaxValue());
        reasons.setValue(1);
        device.tap("button1");
        assertTrue(device.waitFor(5, () -> server.db().getAsJsonArray("msg_reports").size() == 1));
        JsonObject report = server.db().getAsJsonArray("msg_reports").get(0).getAsJsonObject();
        // 9001 is the first message's id, the same one the detail test expects as a comment's
        // ParentMsgID.
        assertEquals(9001, report.get("MsgID").getAsInt());
        assertEquals(2, report.get("ReportID").getAsInt());
    }

    @Test
    public void messageDetailsShowCommentsAndTakeACommentALikeAndAReport() {
        openRoom();
        device.tap("متى موعد الحافلة؟");
        assertTrue(device.waitFor(5, () -> device.top() instanceof ChatDetailsActivity && device.shows("بعد صلاة الفجر")));
        assertTrue(device.shows("سالم الحاج"));

        device.type("CommentEdit", "شكرا");
        device.tap("إرسال");
        RecyclerView comments = device.top().findViewById(R.id.list_comments);
        // The count of 2 is the one seeded comment plus the one just sent.
        assertTrue(device.waitFor(5, () -> comments.getAdapter().getItemCount() == 2 && Device.find(comments, "شكرا") != null));
        assertEquals(9001, message("شكرا").get("ParentMsgID").getAsInt());
        // The header still shows the parent message after sending, so posting does not replace it.
        assertEquals("متى موعد الحافلة؟", ((TextView) device.top().findViewById(R.id.textComment)).getText().toString());

        device.tap("likeImage");
        assertTrue(device.waitFor(5, () -> device.shows("1 إعجاب")));

        device.tap("إبلاغ");
        device.tap("button1");
        // The screen being the top activity's own decor view means the report dialog has closed.
        assertTrue(device.waitFor(5, () -> server.db().getAsJsonArray("msg_reports").size() == 1
                && device.screen() == device.top().getWindow().getDecorView()));

        device.back();
        // Back in the room, the row shows the comment and the like made in the detail, so the room
        // reloads its counts on return.
        assertTrue(device.waitFor(5, () -> device.top() instanceof ChatRoomSchoolActivity
                && Device.find(row("متى موعد الحافلة؟"), "2 تعليقات") != null
                && Device.find(row("متى موعد الحافلة؟"), "1 إعجاب") != null));
    }

    @Test
    public void reportingBeforeTheReasonsLoadedLoadsThemAgain() {
        // The first load of the report reasons, made while the room opens, gets a 500.
        server.failing.put("getmsgreports", 500);
        openRoom();
        expect(5, () -> server.calls.stream().anyMatch(call -> call.startsWith("getMsgReports")));
        server.failing.clear();
        Device.find(row("متى موعد الحافلة؟"), "LLReport").performClick();
        device.settle();
        // A report tap with no reasons loaded shows no picker and sends a second getMsgReports
        // instead.
        assertNull(Device.find(device.screen(), "numberPicker1"));
        expect(5, () -> calls("getMsgReports") == 2);
        // The pause lets the second load's reply arrive before the next tap, which then shows the
        // two-reason picker.
        device.waitSeconds(0.5);
        Device.find(row("متى موعد الحافلة؟"), "LLReport").performClick();
        device.settle();
        assertEquals(1, ((NumberPicker) Device.find(device.screen(), "numberPicker1")).getMaxValue());
    }
}
