/*
 * Retrofit read of the GetCustomInsertForm name under the sraf service rather than api, returning
 * the raw JSON tree.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GetCustomInsertSarafFormService {
    @GET("/sraf.asmx/GetCustomInsertForm")
    public void getCustomInsertSarafFormBody(@Query("userid") int userid,
                                        @Query("pageID") int pageID,Callback<JsonElement> returnBody);
}
