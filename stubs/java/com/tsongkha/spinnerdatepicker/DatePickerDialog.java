// Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker), not served by any registry.
// A dialog holding an android.widget.DatePicker in spinner mode; OK reports the date.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends AlertDialog {
    public interface OnDateSetListener {
        /**
         * Hands over the platform DatePicker, where the library passes its own spinner DatePicker
         * view.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    @SuppressWarnings("deprecation")
    DatePickerDialog(Context context, OnDateSetListener callback, boolean showTitle) {
        super(context);
        DatePicker picker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        Calendar now = Calendar.getInstance();
        picker.init(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),
                (view, y, m, d) -> { if (showTitle) setTitle(title(y, m, d)); });
        if (showTitle) setTitle(title(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface d, int w) -> {
            picker.clearFocus();
            if (callback != null) callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface d, int w) -> { });
    }

    private CharSequence title(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        return DateFormat.getLongDateFormat(getContext()).format(c.getTime());
    }
}
