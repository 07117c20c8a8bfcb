/*
 * Describes one points reason read from JSON, with its id, Arabic and English names and reason
 * type id, plus a local checked flag.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointResonResponse {

    @SerializedName("PointResonID")
    @Expose
    private int pointresonid;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("Name_En")
    @Expose
    private String nameEn;
    /**
     * Gson matches the dotted key as a literal name, so this stays 0 unless the JSON has a flat
     * "ResonTypeID.ResonTypeID" member.
     */
    @SerializedName("ResonTypeID.ResonTypeID")
    @Expose
    private int ResonTypeIDResonTypeID;

    boolean isChecked = false;


    /**
     * No args constructor for use in serialization
     *
     */
    public PointResonResponse() {
    }


    public int getResonTypeIDResonTypeID() {
        return ResonTypeIDResonTypeID;
    }

    public void setResonTypeIDResonTypeID(int resonTypeIDResonTypeID) {
        ResonTypeIDResonTypeID = resonTypeIDResonTypeID;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getPointresonid() {
        return pointresonid;
    }

    public void setPointresonid(int pointresonid) {
        this.pointresonid = pointresonid;
    }


}
