package sa.velverio.hmlaty.models.apiresponse

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.json.JSONObject

/**
 * The envelope HttpCallInterceptor builds around every response: success flag and error message,
 * with the payload under "data" in each subclass.
 */
open class BaseApiDto : Serializable {

    @SerializedName("success")
    private var success: Boolean = false

    @SerializedName("message")
    var mErrorMsg: String? = null
        private set

    fun isSuccess(): Boolean = success

    fun setSuccessStatus(status: Boolean) {
        success = status
    }

    fun setErrorMsg(message: String?) {
        mErrorMsg = message
    }

    companion object {
        @JvmStatic
        fun toJsonObject(dto: BaseApiDto): JSONObject = JSONObject(Gson().toJson(dto))
    }
}
