package sa.velverio.hmlaty.utils;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {

    /** Shakes the view sideways, to mark an invalid form. */
    public static void animateWithYoYo(View view) {
        float d = view.getResources().getDisplayMetrics().density * 10;
        ObjectAnimator.ofFloat(view, "translationX", 0, d, -d, d, -d, d / 2, -d / 2, 0)
                .setDuration(500)
                .start();
    }
}
