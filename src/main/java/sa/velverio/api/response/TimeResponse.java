/*
 * Gson maps "TimeID" to timeID and "Name_Ar" to nameAr. A missing TimeID leaves 0 and a missing
 * name leaves null; the accessors add no checks.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeResponse {

    @SerializedName("TimeID")
    @Expose
    private int timeID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;

    public int getTimeID() {
        return timeID;
    }

    public void setTimeID(int timeID) {
        this.timeID = timeID;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }
}
