/*
 * Holds one homework record read from JSON and turns its raw class date into display text. Gson
 * annotations bind each field to a key. The class date is the only value reshaped on the way out;
 * the other getters return stored values unchanged.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HomeWorkResponse {

    /**
     * Keys with a dot are matched as literal flat key names such as "ClassHID.WeekID", not as
     * fields of a nested "ClassHID" object. The plain "ClassHID" key binds separately to classhid.
     */
    @SerializedName("ClassHID.WeekID")
    @Expose
    private int ClassHIDWeekID;
    @SerializedName("ClassHID.TimeIn")
    @Expose
    private String ClassHIDTimeIn;
    @SerializedName("ClassHID.RoleID")
    @Expose
    private int ClassHIDRoleID;
    @SerializedName("ClassHID.TeacherID")
    @Expose
    private int ClassHIDTeacherID;
    @SerializedName("ClassHID.ClassesID")
    @Expose
    private int ClassHIDClassesID;
    @SerializedName("ClassHID.ClassDate")
    @Expose
    private String ClassHIDClassDate;
    @SerializedName("ClassHID.ClassHID")
    @Expose
    private int ClassHIDClassHID;
    @SerializedName("ClassHID.DateH")
    @Expose
    private String ClassHIDDateH;
    @SerializedName("ClassHID.SubjectID")
    @Expose
    private int ClassHIDSubjectID;
    @SerializedName("ClassHID.TimeOut")
    @Expose
    private String ClassHIDTimeOut;
    @SerializedName("ClassHID.ClassRoomID")
    @Expose
    private int ClassHIDClassRoomID;
    @SerializedName("AttachFile")
    @Expose
    private String attachfile;
    @SerializedName("ClassHID")
    @Expose
    private int classhid;
    @SerializedName("AttachImage")
    @Expose
    private String attachimage;
    @SerializedName("HomeWork")
    @Expose
    private String homework;
    @SerializedName("ID")
    @Expose
    private int id;

    /**
     * Returns the class date formatted for display, or "" when the raw value is null or empty. The
     * digit stripping writes back into the field, so later reads of the field see only the digits;
     * repeated calls still format the same instant.
     */
    public String getClassHIDClassDate() {

        if (ClassHIDClassDate != null && !ClassHIDClassDate.isEmpty()) {
            // Keep only the digits (epoch milliseconds) of the raw date
            ClassHIDClassDate = ClassHIDClassDate.replaceAll("\\D+","");


            Calendar date = Calendar.getInstance();
            // Example: a raw "/Date(1234)/" becomes "1234", read as 1234 milliseconds after the
            // epoch. A minus sign is stripped as well. A value with no digits leaves "", and
            // Long.parseLong then throws NumberFormatException.
            date.setTimeInMillis(Long.parseLong(ClassHIDClassDate));

            // Formats in the default time zone and locale, with a 12-hour clock ("h") and an AM/PM
            // marker ("a").
            return new SimpleDateFormat("yyyy/MM/dd h:mm a").format(date.getTime());
        }

        return "";
    }

    public void setClassHIDClassDate(String classHIDClassDate) {
        ClassHIDClassDate = classHIDClassDate;
    }

    public String getClassHIDDateH() {
        return ClassHIDDateH;
    }

    public String getAttachimage() {
        return attachimage;
    }

    public String getAttachfile() {
        return attachfile;
    }

    public String getHomework() {
        return homework;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
