/*
 * Holds one content or menu-detail record read from JSON, covering page, gallery, contact,
 * media-link and comment-setting keys in one flat object. Gson annotations bind each field to its
 * key. Most values are raw strings, ints and booleans that plain getters and setters pass through
 * unchanged. getImageUrl alone reshapes its value, on every read and without altering the stored
 * URL. MenuResponse holds one of these in a non-transient field, so this class must be
 * Serializable for MenuResponse's own Java serialization to succeed.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuDetailsResonse implements Serializable{

    /**
     * imageId and templateId use lower-camel keys. templateId is a separate field from templateID,
     * which binds "Template_ID", so the two can hold different numbers.
     */
    @Expose
    @SerializedName("imageId")
    private int imageId;
    @Expose
    @SerializedName("templateId")
    private int templateId;
    /**
     * Page_ID binds the int key "Page_ID", while pageId binds the string key "pageId". The two are
     * independent, with different types.
     */
    @Expose
    @SerializedName("Page_ID")
    private int Page_ID;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("mainImageUrl")
    @Expose
    private String mainImageUrl;
    @SerializedName("Url")
    @Expose
    private String Url;
    @SerializedName("bookUrl")
    @Expose
    private String bookUrl;
    /**
     * File_Url, Attach_File_Url and externalFileUrl are three separate keys and fields. None falls
     * back to another when it is missing.
     */
    @SerializedName("File_Url")
    @Expose
    private String fileUrl;
    /**
     * The "Content_Date" key is stored in date as raw text and returned by getDate without any
     * formatting.
     */
    @SerializedName("Content_Date")
    @Expose
    private String date;
    /**
     * Carries no annotations and maps to no listed key, so it is normally filled by code calling
     * setSubType.
     */
    private String subType;

    public String getIcon_Img() {
        return Icon_Img;
    }

    public void setIcon_Img(String icon_Img) {
        Icon_Img = icon_Img;
    }

    @SerializedName("Icon_Img")
    @Expose
    private String Icon_Img;

    public boolean isFlagChildren() {
        return flagChildren;
    }

    public void setFlagChildren(boolean flagChildren) {
        this.flagChildren = flagChildren;
    }

    /**
     * The "Children" key is read as a boolean flag, not as a list of child items.
     */
    @SerializedName("Children")
    @Expose
    private boolean flagChildren;

    /**
     * Keeps the "data" key as a raw string. Any structure inside it is left for the caller to
     * parse.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @SerializedName("RoleID")
    @Expose
    private int RoleID;

    public int getRoleID() {
        return RoleID;
    }

    public void setRoleID(int roleID) {
        RoleID = roleID;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    @SerializedName("bookId")
    @Expose
    private int bookId;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getPage_ID() {
        return Page_ID;
    }

    public void setPage_ID(int page_ID) {
        Page_ID = page_ID;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }




    @SerializedName("Content_ID")
    @Expose
    private int Content_ID;
    @SerializedName("Notification_ID")
    @Expose
    private int Notification_ID;
    /**
     * The four comment flags are stored exactly as sent. Combining them, for example by visitor
     * versus user, is left to callers.
     */
    @SerializedName("Allow_Show_Comments")
    @Expose
    private boolean Allow_Show_Comments;
    @SerializedName("Allow_Comments")
    @Expose
    private boolean Allow_Comments;
    @SerializedName("Per_ToComment_InVisitor_Case")
    @Expose
    private boolean Per_ToComment_InVisitor_Case;
    @SerializedName("Per_ToComment_InUser_Case")
    @Expose
    private boolean Per_ToComment_InUser_Case;
    /**
     * Likes, Images and comments are kept as strings. If the server sends arrays or objects under
     * these keys, Gson cannot bind them to these fields.
     */
    @SerializedName("Likes")
    @Expose
    private String Likes;
    @SerializedName("Images")
    @Expose
    private String Images;
    @SerializedName("News_ID")
    @Expose
    private int News_ID;
    @SerializedName("comments")
    @Expose
    private String comments;

    public int getContent_ID() {
        return Content_ID;
    }

    public void setContent_ID(int content_ID) {
        Content_ID = content_ID;
    }

    public int getNotification_ID() {
        return Notification_ID;
    }

    public void setNotification_ID(int notification_ID) {
        Notification_ID = notification_ID;
    }

    public boolean isAllow_Show_Comments() {
        return Allow_Show_Comments;
    }

    public void setAllow_Show_Comments(boolean allow_Show_Comments) {
        Allow_Show_Comments = allow_Show_Comments;
    }

    public boolean isAllow_Comments() {
        return Allow_Comments;
    }

    public void setAllow_Comments(boolean allow_Comments) {
        Allow_Comments = allow_Comments;
    }

    public boolean isPer_ToComment_InVisitor_Case() {
        return Per_ToComment_InVisitor_Case;
    }

    public void setPer_ToComment_InVisitor_Case(boolean per_ToComment_InVisitor_Case) {
        Per_ToComment_InVisitor_Case = per_ToComment_InVisitor_Case;
    }

    public boolean isPer_ToComment_InUser_Case() {
        return Per_ToComment_InUser_Case;
    }

    public void setPer_ToComment_InUser_Case(boolean per_ToComment_InUser_Case) {
        Per_ToComment_InUser_Case = per_ToComment_InUser_Case;
    }

    public String getLikes() {
        return Likes;
    }

    public void setLikes(String likes) {
        Likes = likes;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String images) {
        Images = images;
    }

    public int getNews_ID() {
        return News_ID;
    }

    public void setNews_ID(int news_ID) {
        News_ID = news_ID;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getAdd_Date() {
        return Add_Date;
    }

    public void setAdd_Date(String add_Date) {
        Add_Date = add_Date;
    }

    public String getAttach_File_Url() {
        return Attach_File_Url;
    }

    public void setAttach_File_Url(String attach_File_Url) {
        Attach_File_Url = attach_File_Url;
    }

    public String getVideo_Url() {
        return video_Url;
    }

    public void setVideo_Url(String video_Url) {
        this.video_Url = video_Url;
    }

    public String getNotification_Url() {
        return notification_Url;
    }

    public void setNotification_Url(String notification_Url) {
        this.notification_Url = notification_Url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Add_Date is stored and returned as raw text, unlike the homework class date, which is
     * reformatted on read.
     */
    @SerializedName("Add_Date")
    @Expose
        private String Add_Date;
    @SerializedName("Sound_Url")
    @Expose
    private String Sound_Url;
    @SerializedName("Attach_File_Url")
    @Expose
    private String Attach_File_Url;
    /**
     * Video_Url and Video_Link are separate keys with separate fields.
     */
    @SerializedName("Video_Url")
    @Expose
    private String video_Url;
    @SerializedName("Notification_Url")
    @Expose
    private String notification_Url;


    /**
     * The JSON key carries a leading underscore, "_Content", while the field and its accessors use
     * the plain name content.
     */
    @SerializedName("_Content")
    @Expose
    private String content;
    /**
     * Initialised to 0, which is also the int default. A record without "Section_ID" therefore
     * reports 0.
     */
    @SerializedName("Section_ID")
    @Expose
    private int sectionID = 0;
    @SerializedName("tempContent")
    @Expose
    private String tempContent;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * "switch" is a Java keyword and cannot be a field name, so that key binds to switchPhone.
     */
    @SerializedName("switch")
    @Expose
    private String switchPhone;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("Img_Path")
    @Expose
    private String imgPath;
    @SerializedName("galleryId")
    @Expose
    private int galleryId;
    @SerializedName("Title")
    @Expose
    private String title;
    @SerializedName("User_ID")
    @Expose
    private int userID;
    @SerializedName("Show_In_Main_Menu")
    @Expose
    private boolean showInMainMenu;
    @SerializedName("Is_Published")
    @Expose
    private boolean isPublished;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    /**
     * Typed as Object, so its runtime type follows the JSON value: a String, a Double, a map, a
     * list or null.
     */
    @SerializedName("Notes")
    @Expose
    private Object notes;

    /**
     * isIsPublished/setIsPublished and isPublished/setPublished all use this one field, so both
     * pairs always agree.
     */
    public boolean isIsPublished() {
        return isPublished;
    }

    public void setIsPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * ImageList, GalleryImageList and SectionImageList are three independent string keys, each
     * kept unparsed.
     */
    @SerializedName("ImageList")
    @Expose
    private String ImageList;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @SerializedName("photo")
    @Expose
    private String photo;





    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("GalleryImageList")
    @Expose
    private String GalleryImageList;

    /**
     * Binds "Template_ID", separate from templateId; getTemplateID and getTemplateId read
     * different fields.
     */
    @SerializedName("Template_ID")
    @Expose
    private int templateID;

    /**
     * Stored as received. Cleanup happens only in getImageUrl; setImageUrl stores its argument
     * unchanged.
     */
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("pageId")
    @Expose
    private String pageId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getSectionImageList() {
        return sectionImageList;
    }

    public void setSectionImageList(String sectionImageList) {
        this.sectionImageList = sectionImageList;
    }

    @SerializedName("SectionImageList")
    @Expose
    private String sectionImageList;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSwitchPhone() {
        return switchPhone;
    }

    public void setSwitchPhone(String switchPhone) {
        this.switchPhone = switchPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTempContent() {
        return tempContent;
    }

    public void setTempContent(String tempContent) {
        this.tempContent = tempContent;
    }

    public int getSectionID() {
        return sectionID;
    }

    public void setSectionID(int sectionID) {
        this.sectionID = sectionID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSound_Url() {
        return Sound_Url;
    }

    public void setSound_Url(String sound_Url) {
        Sound_Url = sound_Url;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    @SerializedName("Details")
    @Expose
    private String details;


    @SerializedName("externalFileUrl")
    @Expose
    private String externalFileUrl;

    public String getExternalFileUrl() {
        return externalFileUrl;
    }

    public void setExternalFileUrl(String externalFileUrl) {
        this.externalFileUrl = externalFileUrl;
    }

    public String getFaIcon() {
        return faIcon;
    }

    public void setFaIcon(String faIcon) {
        this.faIcon = faIcon;
    }

    @SerializedName("faIcon")
    @Expose
    private String faIcon;

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }

    /**
     * Returns null for a null URL. Otherwise it builds a cleaned copy on each call, leaving the
     * field unchanged, so repeated calls give the same result.
     */
    public String getImageUrl() {
        if (imageUrl == null) return null;
        String newUrl = imageUrl.replaceAll("(?<!:)//","/");

        return newUrl.replaceAll("http:", "https:");
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageList() {
        return ImageList;
    }

    public void setImageList(String imageList) {
        ImageList = imageList;
    }

    public String getGalleryImageList() {
        return GalleryImageList;
    }

    public void setGalleryImageList(String galleryImageList) {
        GalleryImageList = galleryImageList;
    }

    public String getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(String bookUrl) {
        this.bookUrl = bookUrl;
    }

    public int getGalleryId() {
        return galleryId;
    }

    public void setGalleryId(int galleryId) {
        this.galleryId = galleryId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    @SerializedName("Video_Link")
    @Expose
    private String videoLink;

    @SerializedName("More_Link")
    @Expose
    private String moreLink;

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public boolean isShowInMainMenu() {
        return showInMainMenu;
    }

    public void setShowInMainMenu(boolean showInMainMenu) {
        this.showInMainMenu = showInMainMenu;
    }

    public int getTemplateID() {
        return templateID;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
