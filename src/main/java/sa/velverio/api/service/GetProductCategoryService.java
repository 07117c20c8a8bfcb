/*
 * Asynchronous Retrofit GET that fetches product categories for a user id and decodes the reply
 * from a top-level JSON array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.ProductCategoryResponse;

@SuppressWarnings("deprecation")
public interface GetProductCategoryService{
    @GET("/api.asmx/GetProductCategory")
    void getProductCategoryBody(@Query("userId") int userId,Callback<ProductCategoryResponse[]> callback);
}
