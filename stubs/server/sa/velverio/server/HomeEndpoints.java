/*
 * The stand-in server's endpoints for home, events and notes
 * (see StandInServer); each reads and changes the seed's tables. A user's attendance, rating and
 * notes of an activity live in "activity_users"; the programme in "program_days" and "events".
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import sa.velverio.server.StandInServer.Call;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("getProgramHDate", c -> {
            if (c.user() == null) return Call.fail("Invalid Token");
            JsonArray days = new JsonArray();
            for (JsonElement day : s.where("program_days", "Company_ID", c.user().get("HamlaID").getAsString())) {
                JsonObject row = new JsonObject();
                row.add("ProgHDate", day.getAsJsonObject().get("ProgHDate"));
                days.add(row);
            }
            return days;
        });
        s.on("getProgramByDayLang", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray events = new JsonArray();
            for (JsonElement event : s.where("events", "ProgHDate", c.param("Date"))) {
                if (event.getAsJsonObject().get("Company_ID").getAsString().equals(user.get("HamlaID").getAsString())) {
                    events.add(eventOf(s, event.getAsJsonObject(), user));
                }
            }
            return events.size() == 0 ? Call.fail(message(s, "no_program")) : events;
        });
        s.on("getActivityById", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray found = s.where("events", "ActID", c.param("ActivityID"));
            if (found.size() == 0) return Call.fail(message(s, "no_activity"));
            JsonArray answer = new JsonArray();
            answer.add(eventOf(s, found.get(0).getAsJsonObject(), user));
            return answer;
        });
        s.on("SetActivityAttend", c -> change(s, c, "IsAttend", Boolean.parseBoolean(c.param("IsAttend"))));
        s.on("AddActivityRate", c -> change(s, c, "Rate", c.intParam("Rate", 0)));
        s.on("AddActivityComment", c -> change(s, c, "Comment", c.param("Comment")));

        // live stream (legacy RestClient: raw JSON of LiveStreamResponse and CodeResponse)
        s.on("playLiveStream", c -> {
            if (c.user() == null) return Call.fail("Invalid Token");
            JsonObject answer = new JsonObject();
            JsonArray stream = s.where("live_streams", "Company_ID", c.param("HamlaID"));
            answer.add("LiveStreamID", stream.size() == 0 ? null : stream.get(0).getAsJsonObject().get("LiveStreamID"));
            return answer;
        });
        s.on("startLiveStream", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            int role = user.get("RoleID").getAsInt();
            if (role != 10052 && role != 10060) return Call.fail(message(s, "not_stream_supervisor"));
            JsonArray stream = s.where("live_streams", "Company_ID", c.param("HamlaID"));
            JsonObject row = stream.size() == 0 ? new JsonObject() : stream.get(0).getAsJsonObject();
            if (stream.size() == 0) {
                row.addProperty("Company_ID", c.intParam("HamlaID", 0));
                s.db.getAsJsonArray("live_streams").add(row);
            }
            row.addProperty("LiveStreamID", c.param("Code"));
            return Call.ok(message(s, "stream_started"));
        });
    }

    /** The event as the user sees it: with his attendance, rating and notes. */
    private static JsonObject eventOf(StandInServer s, JsonObject event, JsonObject user) {
        JsonObject answer = event.deepCopy();
        JsonObject mine = mine(s, event.get("ActID").getAsString(), user, false);
        boolean attend = mine != null && mine.get("IsAttend").getAsBoolean();
        int rate = mine == null ? 0 : mine.get("Rate").getAsInt();
        answer.addProperty("IsAttend", String.valueOf(attend));
        answer.addProperty("IsRated", rate > 0);
        answer.addProperty("RateCount", rate);
        answer.addProperty("Comment", mine == null ? "" : mine.get("Comment").getAsString());
        return answer;
    }

    private static Object change(StandInServer s, Call c, String field, Object value) {
        JsonObject user = c.user();
        if (user == null) return Call.fail("Invalid Token");
        if (s.where("events", "ActID", c.param("ActivityID")).size() == 0) return Call.fail(message(s, "no_activity"));
        JsonObject mine = mine(s, c.param("ActivityID"), user, true);
        if (value instanceof Boolean) mine.addProperty(field, (Boolean) value);
        else if (value instanceof Integer) mine.addProperty(field, (Integer) value);
        else mine.addProperty(field, value == null ? "" : value.toString());
        return Call.ok();
    }

    /** The user's row of the activity, made on the first write when asked. */
    private static JsonObject mine(StandInServer s, String activityId, JsonObject user, boolean make) {
        for (JsonElement row : s.where("activity_users", "ActivityID", activityId)) {
            if (row.getAsJsonObject().get("UserID").getAsString().equals(user.get("UserID").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        if (!make) return null;
        JsonObject row = new JsonObject();
        row.addProperty("ActivityID", Long.parseLong(activityId));
        row.add("UserID", user.get("UserID"));
        row.addProperty("IsAttend", false);
        row.addProperty("Rate", 0);
        row.addProperty("Comment", "");
        s.db.getAsJsonArray("activity_users").add(row);
        return row;
    }

    private static String message(StandInServer s, String key) {
        return s.db.getAsJsonObject("messages").get(key).getAsString();
    }
}
