/*
 * Gson model for a statistics reply whose JSON object holds four arrays under the keys User,
 * Titel, Mosque and Type, each bound to one list field with a plain getter and setter.
 */
package sa.velverio.api.response.statistic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatisticsResponse {

    /**
     * Each list starts as null, and Gson replaces it only when its key appears in the reply, so
     * any getter can return null rather than an empty list.
     */
    @SerializedName("User")
    @Expose
    private List<UserStatistic> user = null;
    @SerializedName("Titel")
    @Expose
    private List<TitelStatistic> titel = null;
    @SerializedName("Mosque")
    @Expose
    private List<MosqueStatistic> mosque = null;
    @SerializedName("Type")
    @Expose
    private List<Type> type = null;

    public List<UserStatistic> getUser() {
        return user;
    }

    public void setUser(List<UserStatistic> user) {
        this.user = user;
    }

    public List<TitelStatistic> getTitel() {
        return titel;
    }

    public void setTitel(List<TitelStatistic> titel) {
        this.titel = titel;
    }

    public List<MosqueStatistic> getMosque() {
        return mosque;
    }

    public void setMosque(List<MosqueStatistic> mosque) {
        this.mosque = mosque;
    }

    public List<Type> getType() {
        return type;
    }

    public void setType(List<Type> type) {
        this.type = type;
    }

}
