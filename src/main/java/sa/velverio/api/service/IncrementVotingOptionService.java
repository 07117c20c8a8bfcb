/*
 * Asynchronous Retrofit GET that records a vote by a user for an option id.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.IncrementVotingOptionResponse;

@SuppressWarnings("deprecation")
public interface IncrementVotingOptionService {

    /**
     * Because this GET changes state, no-cache stops an intermediate cache from answering a
     * repeated vote with an earlier reply.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/IncrementVotingOption")
    void getIncrementVotingOptionBody(@Query("userId") int userId,@Query("optionId") int optionId,Callback<IncrementVotingOptionResponse> callback);

}
