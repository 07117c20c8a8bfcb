package sa.velverio.hmlaty.utils;

import android.app.Activity;

import pl.aprilapps.easyphotopicker.EasyImage;

public class ImagePicker {

    /** A camera-and-gallery picker for one image. */
    public static EasyImage getInstance(Activity activity) {
        return new EasyImage.Builder(activity).build();
    }
}
