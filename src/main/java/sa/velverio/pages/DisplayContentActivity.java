/*
 * Shows a single hours value under a title taken from the launching menu item. The value is read
 * first from shared preferences under "VOLUNTEER_HOURS". Only when that value is missing or empty
 * is the user-data service called, and its result is cached under the same key so later visits
 * skip the request. initLayout must run before setData, since setData and the network callback
 * write to the views it binds; the panel and the progress view both start hidden.
 */
package sa.velverio.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import net.bohush.geometricprogressview.GeometricProgressView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.UserFormResponse;

public class DisplayContentActivity extends BaseLegacyActivity {

    /**
     * Menu entry passed in the intent; when it or its title is null, the toolbar title stays as
     * the layout sets it.
     */
    private MenuResponse menuItem;
    private TextView toolbar_title;
    private Toolbar topToolBar;

    private TextView tv_hours;
    private RelativeLayout rl_data ;
    private GeometricProgressView progressView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LegacyApp.setAppLanguage(this);
        setContentView(R.layout.display_content_layout);

        try {
            menuItem = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
            e.getMessage();
        }

        initLayout();
        setData();
    }

    private void initLayout() {
        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        rl_data = (RelativeLayout) findViewById(R.id.rl_data);
        // Alpha ranges from 0 to 255, so 45 leaves the panel background at roughly 18 percent
        // opacity (45 / 255 ≈ 0.18).
        rl_data.getBackground().setAlpha(45); //0 - 255
        rl_data.setVisibility(View.GONE);
        progressView = (GeometricProgressView) findViewById(R.id.progressView);
        progressView.setVisibility(View.GONE);
        tv_hours = (TextView) findViewById(R.id.tv_hours);
    }

    private void setData() {
        if(menuItem!=null && menuItem.getTitle()!=null){
            toolbar_title.setText(menuItem.getTitle());
        }


        String hours = LegacyApp.getFromSharedPreferencesString("VOLUNTEER_HOURS", this);
        // Both null and an empty string count as no cached value, and either one triggers a fetch.
        if(hours!=null && hours.length()>0){
            rl_data.setVisibility(View.VISIBLE);
            tv_hours.setText(hours);
        }else{
            getHoursApi();
        }


    }
    private void getHoursApi(){
        progressView.setVisibility(View.VISIBLE);

        // The request sends the stored token. The progress view is hidden again on both success
        // and failure.
        LegacyApp.getRestClient().getUserDataByTokenService().GetUserDataByTokenBody(LegacyApp.getToken(this), new Callback<UserFormResponse>() {
            @Override
            public void success(UserFormResponse formResponse, Response response) {
                progressView.setVisibility(View.GONE);

                if(formResponse!=null && formResponse.getFields()!=null &&  formResponse.getFields().size()>0){
                    // Scans the returned fields for the first one named "Notes"; its value is
                    // cached and shown, and the loop stops there. If no field has that name,
                    // nothing is cached and the panel stays hidden, so the next visit fetches
                    // again.
                    for(int i=0;i< formResponse.getFields().size();i++){
                        if(formResponse.getFields().get(i).getName().equals("Notes")){
                            LegacyApp.saveToSharedPreferencesString("VOLUNTEER_HOURS", formResponse.getFields().get(i).getValue(),DisplayContentActivity.this);

                            rl_data.setVisibility(View.VISIBLE);
                            tv_hours.setText(formResponse.getFields().get(i).getValue());
                            break;
                        }
                    }

                }

            }

            @Override
            public void failure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
            }
        });

    }

}
