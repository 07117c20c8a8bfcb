/*
 * Asynchronous Retrofit POST that uploads image data and its extension as form fields in the body,
 * so the data does not lengthen the URL.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Headers;
import retrofit.http.POST;

import sa.velverio.api.response.UploadImageResponse;

@SuppressWarnings("deprecation")
public interface PostUploadImageService {
    @Headers("Content-Type:application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("/api.asmx/UploadImage")
    void PostUploadImageBody(@Field("data") String data, @Field("ext") String ext, Callback<UploadImageResponse> callback);
}
