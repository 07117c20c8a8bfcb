/*
 * Retrofit call to decrementItemInCartByID, identified by token and itemId.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public interface DecrementItemInCartByIDService {
    /**
     * The reply is a raw JsonElement tree, unlike the CodeResponse returned by the cart deletion
     * calls.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/decrementItemInCartByID")
    public void decrementItemInCartByIDServiceBody(@Query("token") String token,
                                                    @Query("itemId") int itemId,
                                                    Callback<JsonElement> returnBody);
}
