/*
 * Lists the pages of one section and opens a tapped page through LegacyApp. onCreate reads the
 * section from the intent and requests its pages, asking LegacyApp.showAlertDialog first when
 * offline. The isActive and missed flags tie the reply to the lifecycle: a reply that arrives
 * while the activity is not resumed is dropped, missed is set, and onResume repeats the request. A
 * tap copies the page list into LegacyApp.soundList and sets the index before opening the page.
 */
package sa.velverio.section;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.ClickList;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.GenericPageAdapter;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class SectionGenericPageActivity extends BaseLegacyActivity implements ClickList {

    /**
     * Pages from the last reply that was shown; both setSoundList and onClickGenericRow read it.
     */
    private MenuResponse[] genericPageList;
    private TextView tvNoData;
    private ProgressBar progressBar;
    private RecyclerView list;
    private GenericPageAdapter adapter;
    private MenuResponse response;
    /**
     * True between onResume and onPause, and false before the first onResume.
     */
    private boolean isActive;
    /**
     * Set whenever a reply, success or failure, is dropped because isActive was false.
     */
    private boolean missed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_list_layout);
        Toolbar toolbar = findViewById(R.id.toolbar_login);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);

        try {
            response = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
            // Marks LegacyApp.isSoundList for Sound or Audio templates. A null response is
            // swallowed by the empty catch, and the title falls back to the app name.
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
        progressBar.setVisibility(View.VISIBLE);
        if (LegacyApp.isOnline(this))
            callAPI();
        else {
            // When offline, the request is sent only if showAlertDialog returns true; otherwise
            // the progress bar shown above stays visible.
            if (LegacyApp.showAlertDialog(this))
                callAPI();
        }

    }

    private void initLayout() {
        progressBar = findViewById(R.id.pb_loading);
        tvNoData = findViewById(R.id.tv_no_data);
        if (Keys.HAMLA_ID == 10038) {
            tvNoData.setTextColor(Color.BLACK);
        } else {
            tvNoData.setTextColor(Color.parseColor(Keys.colorApp));
        }
        list = findViewById(R.id.lv_generic);

    }

    private void callAPI() {

        // Requests pages by the section's user ID and section ID, with the stored token.
        LegacyApp.getRestClient().getGenericPageListService().getGenericPageListSerivceBody(response.getData().getUserID(), response.getData().getSectionID(), LegacyApp.getToken(this), new Callback<MenuResponse[]>() {
            @Override
            public void success(final MenuResponse[] pages, Response response) {
                if (isActive && progressBar != null) {
                    progressBar.setVisibility(View.INVISIBLE);

                    genericPageList = pages;
                    // An empty array shows the no-data text instead of an empty list.
                    if (genericPageList.length > 0) {
                        SectionGenericPageActivity.this.list.setVisibility(View.VISIBLE);
                        adapter = new GenericPageAdapter(SectionGenericPageActivity.this, genericPageList);
                        SectionGenericPageActivity.this.list.setAdapter(adapter);
                    } else {
                        displayNoContent();

                    }
                } else {
                    missed = true;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isActive) {

                    displayNoContent();

                } else {
                    // A failure while paused is also marked as missed, so onResume sends the
                    // request again after a failure too.
                    missed = true;
                }
            }
        });
    }

    private void displayNoContent() {
        progressBar.setVisibility(View.INVISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getString(R.string.no_data));
    }

    private void setSoundList() {
        // Replaces LegacyApp.soundList with a fresh copy of the current pages in the same order,
        // so a row position is also a valid index into it.
        LegacyApp.soundList = new ArrayList<MenuResponse>();
        for (int i = 0; i < genericPageList.length; i++) {
            LegacyApp.soundList.add(genericPageList[i]);
        }


    }


    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        // a reply that came while paused was not shown: ask again
        if (missed) {
            missed = false;
            callAPI();
        }
    }

    @Override
    public void onClickGenericRow(int position) {
        // The list is rebuilt first so that the soundIndex set next refers to this page list.
        setSoundList();
        LegacyApp.soundIndex = position;
        // Sets the tapped entry's type to "page" in the shared array before it is opened.
        genericPageList[position].setType("page");
        LegacyApp.OpenSideMenuFragment(SectionGenericPageActivity.this, genericPageList[position], false);

    }
}
