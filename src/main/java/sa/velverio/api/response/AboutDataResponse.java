/*
 * Holds one about record read from JSON by Gson, with each field bound to a fixed key through
 * @SerializedName and exposed by getters and setters that add no logic. It is Serializable, so a
 * parsed record can be passed whole where Java serialization is used, provided the Image elements
 * are serializable too.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AboutDataResponse implements Serializable {
    @SerializedName("About_ID")
    @Expose
    private int aboutID;
    @SerializedName("User_ID")
    @Expose
    private int userID;
    @SerializedName("Details")
    @Expose
    private String details;
    @SerializedName("Video_Url")
    @Expose
    private String videoUrl;
    @SerializedName("External_Url")
    @Expose
    private String externalUrl;
    @SerializedName("Attach_File_Url")
    @Expose
    private String attachFileUrl;
    /**
     * Starts as an empty list, and Gson keeps it when the Images key is missing because the
     * implicit no-argument constructor runs this initializer. An explicit null for Images in the
     * JSON replaces it with null.
     */
    @SerializedName("Images")
    @Expose
    private List<Image> images = new ArrayList<>();

    public int getAboutID() {
        return aboutID;
    }

    public void setAboutID(int aboutID) {
        this.aboutID = aboutID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Declared to return Object though the field is a String, so callers must cast to use String
     * methods; getExternalUrl below does the same.
     */
    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getExternalUrl() {
        return externalUrl;
    }

    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }

    public String getAttachFileUrl() {
        return attachFileUrl;
    }

    public void setAttachFileUrl(String attachFileUrl) {
        this.attachFileUrl = attachFileUrl;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

}
