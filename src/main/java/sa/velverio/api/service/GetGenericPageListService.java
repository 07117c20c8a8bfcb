/*
 * Retrofit read of GetGenericPageListLang that sends userid, sectionId and token, binding the
 * reply to a MenuResponse array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetGenericPageListService {
    @GET("/api.asmx/GetGenericPageListLang")
    public void getGenericPageListSerivceBody(@Query("userid") int userid,
                                              @Query("sectionId") int sectionId,@Query("token") String token
                                                 ,Callback<MenuResponse[]> returnBody);
}
