/*
 * Asynchronous Retrofit GET for timings by city; Retrofit appends the city query after the fixed
 * parameters already written in the path.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.pray.PrayTimes;

public interface GetPrayTimes {

    @GET("/timingsByCity?country=KSA&method=4&school=0")
    void getPrayTimesBody(@Query("city") String city, Callback<PrayTimes> callback);
}
