/*
 * Uses the same response shape as the user-wide products-and-groups call but is narrowed to one
 * group id; the reply is a single JSON object.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.ProductsAndGroupsResponse;

public interface GetProductsAndGroupsByGroupIDService{
    @GET("/api.asmx/getProductsAndGroupsByGroupID")
    void getProductsAndGroupsByGroupIDBody(@Query("userId") int userId,@Query("groupId") int groupId, Callback<ProductsAndGroupsResponse> callback);
}
