/*
 * Describes one entry that Gson reads from the JSON array CodeResponse keeps in its Chileds string
 * and parses in getChildrenResponseList. Fields are bound to keys through @SerializedName and
 * reached through getters and setters that add no logic. It is Serializable, so a parsed entry can
 * be passed whole where Java serialization is used.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildrenResponse implements Serializable {
    @SerializedName("ClassRoomID")
    @Expose
    private int classroomid;
    @SerializedName("UserID")
    @Expose
    private int userid;
    @SerializedName("FatherID")
    @Expose
    private int fatherid;

    public boolean isConfirmMobile() {
        return isConfirmMobile;
    }

    public void setConfirmMobile(boolean confirmMobile) {
        isConfirmMobile = confirmMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    /**
     * Bound to Is_Confirm_Mobile and accessed through isConfirmMobile and setConfirmMobile; a
     * missing or null key leaves it false.
     */
    @SerializedName("Is_Confirm_Mobile")
    @Expose
    private boolean isConfirmMobile;

    public int getFatherid() {
        return fatherid;
    }

    public void setFatherid(int fatherid) {
        this.fatherid = fatherid;
    }

    public int getClassroomid() {
        return classroomid;
    }

    public void setClassroomid(int classroomid) {
        this.classroomid = classroomid;
    }

    public int getRoleid() {
        return roleid;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public int getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(int sysUserId) {
        this.sysUserId = sysUserId;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    @SerializedName("RoleID")
    @Expose
    private int roleid;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("IDNo")
    @Expose
    private String idno;
    /**
     * Primitive ints such as this one keep 0 when their key is absent or null, so 0 cannot be
     * distinguished from a missing value.
     */
    @SerializedName("Sys_User_ID")
    @Expose
    private int sysUserId;


}
