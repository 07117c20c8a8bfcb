/*
 * Wires four dashboard views to DashboardFragment's click handlers: btn_submit, layout_health,
 * layout_lost and layout_important_numbers. The constructor fails if any of these views is missing
 * from the layout. Each view is kept in a field so unbind can detach its listener.
 */
package sa.velverio.hmlaty.features.dashboard.screens;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class DashboardFragment_ViewBinding implements Unbinder {
    private DashboardFragment target;

    /**
     * One field per clickable view; unbind needs them to clear the listeners.
     */
    private View view7f09009e;
    private View view7f0901c9;
    private View view7f0901cd;
    private View view7f0901ca;

    public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
        view7f09009e = view;
        // DebouncingOnClickListener drops a click that comes right after another, which keeps
        // double taps from opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_health, "method 'onHealthClick'");
        view7f0901c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHealthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_lost, "method 'onLostClick'");
        view7f0901cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLostClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_important_numbers, "method 'onImportantClick'");
        view7f0901ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onImportantClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Setting each listener to null removes the views' references to the fragment through the
        // listeners.
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f0901c9.setOnClickListener(null);
        view7f0901c9 = null;
        view7f0901cd.setOnClickListener(null);
        view7f0901cd = null;
        view7f0901ca.setOnClickListener(null);
        view7f0901ca = null;
    }
}
