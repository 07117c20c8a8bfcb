/*
 * Retrofit read of GetArea for a userId that returns the raw JSON tree unparsed.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GetAreaService {
    @GET("/api.asmx/GetArea")
    public void GetAreaBody(@Query("userId") int userId,
                            Callback<JsonElement> returnBody);
}
