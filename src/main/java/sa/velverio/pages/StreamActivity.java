/*
 * Screen with one code field and a send button. A tap rejects a blank code, then locks the button,
 * shows the spinner and sends the code, the campaign id from Keys.HAMLA_ID and the stored token
 * through the legacy Retrofit client. Success and failure both end in showResult, which unlocks
 * the button and prints the server message or the error text.
 */
package sa.velverio.pages;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
import sa.velverio.cach.Keys;

// The stream supervisor starts the campaign's live stream by sending its code, and sees the answer
public class StreamActivity extends BaseLegacyActivity implements View.OnClickListener {

    private EditText edCode;
    private Button btnSend;
    private ProgressBar pbLoading;
    private TextView tvResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream);

        Toolbar topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        toolbar_title.setText(R.string.start_stream);

        edCode = (EditText) findViewById(R.id.ed_code);
        btnSend = (Button) findViewById(R.id.btn_send);
        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        tvResult = (TextView) findViewById(R.id.tv_result);
        btnSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String code = edCode.getText().toString().trim();
        if (code.length() == 0) {
            Toast.makeText(this, R.string.fill_mandatory, Toast.LENGTH_LONG).show();
            return;
        }
        // The button stays disabled until a reply arrives, so a second tap cannot send the same
        // code again while the first is pending.
        btnSend.setEnabled(false);
        pbLoading.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getMenu().startLiveStream(Keys.HAMLA_ID, LegacyApp.getToken(this), code, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                // Retrofit 1 delivers this on the main thread, so views can be set directly; once
                // the screen is finishing, the reply is dropped. A null body shows an empty
                // result.
                if (!isFinishing())
                    showResult(codeResponse == null ? null : codeResponse.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isFinishing())
                    showResult(error.getMessage());
            }
        });
    }

    /**
     * Shared end state of both outcomes; without re-enabling the button here, the screen would
     * stay locked after one send.
     */
    private void showResult(String message) {
        btnSend.setEnabled(true);
        pbLoading.setVisibility(View.GONE);
        tvResult.setText(message);
    }
}
