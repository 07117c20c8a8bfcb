/*
 * Shows a list of child menu sections under one parent menu entry. onCreate reads a title and the
 * parent MenuResponse from the intent extras, sets up the views and requests every side-menu item
 * for Keys.HAMLA_ID. The reply is stored in menuResponse, but buildAdapter turns it into the list
 * only while isActive is true; onResume and onPause toggle that flag, so a reply that arrives in
 * the background is built on the next onResume. Tapping a row passes the matching entry in
 * children to LegacyApp.OpenSideMenuFragment.
 */
package sa.velverio.section;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.CustomItemAdapterList;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class CustomeListActivity extends BaseLegacyActivity implements AdapterView.OnItemClickListener{


    private String title;
    private CustomItemAdapterList adapter;
    private ListView list;
    private TextView toolbar_title;
    private ProgressBar progressBar;
    private TextView tvNoData;

    /**
     * Holds the full reply from the side-menu request. It is null until success runs, and
     * buildAdapter filters it down to children.
     */
    private MenuResponse[] menuResponse;
    /**
     * Holds the filtered entries in display order and is also the lookup for row positions in
     * onItemClick. It stays null until buildAdapter runs, which is how onResume tells whether a
     * stored reply still needs building.
     */
    private ArrayList<MenuResponse> children;
    private Toolbar topToolBar;
    /**
     * Is true between onResume and onPause, and success touches views only while it is set.
     */
    private boolean isActive;


    /**
     * Parent entry received as a Serializable extra; buildAdapter reads its section ID to choose
     * which children to show.
     */
    MenuResponse parentMenu;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_menu_list);
        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        // Extras are read inside a try, so a missing bundle or a wrongly typed extra leaves title
        // and parentMenu null instead of ending onCreate.
        try {
            Bundle bundle = this.getIntent().getExtras();
            title = bundle.getString("GENARIC_STRING");

            parentMenu =(MenuResponse)bundle.getSerializable("GENARIC_OBJECT");

        }catch (Exception e){

        }
        // Without a non-empty title, the toolbar text keeps whatever the layout sets.
        if (title !=null && title.length()>0){
            toolbar_title.setText(title);
        }
       // initLayout must run before callAPI, because the progress bar and the list that the reply
       // fills are looked up there.
       initLayout();
        progressBar.setVisibility(View.VISIBLE);
       callAPI();

    }
  private   void initLayout(){
     progressBar = (ProgressBar)findViewById(R.id.pb_loading);
     tvNoData = (TextView)findViewById(R.id.tv_no_data);
     tvNoData.setTextColor(Color.parseColor(Keys.colorApp));
     list=(ListView)findViewById(R.id.lv_notification);
    list.setOnItemClickListener(this);
    }
    private void callAPI(){
        progressBar.setVisibility(View.VISIBLE);

        // The second argument is sent as an empty string, and the callback may run after the user
        // has already left this screen.
        LegacyApp.getRestClient().getAllSideMenuContentService().getAllSideMenuContentBody(Keys.HAMLA_ID,"", new Callback<MenuResponse[]>() {
            @Override
            public void success(MenuResponse[] menuResponses, Response response) {
                menuResponse = menuResponses;
                if (isActive){
                    progressBar.setVisibility(View.GONE);
                    buildAdapter();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // A failure shows the empty-state text whether or not isActive is set.
                displayNoContent();


            }
        });

    }
    // Picks the child section IDs to show for the current campaign / parent section
    private void buildAdapter(){
        // If no branch below matches, this empty list is kept, children ends up empty and the
        // no-data text is shown.
        List<Integer> sectionIDs = new ArrayList<>();
        // Branches are tested in order and the first match wins. Campaign 105 is excluded when the
        // parent is 76034, so that parent falls through to the final branch and gets 76040, 76033
        // and 76032.
        if (Keys.HAMLA_ID ==105 && parentMenu.getData().getSectionID()!=76034){

             sectionIDs = Arrays.asList( 21076, 21077, 21078,41673,41674,41675);
        }else if (Keys.HAMLA_ID ==10160){
             sectionIDs = Arrays.asList( 20964, 20970, 20971,41685,41686,41687);
        }else if (Keys.HAMLA_ID ==47){

            sectionIDs = Arrays.asList(   41672,41671,41670);
        }
        else if (Keys.HAMLA_ID ==20230){
            sectionIDs = Arrays.asList(21049,21050,21099,41682,41683,41684);
        }
        else if (Keys.HAMLA_ID ==20229){

            sectionIDs = Arrays.asList(41681,41680,41679,21038,21024);
        }
        else if (Keys.HAMLA_ID ==10151){

             sectionIDs = Arrays.asList(20949,20950,20864);
        }
        else if (Keys.HAMLA_ID ==20228){

             sectionIDs = Arrays.asList( 41677,41676,21101,21040);
        }
        else if (Keys.HAMLA_ID ==104){

             sectionIDs = Arrays.asList( 41695,41696,41697);
        }
        else if (Keys.HAMLA_ID ==122){

             sectionIDs = Arrays.asList(  41710, 41711, 41712);
        }
        else if (Keys.HAMLA_ID ==20231){

             sectionIDs = Arrays.asList(   41732, 41733, 41734);
        }
        else if (Keys.HAMLA_ID ==20232){

            sectionIDs = Arrays.asList(  41753, 41754, 41755);
        }
        else if (Keys.HAMLA_ID ==20233){

            sectionIDs = Arrays.asList(  41772, 41773, 41774);
        }
        else if (Keys.HAMLA_ID ==20234){

            sectionIDs = Arrays.asList(   41798, 41799, 41810);
        }
        else if (Keys.HAMLA_ID ==20235){

            sectionIDs = Arrays.asList(   41822, 41823, 41824);
        }else if (Keys.HAMLA_ID == 305 && parentMenu.getData().getSectionID()==75177){
             sectionIDs = Arrays.asList( 75178,75179);
        }else if (Keys.HAMLA_ID == 305 && parentMenu.getData().getSectionID()==75182){
            sectionIDs = Arrays.asList( 75184,75183);

        }else if (Keys.HAMLA_ID == 304 && parentMenu.getData().getSectionID()==75161){
            sectionIDs = Arrays.asList( 75129,75128,75127,75130,75713,75851);

        }else if (Keys.HAMLA_ID == 304 && parentMenu.getData().getSectionID()==75162){
            sectionIDs = Arrays.asList( 75163,75164,75165,75166,75714,75852);

        }else if (Keys.HAMLA_ID == 304 && parentMenu.getData().getSectionID()==75167){
            sectionIDs = Arrays.asList(75168,75169,75170,75171,75715,75853);

        }else if (Keys.HAMLA_ID == 20245  && parentMenu.getData().getSectionID()==74609){
            sectionIDs = Arrays.asList( 74602,74603);

        }else if (Keys.HAMLA_ID == 20245  && parentMenu.getData().getSectionID()==74611){
            sectionIDs = Arrays.asList( 74607,74606);

        }else if (Keys.HAMLA_ID == 20245  && parentMenu.getData().getSectionID()==74610){
            sectionIDs = Arrays.asList(74604,74605);
            }else if (   parentMenu.getData().getSectionID()==76034){
            sectionIDs = Arrays.asList(   76040,76033,76032);

        }

        children = new ArrayList<>();
        // The outer loop over sectionIDs sets the display order. With HAMLA_ID 47 and a reply that
        // holds 41670 and 41672, children becomes the 41672 entry and then the 41670 entry,
        // whatever their order in the reply. A reply entry that repeats a listed ID is added once
        // per copy.
        for (int i=0;i<sectionIDs.size();i++){

            for (int j=0;j<menuResponse.length;j++){

                if (  sectionIDs.get(i).intValue() == menuResponse[j].getData().getSectionID())
                    children.add( menuResponse[j]);

            }

        }

        if ( children.size()>0){
            adapter = new CustomItemAdapterList(this, children);

            list.setAdapter(adapter);
            list.setVisibility(View.VISIBLE);

        }else{

            displayNoContent();
        }



    }



    private void displayNoContent(){
        // INVISIBLE, unlike GONE, keeps the bar's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getString(R.string.no_data));

    }

    @Override
    protected void onPause() {
        super.onPause();

        isActive=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive=true;
        // a reply that came while paused is shown now
        if (menuResponse != null && children == null){
            progressBar.setVisibility(View.GONE);
            buildAdapter();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // The position indexes children directly, because the adapter was built from that same
        // list.
        LegacyApp.OpenSideMenuFragment(this,children.get(position),false);

    }
}
