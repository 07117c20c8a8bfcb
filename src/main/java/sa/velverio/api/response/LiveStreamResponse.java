/*
 * Wraps the live-stream identifier read from the "LiveStreamID" key; unlike its sibling classes,
 * the field has no @Expose.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStreamResponse implements Serializable {
    @SerializedName("LiveStreamID")
    private String liveStreamID;

    public String getLiveStreamID() {
        return liveStreamID;
    }
}
