// Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker), not served by any registry.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class SpinnerDatePickerDialogBuilder {
    private Context context;
    private DatePickerDialog.OnDateSetListener callback;
    private int theme;
    private boolean showTitle;

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callback) {
        this.callback = callback;
        return this;
    }

    public SpinnerDatePickerDialogBuilder spinnerTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public SpinnerDatePickerDialogBuilder showTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /** The platform spinner always shows the day, so only true is supported. */
    public SpinnerDatePickerDialogBuilder showDaySpinner(boolean showDaySpinner) {
        // The argument is ignored, so passing false still shows the day spinner; in
        // SpinnerDatePicker, false hides it.
        return this;
    }

    public DatePickerDialog build() {
        Context themed = theme == 0 ? context : new ContextThemeWrapper(context, theme);
        return new DatePickerDialog(themed, callback, showTitle);
    }
}
