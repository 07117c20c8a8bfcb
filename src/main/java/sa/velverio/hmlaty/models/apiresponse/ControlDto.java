/*
 * A read-only view of one form control as Gson reads it: id, label, type, whether it is required,
 * its current value and its combo-box choices. controlID is a boxed Long, so it is null when the
 * key is missing, while isRequired defaults to false.
 */
package sa.velverio.hmlaty.models.apiresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One field of the profile form. Type is one of String, Number, Email, Phone, DateTime, ComboBox, FileUpload. */
public class ControlDto implements Serializable {

    @SerializedName("ControlID")
    private Long controlID;
    @SerializedName("Name")
    private String name;
    @SerializedName("Type")
    private String type;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("ValueOfControl")
    private String valueOfControl;
    @SerializedName("ControlTypesValues")
    private ArrayList<TypeControlValueDto> controlTypesValues;

    public Long getControlID() {
        return controlID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean getIsRequired() {
        return isRequired;
    }

    public String getValueOfControl() {
        return valueOfControl;
    }

    public ArrayList<TypeControlValueDto> getControlTypesValues() {
        // Returns a fresh empty list when no choices came, so callers can loop without a null
        // check; anything added to that empty list is not kept.
        return controlTypesValues == null ? new ArrayList<>() : controlTypesValues;
    }
}
