/*
 * Asynchronous Retrofit GET that resolves a token to user form data, sharing its response type
 * with the id-based user form call.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.UserFormResponse;

@SuppressWarnings("deprecation")
public interface GetUserDataByTokenService {
    @GET("/api.asmx/getUserDataByToken")
    void GetUserDataByTokenBody(@Query("token") String token, Callback<UserFormResponse> callback);
}
