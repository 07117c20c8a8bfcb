/*
 * Screen contract every presenter drives: loading and content states, error and form feedback, and
 * access to the hosting Activity.
 */
package sa.velverio.hmlaty.core;

import android.app.Activity;

import io.appflate.droidmvp.DroidMVPView;

public interface BaseView extends DroidMVPView {
    void showLoading();

    void showContent();

    void showErrorMessage(int image, String message);

    void showErrorMessageWithRetry(int image, String message, Runnable onRetryClicked);

    Activity getActivityContext();

    void showFormError(String message);

    void showFormSuccess(int message);

    void showFormSuccess(String message);
}
