/*
 * Shows a grid of album entries for one section and opens an album when one is tapped. onCreate
 * reads a user ID and a section ID as strings from the intent extras and sets up the toolbar and
 * grid. callAPI then requests the generic page list with those IDs and the stored token. A
 * non-empty reply is kept in galleryResponse and bound to the grid through GalleryAdapter, and
 * onItemClick passes the tapped entry to AlbumViewActivity.
 */
package sa.velverio.section;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.GalleryAdapter;
import sa.velverio.api.response.MenuResponse;

public class GalleryPhotoView extends BaseLegacyActivity implements AdapterView.OnItemClickListener {

    private LinearLayout linearLayout;
    private TextView toolbar_title;

    private Toolbar topToolBar;
    private String userID, sectionID;


    private GalleryAdapter adapter;
    private GridView gvGallery;
    /**
     * Backs both the adapter and onItemClick, so grid position i maps to galleryResponse[i].
     */
    private MenuResponse[] galleryResponse;
    /**
     * Counts consecutive failed requests and is reset to zero by any success.
     */
    private int retries;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegacyApp.setAppLanguage(this);
        setContentView(R.layout.gallery_layout);


        // A missing bundle or extra leaves the IDs null, and callAPI then sends no request.
        try {
            Bundle bundle = this.getIntent().getExtras();
            userID = bundle.getString("GENARIC_OBJECT");
            sectionID = bundle.getString("GENARIC_STRING");

        } catch (Exception e) {
        }

        initLayout();

        callAPI();


    }


    private void initLayout() {

        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        linearLayout.setVisibility(View.VISIBLE);
        toolbar_title.setText(getResources().getString(R.string.album_view));
        gvGallery = (GridView) findViewById(R.id.gv_gallery);
        gvGallery.setOnItemClickListener(this);


    }

    private void callAPI() {

        // Both IDs must be present. Integer.parseInt throws NumberFormatException on non-numeric
        // text, and that exception is not caught here.
        if (userID!=null && sectionID!=null){
            LegacyApp.getRestClient().getGenericPageListService().getGenericPageListSerivceBody(Integer.parseInt(userID), Integer.parseInt(sectionID), LegacyApp.getToken(this),
                    new Callback<MenuResponse[]>() {
                        @Override
                        public void success(MenuResponse[] menuResponses, Response response) {
                            retries = 0;
                            // A null or empty reply leaves the grid without an adapter, so it
                            // shows nothing.
                            if (menuResponses != null && menuResponses.length > 0) {

                                galleryResponse = menuResponses;


                                adapter = new GalleryAdapter(GalleryPhotoView.this, R.layout.gallery_item, galleryResponse);
                                gvGallery.setAdapter(adapter);


                            }


                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Retry a few times while the screen is open
                            if (!isFinishing() && retries++ < 3) {
                                callAPI();
                            } else {
                                Toast.makeText(GalleryPhotoView.this, R.string.error_general, Toast.LENGTH_SHORT).show();
                            }


                        }
                    });

        }



    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, AlbumViewActivity.class);
        // The selected MenuResponse is sent under the GENARIC_OBJECT key, the same key
        // CustomeListActivity reads its parent entry from.
        intent.putExtra("GENARIC_OBJECT", galleryResponse[i]);
        startActivity(intent);


    }
}
