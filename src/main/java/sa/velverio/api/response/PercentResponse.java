/*
 * Holds one city's share in a breakdown, all filled by Gson from JSON: percent and count as
 * integers, the Arabic name, the city id and a color string.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PercentResponse {

    @SerializedName("Percent")
    @Expose
    private int percent;
    @SerializedName("Count")
    @Expose
    private int count;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("CityID")
    @Expose
    private int cityid;
    /**
     * CityColor has no setter, so it is filled only from the "CityColor" key and read through
     * getColor. It is null when the key is absent.
     */
    @SerializedName("CityColor")
    @Expose
    private String CityColor;


    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public String getColor() {
        return CityColor;
    }

}
