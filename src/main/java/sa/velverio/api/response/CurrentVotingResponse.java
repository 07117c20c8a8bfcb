/*
 * Holds one voting question with its id and options. Gson fills the fields by the keys named in
 * @SerializedName, and the setters let code build or change an instance.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentVotingResponse {

    @SerializedName("VotingID")
    @Expose
    private int votingID;
    @SerializedName("Question")
    @Expose
    private String question;
    // JSON array string of VotingOptionListResponse
    @SerializedName("VotingOptions")
    @Expose
    private String votingOptions;

    public int getVotingID() {
        return votingID;
    }

    public void setVotingID(int votingID) {
        this.votingID = votingID;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the options as raw JSON text; the caller must parse it into a list itself before it
     * can show any choice.
     */
    public String getVotingOptions() {
        return votingOptions;
    }

    public void setVotingOptions(String votingOptions) {
        this.votingOptions = votingOptions;
    }
}
