/*
 * Maps the date conversion reply onto three nested classes that Gson fills by the keys in
 * @SerializedName; a caller reaches the date by calling getData, getGregorian and getDate in turn.
 */
package sa.velverio.api.dateh;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

// Reply of the hToG date conversion: {"data":{"gregorian":{"date":"DD-MM-YYYY"}}}
public class DateHResponse {

    /**
     * Stays null when the reply has no "data" key, so the chain needs a null check at each level.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("gregorian")
        @Expose
        private Gregorian gregorian;

        public Gregorian getGregorian() {
            return gregorian;
        }
    }

    public static class Gregorian {
        @SerializedName("date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }
    }
}
