/*
 * Asynchronous Retrofit GET for the token holder's order history, returned as a raw Gson JSON tree
 * that the caller must interpret.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GetOrdersHistoryService {
    @GET("/api.asmx/getOrdersHistory")
    void getOrdersHistoryBody(@Query("token") String token, Callback<JsonElement> callback);
}
