/*
 * Holds one reason text and its id. The fields carry no @Expose, and neither has a setter.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QrReasonResponse implements Serializable {

    @SerializedName("Reason")
    private String reason;

    @SerializedName("Id")
    private int id;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Sets only the reason; id stays 0.
     */
    public QrReasonResponse(String reason) {
        this.reason = reason;
    }


    public QrReasonResponse() {
    }

}
