/*
 * Login form screen that shows only the credential fields the company enables, checks them, and
 * starts login through LoginPresenter. The company comes from the hosting intent's "object" extra,
 * or from the session if that extra is missing. On submit, a valid form triggers proceedLogin and
 * an invalid one animates the form. After a successful login the fragment sends the device
 * registration ID, then either opens mobile verification or fetches company contacts to start the
 * session.
 */
package sa.velverio.hmlaty.features.login.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.login.presenters.LoginPresenter;
import sa.velverio.hmlaty.features.login.presenters.LoginPresenterModel;
import sa.velverio.hmlaty.features.login.view.LoginView;
import sa.velverio.hmlaty.models.apiresponse.LoginDto;
import sa.velverio.hmlaty.utils.AnimationUtil;
import sa.velverio.hmlaty.utils.CredentialValidator;
import sa.velverio.hmlaty.utils.ViewUtil;

public class LoginFragment extends
        BaseFragment<LoginPresenterModel, LoginView, LoginPresenter> implements
        LoginView {

    @BindView(R.id.ed_code)
    EditText codeEd;
    @BindView(R.id.ed_mobile)
    EditText mobileEd;
    @BindView(R.id.ed_identity)
    EditText identityEd;
    @BindView(R.id.layout_form)
    LinearLayout formLayout;
    @BindView(R.id.tool_bar_login)
    RelativeLayout tool_bar_login;
    /**
     * Company whose login flags decide which fields are shown and checked; it must be non-null
     * before toggleFields runs.
     */
    private HamlatyObject mCompany;
     /**
      * Not set by the view binder; onViewCreated looks it up inside tool_bar_login.
      */
     ImageView ic_back;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();

    }

    @Override
    protected LoginPresenterModel createPresentationModel() {
        return new LoginPresenterModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the starting intent had no "object" extra, and onViewCreated then
        // falls back to the session's company.
        mCompany = (HamlatyObject) getActivityContext().getIntent().
                getSerializableExtra("object");
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mCompany == null) {
            mCompany = SessionManager.getCompany();
        }
        ic_back=tool_bar_login.findViewById(R.id.ic_back);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               getActivityContext().finish();
            }
        });
         toggleFields();
    }

    private void toggleFields() {
        // Hidden fields use GONE so they take no space, and the same flags make the matching
        // is*Valid checks pass them.
        codeEd.setVisibility(mCompany.getLoginByCode() ? View.VISIBLE : View.GONE);
        mobileEd.setVisibility(mCompany.getLoginByMobile() ? View.VISIBLE : View.GONE);
        identityEd.setVisibility(mCompany.getLoginByID() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_login;
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        // isFormValid already sends the login request when it passes, so only the failure case is
        // handled here.
        if (!isFormValid()) {
            AnimationUtil.animateWithYoYo(formLayout);
        }
    }

    private boolean isFormValid() {
        // The checks run code, then mobile, then ID, and stop at the first failure. Example: with
        // only mobile login enabled, the code and ID checks return true at once, so the mobile
        // format alone decides.
        if (isCodeValid() && isMobileValid() && isIdValid()) {
            getPresenter().proceedLogin(mCompany, ViewUtil.getTxt(codeEd),
                    ViewUtil.getTxt(mobileEd), ViewUtil.getTxt(identityEd));
            return true;
        }
        return false;
    }

    private boolean isIdValid() {
        // A field counts as valid whenever its login mode is off, whatever it contains.
        return !mCompany.getLoginByID() || !CredentialValidator.isEmpty(identityEd);
    }

    private boolean isMobileValid() {
        return !mCompany.getLoginByMobile() || CredentialValidator.isValidMobile(mobileEd);
    }

    private boolean isCodeValid() {
        return !mCompany.getLoginByCode() || !CredentialValidator.isEmpty(codeEd);
    }

    @Override
    public void onResume(){
        super.onResume();
    }


    @Override
    public void successLogin(LoginDto loginDto, HamlatyObject company, String code, String mobile, String id) {
        // The registration ID stored under REGISTRATION_ID is paired with the new login token for
        // the device update.
        String playerId = LegacyApp.getFromSharedPreferencesString("REGISTRATION_ID",getActivityContext());
        HashMap<String, String> Device = new HashMap<>();
        Device.put("token",loginDto.getData().getToken());
        Device.put("deviceId",playerId);
        // Sent before any navigation; its result only shows a success message.
        getPresenter().updateOneSignalPlayerID(Device);

        // Mobile-login companies must confirm an activation code first, so no session starts here;
        // all other companies start it now through getCompanyContacts.
        if (company.getLoginByMobile()) {
            showFormSuccess(R.string.activation_code_sent);
            NavigationManager.INSTANCE.startMobileVerificationScreen(mobile, company, id);
        } else {
            getPresenter().getCompanyContacts(company, loginDto.getData());
        }

    }
}
