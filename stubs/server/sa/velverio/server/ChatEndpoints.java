/*
 * The stand-in server's endpoints for chat rooms, message details and the QR scanner
 * (see StandInServer); each reads and changes the seed's tables (seed-chat.json).
 * Messages are kept as rows with their likers; the answers take the shape of ChatMessageResonse
 * (InsDate as "/Date(ms)/", MsgComments as a JSON string of the message's comments).
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import sa.velverio.server.StandInServer.Call;

final class ChatEndpoints {

    private ChatEndpoints() {
    }

    static void register(StandInServer s) {
        s.on("getRoomsByToken", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            return s.where("rooms", "Company_ID", user.get("HamlaID").getAsString());
        });
        s.on("getRoomsMsgByTag", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray answer = new JsonArray();
            for (JsonElement row : s.where("chat_messages", "TagID", c.param("TagID"))) {
                JsonObject msg = row.getAsJsonObject();
                if (msg.get("ParentMsgID").getAsInt() == 0 && msg.get("RoomID").getAsString().equals(c.param("RoomID"))) {
                    answer.add(message(s, msg, user));
                }
            }
            return answer;
        });
        s.on("getRoomsMsgByID", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray answer = new JsonArray();
            for (JsonElement row : s.where("chat_messages", "MsgID", c.param("MsgID"))) {
                answer.add(message(s, row.getAsJsonObject(), user));
            }
            return answer;
        });
        s.on("AddMsg", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            if (room(s, user, c.param("RoomID")) == null) return Call.fail("no such room");
            String text = c.param("Msg") == null ? "" : c.param("Msg").trim();
            if (text.isEmpty()) return Call.fail("empty message");
            int id = 0;
            for (JsonElement row : s.db.getAsJsonArray("chat_messages")) {
                id = Math.max(id, row.getAsJsonObject().get("MsgID").getAsInt());
            }
            JsonObject msg = new JsonObject();
            msg.addProperty("MsgID", id + 1);
            msg.addProperty("RoomID", c.intParam("RoomID", 0));
            msg.addProperty("TagID", c.intParam("TagID", 0));
            msg.addProperty("ParentMsgID", c.intParam("ParentMsgID", 0));
            msg.add("AppUserID", user.get("UserID"));
            msg.addProperty("Message", text);
            msg.addProperty("Date", System.currentTimeMillis());
            msg.add("LikedBy", new JsonArray());
            s.db.getAsJsonArray("chat_messages").add(msg);
            return Call.ok();
        });
        s.on("MsgLinkeUnlike", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray found = s.where("chat_messages", "MsgID", c.param("MsgID"));
            if (found.size() == 0) return Call.fail("no such message");
            JsonArray likedBy = found.get(0).getAsJsonObject().getAsJsonArray("LikedBy");
            if (!likedBy.remove(user.get("UserID"))) likedBy.add(user.get("UserID"));
            return Call.ok();
        });
        s.on("getMsgReports", c -> s.db.getAsJsonArray("report_reasons"));
        s.on("ReportMsg", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            if (s.where("chat_messages", "MsgID", c.param("MsgID")).size() == 0) return Call.fail("no such message");
            if (s.where("report_reasons", "RptID", c.param("ReportID")).size() == 0) return Call.fail("no such reason");
            JsonObject report = new JsonObject();
            report.addProperty("MsgID", c.intParam("MsgID", 0));
            report.addProperty("ReportID", c.intParam("ReportID", 0));
            report.add("UserID", user.get("UserID"));
            report.addProperty("Notes", c.param("Notes"));
            s.db.getAsJsonArray("msg_reports").add(report);
            return new JsonArray();
        });

        // QR scanner: the scanned code is a pilgrim's token; it is valid for the pilgrim's own company
        s.on("QRReasons", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            return s.where("qr_reasons", "Company_ID", user.get("HamlaID").getAsString());
        });
        s.on("ScanQR", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            int role = user.get("RoleID").getAsInt();
            if (role != 10053 && role != 10060) return Call.fail("not a QR supervisor");
            JsonObject pilgrim = null;
            for (JsonElement row : s.where("users", "Token", c.param("ScanedToken"))) {
                if (row.getAsJsonObject().get("HamlaID").getAsString().equals(c.param("HamlaID"))) pilgrim = row.getAsJsonObject();
            }
            JsonObject scan = new JsonObject();
            scan.add("SupervisorID", user.get("UserID"));
            scan.addProperty("ScanedToken", c.param("ScanedToken"));
            scan.addProperty("Reason", c.param("ReasonID"));
            scan.addProperty("Valid", pilgrim != null);
            s.db.getAsJsonArray("qr_scans").add(scan);
            return pilgrim == null ? Call.fail("invalid code") : Call.ok();
        });
    }

    /** The room of the user's company with this id, or null. */
    private static JsonObject room(StandInServer s, JsonObject user, String roomId) {
        for (JsonElement row : s.where("rooms", "RoomID", roomId)) {
            if (row.getAsJsonObject().get("Company_ID").equals(user.get("HamlaID"))) return row.getAsJsonObject();
        }
        return null;
    }

    /** A message row as ChatMessageResonse, seen by the user, with its comments. */
    private static JsonObject message(StandInServer s, JsonObject msg, JsonObject user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Code", "1");
        answer.add("MsgID", msg.get("MsgID"));
        answer.add("RoomID", msg.get("RoomID"));
        answer.add("TagID", msg.get("TagID"));
        answer.add("Message", msg.get("Message"));
        answer.add("AppUserID", msg.get("AppUserID"));
        JsonArray members = s.where("chat_members", "UserID", msg.get("AppUserID").getAsString());
        JsonObject member = members.size() == 0 ? new JsonObject() : members.get(0).getAsJsonObject();
        answer.add("UserName", member.has("UserName") ? member.get("UserName") : new JsonPrimitive(""));
        answer.add("SchoolName", member.has("SchoolName") ? member.get("SchoolName") : new JsonPrimitive(""));
        for (JsonElement room : s.where("rooms", "RoomID", msg.get("RoomID").getAsString())) {
            answer.add("Room_Name", room.getAsJsonObject().get("Name_Ar"));
            for (JsonElement tag : room.getAsJsonObject().getAsJsonArray("Tags")) {
                if (tag.getAsJsonObject().get("TagID").equals(msg.get("TagID"))) answer.add("TagName", tag.getAsJsonObject().get("Name_Ar"));
            }
        }
        answer.addProperty("InsDate", "/Date(" + msg.get("Date").getAsLong() + ")/");
        answer.addProperty("ReportCount", s.where("msg_reports", "MsgID", msg.get("MsgID").getAsString()).size());
        JsonArray likedBy = msg.getAsJsonArray("LikedBy");
        answer.addProperty("IsLiked", likedBy.contains(user.get("UserID")));
        answer.addProperty("LikeCount", likedBy.size());
        JsonArray comments = new JsonArray();
        for (JsonElement row : s.where("chat_messages", "ParentMsgID", msg.get("MsgID").getAsString())) {
            comments.add(message(s, row.getAsJsonObject(), user));
        }
        answer.addProperty("MsgComments", comments.toString());
        return answer;
    }
}
