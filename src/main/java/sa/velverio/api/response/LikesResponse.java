/*
 * Carries one like entry read from JSON, bound key by key through Gson annotations, with plain
 * getters and setters and no logic of its own. Implementing Serializable lets instances pass
 * through Java serialization; the Object-typed visitor name is the one field whose runtime type
 * depends on the JSON.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikesResponse implements Serializable{

    @SerializedName("Like_ID")
    @Expose
    private int Like_ID;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("Like_Date")
    @Expose
    private String likeDate;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a String for text, a Double
     * for a number, a map or list for structured values, or null.
     */
    @SerializedName("Visitor_Name")
    @Expose
    private Object visitorName;
    @SerializedName("User_App_ID")
    @Expose
    private int userAppID;
    @SerializedName("News_ID")
    @Expose
    private int newsID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("Name_En")
    @Expose
    private String nameEn;
    @SerializedName("UserImage")
    @Expose
    private String userImage;

    public int getLike_ID() {
        return Like_ID;
    }

    public void setLike_ID(int like_ID) {
        Like_ID = like_ID;
    }

    /**
     * isActive/setActive and isIsActive/setIsActive both read and write this one field, so the two
     * pairs always agree and either can be used.
     */
    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getLikeDate() {
        return likeDate;
    }

    public void setLikeDate(String likeDate) {
        this.likeDate = likeDate;
    }

    public Object getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(Object visitorName) {
        this.visitorName = visitorName;
    }

    public boolean isIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public int getUserAppID() {
        return userAppID;
    }

    public void setUserAppID(int userAppID) {
        this.userAppID = userAppID;
    }

    public int getNewsID() {
        return newsID;
    }

    public void setNewsID(int newsID) {
        this.newsID = newsID;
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

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
