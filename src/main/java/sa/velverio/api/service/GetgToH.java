/*
 * Asynchronous Retrofit GET that converts a date; EncodedQuery sends the string without escaping,
 * so the caller must encode it first.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.EncodedQuery;
import retrofit.http.GET;

import sa.velverio.api.dateh.DateHResponse;

public interface GetgToH {
    @GET("/gToH")
    void getgToHBody(@EncodedQuery("date") String date, Callback<DateHResponse> callback);
}
