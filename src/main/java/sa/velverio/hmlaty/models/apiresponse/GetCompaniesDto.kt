/*
 * Envelope carrying the company list under data; null if missing.
 */
package sa.velverio.hmlaty.models.apiresponse

import sa.velverio.api.response.HamlatyObject

class GetCompaniesDto : BaseApiDto() {
    var data: ArrayList<HamlatyObject>? = null
}
