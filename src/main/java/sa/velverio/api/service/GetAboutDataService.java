/*
 * Retrofit read of GetAboutData for a userId, binding the reply's JSON array to an
 * AboutDataResponse array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.AboutDataResponse;

public interface GetAboutDataService {
    @GET("/api.asmx/GetAboutData")
    public void getAboutDataBody(@Query("userId") int userId,
                                 Callback<AboutDataResponse[]> returnBody);
}
