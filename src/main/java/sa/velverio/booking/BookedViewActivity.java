/*
 * Lists the current user's bookings fetched from the server and opens BookDetailsActivity for a
 * tapped one. getBookingAPI sends the stored token and keeps the returned array in
 * userBookResponses. It then either shows the list through BookingAdapter or shows the no-data
 * text. The request runs in onCreate and again on every onResume, so the list refreshes when
 * returning from the details screen, for example after a booking is closed.
 */
package sa.velverio.booking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import net.bohush.geometricprogressview.GeometricProgressView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.BookingAdapter;
import sa.velverio.api.response.UserBookResponse;

public class BookedViewActivity extends BaseLegacyActivity implements AdapterView.OnItemClickListener {
    private GeometricProgressView progressView;
    private ListView book_list;
    private Toolbar topToolBar;
    private TextView toolbar_title, no_data;
    private UserBookResponse[] userBookResponses;
    private BookingAdapter bookingAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_list);

        initLayout();
        getBookingAPI();

    }

    private void initLayout() {
        topToolBar = findViewById(R.id.toolbar_login);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        toolbar_title.setText(getResources().getString(R.string.done_booking));
        progressView = findViewById(R.id.progressView);
        progressView.setVisibility(View.GONE);

        no_data = findViewById(R.id.no_data);
        no_data.setVisibility(View.GONE);


        book_list = findViewById(R.id.book_list);
        // The list stays hidden until a non-empty response arrives, so onItemClick only runs once
        // userBookResponses is set.
        book_list.setVisibility(View.GONE);
        book_list.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // book_list is always set by initLayout in onCreate, so this fetches on every resume,
        // including the first one right after onCreate, which issues a second request.
        if (book_list != null) {
            getBookingAPI();
        }
    }

    // The clicked row is looked up counting from the end of the array
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position p maps to index length - p - 1; for example, with 5 bookings row 0 opens the
        // fifth element and row 1 the fourth.
        Intent details = new Intent(this, BookDetailsActivity.class);
        details.putExtra("GENARIC_OBJECT", userBookResponses[userBookResponses.length-position-1]);
        startActivity(details);
    }

    private void getBookingAPI() {

        progressView.setVisibility(View.VISIBLE);

        LegacyApp.getRestClient().getUserBookingService().getUserBookingBody(LegacyApp.getToken(this), new Callback<UserBookResponse[]>() {
            @Override
            public void success(UserBookResponse[] bookings, Response response) {
                progressView.setVisibility(View.GONE);
                // A null body leaves the previous list and visibility untouched; only the progress
                // view is hidden.
                if (bookings != null) {
                    userBookResponses = bookings;
                    if (userBookResponses.length > 0) {

                        bookingAdapter = new BookingAdapter(BookedViewActivity.this, R.layout.book_item, bookings);
                        book_list.setAdapter(bookingAdapter);
                        book_list.setVisibility(View.VISIBLE);
                        no_data.setVisibility(View.GONE);
                    } else {
                        book_list.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(BookedViewActivity.this, R.string.error_general, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
