package sa.velverio.hmlaty.models

import com.google.gson.annotations.SerializedName

/** One profile value sent to UpdateData. */
class ProfileUpdateControlDto(
    @SerializedName("ControlID") val controlID: Long?,
    @SerializedName("Value") val value: String?
)
