/*
 * Lists the child sections of the menu entry passed in the intent and opens the one the user taps.
 * onCreate reads the entry and its title, binds the views and calls callAPI, which asks the
 * side-menu service for the children of the entry's section id. A successful reply replaces
 * children, and buildAdapter then shows either the list or the no-data message; a failed request
 * shows the no-data message. Taps index the same children list that backs the adapter, so a
 * position maps directly to the tapped entry.
 */
package sa.velverio.pages;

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

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.CustomItemAdapterList;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class GenericMenuListActivity extends BaseLegacyActivity implements AdapterView.OnItemClickListener {

    private TextView toolbar_title;
    private Toolbar topToolBar;

    private ListView list;
    private String title;

    private CustomItemAdapterList adapter;
    private boolean isActive;
    private ProgressBar progressBar;
    private TextView tvNoData;
    MenuResponse menuResponse;
    /**
     * Starts empty and is replaced in full on each successful reply; the adapter and onItemClick
     * both index into it.
     */
    private ArrayList<MenuResponse> children = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_menu_list);

        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        setSupportActionBar(topToolBar);

        // A missing extras bundle or entry throws here and is caught, which leaves title null so
        // the toolbar keeps its layout text.
        try {
            Bundle extras = getIntent().getExtras();
            menuResponse = (MenuResponse) extras.getSerializable("GENARIC_OBJECT");
            title  = menuResponse.getTitle();

        } catch (Exception e) {
        }

        if (title != null && title.length() > 0) {
            toolbar_title.setText(title);
        }
        initLayout();
        progressBar.setVisibility(View.VISIBLE);
        callAPI();
    }


    private void initLayout() {
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);

        tvNoData.setTextColor(Color.parseColor(Keys.colorApp));
        list = (ListView) findViewById(R.id.lv_notification);
        list.setOnItemClickListener(this);

    }

    private void callAPI() {
        progressBar.setVisibility(View.VISIBLE);

        // The section id is turned into a string by appending an empty string, and the second
        // argument is sent as an empty string.
        LegacyApp.getRestClient().getAllSideMenuContentService().getChildSectionsbyParentId(Keys.HAMLA_ID, "", menuResponse.getData().getSectionID() + "", new Callback<MenuResponse[]>() {
            @Override
            public void success(MenuResponse[] childSections, Response response) {
                // Replies that arrive while the screen is paused are ignored, so the progress bar
                // stays visible and the list is not built.
                if (isActive) {
                    progressBar.setVisibility(View.GONE);

                    children = new ArrayList<>(Arrays.asList(childSections));
                    buildAdapter();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                displayNoContent();
            }
        });

    }

    private void buildAdapter() {
        // An empty reply, such as a section with no children, shows the no-data text instead of an
        // empty list.
        if (children.size() > 0) {

            adapter = new CustomItemAdapterList(this, children);
            list.setAdapter(adapter);
            list.setOnItemClickListener(this);
            list.setVisibility(View.VISIBLE);
        } else {
            displayNoContent();
        }
    }

    private void displayNoContent() {
        // INVISIBLE hides the spinner but keeps its space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getString(R.string.no_data));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the tapped child through the shared side-menu helper, passing false as its third
        // argument.
        LegacyApp.OpenSideMenuFragment(GenericMenuListActivity.this, children.get(position), false);
    }
}
