package sa.velverio.hmlaty.models.apiresponse

/**
 * Envelope listing the programme days under data; null when absent.
 */
class GetProgramDaysDto : BaseApiDto() {
    var data: ArrayList<ProgramDayDto>? = null
}
