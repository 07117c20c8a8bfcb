/*
 * Runs a booking form in which the user picks a program type, a mosque and a time from lists sent
 * by the server, picks a Hijri date, types a title and then submits everything as one booking
 * request. Each picker button first fetches its list through the REST client and stores the array
 * in a field. It then opens a NumberPicker dialog whose confirm button records the chosen position
 * in an index field, where -1 means nothing is chosen. The mosque list depends on the chosen type,
 * so it can only be fetched once a type index is set. Submission reads every stored array at its
 * index, so it is only attempted after all indices and a date are set.
 */
package sa.velverio.booking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;
import net.bohush.geometricprogressview.GeometricProgressView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.Mosque;
import sa.velverio.api.response.ProgramTypeResponse;
import sa.velverio.api.response.TimeResponse;
import sa.velverio.api.response.Titel;
import sa.velverio.api.response.TitelsAndMosqueReponse;

/**
 * Serves as the click listener for the form buttons and as the date callback for both a Gregorian
 * and a Hijri picker.
 */
public class BookingActivity extends BaseLegacyActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
        HijriDatePickerDialog.OnDateSetListener {
    /**
     * These buttons also display the current choice: a confirm replaces their text with a fixed
     * label prefix plus the chosen name, and a cancel restores the string resource.
     */
    private Button btnType, btn_date, btn_mosq, btn_time, btn_finish;
    /**
     * Although named like a button, this is an editable field, and its trimmed text becomes the
     * booking title when the form is submitted.
     */
    private EditText btn_address;
    private Toolbar topToolBar;
    private TextView toolbar_title;
    private GeometricProgressView progressView;
    /**
     * Each of these holds the most recent list fetched from the server and stays null until a
     * fetch succeeds. A later fetch replaces it, so an index field refers to a position in
     * whichever array was stored when the choice was made.
     */
    private ProgramTypeResponse[] programTypeResponse;
    private TitelsAndMosqueReponse titelsAndMosqueReponse;
    private TimeResponse[] timeResponse;
    /**
     * Each holds a position in its matching list, or -1 for no choice; onClick tests for -1 before
     * fetching mosques and before submitting.
     */
    private int typeIndex, addressIndex, mosqIndex, timeIndex;
    /**
     * date is day/month/year with a 1-based month, for example 5/9/Y; hijriDate holds the same
     * parts joined with dashes.
     */
    private String titleBooking, date, hijriDate;
    private EditText edNotes;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.booking_layout);
        // This must run after setContentView, because findViewById only searches the layout that
        // has already been inflated.
        initLayout();
    }

    private void initLayout() {
        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        toolbar_title.setText(getResources().getString(R.string.booking));
        progressView = (GeometricProgressView) findViewById(R.id.progressView);
        progressView.setVisibility(View.GONE);
        btnType = (Button) findViewById(R.id.btn_type);
        btnType.setOnClickListener(this);
        btn_date = (Button) findViewById(R.id.btn_date);
        btn_date.setOnClickListener(this);
        btn_mosq = (Button) findViewById(R.id.btn_mosq);
        btn_mosq.setOnClickListener(this);
        btn_time = (Button) findViewById(R.id.btn_time);
        btn_time.setOnClickListener(this);
        btn_address = (EditText) findViewById(R.id.btn_address);
        btn_finish = (Button) findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(this);
        edNotes = (EditText) findViewById(R.id.ed_notes);
        // All four indices start at -1, so submitting before any choice fails validation instead
        // of reading from a null array.
        addressIndex = -1;
        typeIndex = -1;
        mosqIndex = -1;
        timeIndex = -1;

    }

    /**
     * Builds a picker over programTypeResponse and expects at least one entry, because the
     * picker's maximum is set to names.length - 1.
     */
    private void showTypeDialog() {
        final Dialog dialog = new Dialog(BookingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.type_dialog);
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
        TextView titleForDialog = (TextView) dialog.findViewById(R.id.title_d);
        titleForDialog.setText(getResources().getString(R.string.tv_type_booking));
        // Names are added in array order, so a picker value maps directly to an array index: with
        // three types the range is 0..2, and choosing the third item sets typeIndex to 2.
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < programTypeResponse.length; i++) {

            ls.add(programTypeResponse[i].getNameAr());
        }
        final String[] names = ls.toArray(new String[ls.size()]);
        Button b1 = (Button) dialog.findViewById(R.id.button1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeIndex = numberPicker.getValue();
                btnType.setText("النوع:" + programTypeResponse[typeIndex].getNameAr());
                // A mosque chosen under the previous type must be chosen again, so its index and
                // label are cleared whenever a new type is confirmed.
                mosqIndex = -1;
                btn_mosq.setText(getResources().getString(R.string.tv_mosq_booking));
                // setHint only changes the placeholder, so any text already in the title field
                // stays.
                btn_address.setHint(getResources().getString(R.string.tv_address_booking));
                dialog.dismiss();
            }
        });
        Button b2 = (Button) dialog.findViewById(R.id.button2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the type choice, which blocks mosque fetching and submission
                // until a type is picked again.
                typeIndex = -1;
                btnType.setText(getResources().getString(R.string.tv_type_booking));
                btn_mosq.setText(getResources().getString(R.string.tv_mosq_booking));
                btn_address.setHint(getResources().getString(R.string.tv_address_booking));
                dialog.dismiss();
            }
        });
        // The range 0..length-1 matches the length of the displayed array, which
        // setDisplayedValues relies on. Blocking descendant focus keeps the inner text field from
        // taking focus, so values cannot be typed, and turning off wrapping stops the wheel from
        // scrolling past the last name back to the first.
        numberPicker.setMaxValue(names.length - 1);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(names);
        numberPicker.setWrapSelectorWheel(false);
        dialog.show();

    }

    /**
     * Lists the mosques from the last type-specific response; getMosq opens it only when that list
     * is not empty.
     */
    private void showMosqDialog() {
        final Dialog dialog = new Dialog(BookingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.type_dialog);
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
        TextView titleForDialog = (TextView) dialog.findViewById(R.id.title_d);
        titleForDialog.setText(getResources().getString(R.string.tv_mosq_booking));
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < titelsAndMosqueReponse.getMosque().size(); i++) {

            ls.add(titelsAndMosqueReponse.getMosque().get(i).getNameAr());
        }
        final String[] names = ls.toArray(new String[ls.size()]);
        Button b1 = (Button) dialog.findViewById(R.id.button1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes getMosque() of the same response the names came from, so
                // name and ID stay paired for submission.
                mosqIndex = numberPicker.getValue();
                btn_mosq.setText("المسجد:" + titelsAndMosqueReponse.getMosque().get(mosqIndex).getNameAr());
                dialog.dismiss();
            }
        });
        Button b2 = (Button) dialog.findViewById(R.id.button2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears only the mosque choice; the type and the fetched response are
                // kept.
                mosqIndex = -1;
                btn_mosq.setText(getResources().getString(R.string.tv_mosq_booking));
                dialog.dismiss();
            }
        });
        numberPicker.setMaxValue(names.length - 1);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(names);
        numberPicker.setWrapSelectorWheel(false);
        dialog.show();

    }

    /**
     * Lists the time slots from the last time fetch, using the same picker setup as the type
     * dialog.
     */
    private void showTimeDialog() {
        final Dialog dialog = new Dialog(BookingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.type_dialog);
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
        TextView titleForDialog = (TextView) dialog.findViewById(R.id.title_d);
        titleForDialog.setText(getResources().getString(R.string.tv_time_booking));
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < timeResponse.length; i++) {

            ls.add(timeResponse[i].getNameAr());
        }
        final String[] names = ls.toArray(new String[ls.size()]);
        Button b1 = (Button) dialog.findViewById(R.id.button1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timeIndex is later used to read the time ID from the same array during
                // submission.
                timeIndex = numberPicker.getValue();
                btn_time.setText("التوقيت:" + timeResponse[timeIndex].getNameAr());
                dialog.dismiss();
            }
        });
        Button b2 = (Button) dialog.findViewById(R.id.button2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeIndex = -1;
                btn_time.setText(getResources().getString(R.string.tv_time_booking));
                dialog.dismiss();
            }
        });
        numberPicker.setMaxValue(names.length - 1);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(names);
        numberPicker.setWrapSelectorWheel(false);
        dialog.show();

    }

    /**
     * Lists the titles from the type-specific response and writes the chosen name into the
     * editable title field.
     */
    private void showAddressDialog() {
        final Dialog dialog = new Dialog(BookingActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.type_dialog);
        final NumberPicker numberPicker = (NumberPicker) dialog.findViewById(R.id.numberPicker1);
        TextView titleForDialog = (TextView) dialog.findViewById(R.id.title_d);
        titleForDialog.setText(getResources().getString(R.string.tv_address_booking));
        List<String> ls = new ArrayList<>();
        for (int i = 0; i < titelsAndMosqueReponse.getTitels().size(); i++) {

            ls.add(titelsAndMosqueReponse.getTitels().get(i).getNameAr());
        }
        final String[] names = ls.toArray(new String[ls.size()]);
        Button b1 = (Button) dialog.findViewById(R.id.button1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressIndex = numberPicker.getValue();
                // The label prefix is written into the field text, so the submitted title then
                // includes that prefix followed by the name.
                btn_address.setText("العنوان:" + titelsAndMosqueReponse.getTitels().get(addressIndex).getNameAr());
                dialog.dismiss();
            }
        });
        Button b2 = (Button) dialog.findViewById(R.id.button2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling resets the index and the placeholder, but setHint leaves any existing
                // text in place.
                addressIndex = -1;
                btn_address.setHint(getResources().getString(R.string.tv_address_booking));
                dialog.dismiss();
            }
        });
        numberPicker.setMaxValue(names.length - 1);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setMinValue(0);
        numberPicker.setDisplayedValues(names);
        numberPicker.setWrapSelectorWheel(false);
        dialog.show();

    }

    /**
     * Opens the Hijri picker preset to today's Umm al-Qura date; the choice arrives in the
     * HijriDatePickerDialog overload of onDateSet.
     */
    private void DateDialog() {

        UmmalquraCalendar now = new UmmalquraCalendar();

        HijriDatePickerDialog dialog = HijriDatePickerDialog.newInstance(this, now.get(UmmalquraCalendar.YEAR), now.get(UmmalquraCalendar.MONTH),
                now.get(UmmalquraCalendar.DAY_OF_MONTH));
        // The picker is a DialogFragment shown through the framework fragment manager under a
        // fixed tag.
        dialog.show(getFragmentManager(), "HijriDatePickerDialog");

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_type) {
            getTypes();

        } else if (v.getId() == R.id.btn_date) {
            DateDialog();

        } else if (v.getId() == R.id.btn_mosq) {
            // Both checks are needed, because getMosq reads programTypeResponse[typeIndex] to
            // build its request.
            if (programTypeResponse != null && typeIndex != -1) {
                getMosq(1);
            }
        } else if (v.getId() == R.id.btn_time) {
            getTime();
        } else if (v.getId() == R.id.btn_address) {
            if (programTypeResponse != null && typeIndex != -1) {
                getMosq(2);
            }

        } else if (v.getId() == R.id.btn_finish) {
            // The title is read at submit time, so text typed by hand or written by the title
            // dialog both count.
            titleBooking = btn_address.getText().toString().trim();

            // For example, with type, mosque and time chosen but no valid date picked, date is
            // still null and only the toast appears. hijriDate is not part of this check.
            if (typeIndex == -1 || mosqIndex == -1 || timeIndex == -1
                    || titleBooking == null || titleBooking.length() <= 0 || date == null) {
                Toast.makeText(this, getResources().getString(R.string.fill_mandatory), Toast.LENGTH_LONG).show();


            } else {
                BookingAPI();
            }
        }
    }

    /**
     * Accepts today or a later date by comparing year, then month, then day with the device clock,
     * and shows a fixed message otherwise. If today is day 10 of month index 2, then day 9 of that
     * month is rejected and day 10 is accepted. A rejection leaves any earlier date unchanged.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        final Calendar c = Calendar.getInstance();


        if (year < c.get(Calendar.YEAR)) {
            Toast.makeText(this, "الرجاء اختيار تاريخ صحيح", Toast.LENGTH_SHORT).show();

        } else if (year == c.get(Calendar.YEAR) && monthOfYear < c.get(Calendar.MONTH)) {
            Toast.makeText(this, "الرجاء اختيار تاريخ صحيح", Toast.LENGTH_SHORT).show();

        } else if (year == c.get(Calendar.YEAR) && monthOfYear == c.get(Calendar.MONTH)) {
            if (dayOfMonth >= c.get(Calendar.DAY_OF_MONTH)) {
                // The picker's month is zero-based, so 1 is added: day 5 with month index 0 in
                // year Y becomes 5/1/Y.
                date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                btn_date.setText(date);

            } else {
                Toast.makeText(this, "الرجاء اختيار تاريخ صحيح", Toast.LENGTH_SHORT).show();

            }
        } else {
            date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

            btn_date.setText(date);
        }
    }

    @Override
    public void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
        if (year < ummalquraCalendar.get(UmmalquraCalendar.YEAR)) {
            Toast.makeText(this, "الرجاء اختيار تاريخ صحيح", Toast.LENGTH_SHORT).show();

        } else if (year == ummalquraCalendar.get(UmmalquraCalendar.YEAR)
                && monthOfYear < ummalquraCalendar.get(UmmalquraCalendar.MONTH)) {
            Toast.makeText(this, "الرجاء اختيار تاريخ صحيح", Toast.LENGTH_SHORT).show();

        } else if (year == ummalquraCalendar.get(UmmalquraCalendar.YEAR)
                && monthOfYear == ummalquraCalendar.get(UmmalquraCalendar.MONTH)) {
            // Inside the current Hijri month only the day decides, so today itself is accepted.
            if (dayOfMonth >= ummalquraCalendar.get(UmmalquraCalendar.DATE)) {
                date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                btn_date.setText(date);
                // An accepted date fills both fields from the same parts: day 5, month index 8,
                // year Y gives 5/9/Y and 5-9-Y.
                hijriDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
            } else {
                Toast.makeText(this, "الرجاء اختيار تاريخ صحيح", Toast.LENGTH_SHORT).show();

            }
        } else {
            date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

            btn_date.setText(date);
            hijriDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
        }
    }

    /**
     * Shows the spinner, fetches the program types and, on success, stores them and opens the type
     * dialog. A null body leaves the old array in place and opens nothing.
     */
    private void getTypes() {
        progressView.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getProgramTypesService().getProgramTypesBody(new Callback<ProgramTypeResponse[]>() {
            @Override
            public void success(ProgramTypeResponse[] programTypeResponses, Response response) {
                progressView.setVisibility(View.GONE);
                if (programTypeResponses != null) {
                    // Replacing the array here means typeIndex, if set earlier, now points into
                    // the new list.
                    programTypeResponse = programTypeResponses;
                    showTypeDialog();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(BookingActivity.this, R.string.error_general, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches titles and mosques for the chosen type's ID. A call value of 1 opens the mosque
     * dialog, and any other value only stores the response.
     */
    private void getMosq(final int call) {
        progressView.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getTitelsAndMosqueService().getTitelsAndMosqueService(programTypeResponse[typeIndex].getTypeID(),
                new Callback<TitelsAndMosqueReponse>() {
                    @Override
                    public void success(TitelsAndMosqueReponse mosquesAndTitles, Response response) {
                        if (mosquesAndTitles != null) {
                            progressView.setVisibility(View.GONE);
                            titelsAndMosqueReponse = mosquesAndTitles;
                            // With call 2 the response is stored for the title dialog and no
                            // mosque dialog opens.
                            if (call != 2) {
                                // An empty mosque list shows a fixed message instead of a dialog,
                                // because the picker needs at least one entry.
                                if (titelsAndMosqueReponse.getMosque().size() > 0) {
                                    showMosqDialog();
                                } else {
                                    Toast.makeText(BookingActivity.this, "لا يوجد محتوى للمساجد.", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(BookingActivity.this, R.string.error_general, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows the spinner, fetches the time slots and, on success, stores them and opens the time
     * dialog.
     */
    private void getTime() {
        progressView.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getTimesService().getTimesService(new Callback<TimeResponse[]>() {
            @Override
            public void success(TimeResponse[] timeResponses, Response response) {
                progressView.setVisibility(View.GONE);
                if (timeResponses != null) {
                    timeResponse = timeResponses;
                    showTimeDialog();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(BookingActivity.this, R.string.error_general, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Needs valid indices into all three stored lists and a non-null date, which onClick checks
     * before calling this.
     */
    private void BookingAPI() {
        // Blank notes are sent as an empty string, and other notes are sent trimmed.
        String notes = "";
        if (edNotes.getText().toString().trim().length() > 0) {
            notes = edNotes.getText().toString().trim();
        }
        progressView.setVisibility(View.VISIBLE);
        // The request carries the user token, the type ID, the time ID, a fixed 0, the title, the
        // mosque ID, the day/month/year date and the notes.
        LegacyApp.getRestClient().bookingService().bookingService(LegacyApp.getToken(BookingActivity.this),
                programTypeResponse[typeIndex].getTypeID(), timeResponse[timeIndex].getTimeID(),
                0, titleBooking,
                titelsAndMosqueReponse.getMosque().get(mosqIndex).getMosqueID(), date, notes,
                new Callback<CodeResponse>() {
                    @Override
                    public void success(CodeResponse codeResponse, Response response) {

                        progressView.setVisibility(View.GONE);
                        // A code of 1 closes the form. Any message from the server is shown either
                        // way, so the same reply can both close the form and show a message.
                        if (codeResponse.getCode() == 1)
                            finish();

                        if (codeResponse.getMessage() != null)
                            Toast.makeText(BookingActivity.this, codeResponse.getMessage(), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        progressView.setVisibility(View.GONE);

                        // The network error's own message is shown here instead of the general
                        // error string used by the other requests.
                        Toast.makeText(BookingActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                });
    }
}
