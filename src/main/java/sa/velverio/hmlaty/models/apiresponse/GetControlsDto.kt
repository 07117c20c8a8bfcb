/*
 * Envelope carrying the profile form's controls under data; may be null.
 */
package sa.velverio.hmlaty.models.apiresponse

class GetControlsDto : BaseApiDto() {
    var data: ArrayList<ControlDto>? = null
}
