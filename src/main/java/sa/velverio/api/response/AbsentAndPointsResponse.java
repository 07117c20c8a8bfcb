/*
 * Holds one record that joins student, class-session, teacher, subject and point-reason columns
 * from a flat JSON object. Keys are dotted names such as ClassHID.TimeIn, and Gson matches each
 * one literally as a whole key string rather than descending into a nested object. Most members
 * simply get and set those fields. Two values need work after parsing. The points string carries a
 * nested JSON array that getPointList decodes, and the class date arrives as text with digits
 * embedded, which getClassHIDClassDate strips to bare digits and getDataFormated turns into a
 * readable timestamp.
 */
package sa.velverio.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AbsentAndPointsResponse {
    @SerializedName("StudentID")
    @Expose
    private int studentid;
    @SerializedName("ID")
    @Expose
    private int id;
    @SerializedName("ClassHID")
    @Expose
    private int classhid;
    @SerializedName("PointResonID")
    @Expose
    private int pointresonid;
    /**
     * Kept as a String rather than a boolean, so Gson stores whatever text the IsAttend key holds;
     * no getter converts it.
     */
    @SerializedName("IsAttend")
    @Expose
    private String isattend;
    //ClassHID
    @SerializedName("ClassHID.ClassRoomID")
    @Expose
    private int ClassHIDClassRoomID;
    @SerializedName("ClassHID.ClassesID")
    @Expose
    private int ClassHIDClassesID;
    /**
     * Public and holding the text exactly as received, unlike getClassHIDClassDate, which returns
     * only its digits; code that reads this field directly sees the unstripped form.
     */
    @SerializedName("ClassHID.ClassDate")
    @Expose
    public String ClassHIDClassDate;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * Holds a JSON array encoded inside a string, not an array, and getPointList decodes it.
     */
    @SerializedName("Points")
    @Expose
    private String points;

    public List<Point> getPointList(){
        if(points == null || points.isEmpty())
            return  new ArrayList<>();
        Gson gson = new Gson();
        List<Point> list = gson.fromJson(points, new TypeToken<List<Point>>() {
        }.getType());
        return  list;
    }

    public String getTeacherIDName_Ar() {
        return TeacherIDName_Ar;
    }

    public String getPointResonIDName_Ar() {
        return PointResonIDName_Ar;
    }

    public String getSubjectIDName_Ar() {
        return SubjectIDName_Ar;
    }

    public void setSubjectIDName_Ar(String subjectIDName_Ar) {
        SubjectIDName_Ar = subjectIDName_Ar;
    }

    public String getClassesIDName_Ar() {
        return ClassesIDName_Ar;
    }

    public void setClassesIDName_Ar(String classesIDName_Ar) {
        ClassesIDName_Ar = classesIDName_Ar;
    }

    public void setTeacherIDName_Ar(String teacherIDName_Ar) {
        TeacherIDName_Ar = teacherIDName_Ar;
    }
    public String getTeacherIDNumber() {
        return TeacherIDNumber;
    }

    public void setTeacherIDNumber(String teacherIDNumber) {
        TeacherIDNumber = teacherIDNumber;
    }

    public String getPointResonIDName_En() {
        return PointResonIDName_En;
    }

    public void setPointResonIDName_En(String pointResonIDName_En) {
        PointResonIDName_En = pointResonIDName_En;
    }

    public void setPointResonIDName_Ar(String pointResonIDName_Ar) {
        PointResonIDName_Ar = pointResonIDName_Ar;
    }

    @SerializedName("TeacherID.Name_Ar")
    @Expose
    private String TeacherIDName_Ar;
    /**
     * This default survives parsing when the JSON has no TeacherID.Number key, since Gson runs the
     * implicit no-argument constructor. An explicit null for that key overwrites it with null.
     */
    @SerializedName("TeacherID.Number")
    @Expose
    private String TeacherIDNumber="966500000000";
    @SerializedName("PointResonID.Name_Ar")
    @Expose
    private String PointResonIDName_Ar;
    public String getClassHIDTimeOut() {
        return ClassHIDTimeOut;
    }

    public void setClassHIDTimeOut(String classHIDTimeOut) {
        ClassHIDTimeOut = classHIDTimeOut;
    }

    public String getClassHIDTimeIn() {
        return ClassHIDTimeIn;
    }

    public void setClassHIDTimeIn(String classHIDTimeIn) {
        ClassHIDTimeIn = classHIDTimeIn;
    }


    @SerializedName("PointResonID.Name_En")
    @Expose
    private String PointResonIDName_En;
    @SerializedName("ClassHID.TimeOut")
    @Expose
    private String ClassHIDTimeOut;
    @SerializedName("ClassHID.TimeIn")
    @Expose
    private String ClassHIDTimeIn;

    public void setClassHIDDateH(String classHIDDateH) {
        ClassHIDDateH = classHIDDateH;
    }

    public void setClassHIDClassDate(String classHIDClassDate) {
        ClassHIDClassDate = classHIDClassDate;
    }

    @SerializedName("ClassHID.DateH")
    @Expose
    private String ClassHIDDateH;

    public int getClassHIDWeekID() {
        return ClassHIDWeekID;
    }

    public void setClassHIDWeekID(int classHIDWeekID) {
        ClassHIDWeekID = classHIDWeekID;
    }

    @SerializedName("ClassesID.Name_Ar")
    @Expose
    private String ClassesIDName_Ar;
    /**
     * Primitive ints like this keep 0 when their key is absent or null, because Gson skips null
     * for primitives, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("ClassHID.WeekID")
    @Expose
    private int ClassHIDWeekID;

    public int getClassHIDSubjectID() {
        return ClassHIDSubjectID;
    }

    public void setClassHIDSubjectID(int classHIDSubjectID) {
        ClassHIDSubjectID = classHIDSubjectID;
    }

    public int getClassHIDClassesID() {
        return ClassHIDClassesID;
    }

    public void setClassHIDClassesID(int classHIDClassesID) {
        ClassHIDClassesID = classHIDClassesID;
    }

    public int getClassHIDClassRoomID() {
        return ClassHIDClassRoomID;
    }

    public void setClassHIDClassRoomID(int classHIDClassRoomID) {
        ClassHIDClassRoomID = classHIDClassRoomID;
    }

    public int getClassHIDRoleID() {
        return ClassHIDRoleID;
    }

    public void setClassHIDRoleID(int classHIDRoleID) {
        ClassHIDRoleID = classHIDRoleID;
    }

    public int getClassHIDTeacherID() {
        return ClassHIDTeacherID;
    }

    public void setClassHIDTeacherID(int classHIDTeacherID) {
        ClassHIDTeacherID = classHIDTeacherID;
    }

    @SerializedName("ClassHID.SubjectID")
    @Expose
    private int ClassHIDSubjectID;
    @SerializedName("ClassHID.RoleID")
    @Expose
    private int ClassHIDRoleID;
    @SerializedName("ClassHID.TeacherID")
    @Expose
    private int ClassHIDTeacherID;
    public String getStudentIDMobile() {
        return StudentIDMobile;
    }

    public void setStudentIDMobile(String studentIDMobile) {
        StudentIDMobile = studentIDMobile;
    }

    public String getStudentIDEmail() {
        return StudentIDEmail;
    }

    public void setStudentIDEmail(String studentIDEmail) {
        StudentIDEmail = studentIDEmail;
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

    @SerializedName("StudentID.Mobile")
    @Expose
    private String StudentIDMobile;
    @SerializedName("StudentID.Email")
    @Expose
    private String StudentIDEmail;
    /**
     * Bound to StudentIDName_En, without the dot that the other StudentID keys use, so only a key
     * spelled exactly that way fills it.
     */
    @SerializedName("StudentIDName_En")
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
    @SerializedName("SubjectID.Name_Ar")
    @Expose
    private String SubjectIDName_Ar;

    public void setIsattend(String isattend) {
        this.isattend = isattend;
    }

    public int getPointresonid() {
        return pointresonid;
    }

    public void setPointresonid(int pointresonid) {
        this.pointresonid = pointresonid;
    }

    public int getClasshid() {
        return classhid;
    }

    public void setClasshid(int classhid) {
        this.classhid = classhid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getClassHIDDateH() {
        return ClassHIDDateH;
    }
    /**
     * Removes every non-digit, so text such as /Date(1700000000000)/ comes back as 1700000000000.
     * It returns null only when the field is null, and input with no digits yields an empty
     * string.
     */
    public String getClassHIDClassDate() {
        if(ClassHIDClassDate != null)
            return ClassHIDClassDate.replaceAll("\\D+","");
        return null;
    }

    /**
     * Reads the stripped digits as milliseconds since the epoch and formats them in the JVM's
     * default time zone and locale. A null date gives an empty string. A date with no digits, or a
     * digit run too long for a long, makes Long.parseLong throw NumberFormatException.
     */
    public String getDataFormated() {
        if(getClassHIDClassDate() != null) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(Long.parseLong(getClassHIDClassDate()));

            // Built per call, so no SimpleDateFormat instance, a class that is not thread-safe, is
            // shared between threads. In the pattern, h is the 1–12 hour and a is the AM/PM
            // marker.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd h:mm a");

            return format.format(date.getTime());
        }
        return "";
    }

    @SerializedName("Notes")
    @Expose
    private String notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getIsattend() {
        return isattend;
    }

}
