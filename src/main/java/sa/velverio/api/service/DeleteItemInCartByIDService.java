/*
 * Retrofit call to deleteItemInCartByID that removes one cart item by token and itemId, and reads
 * the reply as a CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface DeleteItemInCartByIDService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/deleteItemInCartByID")
    public void DeleteItemInCartByIDBody(@Query("token") String token,
                                      @Query("itemId") int itemId,
                                      Callback<CodeResponse> returnBody);
}
