/*
 * Sign-in screen. It first asks the server, through the contact-data call, which login method
 * Keys.HAMLA_ID uses, and keeps the form hidden until the answer arrives. Only then does
 * initLayout wire the fields. loginWay must be set before initLayout, checkFields or signIn run.
 * The newInstance factories store arguments that onCreate reads back. The sign button validates
 * with checkFields, posts the credentials, stores the returned token on success and closes the
 * activity. isActive follows onResume and onPause, so a sign-in answer that arrives while the
 * fragment is paused is ignored.
 */
package sa.velverio.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.api.response.ProductResponse;
import sa.velverio.cach.Keys;

public class SignFragment extends Fragment {
    /**
     * Bundle key for the calling screen; the other argument keys are literal strings that must be
     * spelled the same in newInstance and onCreate.
     */
    private static final String FROM_ACTIVITY = "FROM_ACTIVITY";
    private boolean isActive;

    /**
     * Result codes of checkFields; signIn turns each non-zero code into a toast message.
     */
    private final int CORRECT_DATA = 0, FILL_INPUT = 1, WRONG_EMAIL = 2, WRONG_PHONE = 3;

    private String deviceID;
    private ImageView ivIcon;
    private EditText edUsername, edPassword, edMaobile, edID;
    private TextView tvResetPassword, tvSKip, tvRegister, tvForgotPassowrd;
    private Button btnSign;
    private LinearLayout layoutMobile;
    private String from;
    private String loginWay;
    private ProductResponse product;
    private String typeLogin;
    private View rootView;
    private RelativeLayout signview;
    private ProgressBar pbLoading;
    private boolean finish;
    /**
     * Count of failed contact-data calls, reset on success; see the failure handler for how many
     * attempts it allows.
     */
    private int retries;

    /**
     * @param fromActivity
     * @return Constructor for sign fragment
     */
    public static SignFragment newInstance(String fromActivity) {
        SignFragment f = new SignFragment();
        Bundle args = new Bundle();
        args.putString(FROM_ACTIVITY, fromActivity);
        f.setArguments(args);
        return f;
    }

    /**
     * @param fromActivity
     * @param typeLogin
     * @param finish
     * @return Constructor for sign fragment
     */
    public static SignFragment newInstance(String fromActivity, String typeLogin, boolean finish) {
        SignFragment f = new SignFragment();
        Bundle args = new Bundle();
        args.putString(FROM_ACTIVITY, fromActivity);
        args.putString("Auth_Type", typeLogin);
        // Stored under "GENARIC_STRING", the key onCreate reads back into the finish field.
        args.putBoolean("GENARIC_STRING", finish);
        f.setArguments(args);
        return f;
    }

    /**
     * @param fromActivity
     * @param typeLogin
     * @return Constructor for sign fragment
     */
    public static SignFragment newInstance(String fromActivity, String typeLogin) {
        SignFragment f = new SignFragment();
        Bundle args = new Bundle();
        args.putString(FROM_ACTIVITY, fromActivity);
        args.putString("Auth_Type", typeLogin);
        f.setArguments(args);
        return f;
    }

    /**
     * @param fromActivity
     * @param product
     * @return Constructor for sign fragment
     */
    public static SignFragment newInstance(String fromActivity, ProductResponse product) {
        SignFragment f = new SignFragment();
        Bundle args = new Bundle();
        args.putString(FROM_ACTIVITY, fromActivity);
        args.putSerializable("PROUDUCT_OBJECT", product);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Bundle args = getArguments();
            // Missing keys give null strings, a null product and false for finish. Any exception,
            // for example from the ProductResponse cast, is swallowed, which can leave later
            // fields unset.
            if (getArguments() != null) {
                from = args.getString(FROM_ACTIVITY);
                typeLogin = args.getString("Auth_Type");
                product = (ProductResponse) args.getSerializable("PROUDUCT_OBJECT");
                finish = args.getBoolean("GENARIC_STRING");

            }
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.sign_layout, container, false);

        // For these HAMLA_ID values a fixed string is saved under the shared-preference key
        // "MANSHORESTAURENTLOGIN" every time the view is created.
        if (Keys.HAMLA_ID == 20218 || Keys.HAMLA_ID == 20216 || Keys.HAMLA_ID == 10057 || Keys.HAMLA_ID == 20181) {
            LegacyApp.saveToSharedPreferencesString("MANSHORESTAURENTLOGIN", "MANSHORESTAURENTLOGIN_NOT_FIRST", getActivity());
        }
        getActivity().setTitle(getContext().getResources().getString(R.string.sign_in));

