// Stand-in for PrettyDialog (libs.mjn.prettydialog), not served by any registry.
// A dialog with an icon, a title and a column of buttons, laid out in code.
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class PrettyDialog extends Dialog {
    private final LinearLayout layout;
    private final ImageView icon;
    private final TextView title;
    private Typeface typeface;

    public PrettyDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(48, 48, 48, 48);
        icon = new ImageView(context);
        layout.addView(icon);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        title.setTextSize(18);
        layout.addView(title);
        setContentView(layout);
    }

    public PrettyDialog setTypeface(Typeface typeface) {
        this.typeface = typeface;
        title.setTypeface(typeface);
        return this;
    }

    public PrettyDialog setIcon(int drawableRes, int colorRes, PrettyDialogCallback callback) {
        icon.setImageResource(drawableRes);
        icon.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
        icon.setOnClickListener(v -> { if (callback != null) callback.onClick(); });
        return this;
    }

    public PrettyDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PrettyDialog setTitleColor(int colorRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public PrettyDialog addButton(String text, int textColorRes, int backgroundColorRes, PrettyDialogCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        button.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        if (typeface != null) button.setTypeface(typeface);
        button.setOnClickListener(v -> { if (callback != null) callback.onClick(); });
        layout.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }
}
