/*
 * Retrofit reads that return side-menu entries as MenuResponse arrays, sending userId and token.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetAllSideMenuContentService {
    @GET("/api.asmx/GetSideMenuContentLang")
    public void getAllSideMenuContentBody(@Query("userId") int userId,@Query("token") String token
                                          ,Callback<MenuResponse[]> returnBody);
    /**
     * parentId is sent as a string and selects which child sections of that parent the reply
     * contains.
     */
    @GET("/api.asmx/getChildSectionsbyParentId")
    public void getChildSectionsbyParentId(@Query("userId") int userId,@Query("token") String token
            ,@Query("parentId") String parentId
            ,Callback<MenuResponse[]> returnBody);
}
