package sa.velverio.hmlaty.models.apiresponse

import sa.velverio.api.response.MenuResponse

/**
 * Envelope with the main menu sections under data, or null.
 */
class GetMainMenuItemsDto : BaseApiDto() {
    var data: ArrayList<MenuResponse>? = null
}
