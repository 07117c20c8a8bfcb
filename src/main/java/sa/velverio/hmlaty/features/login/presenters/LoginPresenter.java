/*
 * Presenter for the login form that runs network calls through its presentation model and sends
 * the results to the LoginView. proceedLogin shows loading and passes a successful LoginDto, along
 * with the original inputs, to successLogin. The view then calls updateOneSignalPlayerID, and for
 * companies that do not use mobile login it calls getCompanyContacts, which starts the user
 * session. Each subscription is registered with addDisposable, and every failure reaches the user
 * through showFormError.
 */
package sa.velverio.hmlaty.features.login.presenters;

import java.util.HashMap;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.login.view.LoginView;
import sa.velverio.hmlaty.models.UserDto;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetCompanyContactsDto;
import sa.velverio.hmlaty.models.apiresponse.LoginDataDto;
import sa.velverio.hmlaty.models.apiresponse.LoginDto;

public class LoginPresenter extends BasePresenter<LoginView, LoginPresenterModel> {

    /**
     * Typed view reference stored by attachView; proceedLogin calls successLogin through it, so
     * attachView must run before any login request.
     */
    LoginView loginView;

    @Override
    public void attachView(LoginView mvpView, LoginPresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        this.loginView = mvpView;
    }

    public void proceedLogin(HamlatyObject company, String code, String mobile, String id) {
        getMvpView().showLoading();
        addDisposable(getPresentationModel()
                .getLoginObservable(
                company.getId(), code, mobile, id)
                .subscribeWith(new FormSubscriber<LoginDto>() {
                    @Override
                    public void onRequestSuccess(LoginDto loginDto) {
                        // The inputs are passed back unchanged so the view can pick the next step
                        // from the company's login options.
                        loginView.successLogin(loginDto, company, code, mobile, id);
                    }

                    @Override
                    public void onErrorHandle(AppException error) {
                        getMvpView().showFormError(error.getMessage());
                    }
                }));
    }

    public void getCompanyContacts(HamlatyObject company, LoginDataDto dataDto) {
        addDisposable(getPresentationModel()
                .getCompanyContacts(company.getId())
                .subscribeWith(new FormSubscriber<GetCompanyContactsDto>() {
                    @Override
                    public void onRequestSuccess(GetCompanyContactsDto dto) {
                        // A null IsSavedProfile is stored as false; any other value is passed as
                        // is, so the session always gets a definite flag.
                        if (dataDto.IsSavedProfile == null) {
                            // The session is built from the login data's token, role and user ID,
                            // the company, and the contacts this call returned.
                            SessionManager.startNewUserSession(
                                    new UserDto(dataDto.getToken(),
                                            dataDto.getRoleId(),
                                            dataDto.getUserId(),
                                            false), company, dto.getData());
                        } else {
                            SessionManager.startNewUserSession(
                                    new UserDto(dataDto.getToken(),
                                            dataDto.getRoleId(),
                                            dataDto.getUserId(),
                                            dataDto.IsSavedProfile), company, dto.getData());
                        }
                    }

                    @Override
                    public void onErrorHandle(AppException error) {
                        getMvpView().showFormError(error.getMessage());
                    }
                }));
    }

    /**
     * DeviceInfo holds the login token and the device registration ID that
     * LoginFragment.successLogin builds.
     */
    public void updateOneSignalPlayerID(HashMap<String, String> DeviceInfo) {
        addDisposable(getPresentationModel()
                .updateOneSignalId(DeviceInfo)
                .subscribeWith(new FormSubscriber<BaseApiDto>() {
                    @Override
                    public void onRequestSuccess(BaseApiDto baseApiDto) {
                        // A success message is shown only when the API reports success; a response
                        // with isSuccess false shows nothing.
                        if (baseApiDto.isSuccess()) {
                            getMvpView().showFormSuccess(R.string.updated_successfully);
                        }
                    }

                    @Override
                    public void onErrorHandle(AppException error) {
                        getMvpView().showFormError(error.getMessage());
                    }
                }));
    }


}
