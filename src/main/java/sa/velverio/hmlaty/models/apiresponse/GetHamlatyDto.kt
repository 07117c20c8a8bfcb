package sa.velverio.hmlaty.models.apiresponse

import sa.velverio.api.response.HamlatyObject

/**
 * Envelope carrying one company object under data; null if absent.
 */
class GetHamlatyDto : BaseApiDto() {
    var data: HamlatyObject? = null
}
