/*
 * Lists a section's branches, fetched from the server with the device's last known coordinates,
 * and lets the user search them by title or cut the list down to the single nearest branch. The
 * MenuResponse passed in the intent supplies the toolbar title and the section id. onCreate builds
 * the location and sends the first request, and every onResume, including the first after
 * onCreate, sends it again. Unless HAMLA_ID is 20186, results are sorted by distance from the
 * device before display. nearestBranchs holds the current list that search, the clear button and
 * nearestForMe all read from. Tapping a row opens BranchActivity with that row's adapter item.
 */
package sa.velverio.section;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.ClickList;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.BranchesAdapter;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.NearestBranchsResponse;
import sa.velverio.cach.Keys;
import sa.velverio.items.NearestBracnch;
import sa.velverio.pages.BranchActivity;

public class BranchesList extends BaseLegacyActivity implements ClickList {

   private MenuResponse response;
   private RecyclerView list;
   private ProgressBar progressBar;
   private TextView tvNoData;
   private SearchView searchView = null;
   private SearchView.OnQueryTextListener queryTextListener;
   private BranchesAdapter adapter;
   private Toolbar topToolBar;
   private TextView toolbar_title;
   /**
    * Wrapper list used only to sort the branches by distance from location.
    */
   private ArrayList<NearestBracnch> sortedBranchs;
   /**
    * Current list behind the screen: rebuilt on each response, reordered by distance, and cut to
    * one entry by nearestForMe.
    */
   private ArrayList<NearestBranchsResponse> nearestBranchs;
   private Location location;
   /**
    * Both stay 0.0 when LegacyApp.myLocation is null, and are then sent and used for sorting as
    * they are.
    */
   private double lat , lang;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      setContentView(R.layout.brach_list_layout);

      topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
      toolbar_title = (TextView) findViewById(R.id.toolbar_title);

      setSupportActionBar(topToolBar);

      try {

         response = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");

      } catch (Exception ex) {
      }

