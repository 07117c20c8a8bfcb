/*
 * Describes one notification as Gson reads it from JSON: id, owning user, title and details, media
 * and link URLs, an image list, the add date, and publish and platform flags. Fields map
 * one-to-one to keys, and the getters and setters pass values through unchanged. The class is
 * Serializable, so an instance can be handed on by Java serialization.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationResponse implements Serializable {
    @SerializedName("Notification_ID")
    @Expose
    private int notificationID;
    @SerializedName("User_ID")
    @Expose
    private int userID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Video_Url")
    @Expose
    private String videoUrl;
    @SerializedName("Notification_Url")
    @Expose
    private String notificationUrl;
    @SerializedName("Attach_File_Url")
    @Expose
    private String attachFileUrl;
    /**
     * Kept as a single String rather than a list, so any splitting into separate images happens
     * outside this class. The capitalized field name is why setImageList assigns without this.
     */
    @SerializedName("ImageList")
    @Expose
    private String ImageList;
    /**
     * The add date stays raw text; no date parsing is done here.
     */
    @SerializedName("Add_Date")
    @Expose
    private String addDate;
    @SerializedName("Is_Published")
    @Expose
    private boolean isPublished;
    /**
     * The three flags default to false when their keys are absent. isAndroid and isApple are
     * independent, so both may be true for one notification.
     */
    @SerializedName("Is_Android")
    @Expose
    private boolean isAndroid;
    @SerializedName("Is_Apple")
    @Expose
    private boolean isApple;

    public String getImageList() {
        return ImageList;
    }

    public void setImageList(String imageList) {
        ImageList = imageList;
    }

    public int getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public void setNotificationUrl(String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    public String getAttachFileUrl() {
        return attachFileUrl;
    }

    public void setAttachFileUrl(String attachFileUrl) {
        this.attachFileUrl = attachFileUrl;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    /**
     * Accessor names repeat "Is" because the fields start with is; they return the stored flags as
     * they are.
     */
    public boolean isIsAndroid() {
        return isAndroid;
    }

    public void setIsAndroid(boolean isAndroid) {
        this.isAndroid = isAndroid;
    }

    public boolean isIsApple() {
        return isApple;
    }

    public void setIsApple(boolean isApple) {
        this.isApple = isApple;
    }

    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }
}