        signview = rootView.findViewById(R.id.sign_view);
        // The form stays hidden, with only the progress bar shown, until callContactUsDataAPI
        // returns a login method.
        signview.setVisibility(View.GONE);

        pbLoading = rootView.findViewById(R.id.pb_loading);
        pbLoading.setVisibility(View.GONE);

        // get login type email or mobile
        callContactUsDataAPI();
        return rootView;
    }


    /**
     * Initialize layout
     *
     * @param view
     */
    private void initLayout(View view) {
        layoutMobile = view.findViewById(R.id.layout_mobile);
        layoutMobile.setVisibility(View.GONE);
        edMaobile = view.findViewById(R.id.ed_mobile);
        edUsername = view.findViewById(R.id.ed_email);
        edID = view.findViewById(R.id.ed_id);
        // The ID field is shown only for this HAMLA_ID; signIn saves its text only when it is
        // visible.
        if (Keys.HAMLA_ID == 20181) {
            edID.setVisibility(View.VISIBLE);
        } else {
            edID.setVisibility(View.GONE);
        }
        ivIcon = view.findViewById(R.id.icon);
        tvSKip = view.findViewById(R.id.tv_skip);

        // For the listed HAMLA_ID values the top icon is replaced by the header drawable on a
        // transparent background.
        if (Keys.HAMLA_ID == 20174 || Keys.HAMLA_ID == 20179 || Keys.HAMLA_ID == 20176 || Keys.HAMLA_ID == 20177
                || Keys.HAMLA_ID == 20218 || Keys.HAMLA_ID == 20175 || Keys.HAMLA_ID == 20194 || Keys.HAMLA_ID == 20217
                || Keys.HAMLA_ID == 20216 || Keys.HAMLA_ID == 20184 || Keys.HAMLA_ID == 20182 || Keys.HAMLA_ID == 20183
                || Keys.HAMLA_ID == 20185 || Keys.HAMLA_ID == 20186 || Keys.HAMLA_ID == 20242 || Keys.HAMLA_ID == 20187
                || Keys.HAMLA_ID == 10153 || Keys.HAMLA_ID == 10056 || Keys.HAMLA_ID == 20192 || Keys.HAMLA_ID == 20215
                || Keys.HAMLA_ID == 10057) {
            ivIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.header));
            ivIcon.setBackgroundColor(Color.TRANSPARENT);
        }
        // Any other loginWay value matches neither branch, so the username field keeps its layout
        // hint and input type and the mobile layout stays hidden.
        if (loginWay.equalsIgnoreCase("email")) {
            edUsername.setHint(getContext().getResources().getString(R.string.tv_email));
            edUsername.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (loginWay.equalsIgnoreCase("mobile")) {
            edUsername.setVisibility(View.GONE);
            layoutMobile.setVisibility(View.VISIBLE);

            edMaobile.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        edPassword = view.findViewById(R.id.ed_password);
        btnSign = view.findViewById(R.id.btn_sign);
        btnSign.setOnClickListener(v -> signIn());

        tvResetPassword = view.findViewById(R.id.tv_reset_code);
        if (Keys.HAMLA_ID == 20187 || Keys.HAMLA_ID == 20218 || Keys.HAMLA_ID == 20242 || Keys.HAMLA_ID == 20215 || Keys.HAMLA_ID == 10057) {
            tvResetPassword.setVisibility(View.GONE);
        } else {
            tvResetPassword.setVisibility(View.VISIBLE);
        }
        if (Keys.HAMLA_ID == 20175) {
            // initLayout never looks tvRegister up, so it is still null here and the null check
            // prevents a crash.
            if (tvRegister != null)
                tvRegister.setVisibility(View.GONE);
            tvResetPassword.setVisibility(View.GONE);
        }
        // Rules for the skip link, checked in order: these HAMLA_ID values come first; otherwise
        // it is shown only when from is set and typeLogin is "2", "Auth" or "Auth_Type".
        if (Keys.HAMLA_ID == 20215) {
            tvSKip.setVisibility(View.GONE);
        } else if (Keys.HAMLA_ID == 20217) {
            tvSKip.setVisibility(View.VISIBLE);
        } else if (from != null
                && typeLogin != null
                && (typeLogin.equals("2")
                || typeLogin.equals("Auth")
                || typeLogin.equals("Auth_Type"))) {
            tvSKip.setVisibility(View.VISIBLE);
        } else {
            tvSKip.setVisibility(View.GONE);
        }

    }


    /**
     * @return check if every editText has correct value
     */
    private int checkFields() {
        // The password is checked first, so an empty password gives FILL_INPUT even when the
        // username would also fail.
        if (edPassword.getText().toString().trim().length() <= 0) {
            return FILL_INPUT;
        }
        if (loginWay.equalsIgnoreCase("mobile")) {
            if (edMaobile.getText().toString().trim().length() == 0) {
                return FILL_INPUT;
            }
            // Only length is checked, after trimming: "51234567" passes, while "5123 4567" has 9
            // characters and returns WRONG_PHONE.
            if (edMaobile.getText().toString().trim().length() != 8)
                return WRONG_PHONE;
        } else {
            if (edUsername.getText().toString().trim().length() == 0) {
                return FILL_INPUT;
            }
            // equals is case-sensitive here, while initLayout chose its branch with
            // equalsIgnoreCase; only the exact value "email" gets format validation.
            if (loginWay.equals("email")) {
                if (!LegacyApp.isValidEmail(edUsername.getText().toString().trim())) {
                    return WRONG_EMAIL;
                }
            } else if (loginWay.equals("mobile")) {
                if (edMaobile.getText().toString().trim().length() != 8)
                    return WRONG_PHONE;
            }
        }

        return CORRECT_DATA;
    }


    /**
     * Signs in with the checked form; a signed-in user goes back to the screen that asked for it.
     */
    private void signIn() {
        int check = checkFields();
        if (check != CORRECT_DATA) {
            // FILL_INPUT and WRONG_EMAIL get their own messages; any other failing code falls
            // through to wrong_phone.
            Toast.makeText(getContext(), check == FILL_INPUT ? R.string.fill_mandatory
                    : check == WRONG_EMAIL ? R.string.wrong_email : R.string.wrong_phone, Toast.LENGTH_LONG).show();
            return;
        }
        // The login name comes from the mobile field in mobile mode and from the username field in
        // every other mode.
        String username = (loginWay.equalsIgnoreCase("mobile") ? edMaobile : edUsername).getText().toString().trim();
        pbLoading.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().signInService().signInBody(Keys.HAMLA_ID, username, edPassword.getText().toString().trim(), new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                // A response that arrives while the fragment is paused is dropped before any view
                // is touched.
                if (!isActive) return;
                pbLoading.setVisibility(View.GONE);
                // Code 1 means success, and the message then carries the token, which is kept in
                // LegacyApp.token and in preferences under "TOKEN_CODE".
                if (codeResponse != null && codeResponse.getCode() == 1) {
                    LegacyApp.token = codeResponse.getMessage();
                    LegacyApp.saveToSharedPreferencesString("TOKEN_CODE", codeResponse.getMessage(), getContext());
                    if (edID.getVisibility() == View.VISIBLE)
                        LegacyApp.saveToSharedPreferencesString("IDNumber", edID.getText().toString().trim(), getContext());
                    // Closing the host activity returns the user to the screen that opened
                    // sign-in.
                    getActivity().finish();
                } else if (codeResponse != null) {
                    Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                pbLoading.setVisibility(View.GONE);
                Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }


    /**
     * Call contact data API to get the login method
     */
    private void callContactUsDataAPI() {
        pbLoading.setVisibility(View.VISIBLE);
        // The answer decides email or mobile login, so nothing in the form can be used until this
        // call succeeds.
        LegacyApp.getRestClient().getContactUsDataService().getContactUsDataServiceBody(Keys.HAMLA_ID, new Callback<ContactUsResponse[]>() {
            @Override
            public void success(ContactUsResponse[] responses, Response response) {
                retries = 0;
                // The isAdded check keeps a late answer from touching views once the fragment is
                // detached.
                if (isAdded())
                    if (responses != null && responses.length > 0 && responses[0].getLoginMethod() != null && responses[0].getLoginMethod().length() > 0) {
                        pbLoading.setVisibility(View.GONE);
                        signview.setVisibility(View.VISIBLE);
                        loginWay = responses[0].getLoginMethod();
                        initLayout(rootView);
                    } else {
                        pbLoading.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                    }
            }

            @Override
            public void failure(RetrofitError error) {
                // The post-increment allows three retries: retries 0, 1 and 2 pass and retry, 3
                // fails, so there are four calls in all before the error toast.
                if (isAdded() && retries++ < 3) {
                    callContactUsDataAPI();
                } else if (isAdded()) {
                    pbLoading.setVisibility(View.GONE);
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

}
