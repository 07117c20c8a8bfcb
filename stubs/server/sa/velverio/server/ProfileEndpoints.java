/*
 * The stand-in server's endpoints for profile, push messages and live location
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import sa.velverio.server.StandInServer.Call;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
        // The company's profile controls, each with the value this user saved (profile_values).
        s.on("getControlsData", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray controls = new JsonArray();
            for (JsonElement row : s.where("profile_controls", "Company_ID", user.get("HamlaID").getAsString())) {
                JsonObject control = row.getAsJsonObject().deepCopy();
                JsonObject saved = value(s, user, control.get("ControlID").getAsString());
                if (saved != null) control.add("ValueOfControl", saved.get("Value"));
                controls.add(control);
            }
            return controls;
        });
        // data: [{"ControlID":..,"Value":..}]; stores each value for the user and marks the profile saved.
        s.on("UpdateData", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            if (!s.db.has("profile_values")) s.db.add("profile_values", new JsonArray());
            for (JsonElement item : JsonParser.parseString(c.param("data")).getAsJsonArray()) {
                String id = item.getAsJsonObject().get("ControlID").getAsString();
                JsonObject row = value(s, user, id);
                if (row == null) {
                    row = new JsonObject();
                    row.add("UserID", user.get("UserID"));
                    row.addProperty("ControlID", Long.parseLong(id));
                    s.db.getAsJsonArray("profile_values").add(row);
                }
                row.add("Value", item.getAsJsonObject().get("Value"));
            }
            user.addProperty("IsSavedProfile", true);
            return Call.ok();
        });
    }

    /** Multipart, part "file": keeps the file's name (and size) for the user; answers the stored name. */
    static Object uploadFile(StandInServer s, Call c) {
        JsonObject user = c.user();
        if (user == null) return Call.fail("Invalid Token");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(c.contentType);
        if (!boundary.find()) return Call.fail("no file");
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher file = Pattern.compile("name=\"file\"; filename=\"([^\"]+)\"").matcher(end < 0 ? "" : part.substring(0, end));
            if (!file.find()) continue;
            String name = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (!s.db.has("profile_files")) s.db.add("profile_files", new JsonArray());
            JsonObject row = new JsonObject();
            row.add("UserID", user.get("UserID"));
            row.addProperty("Name", name);
            row.addProperty("Size", part.length() - end - 6);
            s.db.getAsJsonArray("profile_files").add(row);
            return Call.ok(name);
        }
        return Call.fail("no file");
    }

    private static JsonObject value(StandInServer s, JsonObject user, String controlId) {
        for (JsonElement row : s.where("profile_values", "UserID", user.get("UserID").getAsString())) {
            if (row.getAsJsonObject().get("ControlID").getAsString().equals(controlId)) return row.getAsJsonObject();
        }
        return null;
    }
}
