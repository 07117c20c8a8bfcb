/*
 * Asynchronous Retrofit GET for a user's promotions, decoded with the same product type that the
 * product list call uses.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.ProductResponse;

@SuppressWarnings("deprecation")
public interface GetPromotionsService {
    @GET("/api.asmx/getPromotions")
    void GetPromotionsBody(@Query("userId") int userId, Callback<ProductResponse[]> callback);
}
