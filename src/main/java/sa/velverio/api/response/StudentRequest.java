/*
 * Pairs a student record id with an attendance value. IsAttend is kept as a String, not a boolean,
 * so whatever text the JSON or caller supplies is stored unchanged.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudentRequest implements Serializable {
    @SerializedName("ID")
    @Expose
    private int ID;
    @SerializedName("IsAttend")
    @Expose
    private String isattend;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getIsattend() {
        return isattend;
    }

    public void setIsattend(String isattend) {
        this.isattend = isattend;
    }

}
