/*
 * Envelope whose data is one company's contact channels, possibly null.
 */
package sa.velverio.hmlaty.models.apiresponse

import sa.velverio.api.response.ContactUsResponse

class GetCompanyContactsDto : BaseApiDto() {
    var data: ContactUsResponse? = null
}
