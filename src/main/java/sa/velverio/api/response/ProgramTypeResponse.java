/*
 * Gson maps a program type's "TypeID" and "Name_Ar" keys onto typeID and nameAr. The getters and
 * setters only read and write those two fields, with no checks.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramTypeResponse {

    @SerializedName("TypeID")
    @Expose
    private int typeID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }
}
