/*
 * Plays sounds from notification buttons through a MediaPlayer held in static LegacyApp fields,
 * together with LegacyApp.soundList and LegacyApp.soundIndex, so code elsewhere that swaps the
 * player or list is seen here. onStartCommand passes each start intent to handleIntent.
 * handleIntent matches the action and stops, starts, pauses, or moves soundIndex and calls
 * playIndex. After a change, showNotification posts notification id 1 with an expanded view built
 * by getExpandedView. That view's buttons are PendingIntents that start this same service with the
 * matching action, so each tap comes back into handleIntent.
 */
package sa.velverio.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.IOException;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.cach.Keys;

public class NotificationSoundService extends Service {
    /**
     * Playing state last read from the player; handed to showNotification to pick the play or
     * pause icon and the action of that button.
     */
    private boolean mIsPlaying = false;

    /**
     * Matched with equalsIgnoreCase in handleIntent, so the case of an incoming action does not
     * matter; getExpandedView sets these same constants on its button intents.
     */
    public static final String ACTION_NOTIFICATION_NEXT = "action_notification_NEXT";
    public static final String ACTION_NOTIFICATION_PREV = "action_notification_PREV";
    public static final String ACTION_NOTIFICATION_PLAY = "action_notification_play";
    public static final String ACTION_NOTIFICATION_PAUSE = "action_notification_pause";
    public static final String ACTION_NOTIFICATION_PLAY_PAUSE = "action_notification_play_pause";
    public static final String ACTION_NOTIFICATION_REWIND = "action_notification_rewind";

    /**
     * Returns at once for a null intent or one with no action; Android can pass a null intent to
     * onStartCommand when it restarts a sticky service.
     */
    private void handleIntent( Intent intent ) {
        if( intent == null || intent.getAction() == null )
            return;
        if ( intent.getAction().equalsIgnoreCase(ACTION_NOTIFICATION_REWIND)) {
            if (LegacyApp.mediaPlayer != null) {
                // Stop rather than pause, and the notification with id 1 (the id showNotification
                // posts) is removed, so the controls disappear.
                LegacyApp.mediaPlayer.stop();
                ((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(1);
            }
        } else if ( intent.getAction().equalsIgnoreCase( ACTION_NOTIFICATION_PLAY ) ) {
            if (LegacyApp.mediaPlayer != null) {
                LegacyApp.mediaPlayer.start();
            }
            // The state is read back from the player rather than assumed true, so with no player
            // it is false and the notification shows the play button.
            mIsPlaying = LegacyApp.mediaPlayer != null && LegacyApp.mediaPlayer.isPlaying();
            showNotification(mIsPlaying);
        } else if ( intent.getAction().equalsIgnoreCase( ACTION_NOTIFICATION_PLAY_PAUSE ) ) {
            // Acts only when a player exists and is not playing; the notification is redrawn with
            // whatever mIsPlaying holds afterwards.
            if (LegacyApp.mediaPlayer != null && !LegacyApp.mediaPlayer.isPlaying()) {
                mIsPlaying = LegacyApp.mediaPlayer.isPlaying();
                LegacyApp.mediaPlayer.start();
            }
            showNotification(mIsPlaying);
        } else if ( intent.getAction().equalsIgnoreCase( ACTION_NOTIFICATION_PAUSE ) ) {
            // Works as a toggle: a playing player is paused and a paused one is started, and the
            // notification is redrawn in both cases.
            if (LegacyApp.mediaPlayer != null && LegacyApp.mediaPlayer.isPlaying()) {
                LegacyApp.mediaPlayer.pause();
                mIsPlaying = LegacyApp.mediaPlayer.isPlaying();
                showNotification(mIsPlaying);
            } else {
                if (LegacyApp.mediaPlayer != null && !LegacyApp.mediaPlayer.isPlaying()) {
                    LegacyApp.mediaPlayer.start();
                    mIsPlaying = LegacyApp.mediaPlayer.isPlaying();
                }
                showNotification(mIsPlaying);
            }
        }else if ( intent.getAction().equalsIgnoreCase( ACTION_NOTIFICATION_NEXT ) ) {
            // Moves forward only while another entry exists, so at the end nothing wraps: with
            // size 3 and index 2, 2 + 1 < 3 fails and the tap is ignored.
            if(LegacyApp.soundList != null && LegacyApp.soundIndex + 1 < LegacyApp.soundList.size()) {
                LegacyApp.soundIndex++;
                playIndex();
            }
        }else if ( intent.getAction().equalsIgnoreCase( ACTION_NOTIFICATION_PREV ) ) {
            // At index 0 the tap is ignored; this check does not compare the index with the list
            // size.
            if(LegacyApp.soundList != null && LegacyApp.soundIndex > 0) {
                LegacyApp.soundIndex--;
                playIndex();
            }
        }
     }

    /**
     * this method will play the new index
     */
    private void playIndex() {

        // The current player is stopped, released and cleared before a new one is built, so the
        // old one cannot keep playing beside the new track.
        if (LegacyApp.mediaPlayer != null) {
            LegacyApp.mediaPlayer.stop();
            LegacyApp.mediaPlayer.release();
            LegacyApp.mediaPlayer = null;
        }
        // Sound_Url wins when non-empty, else ExternalFileUrl; if both are null or empty nothing
        // plays, and mediaPlayer stays null after the release above.
        String url = null;
        if (LegacyApp.soundList.get(LegacyApp.soundIndex).getData().getSound_Url() != null && LegacyApp.soundList.get(LegacyApp.soundIndex).getData().getSound_Url().length() > 0)
            url = LegacyApp.soundList.get(LegacyApp.soundIndex).getData().getSound_Url();
        else if (LegacyApp.soundList.get(LegacyApp.soundIndex).getData().getExternalFileUrl() != null && LegacyApp.soundList.get(LegacyApp.soundIndex).getData().getExternalFileUrl().length() > 0)
            url = LegacyApp.soundList.get(LegacyApp.soundIndex).getData().getExternalFileUrl();
        if (url != null && url.length() > 0) {


            try {
                // prepareAsync returns at once; playback starts only in onPrepared, so
                // showNotification(true) is posted once the source is ready, not here.
                LegacyApp.mediaPlayer = new MediaPlayer();
                LegacyApp.mediaPlayer.setDataSource(url);
                LegacyApp.mediaPlayer.prepareAsync();

                LegacyApp.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        LegacyApp.mediaPlayer.start();
                        showNotification(true);
                    }
                });
            } catch (IOException e) {
                // An IOException from setDataSource is only printed; the new, unprepared player
                // stays in LegacyApp.mediaPlayer.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent( intent );
        // Uses the base Service return value for restart behaviour, which is why handleIntent must
        // cope with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * show the player notification for the service
     *
     * @param isPlaying used to set correct icon to playPause action
     */
    private void showNotification(boolean isPlaying) {
        // A new notification is built on every call and posted under the fixed id 1, so each post
        // replaces the last instead of adding another.
        Notification status = new NotificationCompat.Builder(getApplicationContext())
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .build();

        // bigContentView exists from API 16 (JELLY_BEAN); older devices get only the icon and
        // app-name title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            status.bigContentView = getExpandedView(isPlaying);
        }

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, status);
    }

