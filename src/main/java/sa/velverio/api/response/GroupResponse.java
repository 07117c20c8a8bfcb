/*
 * Holds one role or group row from JSON, with ids, Arabic and English names, and shared, active
 * and default flags bound through @SerializedName. The accessors pass values through unchanged.
 * isDefault is typed Object, so its runtime type depends on the JSON value that arrives.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupResponse  {
    @SerializedName("RoleID")
    @Expose
    private int roleID;
    @SerializedName("Sys_User_ID")
    @Expose
    private int sysUserID;
    /**
     * The field is named after its key. Its accessors are is_Shared and setIs_Shared.
     */
    @SerializedName("Is_Shared")
    @Expose
    private boolean Is_Shared;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("Name_En")
    @Expose
    private String nameEn;
    /**
     * Primitive flags such as this one read false when the key is missing.
     */
    @SerializedName("Sys_Is_Active")
    @Expose
    private boolean sysIsActive;
    /**
     * Gson fills an Object field with whatever the JSON holds: true gives a Boolean, 1 gives the
     * Double 1.0, text gives a String, and null or absent gives null. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("Is_Default")
    @Expose
    private Object isDefault;

    public boolean is_Shared() {
        return Is_Shared;
    }

    public void setIs_Shared(boolean is_Shared) {
        this.Is_Shared = is_Shared;
    }

    public int getRoleID() {
        return roleID;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public int getSysUserID() {
        return sysUserID;
    }

    public void setSysUserID(int sysUserID) {
        this.sysUserID = sysUserID;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public boolean isSysIsActive() {
        return sysIsActive;
    }

    public void setSysIsActive(boolean sysIsActive) {
        this.sysIsActive = sysIsActive;
    }

    public Object getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Object isDefault) {
        this.isDefault = isDefault;
    }

}
