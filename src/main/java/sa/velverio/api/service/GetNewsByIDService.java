/*
 * Asynchronous Retrofit GET that fetches one news item by id for a user and token, decoded from a
 * JSON array into menu entries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetNewsByIDService {
    @GET("/api.asmx/GetNews_By_ID")
    void GetNewsByIDBody(@Query("userId") int userId, @Query("News_ID") int News_ID,@Query("token") String token, Callback<MenuResponse[]> callback);
}
