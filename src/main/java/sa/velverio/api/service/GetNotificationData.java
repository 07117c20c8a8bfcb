/*
 * Asynchronous Retrofit GET that fetches one notification's data by its id string, decoded from a
 * JSON array into menu entries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

@SuppressWarnings("deprecation")
public interface GetNotificationData {
    @GET("/api.asmx/GetNotificationdataLang")
    void GetNotificationDataBody(@Query("notificationID") String notificationID, Callback<MenuResponse[]> callback);
}
