/*
 * Shows the details of one booking passed in as a UserBookResponse and lets the user finish it.
 * onCreate reads the booking from the "GENARIC_OBJECT" extra, initLayout binds the views, and
 * setData fills them. setData hides rows whose fields are null and picks one of three status
 * displays. The close button asks for confirmation before closeBookAPI sends the token and booking
 * id to the server, finishing the screen when code 1 comes back. The call icons dial the imam or
 * muezzin, and any options menu item opens the mosque on a map.
 */
package sa.velverio.booking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;

import net.bohush.geometricprogressview.GeometricProgressView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.UserBookResponse;

public class BookDetailsActivity extends BaseLegacyActivity implements View.OnClickListener {

    private TextView tv_type, tv_date, tv_mosq, tv_time, tv_status, tv_imam_name, tv_muezzin_name, toolbar_title, tv_notes, tv_muezzin_phone, tv_imam_phone, tv_date2;
    private ImageView iv_call, iv_call_muezzin;
    private Button btn_close;

    private GeometricProgressView progressView;
    /**
     * The booking shown; setData and every click and menu handler dereference it.
     */
    private UserBookResponse response;
    private Toolbar topToolBar;
    private LinearLayout ll_status, ll_imam_name, ll_muezzin_name, ll_notes, ll_status2, ll_muezzin_phone, ll_imam_phone, date_booked;
    private Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_details);
        try {
            // A missing extras bundle or a value of another type is swallowed here and leaves
            // response null. setData then dereferences it, so callers must always put a
            // UserBookResponse under this key.
            response = (UserBookResponse) getIntent().getExtras().get("GENARIC_OBJECT");
        } catch (Exception e) {
        }
        // Views must be bound before setData writes into them.
        initLayout();

        setData();
    }

    private void initLayout() {
        topToolBar = findViewById(R.id.toolbar_login);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        progressView = findViewById(R.id.progressView);
        progressView.setVisibility(View.GONE);

        tv_type = findViewById(R.id.tv_type);
        tv_date = findViewById(R.id.tv_date);
        tv_mosq = findViewById(R.id.tv_mosq);
        tv_time = findViewById(R.id.tv_time);
        tv_status = findViewById(R.id.tv_status);
        tv_imam_name = findViewById(R.id.tv_imam_name);
        tv_muezzin_name = findViewById(R.id.tv_muezzin_name);
        tv_notes = findViewById(R.id.tv_notes);
        tv_muezzin_phone = findViewById(R.id.tv_muezzin_phone);
        tv_imam_phone = findViewById(R.id.tv_imam_phone);
        tv_date2 = findViewById(R.id.tv_date2);

        ll_status = findViewById(R.id.ll_status);
        ll_imam_name = findViewById(R.id.ll_imam_name);
        ll_muezzin_name = findViewById(R.id.ll_muezzin_name);
        ll_notes = findViewById(R.id.ll_notes);
        ll_status2 = findViewById(R.id.ll_status2);
        ll_muezzin_phone = findViewById(R.id.ll_muezzin_phone);
        ll_imam_phone = findViewById(R.id.ll_imam_phone);
        date_booked = findViewById(R.id.date_booked);

        btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this);

        iv_call = findViewById(R.id.iv_call);
        iv_call.setOnClickListener(this);
        iv_call_muezzin = findViewById(R.id.iv_call_muezzin);
        iv_call_muezzin.setOnClickListener(this);

        calendar = Calendar.getInstance();
    }

    private void setData() {
        toolbar_title.setText(response.getTypeIDNameAr());
        tv_type.setText(response.getTitelIDNameAr());
        // Without a non-empty date, tv_date keeps whatever text the layout gives it.
        if (response.getBookDate() != null && response.getBookDate().length() > 0) {
            tv_date.setText(response.getBookDate());

        }

        tv_mosq.setText(response.getMosqueIDNameAr());
        tv_time.setText(response.getTimeIDNameAr());

        // The date_booked row is hidden for every booking.
        date_booked.setVisibility(View.GONE);

        // Each optional row is shown only when its field is non-null; an empty string still shows
        // the row, with no text.
        if (response.getMosqueIDImamName() != null) {
            ll_imam_name.setVisibility(View.VISIBLE);
            tv_imam_name.setText(response.getMosqueIDImamName());
        } else {
            ll_imam_name.setVisibility(View.GONE);
        }

        if (response.getMosqueIDImamPhone() != null) {
            ll_imam_phone.setVisibility(View.VISIBLE);
            tv_imam_phone.setText(response.getMosqueIDImamPhone());
        } else {
            ll_imam_phone.setVisibility(View.GONE);
        }

        if (response.getMosqueIDMuezzinName() != null) {
            ll_muezzin_name.setVisibility(View.VISIBLE);
            tv_muezzin_name.setText(response.getMosqueIDMuezzinName());
        } else {
            ll_muezzin_name.setVisibility(View.GONE);
        }


        if (response.getMosqueIDMuezzinPhone() != null) {
            ll_muezzin_phone.setVisibility(View.VISIBLE);
            tv_muezzin_phone.setText(response.getMosqueIDMuezzinPhone());
        } else {
            ll_muezzin_phone.setVisibility(View.GONE);
        }

        // Finished is tested first, so a booking that is both finished and confirmed shows as
        // finished with no close button. Only a confirmed, unfinished booking can be closed. A
        // booking with neither flag shows the ll_status2 row instead of tv_status.
        if (response.isIsFinished()) {
            ll_status.setVisibility(View.VISIBLE);
            ll_status2.setVisibility(View.GONE);
            btn_close.setVisibility(View.GONE);
            tv_status.setText(getResources().getString(R.string.tv_finished));
        } else if (response.isIsConfirmed()) {
            ll_status.setVisibility(View.VISIBLE);
            ll_status2.setVisibility(View.GONE);
            btn_close.setVisibility(View.VISIBLE);
            tv_status.setText(getResources().getString(R.string.tv_confirmed));
        } else {
            ll_status.setVisibility(View.GONE);
            ll_status2.setVisibility(View.VISIBLE);
            btn_close.setVisibility(View.GONE);
        }


        // The call icons follow the same null checks as the phone rows, so a visible icon always
        // has a number to pass to callPhone.
        if (response.getMosqueIDImamPhone() != null) {
            iv_call.setVisibility(View.VISIBLE);
        } else {
            iv_call.setVisibility(View.GONE);
        }

        if (response.getMosqueIDMuezzinPhone() != null) {
            iv_call_muezzin.setVisibility(View.VISIBLE);
        } else {
            iv_call_muezzin.setVisibility(View.GONE);
        }

        if (response.getNotes() != null) {
            ll_notes.setVisibility(View.VISIBLE);
            tv_notes.setText(response.getNotes());
        } else {
            ll_notes.setVisibility(View.GONE);
        }


    }

    private void displayCloseDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(" هل انت متاكد من رغبتك في انهاء هذه المهمه؟");
        // Cancelable, so tapping outside or pressing back dismisses without calling the server,
        // the same as the negative button.
        builder.setCancelable(true);

        builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The dialog is dismissed before the request starts; the progress view then
                // signals the pending call.
                dialog.cancel();
                closeBookAPI();
            }
        });

        builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close) {
            displayCloseDialog();

        } else if (view.getId() == R.id.iv_call) {
            LegacyApp.callPhone(this, response.getMosqueIDImamPhone());

        } else if (view.getId() == R.id.iv_call_muezzin) {
            LegacyApp.callPhone(this, response.getMosqueIDMuezzinPhone());

        }
    }

    private void closeBookAPI() {
        progressView.setVisibility(View.VISIBLE);

        // Inside this callback, response is the Retrofit HTTP response and shadows the booking
        // field; the booking id is read before the call is made.
        LegacyApp.getRestClient().closeBookService().closeBookBody(LegacyApp.getToken(this), response.getBookID(), new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                progressView.setVisibility(View.GONE);
                if (codeResponse != null) {
                    // Only code 1 closes the screen, but any non-null message is toasted whatever
                    // the code, so the user also sees the server's text when the close is refused.
                    if (codeResponse.getCode() == 1) {
                        finish();
                    }
                    if (codeResponse.getMessage() != null) {
                        Toast.makeText(BookDetailsActivity.this, codeResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(BookDetailsActivity.this, R.string.error_general, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mi = getMenuInflater();
        mi.inflate(R.menu.list_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is never checked, so every menu item opens the map; latitude and longitude
        // are turned into text by string concatenation before LegacyApp.openMap receives them.
        LegacyApp.openMap(this, response.getMosqueIDNameAr(), "" + response.getMosqueIDLat(),
                "" + response.getMosqueIDLong());
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Returning true keeps the list_menu item displayed.
        return true;
    }
}
