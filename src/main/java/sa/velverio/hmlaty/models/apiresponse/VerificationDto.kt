/*
 * Wraps a verification reply: whatever BaseApiDto declares, plus a nullable data object.
 */
package sa.velverio.hmlaty.models.apiresponse

class VerificationDto : BaseApiDto() {
    var data: VerificationDataDto? = null
}
