/*
 * Gson reads a choice's "ID" and "Name"; an absent ID reads as 0 and an absent name as null, and
 * no setter changes them.
 */
package sa.velverio.hmlaty.models.apiresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One choice of a ComboBox control. */
public class TypeControlValueDto implements Serializable {

    @SerializedName("ID")
    private int id;
    @SerializedName("Name")
    private String name;

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
