/*
 * One voting option as Gson reads it: "OptionID", "Title" and "VoteCount". Missing numeric keys
 * read as 0 and a missing title as null.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VotingOptionListResponse {

    @SerializedName("OptionID")
    @Expose
    private int optionID;
    @SerializedName("Title")
    @Expose
    private String title;
    /**
     * The count is taken straight from the reply; nothing here totals or recomputes it.
     */
    @SerializedName("VoteCount")
    @Expose
    private int voteCount;

    public int getOptionID() {
        return optionID;
    }

    public void setOptionID(int optionID) {
        this.optionID = optionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }
}
