/*
 * Carries one branch entry, with page, section, contact and location data, as Gson reads it from a
 * JSON object, and can also be built from a NearestBracnch item. The constructor copies only the
 * display fields. An object made that way has zero ids, false flags, and a null date, section
 * name, notes and distance until setters fill them. Gson writes each annotated field from the key
 * named in its @SerializedName. The class is Serializable, so instances can go through Java
 * serialization.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import sa.velverio.items.NearestBracnch;

public class NearestBranchsResponse implements Serializable {

    @SerializedName("Page_ID")
    @Expose
    private int pageID;
    @SerializedName("User_ID")
    @Expose
    private int userID;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("_Content")
    @Expose
    private String content;
    @SerializedName("emails")
    @Expose
    private String emails;
    @SerializedName("phones")
    @Expose
    private String phones;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("File_Url")
    @Expose
    private String fileUrl;
    @SerializedName("Page_Date")
    @Expose
    private String pageDate;
    @SerializedName("Section_ID")
    @Expose
    private int sectionID;
    @SerializedName("Is_Published")
    @Expose
    private boolean isPublished;
    /**
     * Gson matches keys such as "Section_ID.Section_ID" as literal names, dot included, and does
     * not descend into a nested Section_ID object. These fields fill only when the JSON has
     * flattened keys like that; with none present the ints stay 0.
     */
    @SerializedName("Section_ID.Section_ID")
    @Expose
    private int sectionIDSectionID;
    @SerializedName("Section_ID.User_ID")
    @Expose
    private int sectionIDUserID;
    @SerializedName("Section_ID.Section_Name")
    @Expose
    private String sectionIDSectionName;
    @SerializedName("Section_ID.Notes")
    @Expose
    private String sectionIDNotes;
    /**
     * Section flags default to false when their dotted keys are missing, so false means either
     * unpublished or not sent.
     */
    @SerializedName("Section_ID.Show_In_Main_Menu")
    @Expose
    private boolean sectionIDShowInMainMenu;
    @SerializedName("Section_ID.Is_Published")
    @Expose
    private boolean sectionIDIsPublished;
    @SerializedName("Section_ID.Template_ID")
    @Expose
    private int sectionIDTemplateID;
    /**
     * Coordinates come in as strings, not numbers, so any distance or map code must parse them and
     * handle null or non-numeric text itself.
     */
    @SerializedName("locationX")
    @Expose
    private String locationX;
    @SerializedName("locationY")
    @Expose
    private String locationY;
    @SerializedName("more")
    @Expose
    private String more;
    /**
     * Not set by the constructor, so it is null after building from a NearestBracnch until
     * setDistance is called or it arrives as the "distance" key.
     */
    @SerializedName("distance")
    @Expose
    private String distance;
    /**
     * Copies title, emails, phones, address, file URL, content, both coordinates and the more text
     * by reference from the given item. bracnch must be non-null, or the first getter call throws
     * NullPointerException. Page, user and section ids, flags, page date and distance are left at
     * their defaults.
     */
    public NearestBranchsResponse(NearestBracnch bracnch)
    {
        this.title=bracnch.getTitle();
        this.emails=bracnch.getEmails();
        this.phones=bracnch.getPhones();
        this.address=bracnch.getAddress();
        this.fileUrl=bracnch.getFileUrl();
        this.content=bracnch.getContent();
        this.locationX=bracnch.getLocationX();
        this.locationY=bracnch.getLocationY();
        this.more=bracnch.getMore();
    }
    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPageDate() {
        return pageDate;
    }

    public void setPageDate(String pageDate) {
        this.pageDate = pageDate;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    /**
     * Named isIsPublished because the field itself is isPublished; it returns the flag, which is
     * false when the key was absent.
     */
    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public int getSectionIDSectionID() {
        return sectionIDSectionID;
    }

    public void setSectionIDSectionID(int sectionIDSectionID) {
        this.sectionIDSectionID = sectionIDSectionID;
    }

    public int getSectionIDUserID() {
        return sectionIDUserID;
    }

    public void setSectionIDUserID(int sectionIDUserID) {
        this.sectionIDUserID = sectionIDUserID;
    }

    public String getSectionIDSectionName() {
        return sectionIDSectionName;
    }

    public void setSectionIDSectionName(String sectionIDSectionName) {
        this.sectionIDSectionName = sectionIDSectionName;
    }

    public String getSectionIDNotes() {
        return sectionIDNotes;
    }

    public void setSectionIDNotes(String sectionIDNotes) {
        this.sectionIDNotes = sectionIDNotes;
    }

    public boolean isSectionIDShowInMainMenu() {
        return sectionIDShowInMainMenu;
    }

    public void setSectionIDShowInMainMenu(boolean sectionIDShowInMainMenu) {
        this.sectionIDShowInMainMenu = sectionIDShowInMainMenu;
    }

    public boolean isSectionIDIsPublished() {
        return sectionIDIsPublished;
    }

    public void setSectionIDIsPublished(boolean sectionIDIsPublished) {
        this.sectionIDIsPublished = sectionIDIsPublished;
    }

    public int getSectionIDTemplateID() {
        return sectionIDTemplateID;
    }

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
