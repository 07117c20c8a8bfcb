/*
 * Asynchronous Retrofit GET for playlist items with the snippet part fixed; the key, the result
 * count (as a string) and the playlist id are appended as queries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.youtube.YouTubeResponse;

public interface GetYouTubeItems {
    @GET("/playlistItems?part=snippet")
    void getYouTubeVideoBody(@Query("key") String key, @Query("maxResults") String maxResults,
                             @Query("playlistId") String playlistId, Callback<YouTubeResponse> callback);
}
