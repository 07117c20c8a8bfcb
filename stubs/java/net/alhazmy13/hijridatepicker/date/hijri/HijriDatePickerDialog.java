// Stand-in for HijriDatePicker (net.alhazmy13.hijridatepicker), not served by any registry.
// Three NumberPickers (Umm al-Qura year, month 0-11, day); OK reports the picked date.
package net.alhazmy13.hijridatepicker.date.hijri;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class HijriDatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(HijriDatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;

    public static HijriDatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        HijriDatePickerDialog dialog = new HijriDatePickerDialog();
        dialog.listener = listener;
        Bundle args = new Bundle();
        args.putIntArray("date", new int[]{year, monthOfYear, dayOfMonth});
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] date = getArguments().getIntArray("date");
        // The year range is fixed at 1300 to 1599, and a starting year outside it is clamped by
        // picker(), whereas the library lets the caller set minimum and maximum dates.
        NumberPicker year = picker(1300, 1599, date[0]);
        NumberPicker month = picker(0, 11, date[1]);
        Locale locale = "ar".equals(Locale.getDefault().getLanguage()) ? Locale.getDefault() : Locale.ENGLISH;
        String[] names = new String[12];
        UmmalquraCalendar calendar = new UmmalquraCalendar(date[0], 0, 1);
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.MONTH, i);
            names[i] = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
        }
        month.setDisplayedValues(names);
        NumberPicker day = picker(1, UmmalquraCalendar.lengthOfMonth(date[0], date[1]), date[2]);
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) -> day.setMaxValue(UmmalquraCalendar.lengthOfMonth(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        LinearLayout row = new LinearLayout(getActivity());
        row.addView(year);
        row.addView(month);
        row.addView(day);
        return new AlertDialog.Builder(getActivity())
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onDateSet(this, year.getValue(), month.getValue(), day.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}
