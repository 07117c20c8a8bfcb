package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface IncrementItemInCartService {
    @GET("/api.asmx/incrementItemInCart")
    void incrementItemInCartBody(@Query("token") String token, @Query("param") String param, Callback<JsonElement> callback);
}
