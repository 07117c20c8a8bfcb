/*
 * Holds one chat room as Gson reads it: "RoomID" into roomid, "Name_Ar" into nameAr, and the
 * "Tags" array into a list of Tags. Because the class is Serializable, each Tags element must be
 * serializable too for Java serialization to succeed.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoomResponse implements Serializable {

    @SerializedName("RoomID")
    @Expose
    private int roomid;
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr;
    @SerializedName("Tags")
    @Expose
    private List<Tags> tags;

    public int getRoomid() {
        return roomid;
    }

    public void setRoomid(int roomid) {
        this.roomid = roomid;
    }

    public String getNameAr() {
        return nameAr;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    /**
     * Returns null when the reply has no "Tags" key, since nothing sets a default list.
     */
    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }
}
