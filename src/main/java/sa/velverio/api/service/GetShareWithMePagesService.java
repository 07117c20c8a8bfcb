/*
 * Counterpart of the uploads call, with identical user, token and type keys but the
 * GetShareWithMePages endpoint; it returns a raw Gson JSON tree.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GetShareWithMePagesService {
    @GET("/sraf.asmx/GetShareWithMePages")
    void getShareWithMePagesBody(@Query("userId") int userId, @Query("token") String token,
                                 @Query("type") String type, Callback<JsonElement> callback);
}
