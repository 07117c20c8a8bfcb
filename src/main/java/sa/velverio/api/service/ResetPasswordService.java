/*
 * Asynchronous Retrofit GET that requests a password reset for a user id, passing method and
 * target strings; no-cache prevents a cached reply.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.ResetPasswordResponse;

@SuppressWarnings("deprecation")
public interface ResetPasswordService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/resetPasswordForClient")
    void ResetPasswordBody(@Query("userid") int userid, @Query("method") String method,@Query("target") String target,Callback<ResetPasswordResponse> callback);
}
