/*
 * Gson fills token, RoleID and UserID into private fields that have getters, while IsSavedProfile
 * is a public boxed Boolean read directly. Missing ids read as 0 and a missing token as null.
 */
package sa.velverio.hmlaty.models.apiresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The UserLogin reply object. */
public class LoginDataDto implements Serializable {

    @SerializedName("token")
    private String token;
    @SerializedName("RoleID")
    private int roleId;
    @SerializedName("UserID")
    private int userId;
    /** Null when the server leaves it out. */
    public Boolean IsSavedProfile;

    public String getToken() {
        return token;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getUserId() {
        return userId;
    }
}
