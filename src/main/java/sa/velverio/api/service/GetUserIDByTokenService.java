/*
 * Asynchronous Retrofit GET that exchanges a token for a user id, with the answer carried in the
 * shared code response type.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface GetUserIDByTokenService {
    @GET("/api.asmx/getUserIDByToken")
    void GetUserIDByTokenBody(@Query("token") String token, Callback<CodeResponse> callback);
}
