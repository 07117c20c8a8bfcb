/*
 * Holds one student's record for a class session, read from flat JSON. Session fields come under
 * keys prefixed "ClassHID." and student fields under "StudentID."; Gson treats each dotted name as
 * one literal key, not as a nested path. The Points field arrives as a string that itself contains
 * a JSON array. getPointList parses that string on each call, and getPoints and getPointResonID
 * take their values from the last entry of the parsed list. The saveWebApi flag is local state
 * changed through its setter and has no JSON mapping.
 */
package sa.velverio.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentResponse implements Serializable {

    @SerializedName("ClassHID")
    @Expose
    private int ClassHID;

    @SerializedName("ClassHID.ClassDate")
    @Expose
    private String ClassDate;

    @SerializedName("ClassHID.DateH")
    @Expose
    private String DateH;

    @SerializedName("ClassHID.TimeIn")
    @Expose
    private String TimeIn;

    @SerializedName("ClassHID.TimeOut")
    @Expose
    private String TimeOut;

    @SerializedName("ClassHID.WeekID")
    @Expose
    private int WeekID;

    @SerializedName("ClassHID.SubjectID")
    @Expose
    private int SubjectID;

    @SerializedName("ClassHID.ClassesID")
    @Expose
    private int ClassesID;

    @SerializedName("ClassHID.ClassRoomID")
    @Expose
    private int ClassRoomID;

    @SerializedName("ClassHID.RoleID")
    @Expose
    private int RoleID;

    @SerializedName("ClassHID.TeacherID")
    @Expose
    private int TeacherID;

    @SerializedName("StudentID.Mobile")
    @Expose
    private String Mobile;

    @SerializedName("StudentID.Email")
    @Expose
    private String Email;

    @SerializedName("StudentID.Name_En")
    @Expose
    private String StudentIDName_En;

    @SerializedName("StudentID.Name_Ar")
    @Expose
    private String StudentIDName_Ar;

    @SerializedName("StudentID.IDNo")
    @Expose
    private String StudentIDIDNo;

    @SerializedName("StudentID.Sys_User_ID")
    @Expose
    private int StudentIDSys_User_ID;

    @SerializedName("StudentID.UserID")
    @Expose
    private int StudentIDUserID;

    @SerializedName("ID")
    @Expose
    private int ID;

    @SerializedName("StudentID")
    @Expose
    private int StudentID;

    @SerializedName("Notes")
    @Expose
    private String notes;

    @SerializedName("IsAttend")
    @Expose
    private String isattend;

    /**
     * Raw text of a JSON array of Point objects, not a number. It starts as the empty string, so
     * getPointList returns an empty list when the JSON omits the key. setPoints overwrites it with
     * a plain number in text form.
     */
    @SerializedName("Points")
    @Expose
    public String points="";

    /**
     * Filled from PointResonID, but getPointResonID reads the last parsed Point instead of this
     * field, and no accessor here returns it.
     */
    @SerializedName("PointResonID")
    @Expose
    private int pointresonid;


    /**
     * Has no Gson annotations and defaults to true; only setSaveWebApi changes it.
     */
    private boolean saveWebApi = true;


    /**
     * Parses points anew on every call and returns a fresh list. Null or empty text yields an
     * empty list, while text that is not a JSON array makes Gson throw.
     */
    public List<Point> getPointList() {

        if (points == null || points.isEmpty())
            return new ArrayList<>();

        return new Gson().fromJson(points, new TypeToken<List<Point>>() {
        }.getType());


    }


    public String getIsattend() {
        return isattend;
    }


    public boolean isSaveWebApi() {
        return saveWebApi;
    }

    public void setSaveWebApi(boolean saveWebApi) {
        this.saveWebApi = saveWebApi;
    }

    /**
     * Returns the reason ID of the last Point, or -1 when the list is empty or parsing throws. The
     * list is parsed up to three times per call; with three entries, the third one's value is
     * returned.
     */
    public int getPointResonID() {
        int res = -1;
        try {
            if (getPointList().size() > 0) {
                res = getPointList().get(getPointList().size() - 1).getPointresonid();
            }
        } catch (Exception e) {
        }
        return res;
    }

    public String getTimeOut() {
        return TimeOut;
    }

    public void setTimeOut(String timeOut) {
        TimeOut = timeOut;
    }

    public String getTimeIn() {
        return TimeIn;
    }

    public void setTimeIn(String timeIn) {
        TimeIn = timeIn;
    }

    public String getDateH() {
        return DateH;
    }

    public void setDateH(String dateH) {
        DateH = dateH;
    }

    public String getClassDate() {
        return ClassDate;
    }

    public void setClassDate(String classDate) {
        ClassDate = classDate;
    }

    public int getWeekID() {
        return WeekID;
    }

    public void setWeekID(int weekID) {
        WeekID = weekID;
    }

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public int getClassesID() {
        return ClassesID;
    }

    public void setClassesID(int classesID) {
        ClassesID = classesID;
    }

    public int getClassRoomID() {
        return ClassRoomID;
    }

    public void setClassRoomID(int classRoomID) {
        ClassRoomID = classRoomID;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public int getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(int teacherID) {
        TeacherID = teacherID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getStudentIDName_En() {
        return StudentIDName_En;
    }

    public void setStudentIDName_En(String studentIDName_En) {
        StudentIDName_En = studentIDName_En;
    }

    public String getStudentIDName_Ar() {
        return StudentIDName_Ar;
    }

    public void setStudentIDName_Ar(String studentIDName_Ar) {
        StudentIDName_Ar = studentIDName_Ar;
    }

    public String getStudentIDIDNo() {
        return StudentIDIDNo;
    }

    public void setStudentIDIDNo(String studentIDIDNo) {
        StudentIDIDNo = studentIDIDNo;
    }

    public int getStudentIDSys_User_ID() {
        return StudentIDSys_User_ID;
    }

    public void setStudentIDSys_User_ID(int studentIDSys_User_ID) {
        StudentIDSys_User_ID = studentIDSys_User_ID;
    }

    public int getStudentIDUserID() {
        return StudentIDUserID;
    }

    public void setStudentIDUserID(int studentIDUserID) {
        StudentIDUserID = studentIDUserID;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns the same value as getIsattend; attendance is kept as a string, not a boolean.
     */
    public String isIsattend() {
        return isattend;
    }

    public void setIsattend(String isattend) {
        this.isattend = isattend;
    }

    /**
     * Works like getPointResonID but returns the last entry's points, defaulting to 0. After
     * setPoints(5) the text is "5", which does not parse as a list, so the exception is swallowed
     * and this returns 0.
     */
    public int getPoints() {
        int res = 0;
        try {
            if (getPointList().size() > 0) {
                res = getPointList().get(getPointList().size() - 1).getPoints();
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Stores the number as text, so 12 becomes "12", replacing any point list held in points.
     */
    public void setPoints(int points) {
        this.points = points + "";
    }

    public int getClassHID() {
        return ClassHID;
    }

    public void setClassHID(int classHID) {
        ClassHID = classHID;
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }
}
