package sa.velverio.hmlaty.features.main.presenters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.main.view.MainView;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetChatRoomsDto;

public class MainPresenter extends BasePresenter<MainView, MainPresenterModel> {

    @Override
    public void attachView(@NonNull MainView mvpView, @Nullable MainPresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    @Override
    protected void onTimeUiJob() {
        super.onTimeUiJob();
        getChatRooms();
    }

    private void getChatRooms() {
        addDisposable(getPresentationModel().getChatRooms().subscribeWith(new BaseSubscriber<GetChatRoomsDto>() {
            @Override
            public void onErrorHandle(AppException e) {
            }

            @Override
            public void onRequestSuccess(GetChatRoomsDto response) {
                getMvpView().bindChatData(response.getData());
            }
        }));
    }

    public void logout() {
        getMvpView().showLoading();
        addDisposable(getPresentationModel().logout().subscribeWith(new FormSubscriber<BaseApiDto>() {
            @Override
            public void onErrorHandle(AppException e) {
                getMvpView().showFormError(e.getMessage());
            }

            @Override
            public void onRequestSuccess(BaseApiDto response) {
                getMvpView().showContent();
                SessionManager.clearCurrentSession();
            }
        }));
    }


}
