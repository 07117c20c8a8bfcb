/*
 * Retrofit GET call that sends userId and token as query parameters to ValidateToken and hands the
 * parsed CodeResponse to the callback asynchronously.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface ValidateTokenService {

    @GET("/api.asmx/ValidateToken")
    public void ValidateTokenBody(@Query("userId") int userId, @Query("token") String token,  Callback<CodeResponse> callback);

}
