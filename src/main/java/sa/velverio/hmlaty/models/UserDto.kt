/*
 * Has a no-argument constructor and one that sets all four properties. Each property is mutable
 * and defaults to a null token, zero ids and false.
 */
package sa.velverio.hmlaty.models

import java.io.Serializable

/** The signed-in user, kept in Hawk under "apiToken". */
class UserDto() : Serializable {
    var token: String? = null
    var roleId: Int = 0
    var userId: Int = 0
    var isSavedProfile: Boolean = false

    constructor(token: String?, roleId: Int, userId: Int, savedProfile: Boolean) : this() {
        this.token = token
        this.roleId = roleId
        this.userId = userId
        this.isSavedProfile = savedProfile
    }
}
