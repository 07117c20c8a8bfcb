/*
 * A missing or blank extra closes the screen at once. The choice of player rests on the
 * lower-cased path suffix, and the YouTube check rests on the host. The WebView is kept in a field
 * so that onDestroy can destroy it.
 */
package sa.velverio.pages;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.VideoView;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.R;

/**
 * Plays the video at "Videos_url": a media file in a VideoView, a YouTube link as its embedded
 * player and any other link as a web page, both in a WebView.
 */
public class VideoActivity extends BaseLegacyActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        String url = getIntent().getStringExtra("Videos_url");
        if (url == null || url.trim().length() == 0) {
            finish();
            return;
        }
        url = url.trim();
        // A URL with no path gives an empty string, which matches no media suffix and goes to the
        // WebView. Lower-casing lets "VIDEO.MP4" match, and because the query is not part of the
        // path, "a.mp4?x=1" still counts as a file.
        String path = Uri.parse(url).getPath() == null ? "" : Uri.parse(url).getPath().toLowerCase();
        if (path.endsWith(".mp4") || path.endsWith(".3gp") || path.endsWith(".webm") || path.endsWith(".mkv") || path.endsWith(".m3u8")) {
            VideoView videoView = (VideoView) findViewById(R.id.video_view);
            videoView.setVisibility(View.VISIBLE);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        } else {
            webView = (WebView) findViewById(R.id.web_view);
            webView.setVisibility(View.VISIBLE);
            // JavaScript is on for pages such as the embedded YouTube player, and setting a
            // WebViewClient keeps link loads inside this WebView instead of an external browser.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient());
            String youTubeId = youTubeId(Uri.parse(url));
            webView.loadUrl(youTubeId != null ? "https://www.youtube.com/embed/" + youTubeId : url);
        }
    }

    // The id of a youtube.com/watch?v=ID or youtu.be/ID link, else null
    private static String youTubeId(Uri uri) {
        // Example: youtu.be/abc gives abc, and youtube.com/watch?v=abc gives abc from the v
        // parameter. youtube.com/embed/abc has no v, so the last path segment abc is used. Any
        // host containing youtube.com matches.
        String host = uri.getHost() == null ? "" : uri.getHost();
        if (host.endsWith("youtu.be"))
            return uri.getLastPathSegment();
        if (host.contains("youtube.com"))
            return uri.getQueryParameter("v") != null ? uri.getQueryParameter("v") : uri.getLastPathSegment();
        return null;
    }

    @Override
    public void onDestroy() {
        // Only the WebView branch sets the field, so after VideoView playback it is null and
        // skipped.
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }
}
