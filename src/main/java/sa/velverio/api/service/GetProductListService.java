/*
 * Asynchronous Retrofit GET that lists the products of one group for a user, using the
 * getProductListNew endpoint and decoding a JSON array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.ProductResponse;

@SuppressWarnings("deprecation")
public interface GetProductListService {
    @GET("/api.asmx/getProductListNew")
    void GetProductListBody(@Query("userId") int userId, @Query("groupId") int groupId, Callback<ProductResponse[]> callback);
}
