/*
 * Reverse of the gToH conversion, using the same unescaped date query and the same response type.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.EncodedQuery;
import retrofit.http.GET;

import sa.velverio.api.dateh.DateHResponse;

public interface HToGService {
    @GET("/hToG")
    void hToGBody(@EncodedQuery("date")String date , Callback<DateHResponse> callback);
}
