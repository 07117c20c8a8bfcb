/*
 * Query-string counterpart of the form POST upload: the image data and extension go into the URL,
 * so large data makes the URL long.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.UploadImageResponse;

@SuppressWarnings("deprecation")
public interface UploadImageService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/UploadImage")
    void UploadImageBody(@Query("data")String data,@Query("ext")String ext, Callback<UploadImageResponse> callback);
}
