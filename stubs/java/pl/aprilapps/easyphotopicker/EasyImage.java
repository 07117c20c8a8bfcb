// Stand-in for EasyImage 3.x (pl.aprilapps.easyphotopicker), not served by any registry.
// openChooser starts a chooser for one picture; handleActivityResult copies the picked content
// into the cache folder and hands it over as a MediaFile.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    private static final int REQUEST_CODE = 7458;
    private final String chooserTitle;

    private EasyImage(String chooserTitle) {
        this.chooserTitle = chooserTitle;
    }

    public void openChooser(Fragment fragment) {
        // Only content from the gallery is offered, and results always report GALLERY, whereas
        // EasyImage's chooser can also list camera apps.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        fragment.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_CODE);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_CODE) return;
        Uri uri = data == null ? null : data.getData();
        if (resultCode != Activity.RESULT_OK || uri == null) {
            callback.onCanceled(MediaSource.GALLERY);
            return;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            callback.onMediaFilesPicked(new MediaFile[]{new MediaFile(file)}, MediaSource.GALLERY);
        } catch (IOException | SecurityException e) {
            callback.onImagePickerError(e, MediaSource.GALLERY);
        }
    }

    public static class Builder {
        private String chooserTitle = "";

        public Builder(Context context) {
        }

        public Builder setChooserTitle(String title) {
            chooserTitle = title;
            return this;
        }

        public EasyImage build() {
            return new EasyImage(chooserTitle);
        }
    }
}
