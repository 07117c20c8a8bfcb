/*
 * Shows one digital library section as a list of records. onCreate reads the section from the
 * intent, openDigitalLibraryContent maps its section ID to a template ID, and callGetTemplateAPI
 * fetches that template. The first returned menu entry replaces the section, and its embedded data
 * string is parsed into DataArbicResponse records for the adapter. Tapping a row opens
 * DetailContentViewDigitalLibrary with that record, and a failed request or parse ends in the
 * no-data text.
 */
package sa.velverio.section;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.ClickList;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.GenericPageDigitalLibararyAdapter;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.pages.DetailContentViewDigitalLibrary;

public class SectionGenericDigitalLibraryActivity extends BaseLegacyActivity implements ClickList {

    private Toolbar topToolBar;
    private TextView tvNoData, toolbar_title;
    private ProgressBar progressBar;
    private RecyclerView list;
    private GenericPageDigitalLibararyAdapter adapter;
    /**
     * Records parsed from the template; onClickGenericRow indexes this array by the adapter
     * position.
     */
    private DataArbicResponse[] dataArbicResponse;
    private MenuResponse response;
    /**
     * Template to request; openDigitalLibraryContent sets it just before each call to
     * callGetTemplateAPI.
     */
    private int digitalTemplateID;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_list_layout);
        topToolBar = findViewById(R.id.toolbar_login);
        topToolBar.setBackgroundColor(Color.parseColor(Keys.colorApp));
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        try {
            response = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
            // Sets the shared LegacyApp.isSoundList flag for Sound or Audio templates. A null
            // response throws inside the try and is ignored by the empty catch, so the title then
            // falls back to the app name.
            if (response.getTemplate().equals("Sound") || response.getTemplate().equals("Audio")) {
                LegacyApp.isSoundList = true;
            }
        } catch (Exception e) {
        }

        if (response != null && response.getTitle() != null) {
            toolbar_title.setText(response.getTitle());
        } else {
            toolbar_title.setText(getResources().getString(R.string.app_name));
        }
        initLayout();
        openDigitalLibraryContent();

    }

    private void initLayout() {
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        // App ID 10038 uses black no-data text instead of the app colour.
        if (Keys.HAMLA_ID == 10038) {
            tvNoData.setTextColor(Color.BLACK);
        } else {
            tvNoData.setTextColor(Color.parseColor(Keys.colorApp));
        }

        list = (RecyclerView) findViewById(R.id.lv_generic);

    }

    private void setData() {

        list.setVisibility(View.VISIBLE);
        adapter = new GenericPageDigitalLibararyAdapter(this, dataArbicResponse);
        list.setAdapter(adapter);

    }

    private void displayNoContent() {
        progressBar.setVisibility(View.INVISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getString(R.string.no_data));
    }

    private void openDigitalLibraryContent() {

        // Five section IDs each map to one template ID. For any other section no request is sent,
        // so neither the list nor the no-data text is shown.
        if (response.getData().getSectionID() == 41916) {
            digitalTemplateID = 10162;
            callGetTemplateAPI();
        } else if (response.getData().getSectionID() == 41917) {
            digitalTemplateID = 10166;
            callGetTemplateAPI();
        } else if (response.getData().getSectionID() == 41919) {
            digitalTemplateID = 10169;
            callGetTemplateAPI();
        } else if (response.getData().getSectionID() == 41921) {
            digitalTemplateID = 10170;
            callGetTemplateAPI();
        } else if (response.getData().getSectionID() == 41923) {
            digitalTemplateID = 10171;
            callGetTemplateAPI();
        }

    }

    private void callGetTemplateAPI() {
        progressBar.setVisibility(View.VISIBLE);

        // Fetches the template as raw JSON and parses it by hand with Gson, since the record list
        // is nested as a string inside the first entry.
        LegacyApp.getRestClient().getCustomInsertSarafFormService().getCustomInsertSarafFormBody(Keys.HAMLA_ID, digitalTemplateID, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                progressBar.setVisibility(View.GONE);
                String jsonString = jsonElement.toString();
                Gson gson = new Gson();
                try {
                    MenuResponse[] menuResponse = gson.fromJson(jsonString, MenuResponse[].class);
                    // The callback's own response parameter shadows the field, so the field is
                    // reached through the outer instance. An empty reply array throws here and is
                    // caught below.
                    SectionGenericDigitalLibraryActivity.this.response = menuResponse[0];
                    String menuJson = SectionGenericDigitalLibraryActivity.this.response.getData().getData();
                    // One leading comma is stripped and brackets are added so the comma-joined
                    // objects parse as an array; for example ",{...},{...}" becomes
                    // "[{...},{...}]". An empty string makes charAt(0) throw, which also ends in
                    // displayNoContent.
                    if (menuJson.charAt(0) == ',') {
                        menuJson = menuJson.substring(1);
                    }
                    menuJson = "[" + menuJson + "]";
                    dataArbicResponse = gson.fromJson(menuJson, DataArbicResponse[].class);
                    setData();
                } catch (Exception ex) {
                    // The same path covers bad JSON, an empty reply, and a null or empty data
                    // string.
                    displayNoContent();
                }

            }

            @Override
            public void failure(RetrofitError error) {
                displayNoContent();
            }
        });

    }

    @Override
    public void onClickGenericRow(int position) {

        Intent intent = new Intent(this, DetailContentViewDigitalLibrary.class);
        // Hands the tapped record itself to the detail screen under the same extra key used for
        // sections.
        intent.putExtra("GENARIC_OBJECT", dataArbicResponse[position]);
        startActivity(intent);

    }
}
