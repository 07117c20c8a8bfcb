/*
 * Fixed string keys, shared so every reader and writer uses the same name; KEY_USER maps to the
 * text apiToken.
 */
package sa.velverio.hmlaty.core.constants

object StorageConstants {
    const val KEY_USER = "apiToken"
    const val KEY_MOBILE = "mobile"

    const val KEY_LANG = "lang"

    const val KEY_COMPANY = "company"

    const val KEY_DEVICE_ID = "deviceId"


    const val KEY_FIRST_TIME = "firstTime"

    const val KEY_CONTACT_US = "contactUs"

}
