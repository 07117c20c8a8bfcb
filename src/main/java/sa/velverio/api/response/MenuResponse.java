/*
 * Describes one menu entry read from JSON, with title, type, template, icon and sort fields plus a
 * nested MenuDetailsResonse holding the entry's content. Constructors also let code build entries
 * directly. compareTo orders entries by the numeric Sort string, so collections of entries can be
 * sorted by it. A transient Drawable can be attached at runtime and is never part of the data.
 */
package sa.velverio.api.response;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuResponse implements Serializable, Comparable<MenuResponse> {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("template")
    @Expose
    private String template;
    @SerializedName("photo")
    @Expose
    private String photo;
    /**
     * Section_ID is a String here, while the detail class reads "Section_ID" as an int.
     */
    @Expose
    @SerializedName("Section_ID")
    private String Section_ID;
    @Expose
    @SerializedName("Icon_Img")
    private String Icon_Img;
    @Expose
    @SerializedName("Icon_FontAwesome")
    private String Icon_FontAwesome;
    @Expose
    @SerializedName("Img_Path")
    private String Img_Path;
    /**
     * Sort is kept as text and parsed only in compareTo. A non-numeric value makes that comparison
     * throw NumberFormatException.
     */
    @Expose
    @SerializedName("Sort")
    private String Sort;

    public String getSection_ID() {
        return Section_ID;
    }

    public void setSection_ID(String section_ID) {
        Section_ID = section_ID;
    }

    /**
     * Starts as an empty details object, so getData on a newly constructed entry is non-null until
     * something assigns null.
     */
    @SerializedName("data")
    @Expose
    private MenuDetailsResonse data = new MenuDetailsResonse();

    @SerializedName("Item_ID")
    @Expose
    private int itemID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("Display_In_App")
    @Expose
    private boolean displayInApp;
    @SerializedName("Display_In_Wsite")
    @Expose
    private boolean displayInWsite;
    /**
     * Not used in ordering; compareTo looks only at Sort.
     */
    @SerializedName("Side_Menu_Order_No")
    @Expose
    private int sideMenuOrderNo;

    public MenuResponse() {
    }

    public MenuResponse(String title) {
        this.title = title;
    }

    /**
     * Fields not passed in, including Sort, stay null. A code-built entry therefore sorts with the
     * default weight of 20.
     */
    public MenuResponse(String title, String type, String template) {
        this.title = title;
        this.type = type;
        this.template = template;
    }

    public MenuResponse(String title, String type, String template, String photo) {
        this.title = title;
        this.type = type;
        this.template = template;
        this.photo = photo;
    }

    /**
     * Being transient, it is skipped by Java serialization and, by Gson's default, by JSON
     * conversion.
     */
    transient Drawable drawable;
    public  Drawable getDrawable(){
        return drawable;
    }

    public  void setDrawable(Drawable drawable){
        this.drawable = drawable;
    }

    public String getSort() {
        return Sort;
    }

    public void setSort(String sort) {
        Sort = sort;
    }

    public String getIcon_Img() {
        return Icon_Img;
    }

    public void setIcon_Img(String icon_Img) {
        Icon_Img = icon_Img;
    }

    public String getIcon_FontAwesome() {
        return Icon_FontAwesome;
    }

    public void setIcon_FontAwesome(String icon_FontAwesome) {
        Icon_FontAwesome = icon_FontAwesome;
    }

    public String getImg_Path() {
        return Img_Path;
    }

    public void setImg_Path(String img_Path) {
        Img_Path = img_Path;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public MenuDetailsResonse getData() {
        return data;
    }

    public void setData(MenuDetailsResonse data) {
        this.data = data;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public boolean isDisplayInApp() {
        return displayInApp;
    }

    public void setDisplayInApp(boolean displayInApp) {
        this.displayInApp = displayInApp;
    }

    public boolean isDisplayInWsite() {
        return displayInWsite;
    }

    public void setDisplayInWsite(boolean displayInWsite) {
        this.displayInWsite = displayInWsite;
    }

    public int getSideMenuOrderNo() {
        return sideMenuOrderNo;
    }

    public void setSideMenuOrderNo(int sideMenuOrderNo) {
        this.sideMenuOrderNo = sideMenuOrderNo;
    }

    // Items without a sort value are ordered as if it were 20
    @Override
    public int compareTo(MenuResponse o) {
        // Returns the difference of the two weights, so a negative result puts this entry first.
        // Example: Sort "5" against an empty Sort gives 5 - 20 = -15, putting the "5" entry ahead.
        // Sort "20" ties with a missing Sort and returns 0.
        return ((getSort()!= null && !getSort().isEmpty())? Integer.parseInt(getSort()) : 20) -
                ((o.getSort() != null && !o.getSort().isEmpty()) ? Integer.parseInt(o.getSort()) : 20);
    }
}
