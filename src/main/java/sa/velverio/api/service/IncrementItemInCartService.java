/*
 * Asynchronous Retrofit GET that increments a cart item for a token; no-cache makes caches
 * revalidate, and the reply arrives as a raw JSON tree.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public interface IncrementItemInCartService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/incrementItemInCart")
    void incrementItemInCartBody(@Query("token") String token, @Query("param") String param, Callback<JsonElement> callback);
}
