package sa.velverio.utilti;

import android.graphics.Typeface;

import com.blankj.utilcode.util.Utils;

public class Fonts {

    private static Typeface defaultTypeFace;

    // The app's default font, loaded once from the assets
    public static Typeface getDefaultTypeFace() {
        if (defaultTypeFace == null)
            defaultTypeFace = Typeface.createFromAsset(Utils.getApp().getAssets(), "fonts/cairo_bold.ttf");
        return defaultTypeFace;
    }
}
