/*
 * Connects ProfileFragment's annotated fields and click methods to views in the inflated layout.
 * The constructor looks up the form container and the QR image and assigns them to the fragment.
 * It also attaches debouncing listeners to the submit button and the logout text, which call the
 * fragment's handlers. The clicked views are kept so unbind can detach the listeners and clear the
 * fragment's view fields.
 */
package sa.velverio.hmlaty.features.profile.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sa.velverio.hmlaty.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;

    /**
     * Holds the submit button, and the field below holds the logout view, so unbind can remove
     * their listeners.
     */
    private View view2131296414;
    private View view2131297315;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the view is absent or of
        // the wrong type.
        target.formLayout = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'formLayout'", LinearLayout.class);
        target.qrIv = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'qrIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
        view2131296414 = view;
        // The debouncing listener ignores clicks that follow each other too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_logout, "method 'onLogoutClicked'");
        view2131297315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // Clearing target first makes a second unbind call fail with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.formLayout = null;
        target.qrIv = null;

        // Removing the listeners drops their references to the fragment, held through target.
        view2131296414.setOnClickListener(null);
        view2131296414 = null;
        view2131297315.setOnClickListener(null);
        view2131297315 = null;
    }
}
