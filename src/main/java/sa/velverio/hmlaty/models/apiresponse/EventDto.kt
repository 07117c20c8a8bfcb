/*
 * Event record filled by Gson, whose fields bind to JSON keys through @SerializedName and which
 * adds derived display strings. name always returns the Arabic name, and startTime and endTime
 * format the raw times through DateTimeUtil. shareTxt joins company, name and times on separate
 * lines, while simpleFromTo builds a from/to phrase that leaves out any part whose time is empty.
 * All getters are recomputed on every read.
 */
package sa.velverio.hmlaty.models.apiresponse

import android.text.TextUtils

import com.blankj.utilcode.util.StringUtils
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sa.velverio.hmlaty.R
import sa.velverio.hmlaty.core.SessionManager
import sa.velverio.hmlaty.utils.DateTimeUtil

class EventDto : Serializable {

    @SerializedName("ActID")
    val actID: Long? = null
    @SerializedName("Comment")
    val comment: String? = null
    @SerializedName("DayName")
    val dayName: String? = null
    @SerializedName("Expr2")
    val expr2: Boolean? = null
    /**
     * Kept private as raw text; read it through isAttended.
     */
    @SerializedName("IsAttend")
    private val isAttend: String? = null
    @SerializedName("IsRated")
    val isRated: Boolean? = null
    @SerializedName("Name_Ar")
    val nameAr: String? = null
    @SerializedName("Name_En")
    val nameEn: String? = null
    @SerializedName("Name_Ordo")
    val nameOrdo: String? = null
    @SerializedName("NeedAttend")
    val needAttend: Boolean? = null
    @SerializedName("NeedVote")
    val needVote: Boolean? = null
    @SerializedName("ProgID")
    val progID: Long? = null
    @SerializedName("RateCount")
    val rateCount: Long? = null
    @SerializedName("TimeFrom")
    val timeFrom: String? = null
    @SerializedName("TimeTo")
    val timeTo: String? = null


    val name: String?
        get() = nameAr

    val startTime: String
        get() = DateTimeUtil.getParsedTime(timeFrom)

    val endTime: String
        get() = DateTimeUtil.getParsedTime(timeTo)

    /**
     * Lines in order: company name, event name, from text plus start time, to text plus end time.
     */
    val shareTxt: String
        get() = SessionManager.getCompany().name + "\n" + this.name + "\n" + StringUtils.getString(R.string.from) + " " + this.startTime + "\n" + StringUtils.getString(
            R.string.to
        ) + " " + this.endTime

    /**
     * Start empty and end 11:00 gives " <to> 11:00" with a leading space; both empty gives an
     * empty string.
     */
    val simpleFromTo: String
        get() {
            var ret = ""
            ret = if (!TextUtils.isEmpty(this.startTime)) {
                ret + StringUtils.getString(R.string.from) + " " + this.startTime
            } else {
                ""
            }

            ret =
                if (!TextUtils.isEmpty(this.endTime)) ret + " " + StringUtils.getString(R.string.to) + " " + this.endTime else ret

            return ret

        }

    /**
     * parseBoolean is true only for "true", ignoring case; null or any other text, such as "1",
     * gives false.
     */
    fun isAttended(): Boolean {
        return java.lang.Boolean.parseBoolean(isAttend)
    }
}
