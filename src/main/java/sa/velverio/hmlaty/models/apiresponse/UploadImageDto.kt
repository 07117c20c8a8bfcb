package sa.velverio.hmlaty.models.apiresponse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UploadImageDto : BaseApiDto() {
    var data: ImageName? = null

    /** {"ImageName": name} as HttpCallInterceptor builds it from the upload reply. */
    class ImageName : Serializable {
        @SerializedName("ImageName")
        var name: String? = null
    }
}
