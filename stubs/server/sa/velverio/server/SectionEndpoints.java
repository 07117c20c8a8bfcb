/*
 * The stand-in server's endpoints for the section lists and the legacy menus
 * (see StandInServer); each reads and changes the seed's tables.
 */
package sa.velverio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SectionEndpoints {

    private SectionEndpoints() {
    }

    static void register(StandInServer s) {
        // The side menu: every section of the company; an item's "Section_ID" names the section it sits in.
        s.on("GetSideMenuContentLang", c -> s.where("sections", "Company_ID", c.intParam("userId", 0)));
        s.on("getChildSectionsbyParentId", c -> inSection(s, "sections", c.intParam("userId", 0), c.param("parentId")));
        s.on("GetGenericPageListLang", c -> inSection(s, "pages", c.intParam("userid", 0), c.param("sectionId")));
    }

    /** The company's rows of the table that sit in the section (not the section itself). */
    private static JsonArray inSection(StandInServer s, String table, int company, String section) {
        JsonArray found = new JsonArray();
        for (JsonElement row : s.where(table, "Company_ID", company)) {
            JsonObject item = row.getAsJsonObject();
            boolean itself = "section".equals(item.get("type").getAsString())
                    && item.getAsJsonObject("data").get("Section_ID").getAsString().equals(section);
            if (item.get("Section_ID").getAsString().equals(section) && !itself) found.add(row);
        }
        return found;
    }
}
