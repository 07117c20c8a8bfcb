/*
 * Maps one tag from JSON with its room ID, tag ID and Arabic name, plus a local selected flag.
 */
package sa.velverio.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tags implements Serializable {

    @SerializedName("RoomID")
    @Expose
    private int roomid;
    /**
     * The initial string stays only when the JSON omits Name_Ar; any value that is present
     * replaces it.
     */
    @SerializedName("Name_Ar")
    @Expose
    private String nameAr = "sdsdasd";
    @SerializedName("TagID")
    @Expose
    private int tagid;


    /**
     * Has no JSON annotations; it starts false and changes only through setSelected.
     */
    boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }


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

    public int getTagid() {
        return tagid;
    }

    public void setTagid(int tagid) {
        this.tagid = tagid;
    }




}
