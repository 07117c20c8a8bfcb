/*
 * Asynchronous Retrofit GET that loads products and groups for a user; the callback expects one
 * JSON object, not an array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.ProductsAndGroupsResponse;

public interface GetProductsAndGroupsService {
    @GET("/api.asmx/getProductsAndGroups")
    void getProductsAndGroupsBody(@Query("userId") int userId, Callback<ProductsAndGroupsResponse> callback);
}
