/*
 * Maps one study-plan entry from JSON: a code, English and Arabic names, an ID, start and end
 * dates each kept in an H and a G text form, and two flags. Dates stay as unparsed strings, so any
 * comparison or formatting happens in the caller.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudyPlanResponse {

    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("FromDateH")
    @Expose
    private String fromdateh;
    @SerializedName("FromDateG")
    @Expose
    private String fromdateg;
    /**
     * This field's name differs in case from its siblings (toDateH vs todateg), and its accessors
     * follow the field name.
     */
    @SerializedName("ToDateH")
    @Expose
    private String toDateH;
    @SerializedName("ToDateG")
    @Expose
    private String todateg;
    /**
     * Both booleans default to false when the JSON omits the key.
     */
    @SerializedName("ShowInApp")
    @Expose
    private boolean showinapp;
    @SerializedName("IsWeek")
    @Expose
    private boolean isweek;
    @SerializedName("ID")
    @Expose
    private int id;
    @SerializedName("Name_En")
    @Expose
    private String nameEn;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    /**
     * isIsweek and getIsweek return the same field, as do isShowinapp and getShowinapp, so either
     * getter style gives the same result.
     */
    public boolean isIsweek() {
        return isweek;
    }

    public boolean isShowinapp() {
        return showinapp;
    }

    public String getToDateH() {
        return toDateH;
    }

    public void setToDateH(String toDateH) {
        this.toDateH = toDateH;
    }

    public boolean getIsweek() {
        return isweek;
    }

    public void setIsweek(boolean isweek) {
        this.isweek = isweek;
    }

    public boolean getShowinapp() {
        return showinapp;
    }

    public void setShowinapp(boolean showinapp) {
        this.showinapp = showinapp;
    }

    public String getTodateg() {
        return todateg;
    }

    public void setTodateg(String todateg) {
        this.todateg = todateg;
    }

    public String getFromdateh() {
        return fromdateh;
    }

    public void setFromdateh(String fromdateh) {
        this.fromdateh = fromdateh;
    }

    public String getFromdateg() {
        return fromdateg;
    }

    public void setFromdateg(String fromdateg) {
        this.fromdateg = fromdateg;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
