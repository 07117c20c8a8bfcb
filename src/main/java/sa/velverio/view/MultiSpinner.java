/*
 * setItems stores the caller's list, clears every tick and renders the label. A tap opens a
 * multi-choice dialog over the same boolean array. Closing the dialog re-renders the label and
 * hands that array to the listener.
 */
package sa.velverio.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner that lets the user tick several items in a dialog. It shows the ticked items joined
 * by commas (or the placeholder text when none) and reports the choice when the dialog closes.
 */
public class MultiSpinner extends Spinner {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private List<String> items = new ArrayList<>();
    private boolean[] selected = new boolean[0];
    private String defaultText;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context) {
        super(context);
    }

    public void setItems(ArrayList<String> items, String allText, MultiSpinnerListener listener) {
        this.items = items;
        this.defaultText = allText;
        this.listener = listener;
        // A fresh all-false array sized to the list keeps selected[i] matched to items.get(i),
        // which showText relies on when it indexes both.
        selected = new boolean[items.size()];
        showText();
    }

    @Override
    public boolean performClick() {
        // The dialog reads and writes the field array directly, so ticks persist between openings.
        // OK cancels the dialog, so OK, back and an outside tap all end in the cancel listener.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new CharSequence[0]), selected, (dialog, which, isChecked) -> selected[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    showText();
                    if (listener != null)
                        listener.onItemsSelected(selected);
                })
                .show();
        // Returning true without calling super keeps the stock dropdown from opening.
        return true;
    }

    private void showText() {
        StringBuilder text = new StringBuilder();
        // Example: items A, B, C with A and C ticked give "A, C", and no ticks fall back to the
        // placeholder text.
        for (int i = 0; i < items.size(); i++)
            if (selected[i])
                text.append(text.length() > 0 ? ", " : "").append(items.get(i));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{text.length() > 0 ? text.toString() : defaultText});
        setAdapter(adapter);
    }
}
