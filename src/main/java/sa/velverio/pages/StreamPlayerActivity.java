/*
 * Fetches the campaign's live stream as soon as the screen is created, sending the campaign id and
 * stored token through the legacy Retrofit client. The reply's id is shown through the
 * live_stream_id string, or a no-stream message when it is blank. An id that starts with http is
 * also given to the VideoView with a media controller. A failed request shows the error message in
 * the same text view.
 */
package sa.velverio.pages;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.LiveStreamResponse;
import sa.velverio.cach.Keys;

/**
 * Asks the server for the campaign's current live stream and shows its id; when the id is a
 * stream address it is played here.
 */
public class StreamPlayerActivity extends BaseLegacyActivity {

    private ProgressBar pbLoading;
    private TextView tvStream;
    private VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_player);

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        toolbar_title.setText(R.string.play_stream);

        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        tvStream = (TextView) findViewById(R.id.tv_stream);
        videoView = (VideoView) findViewById(R.id.video_view);
        // The request is made from onCreate only, so each new instance of the screen asks again.
        getLiveStream();
    }

    private void getLiveStream() {
        pbLoading.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getMenu().playLiveStream(Keys.HAMLA_ID, LegacyApp.getToken(this), new Callback<LiveStreamResponse>() {
            @Override
            public void success(LiveStreamResponse liveStreamResponse, Response response) {
                // When the activity is already finishing, the reply is dropped and no view is
                // touched.
                if (isFinishing())
                    return;
                pbLoading.setVisibility(View.GONE);
                String id = liveStreamResponse == null ? null : liveStreamResponse.getLiveStreamID();
                // A null body, a null id and a whitespace-only id all count as no stream.
                if (id == null || id.trim().length() == 0) {
                    tvStream.setText(R.string.no_live_stream);
                    return;
                }
                tvStream.setText(getString(R.string.live_stream_id, id));
                // Only ids starting with http are played; any other id, for example a bare key, is
                // shown as text only.
                if (id.startsWith("http")) {
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setMediaController(new MediaController(StreamPlayerActivity.this));
                    videoView.setVideoURI(Uri.parse(id.trim()));
                    videoView.start();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isFinishing())
                    return;
                // The spinner is hidden on both paths, so it never stays up after the request
                // ends.
                pbLoading.setVisibility(View.GONE);
                tvStream.setText(error.getMessage());
            }
        });
    }
}
