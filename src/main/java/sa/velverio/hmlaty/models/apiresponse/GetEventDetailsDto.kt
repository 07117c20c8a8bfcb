package sa.velverio.hmlaty.models.apiresponse

/**
 * Envelope with one event's details under data; null when absent.
 */
class GetEventDetailsDto : BaseApiDto() {
    var data: EventDto? = null
}
