/*
 * Wraps the two lists from one JSON reply, Titels and Mosque, each set and read as a whole.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TitelsAndMosqueReponse {

    /**
     * Both lists stay null when their key is missing, so callers need a null check before
     * iterating.
     */
    @SerializedName("Titels")
    @Expose
    private List<Titel> titels = null;
    @SerializedName("Mosque")
    @Expose
    private List<Mosque> mosque = null;

    public List<Titel> getTitels() {
        return titels;
    }

    public void setTitels(List<Titel> titels) {
        this.titels = titels;
    }

    public List<Mosque> getMosque() {
        return mosque;
    }

    public void setMosque(List<Mosque> mosque) {
        this.mosque = mosque;
    }

}
