// Stand-in for Toasty (es.dmoral.toasty), not served by any registry.
// Config sets the text size and typeface used by the coloured toasts below.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static int textSize = 16;
    private static Typeface typeface;

    public static Toast error(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFFD32F2F);
    }

    public static Toast success(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFF388E3C);
    }

    public static Toast info(Context context, CharSequence message, int duration) {
        return make(context, message, duration, 0xFF1976D2);
    }

    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence message, int duration, int color) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextSize(textSize);
        text.setTextColor(Color.WHITE);
        // No icon or rounded frame is drawn, whereas Toasty's toasts show an icon beside the text
        // on a tinted, rounded background.
        text.setBackgroundColor(color);
        text.setPadding(32, 16, 32, 16);
        if (typeface != null) text.setTypeface(typeface);
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(duration);
        return toast;
    }

    public static class Config {
        private int size = textSize;
        private Typeface face = typeface;

        public static Config getInstance() {
            return new Config();
        }

        public Config setTextSize(int sizeSp) {
            size = sizeSp;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            face = typeface;
            return this;
        }

        public void apply() {
            textSize = size;
            typeface = face;
        }
    }
}
