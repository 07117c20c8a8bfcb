/*
 * Asynchronous Retrofit GET that lists a user's notifications; the query key is lowercase userid,
 * and the reply must be a JSON array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

@SuppressWarnings("deprecation")
public interface GetNotificationListService {
    @GET("/api.asmx/GetNotificationList")
    void getNotificationListBody(@Query("userid") int userid, Callback<MenuResponse[]> callback);
}
