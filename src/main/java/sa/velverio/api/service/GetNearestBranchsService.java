/*
 * Asynchronous Retrofit GET that sends a user, a section, a latitude and the lng value under the
 * query key long, and expects a JSON array of branches.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.NearestBranchsResponse;

public interface GetNearestBranchsService {
    @GET("/getNearestBranchs.aspx")
    void getNearestBranchsBody(@Query("User_ID") int User_ID, @Query("Section_ID") int Section_ID, @Query("lat") String lat, @Query("long") String lng, Callback<NearestBranchsResponse[]> callback);
}
