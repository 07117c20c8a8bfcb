/*
 * Retrofit read of getCart for a token that returns the raw JSON tree unparsed.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GetCartService {
    @GET("/api.asmx/getCart")
    public void getCartBody(@Query("token") String token,
                            Callback<JsonElement> returnBody);
}
