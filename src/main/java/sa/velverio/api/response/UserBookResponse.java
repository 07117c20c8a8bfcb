/*
 * Holds one booking record as Gson reads it from JSON or writes it back. It carries the booking's
 * own ids, date, notes and status flags, followed by flat copies of the related mosque, type,
 * time, titel and user records. Each field is bound to a JSON key through its annotation, so the
 * key strings, not the Java names, decide what is read and written. Gson reaches the fields
 * directly, so the getters and setters only matter to app code that reads or edits a parsed
 * record. No method here checks or derives anything.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The class implements Serializable without a declared serialVersionUID, so Java computes the
 * version from the class shape. Adding, removing or retyping any field therefore makes instances
 * serialized before the change unreadable afterwards.
 */
public class UserBookResponse implements Serializable {

    @Expose
    @SerializedName("BookID")
    private int bookID;
    @Expose
    @SerializedName("UserID")
    private int userID;
    @Expose
    @SerializedName("TypeID")
    private int typeID;
    @Expose
    @SerializedName("TimeID")
    private int timeID;
    @Expose
    @SerializedName("TitelID")
    private int titelID;
    @Expose
    @SerializedName("MosqueID")
    private int mosqueID;
    /**
     * The Java name and the JSON key differ here. The field can be renamed freely, but the string
     * BookDateH is what must match the payload. The value is kept as raw text, and nothing here
     * parses it as a date.
     */
    @Expose
    @SerializedName("BookDateH")
    private String bookDate;
    @Expose
    @SerializedName("Notes")
    private String notes;
    /**
     * Booleans default to false when the key is missing, so an absent IsConfirmed reads the same
     * as an explicit false.
     */
    @Expose
    @SerializedName("IsConfirmed")
    private boolean isConfirmed;
    @Expose
    @SerializedName("IsFinished")
    private boolean isFinished;
    /**
     * Gson treats a dotted name as one literal key, not as a path into a nested object. This field
     * is only filled when the JSON holds a top-level key spelled exactly MosqueID.MosqueID.
     * Because mosqueID above reads the plain MosqueID key as an int, that key must hold a number
     * for parsing to succeed. This copy and mosqueID come from different keys, and nothing in the
     * class keeps them equal.
     */
    @Expose
    @SerializedName("MosqueID.MosqueID")
    private int mosqueIDMosqueID;
    @Expose
    @SerializedName("MosqueID.Name_Ar")
    private String mosqueIDNameAr;
    /**
     * Fields typed Object receive whatever Gson's default handling builds from the JSON value: a
     * string becomes a String, a number a Double, an object a Map, an array a List, and null stays
     * null. Callers must check the runtime type before casting. For example, a value sent as 5
     * comes back as the Double 5.0, not an Integer.
     */
    @Expose
    @SerializedName("MosqueID.Name_En")
    private Object mosqueIDNameEn;
    @Expose
    @SerializedName("MosqueID.Address")
    private String mosqueIDAddress;
    @Expose
    @SerializedName("MosqueID.ImamName")
    private String mosqueIDImamName;
    @Expose
    @SerializedName("MosqueID.ImamPhone")
    private String mosqueIDImamPhone;
    @Expose
    @SerializedName("MosqueID.MuezzinName")
    private String mosqueIDMuezzinName;
    @Expose
    @SerializedName("MosqueID.MuezzinPhone")
    private String mosqueIDMuezzinPhone;
    /**
     * Latitude and longitude default to 0.0 when their keys are missing. Since 0.0 is also a valid
     * coordinate, a zero pair cannot be told apart from absent data by value alone.
     */
    @Expose
    @SerializedName("MosqueID.Lat")
    private double mosqueIDLat;
    @Expose
    @SerializedName("MosqueID.Long")
    private double mosqueIDLong;
    @Expose
    @SerializedName("TypeID.TypeID")
    private int typeIDTypeID;
    /**
     * The type block carries a plain Name key besides the two language keys, and each is mapped to
     * its own field.
     */
    @Expose
    @SerializedName("TypeID.Name")
    private String typeIDName;
    @Expose
    @SerializedName("TypeID.Name_Ar")
    private String typeIDNameAr;
    @Expose
    @SerializedName("TypeID.Name_En")
    private String typeIDNameEn;
    @Expose
    @SerializedName("TimeID.TimeID")
    private int timeIDTimeID;
    @Expose
    @SerializedName("TimeID.Name_Ar")
    private String timeIDNameAr;
    @Expose
    @SerializedName("TimeID.Name_En")
    private Object timeIDNameEn;
    @Expose
    @SerializedName("TitelID.TitelID")
    private int titelIDTitelID;
    @Expose
    @SerializedName("TitelID.Name_Ar")
    private String titelIDNameAr;
    @Expose
    @SerializedName("TitelID.Name_En")
    private Object titelIDNameEn;
    /**
     * TitelID.TypeID is a separate key from TypeID.TypeID and from the flat TypeID. All three are
     * filled independently, and no code here checks that they agree.
     */
    @Expose
    @SerializedName("TitelID.TypeID")
    private int titelIDTypeID;
    /**
     * From here the fields hold the user record flattened under the UserID prefix, following the
     * same literal-key rule as the mosque block.
     */
    @Expose
    @SerializedName("UserID.UserID")
    private int userIDUserID;
    @Expose
    @SerializedName("UserID.Sys_User_ID")
    private int userIDSysUserID;
    @Expose
    @SerializedName("UserID.Name_Ar")
    private String userIDNameAr;
    @Expose
    @SerializedName("UserID.Name_En")
    private String userIDNameEn;
    @Expose
    @SerializedName("UserID.UserName")
    private String userIDUserName;
    @Expose
    @SerializedName("UserID.Password")
    private String userIDPassword;
    @Expose
    @SerializedName("UserID.Email")
    private Object userIDEmail;
    @Expose
    @SerializedName("UserID.Mobile")
    private String userIDMobile;
    @Expose
    @SerializedName("UserID.Is_Confirm_Email")
    private boolean userIDIsConfirmEmail;
    @Expose
    @SerializedName("UserID.Confirm_Email")
    private Object userIDConfirmEmail;
    @Expose
    @SerializedName("UserID.Is_Confirm_Mobile")
    private boolean userIDIsConfirmMobile;
    @Expose
    @SerializedName("UserID.Confirm_Mobile")
    private String userIDConfirmMobile;
    /**
     * BirthDate and Age are both Object. An age sent as 30 arrives as the Double 30.0, while one
     * sent as the string "30" arrives as a String, so readers must handle both forms.
     */
    @Expose
    @SerializedName("UserID.BirthDate")
    private Object userIDBirthDate;
    @Expose
    @SerializedName("UserID.Age")
    private Object userIDAge;
    @Expose
    @SerializedName("UserID.UserImage")
    private Object userIDUserImage;
    @Expose
    @SerializedName("UserID.Location_X")
    private Object userIDLocationX;
    @Expose
    @SerializedName("UserID.Location_Y")
    private Object userIDLocationY;
    @Expose
    @SerializedName("UserID.Notes")
    private Object userIDNotes;
    /**
     * RegDate is kept as the raw text from the payload; nothing here converts it to a date type.
     */
    @Expose
    @SerializedName("UserID.RegDate")
    private String userIDRegDate;
    @Expose
    @SerializedName("UserID.Token")
    private String userIDToken;
    @Expose
    @SerializedName("UserID.DeviceID")
    private Object userIDDeviceID;
    @Expose
    @SerializedName("UserID.Sys_Is_Active")
    private boolean userIDSysIsActive;
    @Expose
    @SerializedName("UserID.LanguageID")
    private Object userIDLanguageID;
    @Expose
    @SerializedName("UserID.GenderID")
    private Object userIDGenderID;

