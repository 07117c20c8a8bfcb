/*
 * Gson reads a "fields" array into a list of name/value pairs, each a Field; the outer object only
 * holds that list. When the key is absent, getFields returns null rather than an empty list.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserFormResponse {

    @SerializedName("fields")
    @Expose
    private List<Field> fields;

    public List<Field> getFields() {
        return fields;
    }

    public void setFields(List<Field> fields) {
        this.fields = fields;
    }

    // One user field, e.g. "Name_Ar", "Name_En", "UserImage", "Notes"
    public static class Field {

        /**
         * Every value arrives as text because value is a String; a JSON number here is read by
         * Gson as its string form.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("value")
        @Expose
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
