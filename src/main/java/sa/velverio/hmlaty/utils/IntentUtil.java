package sa.velverio.hmlaty.utils;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.IntentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import sa.velverio.hmlaty.core.CustomApplication;

public class IntentUtil {

    /** Writes the bitmap to the cache folder and returns an image share intent for it. */
    public static Intent getBitmapShareIntent(Bitmap bitmap) throws IOException {
        File file = new File(CustomApplication.get().getCacheDir(), "share.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return IntentUtils.getShareImageIntent(file);
    }
}
