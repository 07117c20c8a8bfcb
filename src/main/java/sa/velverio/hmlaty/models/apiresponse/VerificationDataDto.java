/*
 * Holds the data part of a code-confirmation reply as Gson fills it from the JSON keys token,
 * RoleID, UserID and IsSavedProfile; the class offers getters only.
 */
package sa.velverio.hmlaty.models.apiresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** The CheckCodeConfirmation reply object. */
public class VerificationDataDto implements Serializable {

    @SerializedName("token")
    private String token;
    @SerializedName("RoleID")
    private String roleId;
    @SerializedName("UserID")
    private int userId;
    @SerializedName("IsSavedProfile")
    private Boolean savedProfile;

    public String getToken() {
        return token;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean getSavedProfile() {
        // The reply may lack IsSavedProfile, which leaves the Boolean null; that case reads as
        // false instead of failing on unboxing.
        return savedProfile != null && savedProfile;
    }
}
