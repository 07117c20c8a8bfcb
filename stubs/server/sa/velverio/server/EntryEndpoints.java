/*
 * The stand-in server's endpoints for the entry jobs (companies, login, verification, session);
 * each reads and changes the seed's tables.
 * Retrofit 2 endpoints (api.asmx) answer the body that the app's HttpCallInterceptor wraps in its
 * envelope: an array, or an object with "code" 1 (and the data fields) or 0 with a "message".
 * Legacy endpoints answer the raw JSON of their classes.
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import sa.velverio.server.StandInServer.Call;

final class EntryEndpoints {

    private EntryEndpoints() {
    }

    static void register(StandInServer s) {
        // companies
        s.on("FindHamlaty", c -> {
            String name = c.param("NameAr") == null ? "" : c.param("NameAr");
            JsonArray found = new JsonArray();
            for (JsonElement company : s.db.getAsJsonArray("companies")) {
                String nameAr = company.getAsJsonObject().get("Name_Ar").getAsString();
                if (nameAr.contains(name) || name.contains(nameAr)) found.add(company);
            }
            return found;
        });
        s.on("GetHamltyUserByID", c -> s.where("companies", "User_ID", c.param("userId")));
        s.on("GetContactUsData", c -> s.where("contacts", "User_ID", c.param("userId")));
        s.on("GetMenuLang", c -> s.where("menus", "Company_ID", c.param("userId")));

        // login, verification, session
        s.on("UserLogin", c -> {
            JsonObject user = login(s, c);
            if (user == null) return Call.fail(s.db.get("messages").getAsJsonObject().get("wrong_login").getAsString());
            return session(user);
        });
        s.on("CheckCodeConfirmation", c -> {
            for (JsonElement row : s.where("users", "HamlaID", c.param("SysUserID"))) {
                JsonObject user = row.getAsJsonObject();
                if (user.get("Mobile").getAsString().equals(c.param("Mobile"))
                        && user.get("VerifyCode").getAsString().equals(c.param("Code"))) {
                    return session(user);
                }
            }
            return Call.fail(s.db.get("messages").getAsJsonObject().get("wrong_code").getAsString());
        });
        s.on("updateOneSignalPlayerID", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            user.addProperty("DeviceID", c.param("deviceId"));
            return Call.ok();
        });
        s.on("LogOut", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("Invalid Token");
            user.addProperty("LoggedOut", true);
            return Call.ok();
        });
    }

    /** The seed user of the company whose code, mobile or id number matches what was sent. */
    private static JsonObject login(StandInServer s, Call c) {
        JsonArray companies = s.where("companies", "User_ID", c.param("HamlaID"));
        if (companies.size() == 0) return null;
        JsonObject company = companies.get(0).getAsJsonObject();
        for (JsonElement row : s.where("users", "HamlaID", c.param("HamlaID"))) {
            JsonObject user = row.getAsJsonObject();
            if (flag(company, "loginByCode") && !same(user, "Code", c.param("Code"))) continue;
            if (flag(company, "loginByMobile") && !same(user, "Mobile", c.param("Mobile"))) continue;
            if (flag(company, "loginByID") && !same(user, "IDNo", c.param("IDNo"))) continue;
            return user;
        }
        return null;
    }

    private static JsonObject session(JsonObject user) {
        JsonObject answer = Call.ok();
        answer.add("token", user.get("Token"));
        answer.add("RoleID", user.get("RoleID"));
        answer.add("UserID", user.get("UserID"));
        answer.add("IsSavedProfile", user.get("IsSavedProfile"));
        return answer;
    }

    private static boolean flag(JsonObject row, String field) {
        return row.has(field) && row.get(field).getAsBoolean();
    }

    private static boolean same(JsonObject row, String field, String value) {
        return value != null && row.has(field) && row.get(field).getAsString().equals(value.trim());
    }
}
