/*
 * Holds a result code and message read by Gson, together with a name, a mobile number, an admin
 * flag and a string of encoded children that getChildrenResponseList parses into ChildrenResponse
 * entries. RoleName and the two -1-initialized ints have no @SerializedName. Gson binds them only
 * by field name, and not at all if it is configured to require @Expose.
 */
package sa.velverio.api.response;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CodeResponse implements Serializable {
    /**
     * Starts at -1, which stays in place after parsing when no matching key exists, because the
     * implicit no-argument constructor runs these initializers.
     */
    int logintypeRole=-1;
    int MadrasaCode=-1;

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    private String RoleName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    @SerializedName("Name")
    @Expose
    private String Name;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getChileds() {
        return Chileds;
    }

    public void setChileds(String chileds) {
        Chileds = chileds;
    }

    @SerializedName("Chileds")
    @Expose
    private String Chileds;

    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;

    public int getLogintypeRole() {
        return logintypeRole;
    }

    public void setLogintypeRole(int logintypeRole) {
        this.logintypeRole = logintypeRole;
    }

    public int getMadrasaCode() {
        return MadrasaCode;
    }

    public void setMadrasaCode(int madrasaCode) {
        MadrasaCode = madrasaCode;
    }


    /**
     * Parses Chileds each time it is called, so every call returns a new list and changes to it
     * are not written back. Null or empty text gives an empty list, and malformed JSON makes Gson
     * throw JsonSyntaxException.
     */
    public List<ChildrenResponse> getChildrenResponseList(){
        if(Chileds == null || Chileds.isEmpty())
            return  new ArrayList<>();
        Gson gson = new Gson();
        List<ChildrenResponse> list = gson.fromJson(Chileds, new TypeToken<List<ChildrenResponse>>() {
        }.getType());
        return  list;
    }

    public boolean isAppAdmin() {
        return IsAppAdmin;
    }

    public void setAppAdmin(boolean appAdmin) {
        IsAppAdmin = appAdmin;
    }

    @SerializedName("IsAppAdmin")
    @Expose
    private boolean IsAppAdmin;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }




}
