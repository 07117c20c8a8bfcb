/*
 * Drives the profile screen. It loads the editable profile controls when the UI is first ready,
 * uploads a picked image, and submits the edited values. Loading failures replace the screen with
 * a retry placeholder, while upload and update failures show a form error with the exception
 * message. A successful update marks the session user as having a saved profile, the same flag
 * that mobile verification puts into the session, and then opens the main screen.
 */
package sa.velverio.hmlaty.features.profile.presenters;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.MediaFile;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.profile.view.ProfileView;
import sa.velverio.hmlaty.models.ProfileUpdateControlDto;
import sa.velverio.hmlaty.models.UserDto;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetControlsDto;
import sa.velverio.hmlaty.models.apiresponse.UploadImageDto;

public class ProfilePresenter extends BasePresenter<ProfileView, ProfilePresenterModel> {

    /**
     * attachView Method to set view and interactor to presenter
     *
     * @param profileView object to reference between presenter & view
     * @param profileInteractor object to reference between request & handling
     */
    @Override
    public void attachView(ProfileView profileView, ProfilePresenterModel profileInteractor) {
        super.attachView(profileView, profileInteractor);
    }

    /**
     * loads the profile controls data once the ui is ready
     */
    @Override
    protected void onTimeUiJob() {
        // The base work runs first, then the one-time controls request.
        super.onTimeUiJob();

        getControlsData();
    }

    /**
     *
     * getControlsData Method to retrieve needed profile info from api
     *
     */
    private void getControlsData() {
        getMvpView().showLoading();
        // Each retry re-enters this method, so loading is shown again and a new request
        // subscription is added.
        addDisposable(getPresentationModel().getControlsData()
                .subscribeWith(new BaseSubscriberWithRetry<GetControlsDto>() {
                    @Override
                    public void onRetryClicked() {
                        getControlsData();
                    }

                    @Override
                    public void onRequestSuccess(GetControlsDto response) {
                        getMvpView().showContent();
                        getMvpView().bindData(response.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        // The retry action is this subscriber's own onRetryClicked, so the
                        // placeholder button restarts the whole load.
                        getMvpView().showErrorMessageWithRetry(R.drawable.img_no_data, StringUtils.getString(R.string.no_data_available), this::onRetryClicked);
                    }
                }));

    }

    /**
     * uploadImage method to proceed with image upload api
     * and handle data related to it.
     *
     * @param imageMedia The picked image file
     */
    public void uploadImage(MediaFile imageMedia) {
        // Unlike the other two calls, no loading state is shown before the upload starts. On
        // success only the returned file name is passed to the view.
        addDisposable(getPresentationModel().uploadImage(imageMedia)
                .subscribeWith(new FormSubscriber<UploadImageDto>() {
                    @Override
                    public void onRequestSuccess(UploadImageDto response) {
                        getMvpView().showContent();
                        getMvpView().bindImage(response.getData().getName());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showFormError(e.getMessage());
                    }
                }));
    }

    /**
     * updateProfile method to proceed with updating profile api
     * and handle data related to it.
     *
     * @param passingList The UpdateControlDto Arrays
     */
    public void updateProfile(ArrayList<ProfileUpdateControlDto> passingList) {
        // The list is sent as it is; ProfilePresenterModel serializes it to JSON.
        getMvpView().showLoading();
        addDisposable(getPresentationModel().updateProfile(passingList)
                .subscribeWith(new FormSubscriber<BaseApiDto>() {
                    @Override
                    public void onRequestSuccess(BaseApiDto response) {
                        // The flag is set on the stored user and written back before navigation,
                        // so the session already reflects the completed profile when the main
                        // screen starts.
                        UserDto user = SessionManager.getUserData();
                        user.setSavedProfile(true);
                        SessionManager.setUser(user);
                        NavigationManager.INSTANCE.startMainScreen(true);
                        getMvpView().showFormSuccess(R.string.updated_successfully);
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showFormError(e.getMessage());
                    }
                }));
    }
}
