/*
 * Holds one programme day; its single field is the Hijri date string from the reply.
 */
package sa.velverio.hmlaty.models.apiresponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProgramDayDto : Serializable {
    /** Hijri date, day first: "d/M/yyyy". */
    @SerializedName("ProgHDate")
    var progHDate: String? = null
}
