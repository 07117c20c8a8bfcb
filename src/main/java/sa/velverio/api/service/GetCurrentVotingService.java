/*
 * Retrofit read of GetCurrentVoting for a userId, binding the JSON array reply to
 * CurrentVotingResponse[].
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CurrentVotingResponse;

public interface GetCurrentVotingService {
    @GET("/api.asmx/GetCurrentVoting")
    public void getCurrentVotingBody(@Query("userId") int userId,
                                     Callback<CurrentVotingResponse[]> returnBody);
}
