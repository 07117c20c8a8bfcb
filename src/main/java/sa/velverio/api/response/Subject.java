/*
 * Maps one subject from JSON: its numeric SubjectID and its Arabic name, with a getter and setter
 * for each. The ID is 0 when the key is absent.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject {

    @SerializedName("SubjectID")
    @Expose
    private int subjectid;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }
}
