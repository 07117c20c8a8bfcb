/*
 * IOException subtype that carries one of four negative error codes. Each code maps to a localized
 * message when the exception is built and to a drawable for error screens.
 */
package sa.velverio.hmlaty.core;

import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;

import sa.velverio.hmlaty.R;

/**
 * Base Exception class for this app
 *
 */
public class AppException extends IOException {


    public static final int SERVER_ERROR = -2000;
    public static final int GENERAL_ERROR = -2500;
    public static final int NO_INTERNET_CONNECTION = -3000;
    public static final int EMPTY_ERROR = -6500;
    private int errorCode;

    public AppException(int errorCode) {
        // The message is resolved from the code at construction, and unknown codes get a fixed
        // English text.
        super(getExceptionInternalMessage(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * This constructor leaves errorCode at 0, so getImgRes returns 0 for such exceptions.
     */
    AppException(String detailMessage) {
        super(detailMessage);
    }

    int getErrorCode() {
        return errorCode;
    }

    private static String getExceptionInternalMessage(int errorCode) {
        switch (errorCode) {
            case SERVER_ERROR:
                return StringUtils.getString(R.string.server_error);
            case GENERAL_ERROR:
                return StringUtils.getString(R.string.error_general);
            case NO_INTERNET_CONNECTION:
                return StringUtils.getString(R.string.check_internet_connection_title);
            case EMPTY_ERROR:
                return StringUtils.getString(R.string.error_empty_result);
            default:
                return "No message specified for this exception";
        }
    }

    /**
     * Returns 0 for any code without a case, such as 0 from the string constructor; SERVER_ERROR
     * and GENERAL_ERROR share one image.
     */
    public int getImgRes() {
        int drawable = 0;
        switch (errorCode) {
            case SERVER_ERROR:
            case GENERAL_ERROR:
                drawable = R.drawable.general_error;
                break;
            case NO_INTERNET_CONNECTION:
                drawable = R.drawable.empty_no_network;
                break;
            case EMPTY_ERROR:
                drawable = R.drawable.img_no_data;
                break;
        }
        return drawable;
    }
}
