/*
 * Asynchronous Retrofit GET for the token holder's loyalty points; the callback receives a List
 * that Gson builds from a JSON array.
 */
package sa.velverio.api.service;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.LoyaltyResponse;

public interface GetUserPointes {
    @GET("/api.asmx/getUserPointes")
    void getUserPointes(@Query("token") String token, Callback<List<LoyaltyResponse>> callback);
}