      if (response != null) {

         if (response.getTitle() != null)
            toolbar_title.setText(response.getTitle());
         else
            toolbar_title.setText(getResources().getString(R.string.app_name));

      }else {
         toolbar_title.setText(getResources().getString(R.string.app_name));
      }
      initLayout();
      getLocation();
   }

   private void initLayout() {
      progressBar = (ProgressBar) findViewById(R.id.pb_loading);
      progressBar.setVisibility(View.VISIBLE);

      tvNoData = (TextView) findViewById(R.id.tv_no_data);
      tvNoData.setTextColor(Color.parseColor(Keys.colorApp));

      list = (RecyclerView) findViewById(R.id.lv_generic);
   }

   private void getLocation(){
      // Created before callAPI, which copies lat and lang into it on each call; onResume checks it
      // before refetching.
      location = new Location("");
      if (LegacyApp.myLocation != null) {
         lat = LegacyApp.myLocation.getLatitude();
         lang = LegacyApp.myLocation.getLongitude();
      }
      callAPI();
   }


   private void callAPI(){

      location.setLongitude(lang);
      location.setLatitude(lat);
      // Coordinates are sent as strings built by concatenation, so a latitude of 24.7 goes out as
      // "24.7".
      LegacyApp.getRestClient().getNearestBranchsService().getNearestBranchsBody(Keys.HAMLA_ID, response.getData().getSectionID(),""+lat+"", ""+lang+"", new Callback<NearestBranchsResponse[]>() {

         @Override
         public void success(NearestBranchsResponse[] nearestBranchsResponse, Response response) {

            progressBar.setVisibility(View.INVISIBLE);
            nearestBranchs = new ArrayList<>();
            if (nearestBranchsResponse != null && nearestBranchsResponse.length>0) {
               for (int i = 0; i<nearestBranchsResponse.length ; i++) {
                  nearestBranchs.add(nearestBranchsResponse[i]);
               }
               // For HAMLA_ID 20186 the server order is kept; every other id is sorted by distance
               // below.
               if(Keys.HAMLA_ID == 20186){
                  adapter = new BranchesAdapter(BranchesList.this, nearestBranchs);

               }else {
                  sortedBranchs = new ArrayList<>();
                  for (int i = 0; i < nearestBranchs.size(); i++) {
                     sortedBranchs.add(new NearestBracnch(nearestBranchs.get(i)));
                  }

                  Collections.sort(sortedBranchs, new Comparator<NearestBracnch>() {
                     @Override
                     public int compare(NearestBracnch nearestBranchResponse, NearestBracnch t1) {

                        // The difference in meters is truncated to int. For example, 1500.9 m
                        // against 1200.2 m gives 300, so the first branch sorts after the second;
                        // branches less than a meter apart compare as equal.
                        return (int) (nearestBranchResponse.getLatlng().distanceTo(location) - t1.getLatlng().distanceTo(location));
                     }
                  });

                  // nearestBranchs is rebuilt in sorted order so that search, the clear button and
                  // row taps all see the sorted list.
                  nearestBranchs.clear();
                  for(int i = 0;i < sortedBranchs.size(); i++)
                     nearestBranchs.add(new NearestBranchsResponse(sortedBranchs.get(i)));

                  // Only section 10729 under HAMLA_ID 20245 gets the adapter built with the extra
                  // true flag.
                  if (Keys.HAMLA_ID == 20245 && BranchesList.this.response.getData().getSectionID() == 10729) {
                     adapter = new BranchesAdapter(BranchesList.this, nearestBranchs,true);
                  }else {
                     adapter = new BranchesAdapter(BranchesList.this, nearestBranchs);
                  }
               }
               list.setAdapter(adapter);

               list.setVisibility(View.VISIBLE);

            } else {
               displayNoContent();
            }
         }

         @Override
         public void failure(RetrofitError error) {
            // A failed request shows the same no-data message as an empty result.
            displayNoContent();
         }
      });



   }

   private void displayNoContent() {
      progressBar.setVisibility(View.INVISIBLE);
      tvNoData.setVisibility(View.VISIBLE);
      tvNoData.setText(getString(R.string.no_data));
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {

      getMenuInflater().inflate(R.menu.search_menu, menu);
      MenuItem item = menu.findItem(R.id.action_search);

      SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

      if (item != null) {
         searchView = (SearchView) item.getActionView();
      }
      if (searchView != null) {
         searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
         // The close button clears the query, restores the adapter from nearestBranchs, hides the
         // no-data text and collapses the search view.
         ImageView xButton = (ImageView)searchView.findViewById(R.id.search_close_btn);
         xButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               searchView.setQuery("", false);
               if (nearestBranchs != null) {
                  adapter = new BranchesAdapter(BranchesList.this, nearestBranchs);
                  list.setAdapter(adapter);
               }
               list.setVisibility(View.VISIBLE);
               tvNoData.setVisibility(View.GONE);
               searchView.onActionViewCollapsed();
               item.collapseActionView();
            }
         });
         // Only submitting a query filters the list; typing alone changes nothing.
         queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
               Search(query);
               return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

               return true;
            }
         };
         searchView.setOnQueryTextListener(queryTextListener);
      }

      return super.onCreateOptionsMenu(menu);
   }

   private void Search(String title) {

      ArrayList<NearestBranchsResponse> matches = new ArrayList<>();
      if (nearestBranchs == null)
         return;
      for (int i = 0; i < nearestBranchs.size(); i++) {
         // Case-sensitive substring match over nearestBranchs, so after nearestForMe only the one
         // remaining branch is searched.
         if (nearestBranchs.get(i).getTitle().contains(title)) {
            matches.add(nearestBranchs.get(i));
         }
      }
      // With no matches the list is hidden and a fixed message replaces the text.
      if (matches.size() > 0) {
         adapter = new BranchesAdapter(this, matches);
         list.setAdapter(adapter);
         tvNoData.setVisibility(View.GONE);
         list.setVisibility(View.VISIBLE);
      } else {
         tvNoData.setText("لا يوجد محتوى");
         tvNoData.setVisibility(View.VISIBLE);
         list.setVisibility(View.GONE);
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {


      // Since the second test implies the first, this runs only for the nearest item.
      if (item.getItemId() != R.id.action_search && item.getItemId() == R.id.action_nearest) {

         nearestForMe();

      }
      // The query listener is registered again after every menu selection.
      searchView.setOnQueryTextListener(queryTextListener);

      return super.onOptionsItemSelected(item);
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      return true;
   }

   private void nearestForMe() {
      if (nearestBranchs == null || nearestBranchs.isEmpty())
         return;
      sortedBranchs = new ArrayList<>();

      for (int i = 0; i < nearestBranchs.size(); i++) {
         sortedBranchs.add(new NearestBracnch(nearestBranchs.get(i)));
      }
      Collections.sort(sortedBranchs, new Comparator<NearestBracnch>() {
         @Override
         public int compare(NearestBracnch nearestBranchResponse, NearestBracnch t1) {

            return (int) (nearestBranchResponse.getLatlng().distanceTo(location) - t1.getLatlng().distanceTo(location));
         }
      });

      // The list is reduced to its closest branch; with sorted distances of 300 m and 800 m only
      // the 300 m entry remains, and the clear button then restores just that one until the next
      // fetch.
      nearestBranchs.clear();
      nearestBranchs.add(new NearestBranchsResponse(sortedBranchs.get(0)));
      adapter = new BranchesAdapter(this, nearestBranchs);
      list.setAdapter(adapter);
   }

   @Override
   public void onResume() {
      super.onResume();
      // location is set in onCreate, so this refetches on every resume, including the first.
      if (location != null)
         callAPI();
   }

   @Override
   public void onClickGenericRow(int position) {

      Intent intent = new Intent(this,BranchActivity.class);
      // The item comes from the adapter rather than nearestBranchs, so a position in a filtered
      // list maps to the branch actually shown.
      intent.putExtra("GENARIC_OBJECT",adapter.getItem(position));
      startActivity(intent);

   }
}
