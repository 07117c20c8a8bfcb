/*
 * Retrofit reads of the main menu and the side-menu content, both bound to MenuResponse arrays.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetMainMenuService {
    @GET("/api.asmx/GetMainMenuLang")
    public void getMainMenuBody(@Query("userid") int userid, Callback<MenuResponse[]> returnBody);

    /**
     * Sends the query key userid in lowercase, while GetAllSideMenuContentService sends userId to
     * this same path.
     */
    @GET("/api.asmx/GetSideMenuContentLang")
    public void GetSideMenuContent(@Query("userid") int userid,@Query("token") String token ,Callback<MenuResponse[]> returnBody);

}
