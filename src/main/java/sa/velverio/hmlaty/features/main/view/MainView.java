/*
 * Main screen contract; adds one callback that receives the chat room list to display.
 */
package sa.velverio.hmlaty.features.main.view;

import java.util.ArrayList;

import sa.velverio.api.response.RoomResponse;
import sa.velverio.hmlaty.core.BaseView;

public interface MainView extends BaseView {

    void bindChatData(ArrayList<RoomResponse> data);
}
