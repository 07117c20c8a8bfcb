package sa.velverio.forms;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.main.screens.MainActivity;

/** The jobs of this area start from a company's home menu entry. */
abstract class FormsJobTest extends JobTest {

    /** Starts the app as the seed user and taps the home menu entry with this title. */
    void openMenu(String token, String title) {
        loggedInAs(token);
        restoreLegacySession();
        device.start();
        assertTrue(device.waitFor(15, () -> device.top() instanceof MainActivity && device.shows(title)));
        // the home asks for the menu more than once; the tap waits until the list has settled
        device.waitSeconds(1);
        device.tap(title);
    }

    /**
     * The app restores the legacy screens' session (token, company) when its process starts with a
     * user logged in; here the process started before loggedInAs, so the same restore runs now.
     */
    static void restoreLegacySession() {
        try {
            java.lang.reflect.Method restore = SessionManager.class.getDeclaredMethod("saveLegacySession");
            restore.setAccessible(true);
            restore.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last record sent to the form with this template id. */
    static JsonObject lastSent(int templateId) {
        JsonObject last = null;
        for (JsonElement row : server.where("formData", "Page_ID", templateId)) {
            last = JsonParser.parseString(row.getAsJsonObject().get("Data").getAsString()).getAsJsonObject();
        }
        return last;
    }
}
