/*
 * Checks the text of an EditText, read through ViewUtil.getTxt, for emptiness or for a
 * mobile-number shape.
 */
package sa.velverio.hmlaty.utils;

import android.text.TextUtils;
import android.widget.EditText;

public class CredentialValidator {

    public static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(ViewUtil.getTxt(editText));
    }

    /** Same rule as the profile form: "0" and 10 digits, or "966" and 12 digits. */
    public static boolean isValidMobile(EditText editText) {
        String mobile = ViewUtil.getTxt(editText);
        // Example: "0123456789" passes as ten digits starting with 0; a twelve-digit number
        // starting with 966 passes; a leading "+" fails the digits-only test.
        return TextUtils.isDigitsOnly(mobile) && ((mobile.startsWith("0") && mobile.length() == 10)
                || (mobile.startsWith("966") && mobile.length() == 12));
    }
}
