/*
 * Asynchronous Retrofit POST of a chat notification that Gson serializes as the body; the caller
 * supplies the Authorization and Content-Type headers on each call.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;

import sa.velverio.api.response.NotificationChatResponse;
import sa.velverio.items.ChatNotification;

@SuppressWarnings("deprecation")
public interface SendNotification {

    @POST("/notifications")
    void sendNotificationBody(@Header("Authorization") String auth, @Header("Content-Type") String content,
                              @Body ChatNotification body, Callback<NotificationChatResponse> callback);
}
