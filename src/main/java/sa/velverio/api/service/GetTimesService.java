/*
 * Parameterless asynchronous Retrofit GET on the client-portal service that returns time entries
 * as a JSON array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;

import sa.velverio.api.response.TimeResponse;

@SuppressWarnings("deprecation")
public interface GetTimesService {
    @GET("/ClientPortal10057.asmx/GetTimes")
    void getTimesService(Callback<TimeResponse[]> callback);
}
