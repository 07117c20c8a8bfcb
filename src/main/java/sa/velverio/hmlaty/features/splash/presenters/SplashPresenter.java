/*
 * Runs the splash screen's network work: each request method shows the view's loading state,
 * subscribes to a Single from SplashPresenterModel, registers it with addDisposable, and on
 * completion restores content and passes the result to SplashView. Company lookup either opens one
 * company directly or lists several. It also retries itself through the error view. The messaging
 * token upload makes no view updates.
 */
package sa.velverio.hmlaty.features.splash.presenters;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.features.splash.view.SplashView;
import sa.velverio.hmlaty.models.ResGoogle;
import sa.velverio.hmlaty.models.apiresponse.GetCompaniesDto;
import sa.velverio.hmlaty.models.apiresponse.GetHamlatyDto;
import sa.velverio.hmlaty.models.apiresponse.GetMainMenuItemsDto;

public class SplashPresenter extends BasePresenter<SplashView, SplashPresenterModel> {

    /**
     * Every request method reads the view and model through getMvpView and getPresentationModel,
     * so both are expected to be attached first.
     */
    @Override
    public void attachView(SplashView view, SplashPresenterModel presentationModel) {
        super.attachView(view, presentationModel);
    }

    public void getMenu() {
        getMvpView().showLoading();
        // On failure only the loading state is cleared: no menu is bound and no error is shown.
        addDisposable(
                getPresentationModel().getMenuObservable(105L).subscribeWith(new BaseSubscriber<GetMainMenuItemsDto>() {
                    @Override
                    public void onRequestSuccess(GetMainMenuItemsDto dto) {
                        getMvpView().bindMenuItems(dto.getData());
                        getMvpView().showContent();

                    }

                    @Override
                    public void onErrorHandle(AppException appException) {
                        getMvpView().showContent();

                    }
                }));
    }

    public void getAllCompanies() {
        // The search term comes from the search_name string resource, so it follows whichever
        // locale's resources are active.
        String search = StringUtils.getString(R.string.search_name);
        getMvpView().showLoading();
        addDisposable(
                getPresentationModel().getAllCompaniesObservable(search).subscribeWith(new BaseSubscriberWithRetry<GetCompaniesDto>() {
                    // Retry goes back to content and re-enters getAllCompanies, which shows
                    // loading again and registers a fresh subscription.
                    @Override
                    public void onRetryClicked() {
                        getMvpView().showContent();

                        getAllCompanies();
                    }

                    @Override
                    public void onRequestSuccess(GetCompaniesDto dto) {
                        getMvpView().showContent();

                        // A single company skips the list: a response holding one company goes to
                        // bindHamlatyObject, while two or more go to bindCompanies. No company at
                        // all is shown as no data, with a retry.
                        if (dto.getData().isEmpty()) {
                            onErrorHandle(new AppException(AppException.EMPTY_ERROR));
                        } else if (dto.getData().size() <= 1) {
                            getMvpView().bindHamlatyObject(dto.getData().get(0));
                        } else {
                            getMvpView().bindCompanies(dto.getData());
                        }
                    }

                    @Override
                    public void onErrorHandle(AppException appException) {
                        // The retry action is this subscriber's onRetryClicked, so tapping it
                        // starts a new getAllCompanies request.
                        getMvpView().showErrorMessageWithRetry(R.drawable.img_no_data, StringUtils.getString(R.string.no_data_available), this::onRetryClicked);
                    }
                }));
    }

    protected void getHamlatyObjectObservable(String hamlatyID) {
        getMvpView().showLoading();
        addDisposable(
                getPresentationModel().getHamlatyObjectObservable(hamlatyID).subscribeWith(new BaseSubscriber<GetHamlatyDto>() {
                    @Override
                    public void onRequestSuccess(GetHamlatyDto dto) {
                        getMvpView().showContent();

                        getMvpView().bindHamlatyObject(dto.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException appException) {
                        getMvpView().showContent();

                    }
                }));
    }

    public void sendTokenFCM(String token, String topicName) {
        // Goes through the separate messaging client. Unlike the other requests it shows no
        // loading, and its callbacks do not act on the response or on errors.
        addDisposable(getPresentationModel().sendTokenFCM("Key=YOUR_FCM_SERVER_KEY", token, topicName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Response<ResGoogle>>() {
                    @Override
                    public void onSuccess(Response<ResGoogle> content) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }
}
