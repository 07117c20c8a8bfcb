/*
 * Holds one branch record that Gson reads from JSON, with each @SerializedName giving the literal
 * JSON key. A dotted name such as "Section_ID.Section_ID" therefore matches a flat key containing
 * the dot, not a nested object. A record can also be built from a NearestBranchsResponse, which
 * copies a subset of the text fields and turns the two coordinate strings into an android
 * Location. The latlng and distance values are then read and set through plain accessors; nothing
 * in this class computes a distance.
 */
package sa.velverio.items;

import android.location.Location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import sa.velverio.api.response.NearestBranchsResponse;

public class NearestBracnch {

    private Location latlng;
    @Expose
    @SerializedName("Page_ID")
    private int pageID;
    @Expose
    @SerializedName("User_ID")
    private int userID;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("_Content")
    private String content;
    @Expose
    @SerializedName("emails")
    private String emails;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("File_Url")
    private String fileUrl;
    @Expose
    @SerializedName("Page_Date")
    private String pageDate;
    @Expose
    @SerializedName("Section_ID")
    private int sectionID;
    @Expose
    @SerializedName("Is_Published")
    private boolean isPublished;
    /**
     * The Section_ID.* keys are flat keys whose names contain a dot; Gson does not split them, so
     * the JSON must carry them at top level under exactly these names.
     */
    @Expose
    @SerializedName("Section_ID.Section_ID")
    private int sectionIDSectionID;
    @Expose
    @SerializedName("Section_ID.User_ID")
    private int sectionIDUserID;
    @Expose
    @SerializedName("Section_ID.Section_Name")
    private String sectionIDSectionName;
    @Expose
    @SerializedName("Section_ID.Notes")
    private String sectionIDNotes;
    @Expose
    @SerializedName("Section_ID.Show_In_Main_Menu")
    private boolean sectionIDShowInMainMenu;
    @Expose
    @SerializedName("Section_ID.Is_Published")
    private boolean sectionIDIsPublished;
    @Expose
    @SerializedName("Section_ID.Template_ID")
    private int sectionIDTemplateID;
    /**
     * Coordinates are kept as text; only the response constructor parses them, treating locationX
     * as latitude and locationY as longitude.
     */
    @Expose
    @SerializedName("locationX")
    private String locationX;
    @Expose
    @SerializedName("locationY")
    private String locationY;
    @Expose
    @SerializedName("phones")
    private String phones;
    @Expose
    @SerializedName("more")
    private String more;

    /**
     * Distance is text and neither constructor sets it; after the response constructor it is null
     * until setDistance is called or Gson reads a "distance" key.
     */
    @Expose
    @SerializedName("distance")
    private String distance;

    /**
     * Gson uses this constructor, as do callers that fill fields through setters; every field
     * keeps its Java default (0, false or null) until it is set.
     */
    public NearestBracnch() {

    }

    /**
     * Copies title, emails, phones, address, fileUrl, content, the two coordinates and more; the
     * page, user, section and publish fields stay at 0 or false, and pageDate and distance stay
     * null.
     */
    public NearestBracnch(NearestBranchsResponse branchResponse) {
        this.title = branchResponse.getTitle();
        this.emails = branchResponse.getEmails();
        this.phones = branchResponse.getPhones();
        this.address = branchResponse.getAddress();
        this.fileUrl = branchResponse.getFileUrl();
        this.content = branchResponse.getContent();
        this.locationX = branchResponse.getLocationX();
        this.locationY = branchResponse.getLocationY();
        this.more = branchResponse.getMore();
        // Double.parseDouble throws NullPointerException for a null coordinate and
        // NumberFormatException for text that is not a number, so a missing or malformed locationX
        // or locationY makes construction fail; for example "12.5" and "40.25" give latitude 12.5
        // and longitude 40.25.
        Location location = new Location("");
        location.setLatitude(Double.parseDouble(this.locationX));
        location.setLongitude(Double.parseDouble(this.locationY));
        this.latlng = location;
    }

    /**
     * Returns the stored Location itself, so any change made through this reference changes the
     * branch's position too.
     */
    public Location getLatlng() {
        return latlng;
    }

    public void setLatlng(Location latlng) {
        this.latlng = latlng;
    }

    /**
     * @return The pageID
     */
    public int getPageID() {
        return pageID;
    }

