/*
 * The stand-in server's endpoints for news, comments, content pages, web notifications and the gallery
 * (see StandInServer); each reads and changes the seed's tables. A news item is a "menus" row whose
 * data holds News_ID and its comments and Likes as JSON strings; writes change those strings, so the
 * menu and GetNews_By_ID both show them. Comments and likes arrive as data=[{...}] in the query.
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import sa.velverio.server.StandInServer.Call;

final class NewsEndpoints {

    private NewsEndpoints() {
    }

    static void register(StandInServer s) {
        // the token's user; these are shared with other screens, so an area registered earlier keeps its own
        shared(s, "ValidateToken", c -> {
            JsonObject user = c.user();
            return user != null && user.get("HamlaID").getAsString().equals(c.param("userId"))
                    ? Call.ok("valid") : Call.fail("Invalid Token");
        });
        shared(s, "getUserIDByToken", c -> {
            JsonObject user = c.user();
            return user == null ? Call.fail("Invalid Token") : Call.ok(user.get("UserID").getAsString());
        });
        shared(s, "GetGenericPageListLang", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement page : s.where("pages", "Section_ID", c.param("sectionId"))) {
                if (page.getAsJsonObject().get("Company_ID").getAsString().equals(c.param("userid"))) found.add(page);
            }
            return found;
        });

        // news items, their comments and likes
        s.on("GetNews_By_ID", c -> {
            JsonArray found = new JsonArray();
            JsonObject item = news(s, c.intParam("News_ID", -1));
            if (item != null) found.add(item);
            return found;
        });
        s.on("addNews_Comment", c -> add(s, c, "comments", "Comment_ID"));
        s.on("addNews_Like", c -> {
            JsonObject like = sent(c);
            JsonObject item = news(s, like.get("News_ID").getAsInt());
            if (item != null && owned(list(item, "Likes"), like.get("User_App_ID").getAsInt()) != null)
                return Call.fail("already liked");
            return add(s, c, "Likes", "Like_ID");
        });
        s.on("UpdateNews_Comment", c -> change(s, c, "comments", "Comment_ID", true));
        s.on("DeleteNews_Comment", c -> change(s, c, "comments", "Comment_ID", false));
        s.on("DeleteComment_Like", c -> change(s, c, "Likes", "Like_ID", false));

        // web notifications
        s.on("GetNotificationList", c -> s.where("notifications", "Company_ID", c.param("userid")));
        s.on("GetNotificationdataLang", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement row : s.db.getAsJsonArray("notifications")) {
                if (row.getAsJsonObject().getAsJsonObject("data").get("Notification_ID").getAsString().equals(c.param("notificationID")))
                    found.add(row);
            }
            return found;
        });
    }

    private static void shared(StandInServer s, String endpoint, java.util.function.Function<Call, Object> handler) {
        if (!s.endpoints.containsKey(endpoint.toLowerCase(java.util.Locale.ROOT))) s.on(endpoint, handler);
    }

    /** The menu row of a news item, or null. */
    private static JsonObject news(StandInServer s, int newsId) {
        for (JsonElement row : s.db.getAsJsonArray("menus")) {
            JsonObject data = row.getAsJsonObject().getAsJsonObject("data");
            if (data != null && data.has("News_ID") && data.get("News_ID").getAsInt() == newsId) return row.getAsJsonObject();
        }
        return null;
    }

    /** The one record sent as data=[{...}]. */
    private static JsonObject sent(Call c) {
        return JsonParser.parseString(c.param("data")).getAsJsonArray().get(0).getAsJsonObject();
    }

    private static JsonArray list(JsonObject item, String field) {
        JsonElement text = item.getAsJsonObject("data").get(field);
        return text == null || text.isJsonNull() ? new JsonArray() : JsonParser.parseString(text.getAsString()).getAsJsonArray();
    }

    private static JsonObject owned(JsonArray records, int userAppId) {
        for (JsonElement record : records) {
            if (userAppId != 0 && record.getAsJsonObject().get("User_App_ID").getAsInt() == userAppId) return record.getAsJsonObject();
        }
        return null;
    }

    private static Object add(StandInServer s, Call c, String field, String idField) {
        JsonObject record = sent(c);
        JsonObject item = news(s, record.get("News_ID").getAsInt());
        if (item == null) return Call.fail("no such news item");
        if (field.equals("comments") && (blank(record, "Title") || blank(record, "Details")
                || record.get("User_App_ID").getAsInt() == 0 && blank(record, "Visitor_Name")))
            return Call.fail("missing fields");
        JsonArray records = list(item, field);
        int id = 0;
        for (JsonElement r : records) id = Math.max(id, r.getAsJsonObject().get(idField).getAsInt());
        record.addProperty(idField, id + 1);
        records.add(record);
        item.getAsJsonObject("data").addProperty(field, records.toString());
        return Call.ok();
    }

    /** Replaces (update) or removes the record with the sent id; only its own user may. */
    private static Object change(StandInServer s, Call c, String field, String idField, boolean update) {
        JsonObject record = sent(c);
        JsonObject item = news(s, record.get("News_ID").getAsInt());
        if (item == null) return Call.fail("no such news item");
        JsonArray records = list(item, field);
        for (int i = 0; i < records.size(); i++) {
            JsonObject old = records.get(i).getAsJsonObject();
            if (old.get(idField).getAsInt() != record.get(idField).getAsInt()) continue;
            if (old.get("User_App_ID").getAsInt() != record.get("User_App_ID").getAsInt()) return Call.fail("not yours");
            if (update) {
                if (blank(record, "Title") || blank(record, "Details")) return Call.fail("missing fields");
                records.set(i, record);
            } else {
                records.remove(i);
            }
            item.getAsJsonObject("data").addProperty(field, records.toString());
            return Call.ok();
        }
        return Call.fail("no such record");
    }

    private static boolean blank(JsonObject record, String field) {
        return !record.has(field) || record.get(field).isJsonNull() || record.get(field).getAsString().trim().isEmpty();
    }
}
