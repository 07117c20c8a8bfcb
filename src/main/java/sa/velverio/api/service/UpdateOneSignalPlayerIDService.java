/*
 * Asynchronous Retrofit GET that stores a device id string for a token's user under the query key
 * deviceId, with caches bypassed via no-cache.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface UpdateOneSignalPlayerIDService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/updateOneSignalPlayerID")
    void UpdateOneSignalPlayerIDBody(@Query("token") String token,@Query("deviceId") String deviceId,Callback<CodeResponse> callback);
}
