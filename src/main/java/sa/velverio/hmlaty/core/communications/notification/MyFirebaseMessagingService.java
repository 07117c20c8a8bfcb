/*
 * Handles Firebase Cloud Messaging pushes by opening NotifyActivity with their text, and stores
 * each new registration token. Data payloads take priority: the "type" key becomes the title and
 * "body" the message. The notification block is used only when there is no data. A new token is
 * saved to shared preferences under REGISTRATION_ID, and the device then subscribes to the
 * "alldevices" topic.
 */
package sa.velverio.hmlaty.core.communications.notification;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

import sa.velverio.LegacyApp;
import sa.velverio.hmlaty.core.CustomApplication;
import sa.velverio.hmlaty.features.notify.NotifyActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        // If a data payload lacks "type" or "body", the activity simply receives null extras.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {

            Map<String, String> params = remoteMessage.getData();
            // This JSON object is built only to log the payload.
            final JSONObject object = new JSONObject(params);
            Log.e("JSON_OBJECT", object.toString());
            String noti_title = remoteMessage.getData().get("type");
            String message = remoteMessage.getData().get("body");

            sendNotification(message, noti_title);

        } else {
            // Messages with neither data nor a notification block are dropped silently.
            if (remoteMessage.getNotification() != null) {
                String title = remoteMessage.getNotification().getTitle();
                sendNotification(remoteMessage.getNotification().getBody(), title);

            }
        }

    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.i("iaamnewtoken",token);
        LegacyApp.saveToSharedPreferencesString("REGISTRATION_ID", token, CustomApplication.get());
            FirebaseMessaging.getInstance().subscribeToTopic("alldevices");
    }

    private void sendNotification(String messageBody, String title) {
        Intent intent = new Intent(this, NotifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is required because the activity is started from a service, which has no task
        // of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("Message", messageBody);
        intent.putExtra("Title", title);
        startActivity(intent);
    }


}
