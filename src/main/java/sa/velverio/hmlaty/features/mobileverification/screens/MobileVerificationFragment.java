/*
 * Screen where the user enters the verification code; the presenter gathers the other request
 * values from the activity's intent. BaseFragment gets the presenter and model through the two
 * factory methods and inflates fragment_verification.
 */
package sa.velverio.hmlaty.features.mobileverification.screens;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.features.mobileverification.presenters.MobileVerificationPresenter;
import sa.velverio.hmlaty.features.mobileverification.presenters.MobileVerificationPresenterModel;
import sa.velverio.hmlaty.features.mobileverification.view.MobileVerificationView;
import sa.velverio.hmlaty.utils.AnimationUtil;
import sa.velverio.hmlaty.utils.CredentialValidator;
import sa.velverio.hmlaty.utils.ViewUtil;

// confirm verification code

public class MobileVerificationFragment extends BaseFragment<MobileVerificationPresenterModel, MobileVerificationView, MobileVerificationPresenter> implements MobileVerificationView {
    /**
     * Set by the generated binding class, so it is null before binding and after unbind.
     */
    @BindView(R.id.ed_verification_code)
    EditText verificationCodeEd;

    @Override
    protected MobileVerificationPresenter createPresenter() {
        return new MobileVerificationPresenter();
    }

    @Override
    protected MobileVerificationPresenterModel createPresentationModel() {
        return new MobileVerificationPresenterModel();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // isFormValid already starts the request when the field is filled, so only the empty case
        // needs handling here.
        if (!isFormValid()) {
            AnimationUtil.animateWithYoYo(verificationCodeEd);
        }
    }

    /**
     * This is not a pure check. When the field is non-empty it sends the code to the presenter
     * before returning true, so calling it twice sends two requests.
     */
    private boolean isFormValid() {
        // check if the code field is empty
        if (!CredentialValidator.isEmpty(verificationCodeEd)) {
            String verificationCode = ViewUtil.getTxt(verificationCodeEd);
            getPresenter().proceedVerification(verificationCode);
            return true;
        }
        return false;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_verification;
    }
}
