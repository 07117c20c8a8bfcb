/*
 * Asynchronous Retrofit GET for generic page entries; the Java names userId and section_id go out
 * as userid and sectionId, because Retrofit uses the annotation keys.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.TijariGenericLocationResponse;

public interface GetTjariGenericPageListService {
    @GET("/api.asmx/GetGenericPageList")
    void getTjariGenericPageListBody(@Query("userid") int userId, @Query("sectionId") int section_id, @Query("token") String token, Callback<TijariGenericLocationResponse[]> callback);
}
