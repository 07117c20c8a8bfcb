/*
 * Holds one row bound by Gson from flat JSON keys, where dotted names such as RoleID.Name_Ar are
 * matched literally as whole key strings. It pairs plain ids (StepID, RoleID, ID) with step and
 * role details carried under dotted keys. Each member is a direct getter or setter.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Classes  {
    @SerializedName("StepID")
    @Expose
    private int stepid;
    @SerializedName("RoleID")
    @Expose
    private int roleid;
    @SerializedName("ID")
    @Expose
    private int id;

    public String getName_Ar() {
        return Name_Ar;
    }

    public void setName_Ar(String name_Ar) {
        Name_Ar = name_Ar;
    }

    /**
     * Holds the StepID.Name_Ar key, not RoleID.Name_Ar, which goes to RoleIDName_Ar.
     */
    @SerializedName("StepID.Name_Ar")
    @Expose

    private String Name_Ar;

    /**
     * getStepID and getStepid differ only in case: this one reads StepID.StepID, while the other
     * reads the plain StepID key. getRoleID and getRoleid split RoleID.RoleID and RoleID in the
     * same way.
     */
    public int getStepID() {
        return StepID;
    }

    public void setStepID(int stepID) {
        StepID = stepID;
    }

    /**
     * isClass and setClass read and write the RoleID.IsClass flag, which stays false when that key
     * is missing or null.
     */
    public boolean isClass() {
        return IsClass;
    }

    public void setClass(boolean aClass) {
        IsClass = aClass;
    }

    public boolean isSys_Is_Active() {
        return Sys_Is_Active;
    }

    public void setSys_Is_Active(boolean sys_Is_Active) {
        Sys_Is_Active = sys_Is_Active;
    }

    public String getRoleIDTName_En() {
        return RoleIDTName_En;
    }

    public void setRoleIDTName_En(String roleIDTName_En) {
        RoleIDTName_En = roleIDTName_En;
    }

    public String getRoleIDName_Ar() {
        return RoleIDName_Ar;
    }

    public void setRoleIDName_Ar(String roleIDName_Ar) {
        RoleIDName_Ar = roleIDName_Ar;
    }

    public String getRoleIDCode() {
        return RoleIDCode;
    }

    public void setRoleIDCode(String roleIDCode) {
        RoleIDCode = roleIDCode;
    }

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    @SerializedName("StepID.StepID")
    @Expose
    private int StepID;
    @SerializedName("RoleID.IsClass")
    @Expose
    private boolean IsClass;
    @SerializedName("RoleID.Sys_Is_Active")
    @Expose
    private boolean Sys_Is_Active;
    @SerializedName("RoleID.Name_En")
    @Expose
    private String RoleIDTName_En;
    @SerializedName("RoleID.Name_Ar")
    @Expose
    private String RoleIDName_Ar;
    @SerializedName("RoleID.Code")
    @Expose
    private String RoleIDCode;
    @SerializedName("RoleID.RoleID")
    @Expose
    private int RoleID;

    public int getStepid() {
        return stepid;
    }

    public void setStepid(int stepid) {
        this.stepid = stepid;
    }

    public int getRoleid() {
        return roleid;
    }

    public void setRoleid(int roleid) {
        this.roleid = roleid;
    }




    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }






}
