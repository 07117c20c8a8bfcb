/*
 * Loads the dashboard menu and passes it to DashboardView. When the UI job runs, getMenu shows
 * loading, requests the menu through the presentation model and subscribes with a retrying
 * subscriber. On success the content is shown and the menu data is bound. On failure a no-data
 * image and message replace it.
 */
package sa.velverio.hmlaty.features.dashboard.presenters;

import com.blankj.utilcode.util.StringUtils;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.constants.UtilConstants;
import sa.velverio.hmlaty.features.dashboard.view.DashboardView;
import sa.velverio.hmlaty.models.apiresponse.GetMainMenuItemsDto;

public class DashboardPresenter extends BasePresenter<DashboardView, DashboardPresenterModel> {
    

    @Override
    public void attachView(DashboardView mvpView, DashboardPresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    @Override
    protected void onTimeUiJob() {
        super.onTimeUiJob();
        // Triggers the menu request whenever the base presenter runs its UI job.
        getMenu();
    }

    private void getMenu() {
        getMvpView().showLoading();
        BaseSubscriberWithRetry<GetMainMenuItemsDto> subscriberWithRetry = new BaseSubscriberWithRetry<GetMainMenuItemsDto>() {
            @Override
            public void onRetryClicked() {
                // A retry reruns the whole request, so loading shows again and a new subscription
                // is added.
                getMenu();
            }

            @Override
            public void onRequestSuccess(GetMainMenuItemsDto response) {
                getMvpView().showContent();
                // The view stores this list, and the dashboard's click handlers later read it.
                getMvpView().bindData(response.getData());
            }

            @Override
            public void onErrorHandle(AppException throwable) {
                // Every error gets the same no-data image and message, whatever its cause.
                getMvpView().showErrorMessage(R.drawable.img_no_data, StringUtils.getString(R.string.no_data_available));
            }
        };
        // 20243L is the same value DashboardFragment writes to Keys.HAMLA_ID before opening menu
        // sections.
        addDisposable(getPresentationModel().getMenuObservable(UtilConstants.MORE_CATEGORIES_ID)
                .subscribeWith(subscriberWithRetry));
    }
}
