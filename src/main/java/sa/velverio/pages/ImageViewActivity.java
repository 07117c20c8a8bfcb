/*
 * Full-screen image viewer. It reads an image URL and an optional MenuResponse from the starting
 * intent, titles the toolbar from the response and loads the image with Picasso.
 */
package sa.velverio.pages;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;

// Shows one image full screen: the URL in GENARIC_STRING, titled with the page in GENARIC_OBJECT
public class ImageViewActivity extends BaseLegacyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        MenuResponse menuResponse = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        // Falls back to the app name when the MenuResponse extra is missing or has no title.
        toolbar_title.setText(menuResponse != null && menuResponse.getTitle() != null ? menuResponse.getTitle() : getString(R.string.app_name));

        String url = getIntent().getStringExtra("GENARIC_STRING");
        // A missing or empty URL leaves the image view blank. Otherwise a loading drawable shows
        // until Picasso finishes, and the launcher icon takes its place if the load fails.
        if (url != null && url.length() > 0)
            Picasso.with(this).load(url).placeholder(R.drawable.image_loading).error(R.mipmap.ic_launcher)
                    .into((ImageView) findViewById(R.id.iv_image));
    }
}
