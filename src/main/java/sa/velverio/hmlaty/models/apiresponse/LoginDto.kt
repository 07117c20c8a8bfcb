/*
 * Envelope whose data holds the login reply object, or null when absent.
 */
package sa.velverio.hmlaty.models.apiresponse

class LoginDto : BaseApiDto() {
    var data: LoginDataDto? = null
}
