/*
 * Records one points entry from JSON: the class-student id, the reason id, the number of points,
 * the reason's Arabic name, and the time as raw text.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Point {
    @SerializedName("ClassStuID")
    @Expose
    private int classstuid;
    @SerializedName("PointResonID")
    @Expose
    private int pointresonid;
    @SerializedName("Points")
    @Expose
    private int points;
    /**
     * Gson matches the dotted key literally. Name_Ar fills only when the JSON carries a flat
     * "PointResonID.Name_Ar" member, not a nested object.
     */
    @SerializedName("PointResonID.Name_Ar")
    @Expose
    private String Name_Ar;
    @SerializedName("PointTime")
    @Expose
    private String PointTime;

    public String getPointTime() {
        return PointTime;
    }

    public void setPointTime(String pointTime) {
        PointTime = pointTime;
    }

    public String getName_Ar() {
        return Name_Ar;
    }

    public void setName_Ar(String name_Ar) {
        Name_Ar = name_Ar;
    }

    public int getPointresonid() {
        return pointresonid;
    }

    public void setPointresonid(int pointresonid) {
        this.pointresonid = pointresonid;
    }
    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }


    public int getClassstuid() {
        return classstuid;
    }

    public void setClassstuid(int classstuid) {
        this.classstuid = classstuid;
    }
}
