/*
 * Asynchronous Retrofit GET that lists the news of one section for a user and token, decoded from
 * a JSON array into menu entries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetNewsSectionService {
    @GET("/api.asmx/GetNews_By_Section")
    void getNewsSectionBody(@Query("userId") int userId, @Query("section_id") int section_id,@Query("token") String token, Callback<MenuResponse[]> callback);
}
