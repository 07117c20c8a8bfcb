/*
 * Checks a typed code against the verification request and, on success, starts the user session.
 * proceedVerification reads the mobile number, an id and a company object from the hosting
 * activity's intent, and sends them with the code. Only when that succeeds does getCompanyContacts
 * fetch that company's contacts. The session is built from both results, which is why the calls
 * are chained rather than run in parallel.
 */
package sa.velverio.hmlaty.features.mobileverification.presenters;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.mobileverification.view.MobileVerificationView;
import sa.velverio.hmlaty.models.UserDto;
import sa.velverio.hmlaty.models.apiresponse.GetCompanyContactsDto;
import sa.velverio.hmlaty.models.apiresponse.VerificationDataDto;
import sa.velverio.hmlaty.models.apiresponse.VerificationDto;

public class MobileVerificationPresenter extends BasePresenter<MobileVerificationView, MobileVerificationPresenterModel> {

    /**
     * attachView Method to set view and interactor to presenter
     *
     * @param mvpView           object to reference between presenter & view
     * @param presentationModel object to reference between request & handling
     */
    @Override
    public void attachView(MobileVerificationView mvpView, MobileVerificationPresenterModel presentationModel) {
        // Only delegates; the pairing of view and model is held by BasePresenter.
        super.attachView(mvpView, presentationModel);
    }

    /**
     * proceedVerification Method to  proceed with verification api
     * and handle data related to it.
     *
     * @param code The Code value
     */
    public void proceedVerification(String code) {
        // get data from intent
        String mobile = getMvpView().getActivityContext().getIntent().getStringExtra("mobile");
        // These extras must already be on the activity's intent. The "object" extra is cast
        // directly, so it must hold a serialized HamlatyObject.
        String id = getMvpView().getActivityContext().getIntent().getStringExtra("id");
        HamlatyObject companyDto = (HamlatyObject) getMvpView().getActivityContext().getIntent().getSerializableExtra("object");

        // show loading
        getMvpView().showLoading();
        // Loading is shown once for the whole two-step chain. Registering the subscription through
        // addDisposable lets the base presenter dispose of it.
        addDisposable(getPresentationModel().getVerificationObservable(companyDto.getId(), mobile, id, code)
                .subscribeWith(new FormSubscriber<VerificationDto>() {
                    @Override
                    public void onRequestSuccess(VerificationDto response) {
                        // The verification payload is passed on because the token, role id, user
                        // id and saved-profile flag are needed only once the contacts arrive. The
                        // company id comes from the intent object, not from this response.
                        getCompanyContacts(companyDto, response.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showFormError(e.getMessage());
                    }
                }));
    }

    /**
     * get company contacts of specific company,
     * Map DTO into UserDto and start session
     *
     * @param companyDto       own as parameter its name & it's value
     * @param verificationData Object Carry needed data
     */
    private void getCompanyContacts(HamlatyObject companyDto, VerificationDataDto verificationData) {
        addDisposable(getPresentationModel().getCompanyContacts(companyDto.getId())
                .subscribeWith(new FormSubscriber<GetCompanyContactsDto>() {
                    @Override
                    public void onRequestSuccess(GetCompanyContactsDto response) {
                        // Map Dto and start session
                        UserDto user = new UserDto(
                                verificationData.getToken(),
                                Integer.valueOf(verificationData.getRoleId()),
                                verificationData.getUserId(),
                                verificationData.getSavedProfile()
                        );
                        // This is the last step of the flow. Nothing is called on the view
                        // afterward, so what the user sees next depends on startNewUserSession.
                        SessionManager.startNewUserSession(user, companyDto, response.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        // A contacts failure stops the flow here even though verification already
                        // succeeded, so no session is started.
                        getMvpView().showFormError(e.getMessage());
                    }
                }));
    }


}
