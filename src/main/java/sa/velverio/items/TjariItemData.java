/*
 * Holds one record read by Gson from JSON, with a title, contact text, an address, a file URL,
 * opening and closing times, coordinates and a gallery string. Every mapped field is kept exactly
 * as received: times, dates, coordinates and the gallery value stay strings, and nothing is
 * parsed, compared or split here. The accessors only read and write single fields, and no field
 * depends on another.
 */
package sa.velverio.items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TjariItemData {

    /**
     * Page_ID and pageId are two separate JSON keys with different types. Gson matches key names
     * exactly, so the int and the String are filled independently, and either may be missing,
     * leaving 0 or null.
     */
    @Expose
    @SerializedName("Page_ID")
    private int pageID;
    @Expose
    @SerializedName("pageId")
    private String pageId;
    /**
     * The gallery arrives as one String; this class does not interpret any list structure inside
     * it.
     */
    @Expose
    @SerializedName("GalleryImageList")
    private String galleryImageList;
    @Expose
    @SerializedName("User_ID")
    private int userID;
    @Expose
    @SerializedName("Title")
    private String title;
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
     * An absent key leaves an int at 0 and a boolean at false, so a record with no SortNo reads
     * the same as one sent with 0.
     */
    @Expose
    @SerializedName("SortNo")
    private int sortNo;
    /**
     * This field is typed as Object, so Gson stores whatever JSON value arrives, such as null, a
     * String, a Double or a map; callers must check the type before use.
     */
    @Expose
    @SerializedName("RoleID")
    private Object roleID;
    /**
     * Two open and close pairs are stored side by side; this class does not check their order or
     * format, so a close time earlier than its open time is kept as sent.
     */
    @Expose
    @SerializedName("openTime")
    private String openTime;
    @Expose
    @SerializedName("closeTime")
    private String closeTime;
    @Expose
    @SerializedName("openTime2")
    private String openTime2;
    @Expose
    @SerializedName("closeTime2")
    private String closeTime2;
    /**
     * Unlike in the branch record, these coordinates are not turned into a Location here; they
     * remain text for the caller to parse.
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
    /**
     * more is an Object here, not a String, so reading it as text needs a type check first.
     */
    @Expose
    @SerializedName("more")
    private Object more;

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

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public Object getRoleID() {
        return roleID;
    }

    public void setRoleID(Object roleID) {
        this.roleID = roleID;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getOpenTime2() {
        return openTime2;
    }

    public void setOpenTime2(String openTime2) {
        this.openTime2 = openTime2;
    }

    public String getCloseTime2() {
        return closeTime2;
    }

    public void setCloseTime2(String closeTime2) {
        this.closeTime2 = closeTime2;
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

    public Object getMore() {
        return more;
    }

    public void setMore(Object more) {
        this.more = more;
    }

    public String getGalleryImageList() {
        return galleryImageList;
    }

    public void setGalleryImageList(String galleryImageList) {
        this.galleryImageList = galleryImageList;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }
}
