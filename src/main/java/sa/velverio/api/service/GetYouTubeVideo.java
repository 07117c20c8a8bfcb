/*
 * Asynchronous Retrofit GET for a channel's playlists with the snippet part fixed; the channel id,
 * the key and the result count string follow as queries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.youtube.YouTubeResponse;

public interface GetYouTubeVideo {

    @GET("/playlists?part=snippet&")
    void getYouTubeVideoBody(@Query("channelId") String channelId, @Query("key") String key,
                             @Query("maxResults") String maxResults, Callback<YouTubeResponse> callback);
}
