/*
 * Retrofit read of GetSideMenuContent, the path without the Lang suffix, binding the reply to a
 * MenuResponse array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetMenuService {
    @GET("/api.asmx/GetSideMenuContent")
    public void getMenuBody(@Query("userid") int userid,@Query("token") String token,Callback<MenuResponse[]> returnBody);
}
