package sa.velverio;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.device.Device;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.models.UserDto;
import sa.velverio.server.StandInServer;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Runs jobs from the app's start, through the device stand-in, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    protected static StandInServer server;
    protected final Device device = new Device();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        // Each test is a fresh app process: ButterKnife's click guard, a static that a finished
        // test may leave off, starts on.
        java.lang.reflect.Field guard = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        // a new process: the utilities library starts with this test's application
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    /** Waits for the condition; when it fails, tells what the screen showed and the server got. */
    protected void expect(double seconds, java.util.function.BooleanSupplier check) {
        if (!device.waitFor(seconds, check)) org.junit.Assert.fail(device.top() + " " + device.texts() + " " + server.calls);
    }

    /** Leaves the seed user with this token logged in, as a finished login does. */
    protected void loggedInAs(String token) {
        JsonObject user = null;
        for (var row : server.db().getAsJsonArray("users")) {
            if (row.getAsJsonObject().get("Token").getAsString().equals(token)) user = row.getAsJsonObject();
        }
        String company = user.get("HamlaID").getAsString();
        Gson gson = new Gson();
        Hawk.put("apiToken", new UserDto(token, user.get("RoleID").getAsInt(), user.get("UserID").getAsInt(),
                user.get("IsSavedProfile").getAsBoolean()));
        Hawk.put("company", gson.fromJson(server.where("companies", "User_ID", company).get(0), HamlatyObject.class));
        Hawk.put("contactUs", gson.fromJson(server.where("contacts", "User_ID", company).get(0), ContactUsResponse.class));
        // The application restores the legacy session (token, company) at process start for a logged-in user.
        try {
            java.lang.reflect.Method restore = SessionManager.class.getDeclaredMethod("saveLegacySession");
            restore.setAccessible(true);
            restore.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many calls this endpoint has had. */
    protected long calls(String endpoint) {
        return server.calls.stream().filter(c -> c.startsWith(endpoint + "?") || c.equals(endpoint)).count();
    }

    /** The last record sent to the form with this template id. */
    protected static JsonObject lastSent(int templateId) {
        JsonObject last = null;
        for (JsonElement row : server.where("formData", "Page_ID", templateId)) {
            last = JsonParser.parseString(row.getAsJsonObject().get("Data").getAsString()).getAsJsonObject();
        }
        return last;
    }
}
