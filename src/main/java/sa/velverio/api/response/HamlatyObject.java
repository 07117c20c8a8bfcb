/*
 * Holds one entry's names, login options, branding and user ids as Gson binds them, and derives
 * display values from those raw fields. getName picks a name by the current app language, and
 * getImage turns the logo file name into a full address. getSupportedArrayLang splits the comma
 * list of languages, and getUserId, getUserID and getId reconcile the two user-id keys. The field
 * initializers survive parsing because the class has a no-argument constructor and Gson leaves
 * absent keys untouched. As a result HasCode stays true, the login flags stay false, and StepName
 * and City stay empty when their keys are missing.
 */
package sa.velverio.api.response;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import sa.velverio.LegacyApp;

public class HamlatyObject implements Serializable {

    /**
     * The key is "name_En" with a lowercase n, unlike "Name_Ar" below. getName falls back to this
     * value.
     */
    @Expose
    @SerializedName("name_En")
    private String nameEn;
    public String getNameEn() {
        return nameEn;
    }


    public void setNameEn(String nameEn) { this.nameEn = nameEn; }


    private String authType;
    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    @SerializedName("Name_Ar")
    private String nameAr;

    @SerializedName("Name_Ordo")
    private String nameOrdo;

    /**
     * Boxed Longs, so a missing key leaves null rather than 0.
     */
    @SerializedName("LoginCount")
    private Long loginCount;
    /**
     * A second user id: the key "UserID" fills this Long, and the key "User_ID" fills the int
     * userId further down. The three id getters choose between them in different orders.
     */
    @SerializedName("UserID")
    private Long userID;
    @SerializedName("langs")

    private String langs;

    /**
     * Turns null into an empty string, so callers never receive null even if the JSON sends an
     * explicit null.
     */
    public String getStepName() {
        return StepName ==null?"":StepName;
    }

    public void setStepName(String stepName) {
        StepName = stepName;
    }

    @Expose
    @SerializedName("StepName")
    private String StepName = "";

    public String getCity() {
        return City ==null?"":City;
    }

    public void setCity(String city) {
        City = city;
    }

    @Expose
    @SerializedName("City")
    private String City = "";

    public boolean isHasCode() {
        return HasCode;
    }

    public void setHasCode(boolean hasCode) {
        HasCode = hasCode;
    }

    /**
     * Defaults to true through its initializer, so a payload without "HasCode" reads as having a
     * code.
     */
    @Expose
    @SerializedName("HasCode")
    private boolean HasCode = true;

    /**
     * Prefixes appLogo with a fixed media-server path on every call. A null appLogo yields that
     * path followed by the text "null".
     */
    public String getImage() {
        return "http://media.example/UploadDir/"+appLogo ;
    }

    @Expose
    @SerializedName("App_Color")
    private String appColor;

    public String getAppColor() {
        return appColor;
    }

    public void setAppColor(String appColor) {
        this.appColor = appColor;
    }

    public String getSupportedLanguages() { return langs; }

    /**
     * Splits langs on a literal comma and returns a new mutable list. For example, "ar,en" gives
     * [ar, en], a trailing comma is dropped, and "" gives a one-item list holding "". A null langs
     * throws NullPointerException.
     */
    public ArrayList<String> getSupportedArrayLang() {
        String res[] = langs.split(Pattern.quote(","));
        List<String> list = new ArrayList<String>(Arrays.asList(res));
        return new ArrayList<>(list);
    }

    public void setLangs(String supportedLanguages) { this.langs = supportedLanguages; }

    /**
     * The three login flags start false and have no annotations. They change only through their
     * setters or through JSON keys named exactly after the fields.
     */
    private Boolean loginByCode = false;
    @SerializedName("Code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLoginByCode(Boolean loginByCode){ this.loginByCode = loginByCode; }
    public void setLoginByID(Boolean loginByID) { this.loginByID = loginByID; }
    public void setLoginByMobile(Boolean loginByMobile) { this.loginByMobile = loginByMobile; }
    private Boolean loginByID  = false;
    private Boolean loginByMobile = false;
    public Boolean getLoginByMobile(){ return loginByMobile;}

    public Boolean getLoginByCode() { return loginByCode; }
    public Boolean getLoginByID() { return loginByID; }


    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }
    public String getNameOrdo() {
        return nameOrdo;
    }
    public int getThemeid() {
        return themeid;
    }

    public void setThemeid(int themeid) {
        this.themeid = themeid;
    }



    @SerializedName("ThemeID")
    @Expose
    private int themeid;


    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }
    /**
     * Prefers the int from "User_ID" and falls back to the Long from "UserID" only when the int is
     * 0. For example, User_ID 5 with UserID 9 gives 5. When User_ID is 0 and UserID is null, the
     * call throws NullPointerException.
     */
    public int getUserId() {
        return userId == 0 ? userID.intValue() : userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    @SerializedName("App_Logo")
    @Expose
    private String appLogo;

    @SerializedName("ShowLiveStream")
    private boolean showLiveStream;

    @SerializedName("ShowBarCode")
    private boolean showBarCode;


    public boolean getShowLiveStream() {
        return showLiveStream;
    }

    public void setShowLiveStream(boolean showLiveStream) {
        this.showLiveStream = showLiveStream;
    }

    /**
     * Prefers the Long from "UserID" and widens userId only when that Long is null. This is the
     * reverse order of getUserId: User_ID 5 with UserID 9 gives 9.
     */
    public Long getUserID() {
        return userID != null ? userID.longValue() : userId;
    }

    public void setUserID(Long userID) {
        this.userID = userID;
    }

    public Long getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(Long loginCount) {
        this.loginCount = loginCount;
    }

    /**
     * Boxes the primitive showBarCode, so the result is never null.
     */
    public Boolean getShowBarCode() {
        return showBarCode;
    }

    public void setShowBarCode(boolean showBarCode) {
        this.showBarCode = showBarCode;
    }


    @SerializedName("Subscribed")
    private Boolean Subscribed;
    /**
     * Returns true only for an explicit true. A missing, null or false "Subscribed" all give
     * false.
     */
    public boolean canBeSubscribed() {
        return Boolean.TRUE.equals(Subscribed);
    }

    /**
     * An int bound from "User_ID", which reads 0 when absent. getUserId treats 0 as "not sent".
     */
    @Expose
    @SerializedName("User_ID")
    private int userId;


    /**
     * Same precedence as getUserID. When UserID is null, userId 42 becomes the text "42" and is
     * parsed back to 42L.
     */
    public Long getId() {
        return userID == null ? Long.parseLong("" + userId) : userID;
    }

    /**
     * Maps the app language to a name field: "ar" picks nameAr, "ur" picks nameOrdo, and any other
     * code picks nameEn.
     */
    public String getName() {
        String name;

        switch (LegacyApp.getAppLanguage()) {
            case "ar":
                name = nameAr;
                break;
            case "ur":
                name = nameOrdo;
                break;
            default:
                name = nameEn;
                break;
        }

        // An empty or null localized name falls back to nameEn. That fallback can itself be null.
        return TextUtils.isEmpty(name) ? nameEn : name;
    }


}
