/*
 * Holds one comment as the server sends it: its id, title, details and date, a news id, an active
 * flag, the visitor name, the app user id, the two names and a user image. Gson fills each field
 * from the JSON key in its @SerializedName, and a key missing from the reply leaves the field at
 * its default of null, 0 or false. Being Serializable, a whole comment can be put into an Intent
 * extra or a Bundle.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentsResponse implements Serializable {

    @SerializedName("Comment_ID")
    @Expose
    private int commentID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("News_ID")
    @Expose
    private int newsID;
    /**
     * Kept as the server's string; nothing in this class parses or formats the date.
     */
    @SerializedName("Comment_Date")
    @Expose
    private String commentDate;
    @SerializedName("IsActive")
    @Expose
    private boolean isActive;
    @SerializedName("Visitor_Name")
    @Expose
    private String visitorName;
    /**
     * Stays 0 when "User_App_ID" is absent from the reply, since an int field cannot be null.
     */
    @SerializedName("User_App_ID")
    @Expose
    private int userAppID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("Name_En")
    @Expose
    private String nameEn;
    @SerializedName("UserImage")
    @Expose
    private String userImage;

    public int getCommentID() {
        return commentID;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * newsID has only a setter, as isActive below does, so code outside this class can write
     * either field but cannot read it back through this class.
     */
    public void setNewsID(int newsID) {
        this.newsID = newsID;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public int getUserAppID() {
        return userAppID;
    }

    public void setUserAppID(int userAppID) {
        this.userAppID = userAppID;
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
