/*
 * Holds the three integer identifiers of a chat notification, read from JSON with Gson, whose
 * SerializedName keys map "tagid", "roomid" and "ParentMsgId" onto the fields; the fields have no
 * setters after construction.
 */
package sa.velverio.items.chat;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationChatModel implements Serializable {


    @SerializedName("tagid")
    int tagId;

    @SerializedName("roomid")
    int roomId;

    @SerializedName("ParentMsgId")
    int parentMsgId;

    public NotificationChatModel(int tagId, int roomId, int parentMsgId) {
        this.tagId = tagId;
        this.roomId = roomId;
        this.parentMsgId = parentMsgId;
    }

    public int getTagId() {
        return tagId;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getParentMsgId() {
        return parentMsgId;
    }

    /**
     * Each call builds a new Gson instance; a key missing from the JSON leaves its field at 0.
     */
    public static NotificationChatModel toObject(String json){
        Gson gson=new Gson();
        return gson.fromJson(json,NotificationChatModel.class);
    }
}
