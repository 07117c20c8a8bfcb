/*
 * The stand-in server's endpoints for voting, branches, contact card, upload and sharing, and the older sign-in
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import sa.velverio.server.StandInServer.Call;

final class UploadEndpoints {

    private UploadEndpoints() {
    }

    static void register(StandInServer s) {
        // Voting: the company's active poll, its options as a JSON string; a vote counts once per call.
        s.on("GetCurrentVoting", c -> {
            JsonArray polls = new JsonArray();
            for (JsonElement row : s.where("votings", "User_ID", c.param("userId"))) {
                JsonObject poll = row.getAsJsonObject();
                if (!poll.get("IsActive").getAsBoolean()) continue;
                JsonObject out = new JsonObject();
                out.add("VotingID", poll.get("VotingID"));
                out.add("Question", poll.get("Question"));
                out.addProperty("VotingOptions", poll.get("Options").toString());
                polls.add(out);
            }
            return polls;
        });
        s.on("IncrementVotingOption", c -> {
            for (JsonElement row : s.where("votings", "User_ID", c.param("userId"))) {
                for (JsonElement option : row.getAsJsonObject().getAsJsonArray("Options")) {
                    JsonObject o = option.getAsJsonObject();
                    if (o.get("OptionID").getAsString().equals(c.param("optionId"))) {
                        o.addProperty("VoteCount", o.get("VoteCount").getAsInt() + 1);
                        return Call.ok();
                    }
                }
            }
            return Call.fail("الخيار غير موجود");
        });

        // Branches: the published pages of the section, each with its distance (km) from the point sent.
        s.on("getNearestBranchs", c -> {
            JsonArray found = new JsonArray();
            double lat = parse(c.param("lat")), lng = parse(c.param("long"));
            for (JsonElement row : s.where("branches", "User_ID", c.param("User_ID"))) {
                JsonObject branch = row.getAsJsonObject().deepCopy();
                if (!branch.get("Section_ID").getAsString().equals(c.param("Section_ID"))
                        || !branch.get("Is_Published").getAsBoolean()) continue;
                double km = distanceKm(lat, lng, parse(branch.get("locationX").getAsString()), parse(branch.get("locationY").getAsString()));
                branch.addProperty("distance", String.format(java.util.Locale.ROOT, "%.2f", km));
                found.add(branch);
            }
            return found;
        });

        // Older sign-in: e-mail or mobile with password; a user without a token gets one.
        s.on("authUser", c -> {
            for (JsonElement row : s.where("users", "HamlaID", c.param("userid"))) {
                JsonObject user = row.getAsJsonObject();
                boolean named = c.param("username").equals(text(user, "Email")) || c.param("username").equals(text(user, "Mobile"));
                if (named && c.param("password").equals(text(user, "Password"))) {
                    if (text(user, "Token").isEmpty()) user.addProperty("Token", "tok-" + UUID.randomUUID());
                    return Call.ok(user.get("Token").getAsString());
                }
            }
            return Call.fail(s.db().getAsJsonObject("messages").get("wrong_login").getAsString());
        });

        // Upload app (sraf): insert forms, one's pages, pages shared with one's group, groups and shares.
        s.on("GetInsertForm", c -> {
            JsonArray forms = ofType(s.where("insert_forms", "User_ID", c.param("userId")), c.param("type"));
            return forms.size() > 0 ? forms : Call.fail("No form");
        });
        s.on("GetMyUploadPages", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("invalid token");
            JsonArray pages = ofType(s.where("upload_pages", "Owner_ID", user.get("UserID").getAsString()), c.param("type"));
            return pages.size() > 0 ? pages : Call.fail("No MenuDetailsResonse");
        });
        s.on("GetShareWithMePages", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("invalid token");
            JsonArray pages = new JsonArray();
            for (JsonElement row : ofType(s.db().getAsJsonArray("upload_pages"), c.param("type"))) {
                JsonObject page = row.getAsJsonObject();
                if (!page.get("Owner_ID").equals(user.get("UserID"))
                        && shared(s, pageId(page), user.get("RoleID").getAsInt()) != null) pages.add(page);
            }
            return pages.size() > 0 ? pages : Call.fail("No MenuDetailsResonse");
        });
        s.on("GetOtherAppRole", c -> {
            JsonObject user = c.user();
            if (user == null) return Call.fail("invalid token");
            JsonArray groups = new JsonArray();
            for (JsonElement row : s.where("app_roles", "Sys_User_ID", user.get("HamlaID").getAsString())) {
                JsonObject group = row.getAsJsonObject().deepCopy();
                if (group.get("RoleID").equals(user.get("RoleID"))) continue;
                group.addProperty("Is_Shared", shared(s, c.intParam("PageID", 0), group.get("RoleID").getAsInt()) != null);
                groups.add(group);
            }
            return groups;
        });
        s.on("sharePage", c -> {
            int page = c.intParam("pageID", 0), role = c.intParam("RoleID", 0);
            if (shared(s, page, role) != null) return Call.fail("تمت المشاركة من قبل");
            JsonObject share = new JsonObject();
            share.addProperty("Page_ID", page);
            share.addProperty("RoleID", role);
            s.db().getAsJsonArray("page_shares").add(share);
            return Call.ok();
        });
        s.on("CancelShare", c -> {
            JsonElement share = shared(s, c.intParam("pageID", 0), c.intParam("RoleID", 0));
            if (share == null) return Call.fail("الصفحة غير مشاركة مع هذه المجموعة");
            s.db().getAsJsonArray("page_shares").remove(share);
            return Call.ok();
        });
    }

    /** What is sent to one of the company's insert forms becomes the depositor's page of the form's type:
     * a text keeps its content, a photo or document the URL of the file uploaded under the sent path. */
    static void deposit(StandInServer s, JsonObject user, int templateId, JsonObject sent) {
        for (JsonElement row : s.where("insert_forms", "User_ID", user.get("HamlaID").getAsString())) {
            JsonObject form = row.getAsJsonObject();
            if (form.getAsJsonObject("data").get("templateId").getAsInt() != templateId) continue;
            String type = form.get("Page_Type").getAsString(), title = text(sent, "titel"), value = text(sent, "content");
            // the page's template, id key and the key of what it shows, as the app reads each type
            String[] shape = type.equals("Image") ? new String[] {"Photo", "imageId", "imageUrl"}
                    : type.equals("Document") ? new String[] {"Ebook", "bookId", "File_Url"}
                    : new String[] {"Content", "Content_ID", "_Content"};
            if (!type.equals("Content")) {
                value = "";
                for (JsonElement upload : FormEndpoints.table(s, "uploads")) {
                    String url = upload.getAsJsonObject().get("url").getAsString();
                    if (!text(sent, "path").isEmpty() && url.endsWith("/" + text(sent, "path"))) value = url;
                }
            }
            int id = 0;
            for (JsonElement page : s.db().getAsJsonArray("upload_pages")) id = Math.max(id, pageId(page.getAsJsonObject()));
            JsonObject page = new JsonObject(), data = new JsonObject();
            page.add("Owner_ID", user.get("UserID"));
            page.addProperty("Page_Type", type);
            page.addProperty("title", title);
            page.addProperty("type", "page");
            page.addProperty("template", shape[0]);
            data.addProperty(shape[1], id + 1);
            data.addProperty("Title", title);
            data.addProperty(shape[2], value);
            page.add("data", data);
            s.db().getAsJsonArray("upload_pages").add(page);
        }
    }

    /** The page's id as the app reads it: a text's Content_ID, a photo's imageId or a book's bookId. */
    private static int pageId(JsonObject page) {
        JsonObject data = page.getAsJsonObject("data");
        for (String key : new String[] {"Content_ID", "imageId", "bookId"}) {
            if (data.has(key)) return data.get(key).getAsInt();
        }
        return 0;
    }

    private static JsonElement shared(StandInServer s, int page, int role) {
        for (JsonElement share : s.db().getAsJsonArray("page_shares")) {
            JsonObject o = share.getAsJsonObject();
            if (o.get("Page_ID").getAsInt() == page && o.get("RoleID").getAsInt() == role) return share;
        }
        return null;
    }

    private static String text(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The rows whose Page_Type is this type. */
    private static JsonArray ofType(JsonArray rows, String type) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("Page_Type").getAsString().equals(type)) found.add(row);
        }
        return found;
    }
}
