/*
 * App-wide constants: numeric IDs for categories and sections, a request code for picking a
 * location, strings naming input field kinds, and a Firebase node name for location updates.
 */
package sa.velverio.hmlaty.core.constants

object UtilConstants {

    const val MORE_CATEGORIES_ID = 20243

    const val SECTION_IMPORTANT_NUMBERS_ID = 74589

    const val SECTION_HEALTH_ID = 74590


    /**
     * Results must be matched on this value, so other requests started from the same screen need a
     * different code.
     */
    const val LOCATION_PICK_REQUEST_CODE = 1

    const val TYPE_STRING = "String"

    const val TYPE_NUMBER = "Number"

    const val TYPE_SELECT = "ComboBox"

    const val TYPE_DATE = "DateTime"

    const val TYPE_UPLOAD = "FileUpload"

    const val TYPE_PHONE = "Phone"

    const val TYPE_EMAIL = "Email"


    const val FIREBASE_LOCATION_UPDATE_NODE = "Hamlaty_Tatab3_Al-Hajj"

}