    /**
     * Every accessor from here on reads or replaces exactly one field, with no validation. A
     * caller can therefore leave the record inconsistent, for example by setting mosqueID to 7
     * while mosqueIDMosqueID still holds 3.
     */
    public int getBookID() {
        return bookID;
    }

    public void setBookID(int bookID) {
        this.bookID = bookID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public int getTimeID() {
        return timeID;
    }

    public void setTimeID(int timeID) {
        this.timeID = timeID;
    }

    public int getTitelID() {
        return titelID;
    }

    public void setTitelID(int titelID) {
        this.titelID = titelID;
    }

    public int getMosqueID() {
        return mosqueID;
    }

    public void setMosqueID(int mosqueID) {
        this.mosqueID = mosqueID;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The "is" prefix plus the field name yields isIsConfirmed. Gson uses the field and its
     * annotation, not this method name, so renaming the accessor does not change the JSON.
     * Bean-style tools that derive property names from getters would see a property named
     * isConfirmed.
     */
    public boolean isIsConfirmed() {
        return isConfirmed;
    }

    public void setIsConfirmed(boolean isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public boolean isIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public int getMosqueIDMosqueID() {
        return mosqueIDMosqueID;
    }

    public void setMosqueIDMosqueID(int mosqueIDMosqueID) {
        this.mosqueIDMosqueID = mosqueIDMosqueID;
    }

    public String getMosqueIDNameAr() {
        return mosqueIDNameAr;
    }

    public void setMosqueIDNameAr(String mosqueIDNameAr) {
        this.mosqueIDNameAr = mosqueIDNameAr;
    }

    /**
     * Returns the raw Object Gson built, which is null when the key was absent. See the field
     * comment above for the types it can hold.
     */
    public Object getMosqueIDNameEn() {
        return mosqueIDNameEn;
    }

    public void setMosqueIDNameEn(Object mosqueIDNameEn) {
        this.mosqueIDNameEn = mosqueIDNameEn;
    }

    public String getMosqueIDAddress() {
        return mosqueIDAddress;
    }

    public void setMosqueIDAddress(String mosqueIDAddress) {
        this.mosqueIDAddress = mosqueIDAddress;
    }

    public String getMosqueIDImamName() {
        return mosqueIDImamName;
    }

    public void setMosqueIDImamName(String mosqueIDImamName) {
        this.mosqueIDImamName = mosqueIDImamName;
    }

    public String getMosqueIDImamPhone() {
        return mosqueIDImamPhone;
    }

    public void setMosqueIDImamPhone(String mosqueIDImamPhone) {
        this.mosqueIDImamPhone = mosqueIDImamPhone;
    }

    public String getMosqueIDMuezzinName() {
        return mosqueIDMuezzinName;
    }

    public void setMosqueIDMuezzinName(String mosqueIDMuezzinName) {
        this.mosqueIDMuezzinName = mosqueIDMuezzinName;
    }

    public String getMosqueIDMuezzinPhone() {
        return mosqueIDMuezzinPhone;
    }

    public void setMosqueIDMuezzinPhone(String mosqueIDMuezzinPhone) {
        this.mosqueIDMuezzinPhone = mosqueIDMuezzinPhone;
    }

    /**
     * Returns 0.0 both for a missing key and for a true zero latitude.
     */
    public double getMosqueIDLat() {
        return mosqueIDLat;
    }

    public void setMosqueIDLat(double mosqueIDLat) {
        this.mosqueIDLat = mosqueIDLat;
    }

    public double getMosqueIDLong() {
        return mosqueIDLong;
    }

    public void setMosqueIDLong(double mosqueIDLong) {
        this.mosqueIDLong = mosqueIDLong;
    }

    public int getTypeIDTypeID() {
        return typeIDTypeID;
    }

    public void setTypeIDTypeID(int typeIDTypeID) {
        this.typeIDTypeID = typeIDTypeID;
    }

    public String getTypeIDName() {
        return typeIDName;
    }

    public void setTypeIDName(String typeIDName) {
        this.typeIDName = typeIDName;
    }

    public String getTypeIDNameAr() {
        return typeIDNameAr;
    }

    public void setTypeIDNameAr(String typeIDNameAr) {
        this.typeIDNameAr = typeIDNameAr;
    }

    public String getTypeIDNameEn() {
        return typeIDNameEn;
    }

    public void setTypeIDNameEn(String typeIDNameEn) {
        this.typeIDNameEn = typeIDNameEn;
    }

    public int getTimeIDTimeID() {
        return timeIDTimeID;
    }

    public void setTimeIDTimeID(int timeIDTimeID) {
        this.timeIDTimeID = timeIDTimeID;
    }

    public String getTimeIDNameAr() {
        return timeIDNameAr;
    }

    public void setTimeIDNameAr(String timeIDNameAr) {
        this.timeIDNameAr = timeIDNameAr;
    }

    public Object getTimeIDNameEn() {
        return timeIDNameEn;
    }

    public void setTimeIDNameEn(Object timeIDNameEn) {
        this.timeIDNameEn = timeIDNameEn;
    }

    public int getTitelIDTitelID() {
        return titelIDTitelID;
    }

    public void setTitelIDTitelID(int titelIDTitelID) {
        this.titelIDTitelID = titelIDTitelID;
    }

    public String getTitelIDNameAr() {
        return titelIDNameAr;
    }

    public void setTitelIDNameAr(String titelIDNameAr) {
        this.titelIDNameAr = titelIDNameAr;
    }

    public Object getTitelIDNameEn() {
        return titelIDNameEn;
    }

    public void setTitelIDNameEn(Object titelIDNameEn) {
        this.titelIDNameEn = titelIDNameEn;
    }

    public int getTitelIDTypeID() {
        return titelIDTypeID;
    }

    public void setTitelIDTypeID(int titelIDTypeID) {
        this.titelIDTypeID = titelIDTypeID;
    }

    /**
     * Returns the id read from the UserID.UserID key. It is filled separately from the plain
     * UserID key behind getUserID.
     */
    public int getUserIDUserID() {
        return userIDUserID;
    }

    public void setUserIDUserID(int userIDUserID) {
        this.userIDUserID = userIDUserID;
    }

    public int getUserIDSysUserID() {
        return userIDSysUserID;
    }

    public void setUserIDSysUserID(int userIDSysUserID) {
        this.userIDSysUserID = userIDSysUserID;
    }

    public String getUserIDNameAr() {
        return userIDNameAr;
    }

    public void setUserIDNameAr(String userIDNameAr) {
        this.userIDNameAr = userIDNameAr;
    }

    public String getUserIDNameEn() {
        return userIDNameEn;
    }

    public void setUserIDNameEn(String userIDNameEn) {
        this.userIDNameEn = userIDNameEn;
    }

    public String getUserIDUserName() {
        return userIDUserName;
    }

    public void setUserIDUserName(String userIDUserName) {
        this.userIDUserName = userIDUserName;
    }

    public String getUserIDPassword() {
        return userIDPassword;
    }

    public void setUserIDPassword(String userIDPassword) {
        this.userIDPassword = userIDPassword;
    }

    public Object getUserIDEmail() {
        return userIDEmail;
    }

    public void setUserIDEmail(Object userIDEmail) {
        this.userIDEmail = userIDEmail;
    }

    public String getUserIDMobile() {
        return userIDMobile;
    }

    public void setUserIDMobile(String userIDMobile) {
        this.userIDMobile = userIDMobile;
    }

    public boolean isUserIDIsConfirmEmail() {
        return userIDIsConfirmEmail;
    }

    public void setUserIDIsConfirmEmail(boolean userIDIsConfirmEmail) {
        this.userIDIsConfirmEmail = userIDIsConfirmEmail;
    }

    /**
     * Confirm_Email is typed Object while Confirm_Mobile below is a String, so callers must read
     * the two confirmation values differently.
     */
    public Object getUserIDConfirmEmail() {
        return userIDConfirmEmail;
    }

    public void setUserIDConfirmEmail(Object userIDConfirmEmail) {
        this.userIDConfirmEmail = userIDConfirmEmail;
    }

    public boolean isUserIDIsConfirmMobile() {
        return userIDIsConfirmMobile;
    }

    public void setUserIDIsConfirmMobile(boolean userIDIsConfirmMobile) {
        this.userIDIsConfirmMobile = userIDIsConfirmMobile;
    }

    public String getUserIDConfirmMobile() {
        return userIDConfirmMobile;
    }

    public void setUserIDConfirmMobile(String userIDConfirmMobile) {
        this.userIDConfirmMobile = userIDConfirmMobile;
    }

    public Object getUserIDBirthDate() {
        return userIDBirthDate;
    }

    public void setUserIDBirthDate(Object userIDBirthDate) {
        this.userIDBirthDate = userIDBirthDate;
    }

    public Object getUserIDAge() {
        return userIDAge;
    }

    public void setUserIDAge(Object userIDAge) {
        this.userIDAge = userIDAge;
    }

    public Object getUserIDUserImage() {
        return userIDUserImage;
    }

    public void setUserIDUserImage(Object userIDUserImage) {
        this.userIDUserImage = userIDUserImage;
    }

    public Object getUserIDLocationX() {
        return userIDLocationX;
    }

    public void setUserIDLocationX(Object userIDLocationX) {
        this.userIDLocationX = userIDLocationX;
    }

    public Object getUserIDLocationY() {
        return userIDLocationY;
    }

    public void setUserIDLocationY(Object userIDLocationY) {
        this.userIDLocationY = userIDLocationY;
    }

    public Object getUserIDNotes() {
        return userIDNotes;
    }

    public void setUserIDNotes(Object userIDNotes) {
        this.userIDNotes = userIDNotes;
    }

    public String getUserIDRegDate() {
        return userIDRegDate;
    }

    public void setUserIDRegDate(String userIDRegDate) {
        this.userIDRegDate = userIDRegDate;
    }

    public String getUserIDToken() {
        return userIDToken;
    }

    public void setUserIDToken(String userIDToken) {
        this.userIDToken = userIDToken;
    }

    public Object getUserIDDeviceID() {
        return userIDDeviceID;
    }

    public void setUserIDDeviceID(Object userIDDeviceID) {
        this.userIDDeviceID = userIDDeviceID;
    }

    /**
     * Like the other boolean getters, this reports false when the key was missing from the
     * payload.
     */
    public boolean isUserIDSysIsActive() {
        return userIDSysIsActive;
    }

    public void setUserIDSysIsActive(boolean userIDSysIsActive) {
        this.userIDSysIsActive = userIDSysIsActive;
    }

    public Object getUserIDLanguageID() {
        return userIDLanguageID;
    }

    public void setUserIDLanguageID(Object userIDLanguageID) {
        this.userIDLanguageID = userIDLanguageID;
    }

    public Object getUserIDGenderID() {
        return userIDGenderID;
    }

    /**
     * An Object field accepts any value. If the record is later written back with Gson, the value
     * is serialized by its runtime type. For example, a Map set here is written as a nested JSON
     * object under the literal key UserID.GenderID.
     */
    public void setUserIDGenderID(Object userIDGenderID) {
        this.userIDGenderID = userIDGenderID;
    }

}
