/*
 * Asynchronous Retrofit GET that sends an order id, an integer rating and notes text as queries
 * and returns a code response.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface RateOrderService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/resetPassword")
    void RateOrderBody(@Query("orderId") int orderId, @Query("ratevalue") int ratevalue,@Query("notes") String notes,Callback<CodeResponse> callback);
}
