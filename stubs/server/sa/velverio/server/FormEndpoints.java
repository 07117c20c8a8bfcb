/*
 * The stand-in server's endpoints for dynamic forms, booking, the digital library and the small pages
 * (see StandInServer); each reads and changes the seed's tables.
 * Forms are the company's menu rows whose data carries a templateId; what is sent to a form is kept
 * in "formData" and comes back as the form's data.data records. Legacy endpoints answer the raw
 * JSON of their classes. The Hijri date conversion of the dynamic form is served here too.
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

import sa.velverio.server.StandInServer.Call;

final class FormEndpoints {

    private FormEndpoints() {
    }

    static void register(StandInServer s) {
        // forms: the template with the records sent to it, the generic send, the sraf send, uploads
        s.on("GetCustomInsertForm", c -> {
            for (JsonElement row : s.where("menus", "Company_ID", c.param("userid"))) {
                JsonObject data = row.getAsJsonObject().getAsJsonObject("data");
                if (data == null || !data.has("templateId") || !data.get("templateId").getAsString().equals(c.param("pageID"))) continue;
                JsonObject form = row.deepCopy().getAsJsonObject();
                StringBuilder records = new StringBuilder();
                for (JsonElement sent : s.where("formData", "Page_ID", c.param("pageID"))) {
                    records.append(',').append(sent.getAsJsonObject().get("Data").getAsString());
                }
                form.getAsJsonObject("data").addProperty("data", records.toString());
                JsonArray answer = new JsonArray();
                answer.add(form);
                return answer;
            }
            return Call.fail("No MenuDetailsResonse");
        });
        s.on("Add", c -> {
            JsonObject sent = JsonParser.parseString(c.param("_Data")).getAsJsonObject();
            return keep(s, c.intParam("Page_ID", 0), null, sent);
        });
        s.on("addPageFormData", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            for (JsonElement sent : JsonParser.parseString(c.param("data")).getAsJsonArray()) {
                keep(s, c.intParam("pageID", 0), user.get("UserID"), sent.getAsJsonObject());
                UploadEndpoints.deposit(s, user, c.intParam("pageID", 0), sent.getAsJsonObject());
            }
            return Call.ok();
        });
        s.on("UploadImage", c -> {
            // the legacy form sends the file as Base64 "data" with its "ext"; the profile posts it as multipart
            if (c.contentType.startsWith("multipart/")) return ProfileEndpoints.uploadFile(s, c);
            String ext = c.param("ext") == null ? "jpg" : c.param("ext");
            byte[] file = Base64.getMimeDecoder().decode(c.param("data") == null ? "" : c.param("data"));
            if (file.length == 0) return Call.fail("no file");
            JsonArray uploads = table(s, "uploads");
            String url = "http://media.example/UploadDir/upload-" + (uploads.size() + 1) + "." + ext;
            JsonObject upload = new JsonObject();
            upload.addProperty("url", url);
            upload.addProperty("bytes", file.length);
            uploads.add(upload);
            return Call.ok(url);
        });

        // a Hijri (Umm al-Qura) date d-m-yyyy as its Gregorian dd-mm-yyyy, as the date-conversion host answers
        s.on("hToG", c -> {
            String[] date = c.param("date").split("-");
            LocalDate gregorian = LocalDate.from(HijrahDate.of(Integer.parseInt(date[2]), Integer.parseInt(date[1]), Integer.parseInt(date[0])));
            JsonObject answer = new JsonObject(), data = new JsonObject(), day = new JsonObject();
            day.addProperty("date", gregorian.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            data.add("gregorian", day);
            answer.add("data", data);
            return answer;
        });

        // booking (company 10057)
        s.on("GetProgramTypes", c -> table(s, "programTypes"));
        s.on("GetTimes", c -> table(s, "programTimes"));
        s.on("GetTitelsAndMosque", c -> {
            JsonObject answer = new JsonObject();
            answer.add("Titels", s.where("titels", "TypeID", c.param("Type")));
            answer.add("Mosque", s.where("mosques", "TypeID", c.param("Type")));
            return answer;
        });
        s.on("Booking2", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonObject mosque = one(s.where("mosques", "MosqueID", c.param("MosqueID")));
            if (one(s.where("programTypes", "TypeID", c.param("TypeID"))) == null || one(s.where("programTimes", "TimeID", c.param("TimeID"))) == null
                    || mosque == null || !mosque.get("TypeID").getAsString().equals(c.param("TypeID"))) {
                return Call.fail("بيانات الحجز غير صحيحة");
            }
            JsonArray bookings = table(s, "bookings");
            JsonObject booking = new JsonObject();
            booking.addProperty("BookID", 5001 + bookings.size());
            booking.add("UserID", user.get("UserID"));
            for (String key : new String[]{"TypeID", "TimeID", "TitelID", "MosqueID"}) booking.addProperty(key, c.intParam(key, 0));
            booking.addProperty("Titel", c.param("Titel"));
            booking.addProperty("BookDateH", c.param("BookDateH"));
            booking.addProperty("Notes", c.param("notes"));
            booking.addProperty("IsConfirmed", false);
            booking.addProperty("IsFinished", false);
            bookings.add(booking);
            return Call.ok("تم إرسال طلب الحجز");
        });
        s.on("GetUserBooking", c -> {
            JsonObject user = c.user();
            JsonArray answer = new JsonArray();
            if (user == null) return answer;
            for (JsonElement row : s.where("bookings", "UserID", user.get("UserID").getAsString())) {
                answer.add(booking(s, row.getAsJsonObject()));
            }
            return answer;
        });
        s.on("CloseBook", c -> {
            JsonObject user = c.user();
            JsonObject booking = one(s.where("bookings", "BookID", c.param("BookID")));
            if (user == null || booking == null || !booking.get("UserID").equals(user.get("UserID"))) return Call.fail("الحجز غير موجود");
            booking.addProperty("IsFinished", true);
            return Call.ok("تم إغلاق الحجز");
        });

        // the user's data (volunteer hours are its Notes), rating an order (served at the path its service names)
        s.on("getUserDataByToken", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            JsonArray fields = new JsonArray();
            for (Map.Entry<String, JsonElement> e : user.entrySet()) {
                if (e.getKey().equals("Token") || !e.getValue().isJsonPrimitive()) continue;
                JsonObject field = new JsonObject();
                field.addProperty("name", e.getKey());
                field.addProperty("value", e.getValue().getAsString());
                fields.add(field);
            }
            fields.addAll(s.where("user_fields", "UserID", user.get("UserID").getAsString()));
            JsonObject answer = new JsonObject();
            answer.add("fields", fields);
            return answer;
        });
        s.on("resetPassword", c -> {
            JsonObject order = one(s.where("orders", "OrderID", c.param("orderId")));
            int rate = c.intParam("ratevalue", 0);
            if (order == null) return Call.fail("الطلب غير موجود");
            if (rate < 1 || rate > 5) return Call.fail("التقييم من 1 إلى 5");
            order.addProperty("Rate", rate);
            order.addProperty("RateNotes", c.param("notes"));
            return Call.ok("شكرا لتقييمك");
        });
    }

    private static JsonObject keep(StandInServer s, int pageId, JsonElement userId, JsonObject sent) {
        JsonObject row = new JsonObject();
        row.addProperty("Page_ID", pageId);
        if (userId != null) row.add("UserID", userId);
        row.addProperty("Data", sent.toString());
        table(s, "formData").add(row);
        return Call.ok();
    }

    /** A booking as GetUserBooking shows it: its row with the type, time, title and mosque joined in. */
    private static JsonObject booking(StandInServer s, JsonObject row) {
        JsonObject answer = row.deepCopy();
        join(answer, "TypeID", one(s.where("programTypes", "TypeID", row.get("TypeID").getAsString())));
        join(answer, "TimeID", one(s.where("programTimes", "TimeID", row.get("TimeID").getAsString())));
        join(answer, "MosqueID", one(s.where("mosques", "MosqueID", row.get("MosqueID").getAsString())));
        JsonObject titel = one(s.where("titels", "TitelID", row.get("TitelID").getAsString()));
        if (titel == null && row.has("Titel")) {
            titel = new JsonObject();
            titel.add("Name_Ar", row.get("Titel"));
        }
        join(answer, "TitelID", titel);
        return answer;
    }

    private static void join(JsonObject answer, String key, JsonObject row) {
        if (row == null) return;
        for (Map.Entry<String, JsonElement> e : row.entrySet()) answer.add(key + "." + e.getKey(), e.getValue());
    }

    private static JsonObject one(JsonArray rows) {
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    static JsonArray table(StandInServer s, String name) {
        if (!s.db.has(name)) s.db.add(name, new JsonArray());
        return s.db.getAsJsonArray(name);
    }
}
