/*
 * Collects a star rating and optional notes and sends them to the rate-order service for the
 * notification item passed in the intent. Tapping the send button runs checkFields, and only a
 * rating above zero leads to sendFeedback. The isActive flag is set in onResume and cleared in
 * onPause, and it decides whether the reply message is shown as a toast. A reply that arrives
 * after the screen is paused is therefore not displayed.
 */
package sa.velverio.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.MenuResponse;

public class FeedbackActivity extends BaseLegacyActivity implements View.OnClickListener {

    private TextView toolbar_title;
    private Toolbar topToolBar;

    private RatingBar ratingBar;
    private Button btnSend;
    private EditText edNotes;
    /**
     * True only between onResume and onPause.
     */
    private boolean isActive;
    private MenuResponse notificationItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);

        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        try {
            notificationItem = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
        }

        // Falls back to the app name when no item or title came with the intent.
        if (notificationItem != null && notificationItem.getTitle() != null) {
            toolbar_title.setText(notificationItem.getTitle());
        } else {
            toolbar_title.setText(getResources().getString(R.string.app_name));
        }

        initLayout();
    }

    private void initLayout() {
        edNotes = (EditText) findViewById(R.id.ed_notes);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        btnSend = (Button) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
    }

    private void sendFeedback() {

        // Notes that are blank after trimming are sent as an empty string; otherwise the text is
        // sent as typed, without trimming.
        String notes = edNotes.getText().toString().trim().length() > 0 ? edNotes.getText().toString() : "";
        // Without an item there is no notification id, so nothing is sent. The rating is cast to
        // int, which drops any fraction: 3.5 stars is sent as 3.
        if (notificationItem != null)
            LegacyApp.getRestClient().rateOrderService().RateOrderBody(notificationItem.getData().getNotification_ID(), (int) ratingBar.getRating(), notes, new Callback<CodeResponse>() {
                @Override
                public void success(CodeResponse codeResponse, Response response) {
                    if (isActive) {
                        Toast.makeText(FeedbackActivity.this, codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });


    }

    /**
     * An untouched bar reads 0, so the user must choose at least part of a star before anything is
     * sent.
     */
    private boolean checkFields() {
        return ratingBar.getRating() > 0;
    }

    @Override
    public void onClick(View v) {

        if (checkFields()) {
            sendFeedback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }
}
