/*
 * A file Uri yields its own path. Any other Uri is opened through the content resolver and
 * streamed into the cache directory, and the copy's absolute path is returned. The result is null
 * when the stream cannot be opened or copied.
 */
package sa.velverio.utilti;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// File path of a picked document. A content Uri is copied into the cache under its own file name.
public class RealPathUtil {

    public static String getRealPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        String name = "document";
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // Keeping only the last path segment of the display name puts the copy directly in the
            // cache directory, and a later Uri with the same display name overwrites the earlier
            // copy.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                name = new File(cursor.getString(0)).getName();
        }
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null)
                return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
