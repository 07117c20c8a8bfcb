/*
 * Gson fills rptid from "RptID" and nameAr from "Name_Ar". A missing RptID leaves 0 and a missing
 * name leaves null. Serializable lets Java serialization write an instance out.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportList implements Serializable {

    @SerializedName("RptID")
    @Expose
    private int rptid;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;

    public int getRptid() {
        return rptid;
    }

    public void setRptid(int rptid) {
        this.rptid = rptid;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }
}
