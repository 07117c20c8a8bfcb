/*
 * Runs as an Android service that streams device locations from SmartLocation into a Firebase
 * Realtime Database through GeoFire. On creation it starts location updates, initializes Firebase
 * and builds a reference from the company's user ID and the session user ID. Under that reference
 * it pushes one new child key, and every later write uses that key. Each fix updates
 * LegacyApp.myLocation, the GeoFire coordinates, a timestamp and a device type under the key,
 * while a listener on .info/connected mirrors the connection flag there. A start command carrying
 * the notification extra, or destruction of the service, stops the updates.
 */
package sa.velverio.hmlaty.features.locationupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;
import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import sa.velverio.LegacyApp;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.utils.LoggerUtil;

public class LocationUpdaterService extends Service {
    private static final String PACKAGE_NAME =
            "sa.velverio.hmlaty.features.locationupdate";
    /**
     * Identifier passed to startForeground for the ongoing tracking notification.
     */
    private static final int NOTIFICATION_ID = 12345678;
    /**
     * Channel created on Android O and later and also set on the notification builder, so both
     * places must use the same ID.
     */
    private static final String CHANNEL_ID = "Location";
    /**
     * Boolean extra key, prefixed with PACKAGE_NAME, that marks the intent behind the
     * notification's stop action; onStartCommand checks it.
     */
    private static final String EXTRA_STARTED_FROM_NOTIFICATION = PACKAGE_NAME +
            ".started_from_notification";

    private NotificationManager mNotificationManager;
    /**
     * Push key generated once per service creation; the location, date, deviceType and isConnected
     * writes all go under it, so each service run gets its own record.
     */
    private String locationKey;
    private GeoFire geoFire;

    @Override
    public void onCreate() {
        initNotifications();
        // Any exception during setup is caught and ignored, and the steps after the one that threw
        // do not run.
        try {
            requestLocationUpdates();
            // Firebase is initialized here because initFirebaseAndGeoFire calls
            // FirebaseDatabase.getInstance() next.
            FirebaseApp.initializeApp(this);
            initFirebaseAndGeoFire();
        } catch (Exception ignore) {
        }
    }

    private void initFirebaseAndGeoFire() {
        // Example: a company user ID of 7 and a session user ID of 42 give the path
        // Hamlaty_Tatab3_Al-Hajj/7/42.
        DatabaseReference ref = FirebaseDatabase.getInstance().
                getReference("Hamlaty_Tatab3_Al-Hajj").
                child(String.valueOf(SessionManager.getCompany().getUserId())).
                child(String.valueOf(SessionManager.getUserId()));
        // push() makes a unique child key on the client; nothing is stored until the later
        // setValue and setLocation calls.
        locationKey = ref.push().getKey();
        // GeoFire writes its geohash and coordinates as children of ref, under the key
        // onNewLocation passes in.
        geoFire = new GeoFire(ref);

        // mirror this device's connection state under its location key
        FirebaseDatabase.getInstance()
                .getReference(".info/connected")
                .addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The client reports true while it is connected to the database backend
                        // and false otherwise, and each change rewrites isConnected.
                        boolean connected = snapshot.getValue(Boolean.class);
                        ref.child(locationKey).child("isConnected").setValue(connected);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        LoggerUtil.e(error.getMessage());
                    }
                });
    }

    /**
     * The channel is created before startForeground so that on Android O and later the posted
     * notification has a channel to use.
     */
    private void initNotifications() {
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
        startForeground(NOTIFICATION_ID, getNotification());
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O, so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = null;
            mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service only runs when started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LoggerUtil.i("Service started");
        // Only the notification's stop action sets this extra to true; any other start leaves
        // tracking running.
        boolean startedFromNotification = intent.getBooleanExtra(EXTRA_STARTED_FROM_NOTIFICATION,
                false);
        if (startedFromNotification) {
            removeLocationUpdates();
            stopSelf();
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated until
        // something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops SmartLocation so that no fixes reach onNewLocation after the service is gone.
        removeLocationUpdates();
    }

    public void requestLocationUpdates() {
        // Every fix SmartLocation delivers is passed on to onNewLocation.
        SmartLocation.with(this)
                .location()
                .start(new OnLocationUpdatedListener() {
                    @Override
                    public void onLocationUpdated(Location location) {
                        onNewLocation(location);
                    }
                });

    }

    public void removeLocationUpdates() {
        LoggerUtil.i("Removing location updates");
        // Stops the location provider started in requestLocationUpdates.
        SmartLocation.with(this)
                .location()
                .stop();
    }

    private Notification getNotification() {
        Intent intent = new Intent(this, LocationUpdaterService.class);

        // Marks this intent so onStartCommand treats it as a stop request.
        intent.putExtra(EXTRA_STARTED_FROM_NOTIFICATION, true);

        // Chooses the PendingIntent factory and flags by SDK level; only the M-and-later branch
        // adds FLAG_IMMUTABLE.
        PendingIntent servicePendingIntent =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.getService(this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        : PendingIntent.getService(this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        Intent activityIntent = new Intent(this, MainActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification body opens MainActivity.
        PendingIntent activityPendingIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);

        // setOngoing keeps the notification from being swiped away while tracking runs, and the
        // action button sends the stop intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .addAction(R.drawable.ic_cancel, getString(R.string.stop_location_updates),
                        servicePendingIntent)
                .setContentText(StringUtils.getString(R.string.tracker_notification_content))
                .setContentTitle(SessionManager.getCompany().getName())
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(activityPendingIntent)
                .setWhen(System.currentTimeMillis());

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID); // Channel ID
        }

        return builder.build();
    }

    private void onNewLocation(Location location) {
        LoggerUtil.d("NewLocation: " + location);
        // Stores the latest fix in a shared static field before it is written to Firebase.
        LegacyApp.myLocation = location;

        // Writes the coordinates under locationKey; the completion listener does nothing with the
        // key or error.
        geoFire.setLocation(locationKey, new GeoLocation(location.getLatitude(), location.getLongitude()), (key, error) -> {
        });

        // The date and deviceType are separate writes placed beside GeoFire's fields under the
        // same key.
        geoFire.getDatabaseReference().child(locationKey).child("date").setValue(getCurrentTime());
        geoFire.getDatabaseReference().child(locationKey).child("deviceType").setValue("Android");
    }

    private String getCurrentTime() {
        // Create object of SimpleDateFormat and pass the desired date format.
        Date date = new Date();
        // Locale.ENGLISH keeps the digits in ASCII whatever the device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return formatter.format(date);
    }
}
