/*
 * Holds contact details, social links, map position and app settings as Gson binds them from one
 * JSON object, with each field taking the value of the key in its @SerializedName. The getters and
 * setters only read and write those fields, with no checks or conversion. Primitive fields keep 0,
 * 0.0 or false when their key is absent. The boxed isSavedProfile stays null in that case. The
 * class is Serializable, so a filled instance can also travel through Java serialization.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactUsResponse implements Serializable {

    /**
     * A missing "ID" key leaves 0 here, because int cannot hold null. Both getiD and getID read
     * and write this one field, so either pair can be used.
     */
    @SerializedName("ID")
    @Expose
    private int iD;
    @SerializedName("User_ID")
    @Expose
    private int userID;
    @SerializedName("Website_Url")
    @Expose
    private String websiteUrl;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("Mobile_No")
    @Expose
    private String mobileNo;
    @SerializedName("Phone_No")
    @Expose
    private String phoneNo;
    /**
     * The key text "Facbook_Url" must match the server's JSON exactly. Gson matches keys
     * literally, so respelling the annotation would leave this field null.
     */
    @SerializedName("Facbook_Url")
    @Expose
    private String facbookUrl;
    @SerializedName("Twitter_Url")
    @Expose
    private String twitterUrl;
    @SerializedName("Youtube_Url")
    @Expose
    private String youtubeUrl;
    @SerializedName("Location_Img_Path")
    @Expose
    private String locationImgPath;
    /**
     * Coordinates arrive as JSON numbers. Both default to 0.0 when absent, so callers cannot tell
     * a missing position from a real 0,0 point.
     */
    @SerializedName("Location_X")
    @Expose
    private double locationX;
    @SerializedName("Location_Y")
    @Expose
    private double locationY;
    /**
     * An int zoom level that defaults to 0 when the key is missing.
     */
    @SerializedName("Location_Zoom")
    @Expose
    private int locationZoom;
    @SerializedName("App_Name")
    @Expose
    private String appName;
    /**
     * The keys "loginMethod" and "authType" are camelCase, unlike the underscored keys around
     * them. Each annotation must copy the server's casing.
     */
    @SerializedName("loginMethod")
    @Expose
    private String loginMethod;
    @SerializedName("App_Logo")
    @Expose
    private String appLogo;
    @SerializedName("Instagram_Url")
    @Expose
    private String instagramUrl;
    @SerializedName("Share_Msg")
    @Expose
    private String shareMsg;
    @SerializedName("authType")
    @Expose
    private String authType;
    @Expose
    @SerializedName("App_Color")
    private String appColor;

    /**
     * Stays false when the key is absent, so a payload that omits it reads as no forced update.
     */
    @Expose
    @SerializedName("androidForceUpdate")
    private boolean androidForceUpdate;

    /**
     * The key "androidVeriosn" is bound exactly as spelled. The value is kept as text, so this
     * class does no version comparison.
     */
    @Expose
    @SerializedName("androidVeriosn")
    private String androidVeriosn;

    /**
     * Returns the boxed value unchanged, which is null when "isSavedProfile" was not in the JSON.
     * The primitive flags such as androidForceUpdate read false in that case instead.
     */
    public Boolean getSavedProfile() {
        return isSavedProfile;
    }

    public void setSavedProfile(Boolean savedProfile) {
        isSavedProfile = savedProfile;
    }

    @SerializedName("isSavedProfile")
    private Boolean isSavedProfile;


    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public String getAndroidVeriosn() {
        return androidVeriosn;
    }

    public void setAndroidVeriosn(String androidVeriosn) {
        this.androidVeriosn = androidVeriosn;
    }

    public boolean isAndroidForceUpdate() {
        return androidForceUpdate;
    }

    public void setAndroidForceUpdate(boolean androidForceUpdate) {
        this.androidForceUpdate = androidForceUpdate;
    }

    /**
     * Gson binds by the annotation's key, so the capitalised field names StrayNo and WhatsAppNo
     * have no effect on the JSON.
     */
    @Expose
    @SerializedName("StrayNo")
    private String StrayNo;

    @Expose
    @SerializedName("WhatsAppNo")
    private String WhatsAppNo ;

    public String getStrayNo() {
        return StrayNo;
    }

    public void setStrayNo(String strayNo) {
        StrayNo = strayNo;
    }

    public String getWhatsAppNo() {
        return WhatsAppNo;
    }

    public void setWhatsAppNo(String whatsAppNo) {
        WhatsAppNo = whatsAppNo;
    }
    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public void setLoginMethod(String loginMethod) {
        this.loginMethod = loginMethod;
    }

    /**
     * Same field as getiD above. The two accessor pairs differ only in capitalisation.
     */
    public int getID() {
        return iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getFacbookUrl() {
        return facbookUrl;
    }

    public void setFacbookUrl(String facbookUrl) {
        this.facbookUrl = facbookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getLocationImgPath() {
        return locationImgPath;
    }

    public void setLocationImgPath(String locationImgPath) {
        this.locationImgPath = locationImgPath;
    }

    public double getLocationX() {
        return locationX;
    }

    public void setLocationX(double locationX) {
        this.locationX = locationX;
    }

    public double getLocationY() {
        return locationY;
    }

    public void setLocationY(double locationY) {
        this.locationY = locationY;
    }

    public int getLocationZoom() {
        return locationZoom;
    }

    public void setLocationZoom(int locationZoom) {
        this.locationZoom = locationZoom;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public void setInstagramUrl(String instagramUrl) {
        this.instagramUrl = instagramUrl;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getAppColor() {
        return appColor;
    }

    public void setAppColor(String appColor) {
        this.appColor = appColor;
    }
}
