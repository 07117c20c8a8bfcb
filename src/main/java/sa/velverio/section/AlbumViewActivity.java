/*
 * Shows a grid of album images for a menu section passed in the intent as a serialized
 * MenuResponse under "GENARIC_OBJECT", with optional description text above it. The gallery
 * arrives as a JSON string inside the section data. Gson parses it into the AlbumItem array that
 * backs both the grid adapter and the tap handler. Tapping an image opens ImageViewActivity with
 * the chosen image address, the whole array and the tapped position.
 */
package sa.velverio.section;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.R;
import sa.velverio.adapter.AlbumAdapter;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.items.AlbumItem;
import sa.velverio.pages.ImageViewActivity;

public class AlbumViewActivity extends BaseLegacyActivity implements AdapterView.OnItemClickListener {

   private GridView gvAlbum;
   private AlbumItem[] items;
   private AlbumAdapter adapter;
   private MenuResponse menuResponse;
   private Toolbar topToolBar;
   private LinearLayout linearLayout;
   private TextView toolbar_title , tvDescreption;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.gallery_layout);
      linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
      linearLayout.setVisibility(View.VISIBLE);

      topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
      toolbar_title = (TextView) findViewById(R.id.toolbar_title);

      setSupportActionBar(topToolBar);

      try {
         // A missing extra, or one of another type, leaves menuResponse null, so the title and
         // grid are never filled.
         menuResponse = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
      } catch (Exception ex) {

      }
      // Must run before setData, which writes into tvDescreption and gvAlbum.
      initLayout();
      if (menuResponse != null) {

         if (menuResponse.getTitle() != null)
            toolbar_title.setText(menuResponse.getTitle());
         else
            toolbar_title.setText(getResources().getString(R.string.app_name));
         setData();
      }


   }

   private void initLayout() {

      tvDescreption = (TextView) findViewById(R.id.textView20);
      gvAlbum = (GridView) findViewById(R.id.gv_gallery);

      gvAlbum.setOnItemClickListener(this);
   }

   private void setData() {
      if (menuResponse.getData().getDescription() != null && menuResponse.getData().getDescription().length() > 0) {
         tvDescreption.setText(menuResponse.getData().getDescription());
         tvDescreption.setVisibility(View.VISIBLE);
      } else {
         tvDescreption.setVisibility(View.GONE);
      }
      // Only a non-empty JSON string is parsed; otherwise items stays null, no adapter is set, and
      // the grid stays empty.
      if (menuResponse.getData().getGalleryImageList() != null && menuResponse.getData().getGalleryImageList().length() > 0) {

         Gson gson = new Gson();
         items = gson.fromJson(menuResponse.getData().getGalleryImageList(), AlbumItem[].class);
      }


      if (items != null && items.length > 0) {

         adapter = new AlbumAdapter(this, R.layout.gallery_item, items);
         gvAlbum.setAdapter(adapter);


      }


   }


   @Override
   public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

      Intent intent = null;
      // getMainImageUrl is used as a full address; failing that, getMainImageurl is treated as a
      // file name and prefixed with a fixed upload base. If neither is set, the tap does nothing.
      if (items[position].getMainImageUrl() != null && items[position].getMainImageUrl().length() > 0) {
         intent = new Intent(this, ImageViewActivity.class);
         intent.putExtra("GENARIC_OBJECT", menuResponse);
         intent.putExtra("GENARIC_STRING", items[position].getMainImageUrl());
      } else if (items[position].getMainImageurl() != null && items[position].getMainImageurl().length() > 0) {
         intent = new Intent(this, ImageViewActivity.class);
         intent.putExtra("GENARIC_OBJECT", menuResponse);
         intent.putExtra("GENARIC_STRING", "http://media-host.example/user/UploadDir/" + items[position].getMainImageurl());
      }
      if (intent != null) {
         // The receiving screen gets the whole album and the tapped index along with the single
         // image address.
         intent.putExtra("listdata", items);
         intent.putExtra("position", position);
         startActivity(intent);
      }

   }


}
