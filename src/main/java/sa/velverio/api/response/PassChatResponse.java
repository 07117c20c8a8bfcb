/*
 * Wraps a room list and flattens every room's tags into one list.
 */
package sa.velverio.api.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PassChatResponse implements Serializable {

    List<RoomResponse> roomRespons;

    public List<RoomResponse> getRoomRespons() {
        return roomRespons;
    }

    public void setRoomRespons(List<RoomResponse> roomRespons) {
        this.roomRespons = roomRespons;
    }

    // Collects the tags of all rooms; the very first tag is marked as selected
    public List<Tags> getAllTags(){
        List<Tags> tags= new ArrayList<>();
        // i counts across all rooms, so only the first tag of the first room with tags is
        // selected; rooms [a, b] and [c] give [a, b, c] with only a set. Other tags keep their
        // state, the same Tag objects are added, and roomRespons must be non-null.
        int i = 0;
        for (Iterator<RoomResponse> iterator = roomRespons.iterator(); iterator.hasNext();)
        {
            RoomResponse room = iterator.next();

            for (Iterator<Tags> iter = room.getTags().iterator(); iter.hasNext();)
            {
                i++;
                 Tags tag = iter.next();
                 if(i == 1){ tag.setSelected( true) ;}
                 tags.add(tag);
            }
        }
        return tags;
    }
}
