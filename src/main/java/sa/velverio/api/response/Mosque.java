/*
 * Holds one mosque record as Gson maps it from a JSON object: identifiers, Arabic and English
 * names, address, imam and muezzin contacts, and a latitude/longitude pair. Each field is tied to
 * its JSON key by @SerializedName. The getters and setters only read and write the fields, with no
 * checks or conversion.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mosque {
    @SerializedName("ID")
    @Expose
    private int iD;
    @SerializedName("MosqueID")
    @Expose
    private int mosqueID;
    @SerializedName("TypeID")
    @Expose
    private int typeID;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    /**
     * Typed as Object, so Gson fills it with whatever JSON value arrives: a String for text, a
     * Double for a number, a map or list for nested data, or null. Callers must check the type
     * before casting.
     */
    @SerializedName("Name_En")
    @Expose
    private Object nameEn;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("ImamName")
    @Expose
    private String imamName;
    @SerializedName("ImamPhone")
    @Expose
    private String imamPhone;
    @SerializedName("MuezzinName")
    @Expose
    private String muezzinName;
    @SerializedName("MuezzinPhone")
    @Expose
    private String muezzinPhone;
    @SerializedName("Lat")
    @Expose
    private double lat;
    /**
     * The field is named _long because long is a Java keyword; the JSON key stays "Long". Missing
     * coordinates leave both lat and _long at 0.0, which callers cannot tell apart from a real
     * point at 0,0.
     */
    @SerializedName("Long")
    @Expose
    private double _long;

    /**
     * No args constructor for use in serialization
     *
     */
    public Mosque() {
    }

    public int getID() {
        return iD;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public int getMosqueID() {
        return mosqueID;
    }

    public void setMosqueID(int mosqueID) {
        this.mosqueID = mosqueID;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public Object getNameEn() {
        return nameEn;
    }

    public void setNameEn(Object nameEn) {
        this.nameEn = nameEn;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImamName() {
        return imamName;
    }

    public void setImamName(String imamName) {
        this.imamName = imamName;
    }

    public String getImamPhone() {
        return imamPhone;
    }

    public void setImamPhone(String imamPhone) {
        this.imamPhone = imamPhone;
    }

    public String getMuezzinName() {
        return muezzinName;
    }

    public void setMuezzinName(String muezzinName) {
        this.muezzinName = muezzinName;
    }

    public String getMuezzinPhone() {
        return muezzinPhone;
    }

    public void setMuezzinPhone(String muezzinPhone) {
        this.muezzinPhone = muezzinPhone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLong() {
        return _long;
    }

    public void setLong(double _long) {
        this._long = _long;
    }

}
