/*
 * Asynchronous Retrofit GET that links a token's user to an area id; no-cache keeps this
 * state-changing GET from being served from a cache.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface LinkUserAreaService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/linkUserArea")
    void  LinkUserAreaBody(@Query("token")String token,@Query("areaId")int areaId, Callback<CodeResponse> callback);
}
