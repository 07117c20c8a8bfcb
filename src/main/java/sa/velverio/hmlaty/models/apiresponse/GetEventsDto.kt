package sa.velverio.hmlaty.models.apiresponse

/**
 * Envelope with a list of events under data, or null.
 */
class GetEventsDto : BaseApiDto() {
    var data: ArrayList<EventDto>? = null
}
