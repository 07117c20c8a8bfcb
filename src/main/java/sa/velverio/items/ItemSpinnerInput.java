package sa.velverio.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// One choice of a ComboBox form field (parsed from Templates.getItems())
public class ItemSpinnerInput {

    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("value")
    private int value;

    public String getText() {
        return text;
    }

    public int getValue() {
        return value;
    }
}
