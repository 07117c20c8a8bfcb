/*
 * Holds one page record from JSON: titles, body text, links, timing, location and contact text,
 * plus one nested object under the key "data". Gson fills each field from its @SerializedName key,
 * and the accessors return and store values unchanged. Unlike the other response classes here, it
 * does not implement Serializable. Most values stay as raw strings, so conversion into numbers,
 * dates or lists is left to callers.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenericPageListResponse {

    /**
     * Though the key names a list, the value is held as a single String. Nothing in this class
     * splits or parses it.
     */
    @Expose
    @SerializedName("ImageList")
    private String ImageList;


    @Expose
    @SerializedName("bookUrl")
    private String bookUrl;


    /**
     * Page_ID, User_ID and Section_ID are ints that read 0 when their key is absent or null.
     */
    @Expose
    @SerializedName("Page_ID")
    private int pageID;

    @Expose
    @SerializedName("User_ID")
    private int userID;

    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * Keys with a leading underscore, such as "_Content", "_Data" and "_Data_2", must keep that
     * underscore to bind.
     */
    @Expose
    @SerializedName("_Content")
    private String content;

    /**
     * The key "_Data" fills this String, while the distinct key "data" fills the nested dataList
     * object below. The two are easy to confuse, and swapping their annotations would break both
     * bindings.
     */
    @Expose
    @SerializedName("_Data")
    private String data;
    @Expose
    @SerializedName("_Data_2")
    private String data2;

    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("More_Link")
    private String moreLink;

    @Expose
    @SerializedName("Video_Link")
    private String videoLink;


    @Expose
    @SerializedName("File_Url")
    private String fileUrl;

    /**
     * The page date is kept as text exactly as served, with no date parsing.
     */
    @Expose
    @SerializedName("Page_Date")
    private String pageDate;


    @Expose
    @SerializedName("Section_ID")
    private int sectionID;
    /**
     * Stays false when "Is_Published" is missing. It is read through isIsPublished and written
     * through setIsPublished.
     */
    @Expose
    @SerializedName("Is_Published")
    private boolean isPublished;
    /**
     * Opening and closing times are free text, with no time type or validation applied.
     */
    @Expose
    @SerializedName("openTime")
    private String openTime;
    @Expose
    @SerializedName("closeTime")
    private String closeTime;
    /**
     * Unlike the double coordinates in ContactUsResponse, these are Strings. A JSON number such as
     * 24.7 is stored as "24.7" and must be converted by the caller.
     */
    @Expose
    @SerializedName("locationX")
    private String locationX;
    @Expose
    @SerializedName("locationY")
    private String locationY;
    /**
     * Phone numbers arrive as a single String.
     */
    @Expose
    @SerializedName("phones")
    private String phones;
    @Expose
    @SerializedName("more")
    private String more;

    /**
     * Returns the nested object bound from "data", or null when the key was absent or null.
     */
    public MenuDetailsResonse getDataList() {
        return dataList;
    }

    @Expose
    @SerializedName("data")
    private MenuDetailsResonse dataList ;

    public void setDataList(MenuDetailsResonse dataList) {
        this.dataList = dataList;
    }

    public String getImageList() {
        return ImageList;
    }

    public void setImageList(String imageList) {
        ImageList = imageList;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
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
     * Getter for isPublished. Its name doubles the "is" prefix.
     */
    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
