/*
 * Maps one title entry from JSON with its ID, Arabic name, English name and type ID, each reached
 * through a getter and setter.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Titel {

    @SerializedName("TitelID")
    @Expose
    private int titelID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    /**
     * Typed Object, so Gson stores whatever the JSON holds, such as a String, a map or null;
     * callers must check the type before use.
     */
    @SerializedName("Name_En")
    @Expose
    private Object nameEn;
    @SerializedName("TypeID")
    @Expose
    private int typeID;

     public int getTitelID() {
        return titelID;
    }

    public void setTitelID(int titelID) {
        this.titelID = titelID;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public Object getNameEn() {
        return nameEn;
    }

    public void setNameEn(Object nameEn) {
        this.nameEn = nameEn;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

}
