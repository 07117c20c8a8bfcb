package sa.velverio.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// One field of a dynamic form (parsed from a page's tempContent)
public class Templates {

    @Expose
    @SerializedName("title")
    private String title;
    // String, StringMax, ComboBox, ComboBoxMulti, FileUpload, email, phone, Number, ...
    @Expose
    @SerializedName("type")
    private String type;
    // "True" or "False"
    @Expose
    @SerializedName("required")
    private String required;
    // JSON array of the ComboBox choices (ItemSpinnerInput)
    @Expose
    @SerializedName("items")
    private String items;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRequired() {
        return required;
    }

    public String getItems() {
        return items;
    }
}
