/*
 * Checks that MainActivity's notifications and chat icons each open their screen. The
 * notifications icon is tapped right after start. For the chat icon, the test first hands
 * MainActivity a room list built from a JSON literal, then taps the icon and expects
 * ChatRoomSchoolActivity.
 */
package sa.velverio.section;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;

import sa.velverio.JobTest;
import sa.velverio.api.response.RoomResponse;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.rooms.ChatRoomSchoolActivity;

/** MainActivity's icons open the web notifications and the chat rooms through LegacyApp. */
public class MainIconsTest extends JobTest {

    /**
     * The failure message names the top activity and every text on screen.
     */
    private String seen() {
        return device.top() + " " + device.texts();
    }

    @Test
    public void mainIconsOpenNotificationsAndChatRooms() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(seen(), device.waitFor(20, () -> device.top() instanceof MainActivity));
        device.waitSeconds(1); // the splash may navigate twice; let it settle
        device.tap("layout_notifications");
        assertTrue(seen(), device.top() instanceof ListWebNotification);
        device.back();

        MainActivity main = (MainActivity) device.top();
        // One room, id 7, with a single tag, id 3. The TypeToken keeps the element type, so Gson
        // builds RoomResponse objects rather than maps.
        ArrayList<RoomResponse> rooms = new Gson().fromJson("[{\"RoomID\":7,\"Name_Ar\":\"غرفة الحجاج\",\"Tags\":[{\"RoomID\":7,\"TagID\":3,\"Name_Ar\":\"عام\"}]}]",
                new TypeToken<ArrayList<RoomResponse>>() { }.getType());
        main.bindChatData(rooms); // as getRoomsByToken's answer binds them
        device.tap("iv_chat");
        assertTrue(seen(), device.top() instanceof ChatRoomSchoolActivity);
    }
}
