/*
 * Shows a pushed message as a popup dialog over an activity with no title bar, and closes the
 * activity when the dialog is cancelled. onCreate reads the "Message" and "Title" extras into
 * fields and hands them to dialogNewMsg, which fills the popup_msg layout.
 */
package sa.velverio.hmlaty.features.notify;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import sa.velverio.hmlaty.R;


public class NotifyActivity extends AppCompatActivity {

    /**
     * Both default to empty so the dialog has text to show when the intent carries no extras.
     */
    String message = "";
    String title = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window pass to the windows behind it.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setContentView(R.layout.activity_notify);
        if (getIntent().getExtras() != null) {
            message = getIntent().getStringExtra("Message");
            // The title is replaced only when the extra is present, so a missing "Title" keeps the
            // empty default.
            if (getIntent().getStringExtra("Title") != null) {
                title = getIntent().getStringExtra("Title");
            }
        }
        dialogNewMsg(message, title);
    }


    private void dialogNewMsg(String msg, String ttl) {
        Dialog dialog;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.popup_msg);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        title.setText(ttl);
        message.setText(msg);
        // Cancelling the dialog also finishes the activity, so the host closes together with its
        // popup.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }
        });
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // activity window is no longer valid; nothing to show
        }

    }
}
