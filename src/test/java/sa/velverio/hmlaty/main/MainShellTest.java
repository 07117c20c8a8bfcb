/*
 * Drives the main shell on a simulated device against the test server: each test logs a user in by
 * token, starts the app, waits for MainActivity, then taps its icons or actions menu entries and
 * checks which activity comes to the top, which intents were started and which server calls were
 * recorded. The token picks the company and role, and so which icons and menu entries appear: one
 * token's company gets all six entries and a chat room, another's gets only logout. The helpers
 * share the inherited device and server, so toMain has to run before any tap.
 */
package sa.velverio.hmlaty.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity;
import sa.velverio.hmlaty.features.home.screens.HomeFragment;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.features.profile.screens.ProfileActivity;
import sa.velverio.hmlaty.features.splash.screens.SplashActivity;
import sa.velverio.pages.StreamActivity;
import sa.velverio.pages.StreamPlayerActivity;
import sa.velverio.rooms.ChatRoomSchoolActivity;
import sa.velverio.scanner.QrScannerActivity;
import sa.velverio.section.ListWebNotification;

public class MainShellTest extends JobTest {

    /**
     * Looks the string up in the running application, so assertions compare against the same
     * localized text the menu shows.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The user is logged in before the device starts, because the start path reads the session to
     * decide whether main is reached; it then waits for MainActivity on top and returns it for
     * view lookups.
     */
    private MainActivity toMain(String token) {
        loggedInAs(token);
        device.start();
        expect(6, () -> device.top() instanceof MainActivity);
        return (MainActivity) device.top();
    }

    /**
     * Takes the newest of the intents the app asked the device to start; with none started the
     * index is -1 and it throws, so call it only after an action that starts something.
     */
    private Intent lastStarted() {
        return device.started.get(device.started.size() - 1);
    }

    /**
     * Waits until an instance of the given class is back on top, so the next tap reaches that
     * screen and not the one being closed.
     */
    private void backTo(Class<?> screen) {
        device.back();
        expect(5, () -> screen.isInstance(device.top()));
    }

    @Test
    public void shellLoadsHomeAndItsIconsOpenTheirScreens() {
        MainActivity main = toMain("tok-amana-501");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // three languages: the language icon stays; the company has a chat room: the chat icon shows
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_language).getVisibility());
        // The chat icon appears only once the rooms request has answered, so this waits instead of
        // asserting at once as for the language icon.
        expect(10, () -> main.findViewById(R.id.iv_chat).getVisibility() == View.VISIBLE);
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("getRoomsByToken?token=tok-amana-501")));

        device.tap("iv_chat");
        expect(5, () -> device.top() instanceof ChatRoomSchoolActivity);
        // The room handed to the chat screen under the "tags" extra must be the company's room, id
        // 71 in the test data.
        assertEquals(71, ((sa.velverio.api.response.RoomResponse) lastStarted().getSerializableExtra("tags")).getRoomid());
        backTo(MainActivity.class);

        device.tap("layout_notifications");
        expect(5, () -> device.top() instanceof ListWebNotification);
        backTo(MainActivity.class);

        device.tap("iv_account");
        expect(5, () -> device.top() instanceof ProfileActivity);
    }

    @Test
    public void oneLanguageCompanyWithoutRoomsHidesThoseIcons() {
        MainActivity main = toMain("tok-bashaer-601");
        // With a single language the icon is hidden at once, without waiting on the server.
        assertEquals(View.GONE, main.findViewById(R.id.iv_language).getVisibility());
        // Waits for the rooms request and then one more second, so a late reply cannot still show
        // the chat icon after the check below.
        expect(10, () -> server.calls.stream().anyMatch(c -> c.startsWith("getRoomsByToken")));
        device.waitSeconds(1);
        assertEquals(View.GONE, main.findViewById(R.id.iv_chat).getVisibility());

        // no stray or WhatsApp number, no live stream, a plain member: only logout is offered
        device.tap("iv_actions_menu");
        for (int item : new int[]{R.string.iam_lost, R.string.talk_to_us, R.string.play_stream, R.string.scan_qr, R.string.start_stream}) {
            assertFalse(device.shows(text(item)));
        }
        assertTrue(device.shows(text(R.string.logout)));
    }

    @Test
    public void actionsMenuListsWhatTheCompanyAndRoleAllowAndRunsEach() {
        // This company has a stray number, a WhatsApp number and a live stream, and the role may
        // scan and stream, so every one of the six entries must be listed.
        toMain("tok-amana-501");
        device.waitSeconds(1);
        List<Integer> items = Arrays.asList(R.string.iam_lost, R.string.talk_to_us, R.string.play_stream,
                R.string.scan_qr, R.string.start_stream, R.string.logout);
        device.tap("iv_actions_menu");
        for (int item : items) assertTrue(device.shows(text(item)));

        // The lost entry starts a dial intent carrying the company's stray number as a tel: URI.
        device.tap(text(R.string.iam_lost));
        assertEquals("tel:0551000001", String.valueOf(lastStarted().getData()));

        device.tap("iv_actions_menu");
        device.tap(text(R.string.talk_to_us));
        // The WhatsApp link is wrapped inside another intent under EXTRA_INTENT, so the inner
        // intent's data is what gets checked.
        Intent whatsapp = lastStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://wa.me/966551000002", String.valueOf(whatsapp.getData()));

        device.tap("iv_actions_menu");
        device.tap(text(R.string.play_stream));
        expect(5, () -> device.top() instanceof StreamPlayerActivity);
        backTo(MainActivity.class);

        device.tap("iv_actions_menu");
        device.tap(text(R.string.scan_qr));
        // The scanner is checked through the component of the started intent, since it may never
        // become the top activity; hence the conditional back below.
        assertEquals(QrScannerActivity.class.getName(), lastStarted().getComponent().getClassName());
        if (!(device.top() instanceof MainActivity)) backTo(MainActivity.class);

        device.tap("iv_actions_menu");
        device.tap(text(R.string.start_stream));
        expect(5, () -> device.top() instanceof StreamActivity);
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndGoesToTheSplash() {
        toMain("tok-amana-501");
        device.waitSeconds(1);
        device.tap("iv_actions_menu");
        device.tap(text(R.string.logout));
        // Logout may land on either of these screens.
        expect(10, () -> device.top() instanceof SplashActivity || device.top() instanceof HajOmraActivity);
        assertTrue(server.calls.stream().anyMatch(c -> c.startsWith("LogOut?token=tok-amana-501")));
        // The server's users table must mark this token's user as logged out, not only the local
        // session.
        assertTrue(server.where("users", "Token", "tok-amana-501").get(0).getAsJsonObject().get("LoggedOut").getAsBoolean());
        assertFalse(SessionManager.isLoggedIn());
        device.waitSeconds(4); // the splash's timer runs out here, not in the next test
    }
}
