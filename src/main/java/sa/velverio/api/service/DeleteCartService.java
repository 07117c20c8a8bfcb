/*
 * Retrofit call to deleteCart that clears the cart tied to the token, sent with a no-cache header
 * and answered with a CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface DeleteCartService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/deleteCart")
    public void deleteCartServiceBody(@Query("token") String token,
                                      Callback<CodeResponse> returnBody);
}
