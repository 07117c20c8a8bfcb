/*
 * Parameterless asynchronous Retrofit GET for statistics, delivered as a single object rather than
 * an array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;

import sa.velverio.api.response.statistic.StatisticsResponse;

@SuppressWarnings("deprecation")
public interface GetStatisticsService {
    @GET("/ClientPortal10057.asmx/GetStatistics")
    void getStatisticsBody(Callback<StatisticsResponse> callback);
}
