/*
 * Maps a JSON object whose keys are Arabic labels onto English-named fields, all held as String,
 * with getters and setters that pass values through unchanged. Numbers and dates therefore arrive
 * as text, and any parsing is left to callers. titleForm and groupID carry no annotations, so Gson
 * binds them under their own field names by default and skips them when only @Expose fields are
 * used. groupID is set locally through setGroupID.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataArbicResponse implements Serializable {

    /**
     * Unlike the other served keys, this one is in Latin letters. The field name and the key are
     * identical.
     */
    @Expose
    @SerializedName("IDNumber")
    private String IDNumber;
    /**
     * Each Arabic key must match the server byte for byte, including its inner spaces. Altering
     * one character leaves that field null after parsing.
     */
    @Expose
    @SerializedName("عنوان الكتاب")
    private String bookTitel;
    @Expose
    @SerializedName("اسم الطالبة")
    private String studentName;
    @Expose
    @SerializedName("الصف الدراسي")
    private String grade;
    @Expose
    @SerializedName("مكتب التعليم")
    private String office;
    /**
     * Declared as String, yet Gson still accepts a JSON number here: a page count sent as 120 is
     * stored as the text "120".
     */
    @Expose
    @SerializedName("عدد صفحات الكتاب")
    private String pageNumbers;
    @Expose
    @SerializedName("اسم المدرسة")
    private String schoolName;
    @Expose
    @SerializedName("اسم المشرفة")
    private String teacherName;
    /**
     * The completion date is kept as whatever text the server sends. No format is assumed or
     * checked.
     */
    @Expose
    @SerializedName("تاريخ إتمام القراءة")
    private String dateEndReading;
    @Expose
    @SerializedName("ملخص الكتاب")
    private String summery;
    /**
     * Has no annotation, so it is not one of the Arabic-keyed values. It keeps null until
     * setTitleForm is called, unless the JSON happens to contain a "titleForm" key.
     */
    private String titleForm;


    //local data
    private int groupID;

    /**
     * groupID is marked as local data and has no annotation. It reads 0 until setGroupID stores a
     * value.
     */
    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public String getIDNumber() {
        return IDNumber;
    }
    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }
    public String getTitleForm() {
        return titleForm;
    }

    public void setTitleForm(String titleForm) {
        this.titleForm = titleForm;
    }


    /**
     * These two keyed fields are declared after some accessors. Gson ignores declaration order, so
     * they bind like the fields above.
     */
    @Expose
    @SerializedName("دار النشر")
    private String copyRights;
    @Expose
    @SerializedName("اسم المؤلف")
    private String autherName;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCopyRights() {
        return copyRights;
    }

    public void setCopyRights(String copyRights) {
        this.copyRights = copyRights;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getPageNumbers() {
        return pageNumbers;
    }

    public void setPageNumbers(String pageNumbers) {
        this.pageNumbers = pageNumbers;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getAutherName() {
        return autherName;
    }

    public void setAutherName(String autherName) {
        this.autherName = autherName;
    }

    public String getBookTitel() {
        return bookTitel;
    }

    public void setBookTitel(String bookTitel) {
        this.bookTitel = bookTitel;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getDateEndReading() {
        return dateEndReading;
    }

    public void setDateEndReading(String dateEndReading) {
        this.dateEndReading = dateEndReading;
    }

    public String getSummery() {
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }
}
