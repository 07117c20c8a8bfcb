/*
 * Envelope whose data holds the chat rooms, or null when absent.
 */
package sa.velverio.hmlaty.models.apiresponse

import sa.velverio.api.response.RoomResponse

class GetChatRoomsDto : BaseApiDto() {
    var data: ArrayList<RoomResponse>? = null
}
