/*
 * Each method shows a short toast on the application context, so no activity is needed. The int
 * overloads first resolve a string resource, and the error form exists for both a text and a
 * resource.
 */
package sa.velverio.utilti;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import es.dmoral.toasty.Toasty;

// Coloured toasts shown with the application context (Toasty is configured in CustomApplication)
public class Toaster {

    public static void showErrorMsg(String message) {
        Toasty.error(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the resource to text, then shows it through the text overload.
     */
    public static void showErrorMsg(@StringRes int message) {
        showErrorMsg(StringUtils.getString(message));
    }

    public static void showSuccessMsg(String message) {
        Toasty.success(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showInfoMsg(@StringRes int message) {
        Toasty.info(Utils.getApp(), StringUtils.getString(message), Toast.LENGTH_SHORT).show();
    }
}
