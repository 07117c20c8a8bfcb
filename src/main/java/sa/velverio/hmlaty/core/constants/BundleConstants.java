/*
 * Holds fixed string keys and one integer request code as static constants, so every caller shares
 * the same spellings instead of repeating literals.
 */
package sa.velverio.hmlaty.core.constants;

public class BundleConstants {
    public static final String KEY_OBJECT = "object";
    public static final String KEY_ARRAY = "array";
    public static final String KEY_ID = "id";
    public static final String KEY_TEXT = "text";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_TYPE = "type";
    public static final String KEY_BOOLEAN = "boolean";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 13;

}