    /**
     * @param pageID The Page_ID
     */
    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    /**
     * @return The userID
     */
    public int getUserID() {
        return userID;
    }

    /**
     * @param userID The User_ID
     */
    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return The content
     */
    public String getContent() {
        return content;
    }

    /**
     * @param content The _Content
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * @return The emails
     */
    public String getEmails() {
        return emails;
    }

    /**
     * @param emails The emails
     */
    public void setEmails(String emails) {
        this.emails = emails;
    }

    /**
     * @return The address
     */
    public String getAddress() {
        return address;
    }

    /**
     * @param address The address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * @return The fileUrl
     */
    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * @param fileUrl The File_Url
     */
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /**
     * @return The pageDate
     */
    public String getPageDate() {
        return pageDate;
    }

    /**
     * @param pageDate The Page_Date
     */
    public void setPageDate(String pageDate) {
        this.pageDate = pageDate;
    }

    /**
     * @return The sectionID
     */
    public int getSectionID() {
        return sectionID;
    }

    /**
     * @param sectionID The Section_ID
     */
    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    /**
     * @return The isPublished
     */
    public boolean isIsPublished() {
        return isPublished;
    }

    /**
     * @param isPublished The Is_Published
     */
    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * @return The sectionIDSectionID
     */
    public int getSectionIDSectionID() {
        return sectionIDSectionID;
    }

    /**
     * @param sectionIDSectionID The Section_ID.Section_ID
     */
    public void setSectionIDSectionID(int sectionIDSectionID) {
        this.sectionIDSectionID = sectionIDSectionID;
    }

    /**
     * @return The sectionIDUserID
     */
    public int getSectionIDUserID() {
        return sectionIDUserID;
    }

    /**
     * @param sectionIDUserID The Section_ID.User_ID
     */
    public void setSectionIDUserID(int sectionIDUserID) {
        this.sectionIDUserID = sectionIDUserID;
    }

    /**
     * @return The sectionIDSectionName
     */
    public String getSectionIDSectionName() {
        return sectionIDSectionName;
    }

    /**
     * @param sectionIDSectionName The Section_ID.Section_Name
     */
    public void setSectionIDSectionName(String sectionIDSectionName) {
        this.sectionIDSectionName = sectionIDSectionName;
    }

    /**
     * @return The sectionIDNotes
     */
    public String getSectionIDNotes() {
        return sectionIDNotes;
    }

    /**
     * @param sectionIDNotes The Section_ID.Notes
     */
    public void setSectionIDNotes(String sectionIDNotes) {
        this.sectionIDNotes = sectionIDNotes;
    }

    /**
     * @return The sectionIDShowInMainMenu
     */
    public boolean isSectionIDShowInMainMenu() {
        return sectionIDShowInMainMenu;
    }

    /**
     * @param sectionIDShowInMainMenu The Section_ID.Show_In_Main_Menu
     */
    public void setSectionIDShowInMainMenu(boolean sectionIDShowInMainMenu) {
        this.sectionIDShowInMainMenu = sectionIDShowInMainMenu;
    }

    /**
     * @return The sectionIDIsPublished
     */
    public boolean isSectionIDIsPublished() {
        return sectionIDIsPublished;
    }

    /**
     * @param sectionIDIsPublished The Section_ID.Is_Published
     */
    public void setSectionIDIsPublished(boolean sectionIDIsPublished) {
        this.sectionIDIsPublished = sectionIDIsPublished;
    }

    /**
     * @return The sectionIDTemplateID
     */
    public int getSectionIDTemplateID() {
        return sectionIDTemplateID;
    }

    /**
     * @param sectionIDTemplateID The Section_ID.Template_ID
     */
    public void setSectionIDTemplateID(int sectionIDTemplateID) {
        this.sectionIDTemplateID = sectionIDTemplateID;
    }

    public String getLocationX() {
        return locationX;
    }

    public void setLocationX(String locationX) {
        this.locationX = locationX;
    }

    public String getLocationY() {
        return locationY;
    }

    public void setLocationY(String locationY) {
        this.locationY = locationY;
    }

    public String getPhones() {
        return phones;
    }

    public void setPhones(String phones) {
        this.phones = phones;
    }

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    /**
     * Returns the raw text as stored; no unit or number format is applied here.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
