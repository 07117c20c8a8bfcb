/*
 * Maps one student's points entry from JSON: the student ID, Arabic name and points, plus school,
 * class and step names.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopTenResponse implements Serializable {
    @SerializedName("ClassName")
    private  String ClassName;
    @SerializedName("StepName")
    private  String StepName;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getStepName() {
        return StepName;
    }

    public void setStepName(String stepName) {
        StepName = stepName;
    }

    @SerializedName("SchoolName")
    @Expose
    private String schoolname;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    /**
     * Points is a plain int here, so a JSON number maps straight to it and it defaults to 0 when
     * absent.
     */
    @SerializedName("Points")
    @Expose
    private int points;
    @SerializedName("StudentID")
    @Expose
    private int studentid;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

}
