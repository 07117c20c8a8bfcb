/*
 * Holds one step as read from JSON, an integer id and its Arabic name, with plain accessors. The
 * no-args constructor lets Gson create it before filling the fields.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Steps {
    @SerializedName("StepID")
    @Expose
    private int stepid;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;

    /**
     * No args constructor for use in serialization
     *
     */
    public Steps() {
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getStepid() {
        return stepid;
    }

    public void setStepid(int stepid) {
        this.stepid = stepid;
    }

}
