/*
 * Lists the selected user's notifications in a RecyclerView, loaded from the notification-list
 * service. Between onStart and onStop it listens on EventBus for NewNotificationsEvent and reloads
 * the list on each event. Row taps arrive through ClickList.onClickGenericRow and either open
 * WebNotificationDetail with the row object, or fetch the notification's data and open it through
 * LegacyApp.OpenSideMenuFragment on the top activity.
 */
package sa.velverio.section;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.ClickList;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.WebNotificationAdapter;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.pages.WebNotificationDetail;
import sa.velverio.utilti.events.NewNotificationsEvent;

public class ListWebNotification extends BaseLegacyActivity implements ClickList {
    private ProgressBar progressBar;
    private TextView tvNoData;
    private RecyclerView list;
    /**
     * Read once in onCreate from LegacyApp.SelectedhamlatyObject and sent with every list request.
     */
    private int userID;
    private WebNotificationAdapter adapter;
    /**
     * Array from the last successful list call; adapter positions index it in onClickGenericRow.
     */
    private MenuResponse[] notificationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_notification_layout);
        Toolbar toolbar = findViewById(R.id.toolbar_login);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        userID = LegacyApp.SelectedhamlatyObject.getUserId();
        toolbarTitle.setText(StringUtils.getString(R.string.notifications));
        initLayout();
        callAPI();
    }

    private void initLayout() {
        progressBar = findViewById(R.id.pb_loading);
        tvNoData = findViewById(R.id.tv_no_data);
        // The no-data text uses the app color string from Keys, parsed by Color.parseColor.
        tvNoData.setTextColor(Color.parseColor(Keys.colorApp));
        list = findViewById(R.id.lv_notification);
    }

    private void callAPI() {
        progressBar.setVisibility(View.VISIBLE);
        // Called at creation and on every NewNotificationsEvent; each success replaces the array
        // and builds a new adapter.
        LegacyApp.getRestClient().getNotificationListService().getNotificationListBody(userID, new Callback<MenuResponse[]>() {
            @Override
            public void success(MenuResponse[] menuResponses, Response response) {
                progressBar.setVisibility(View.INVISIBLE);
                notificationList = menuResponses;

                // An empty array shows the same no-data text as a failed request.
                if (notificationList.length > 0) {
                    list.setVisibility(View.VISIBLE);
                    adapter = new WebNotificationAdapter(ListWebNotification.this, notificationList);
                    list.setAdapter(adapter);
                } else {
                    displayNoContent();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A network failure shows the no-data text rather than an error message.
                displayNoContent();
            }
        });
    }

    private void displayNoContent() {
        progressBar.setVisibility(View.INVISIBLE);
        tvNoData.setVisibility(View.VISIBLE);
        tvNoData.setText(getString(R.string.no_data));
    }

    /**
     * Requests the notification's data by id, sent as a string; when the reply has items, the
     * first is opened on whatever activity is on top, and an empty reply does nothing.
     */
    private void getNotificationInfo(int objectId, final int index) {
        LegacyApp.getRestClient().getNotificationData().GetNotificationDataBody(objectId + "", new Callback<MenuResponse[]>() {
            @Override
            public void success(MenuResponse[] notifications, Response response) {
                if (notifications != null && notifications.length > 0) {
                    LegacyApp.OpenSideMenuFragment((FragmentActivity)ActivityUtils.getTopActivity(), notifications[0],false);

                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The failure body is read and discarded, so the tap has no visible result.
                error.getBody();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events reach the activity only while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes callAPI, which changes views, run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewNotificationsEvent event) {
        callAPI();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void onClickGenericRow(int position) {
        // For this one app id every row opens the detail screen with the row object as an extra.
        if (Keys.HAMLA_ID == 20245) {
            Intent intent = new Intent(ListWebNotification.this, WebNotificationDetail.class);
            intent.putExtra("GENARIC_OBJECT", notificationList[position]);
            startActivity(intent);
        } else {
            // Otherwise a row with data and a non-zero notification id is fetched through
            // getNotificationInfo; rows without data, or with id 0, open the detail screen
            // instead.
            if (notificationList[position].getData() != null && notificationList[position].getData().getNotification_ID() != 0) {
                getNotificationInfo(notificationList[position].getData().getNotification_ID(), position);
            }else {
                Intent intent = new Intent(ListWebNotification.this, WebNotificationDetail.class);
                intent.putExtra("GENARIC_OBJECT", notificationList[position]);
                startActivity(intent);
            }
        }
    }
}