    /**
     * this method for set the notification status icon
     *
     * @param isPlaying used to set correct icon to playPause action
     * @return expandedView that implement status icon
     */
    private RemoteViews getExpandedView(boolean isPlaying) {
        // using customized layout
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.status_bar);

        // Color.parseColor throws IllegalArgumentException if Keys.colorApp is not a colour string
        // it can parse, for example "#RRGGBB".
        int color = Color.parseColor(Keys.colorApp);
        expandedView.setInt(R.id.relative, "setBackgroundColor", color);
        // The title is set only for an index inside 0..size-1; otherwise the layout's own text
        // stays.
        if(LegacyApp.soundList != null && LegacyApp.soundIndex < LegacyApp.soundList.size() && LegacyApp.soundIndex >= 0)
            expandedView.setTextViewText(R.id.tv_title1, LegacyApp.soundList.get(LegacyApp.soundIndex).getTitle());

        // the icon
        expandedView.setImageViewResource(R.id.large_icon, R.mipmap.ic_launcher);
        // The button's id says rewind but it shows a stop icon, matching handleIntent, which stops
        // playback for ACTION_NOTIFICATION_REWIND.
        expandedView.setImageViewResource(R.id.ib_rewind, R.drawable.stop );

        if (isPlaying) {
            // while playing, the button shows the pause icon and sends the pause action
            expandedView.setImageViewResource(R.id.ib_play_pause, R.drawable.pause);
            Intent playIntent = new Intent(getApplicationContext(), NotificationSoundService.class);
            playIntent.setAction(ACTION_NOTIFICATION_PAUSE);
            // Every button uses request code 1, but the PendingIntents stay distinct because
            // intents with different actions do not match. With flags 0, an existing matching
            // PendingIntent is reused.
            PendingIntent pending = PendingIntent.getService(getApplicationContext(), 1, playIntent, 0);
            expandedView.setOnClickPendingIntent(R.id.ib_play_pause, pending);
        } else {
            expandedView.setImageViewResource(R.id.ib_play_pause, R.drawable.play);
            Intent playIntent = new Intent(getApplicationContext(), NotificationSoundService.class);
            playIntent.setAction(ACTION_NOTIFICATION_PLAY);
            PendingIntent pending = PendingIntent.getService(getApplicationContext(), 1, playIntent, 0);
            expandedView.setOnClickPendingIntent(R.id.ib_play_pause, pending);
        }

        // one intent for the rewind (stop), next and previous buttons, its action set before each PendingIntent
        Intent actionIntent = new Intent( getApplicationContext(), NotificationSoundService.class);
        actionIntent.setAction(ACTION_NOTIFICATION_REWIND);
        PendingIntent actionPendingIntent = PendingIntent.getService(getApplicationContext(), 1, actionIntent, 0);
        expandedView.setOnClickPendingIntent(R.id.ib_rewind, actionPendingIntent);

        actionIntent.setAction(ACTION_NOTIFICATION_NEXT);
        // Changing the action before each getService call gives the next and previous buttons
        // PendingIntents of their own rather than the rewind one.
        actionPendingIntent = PendingIntent.getService(getApplicationContext(), 1, actionIntent, 0);
        expandedView.setOnClickPendingIntent(R.id.next, actionPendingIntent);

        actionIntent.setAction(ACTION_NOTIFICATION_PREV);
        actionPendingIntent = PendingIntent.getService(getApplicationContext(), 1, actionIntent, 0);
        expandedView.setOnClickPendingIntent(R.id.prev, actionPendingIntent);

        return expandedView;
    }



    /**
     * Returning null means clients cannot bind; the service is used only through startService
     * intents from its notification.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

}
