/*
 * Builds an editable profile form at runtime from a list of control descriptors passed to
 * bindData. Each control with a type becomes one inflated row in formLayout, and its EditText is
 * set up by that type: keyboard type, date picker, option dialog, or image chooser. A chosen image
 * returns through onActivityResult to the presenter for upload, and the resulting URL comes back
 * through bindImage into the upload field tapped last. On submit, getControlsValues reads every
 * row back through its tag and child position, validates required and phone fields, and passes the
 * list to the presenter. When the company flag is set, a QR code of the session token is also
 * shown.
 */
package sa.velverio.hmlaty.features.profile.screens;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;

import java.util.ArrayList;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.profile.presenters.ProfilePresenter;
import sa.velverio.hmlaty.features.profile.presenters.ProfilePresenterModel;
import sa.velverio.hmlaty.features.profile.view.ProfileView;
import sa.velverio.hmlaty.models.ProfileUpdateControlDto;
import sa.velverio.hmlaty.models.apiresponse.ControlDto;
import sa.velverio.hmlaty.models.apiresponse.TypeControlValueDto;
import sa.velverio.hmlaty.utils.Dialogs;
import sa.velverio.hmlaty.utils.ImagePicker;
import sa.velverio.hmlaty.utils.ViewUtil;
import sa.velverio.utilti.Toaster;
import sa.velverio.utilti.Utility;

public class ProfileFragment
        extends BaseFragment<ProfilePresenterModel, ProfileView, ProfilePresenter> implements ProfileView {
    /**
     * Holds one layout_control row per bound control; getControlsValues expects each child to
     * carry its ControlDto as tag and its EditText as child index 1.
     */
    @BindView(R.id.layout_form)
    LinearLayout formLayout;
    @BindView(R.id.iv_qr)
    ImageView qrIv;
    private ArrayList<ControlDto> mData;
    private EasyImage imagesPicker;
    /**
     * The FileUpload field whose chooser was opened most recently; bindImage writes the uploaded
     * URL into it.
     */
    private EditText fileUploadEd;
    private ProfileActivity activityPro;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker must exist before onActivityResult runs, since that method calls it directly.
        initEasyImage();
    }

    @Override
    protected ProfilePresenterModel createPresentationModel() {
        return new ProfilePresenterModel();
    }

    private void initEasyImage() {
        imagesPicker = ImagePicker.getInstance(getActivityContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // showLoading is called before the chooser opens, so the error and cancel paths call
        // showContent to leave the loading state. A successful pick hands over to the presenter
        // instead.
        imagesPicker.handleActivityResult(requestCode, resultCode, data, getActivityContext(), new DefaultCallback() {
            @Override
            public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                // Only the first picked file is uploaded.
                getPresenter().uploadImage(imageFiles[0]);
            }

            @Override
            public void onImagePickerError(Throwable error, MediaSource source) {
                error.printStackTrace();
                showContent();
            }

            @Override
            public void onCanceled(MediaSource source) {
                showContent();
            }
        });


    }


    @Override
    public void bindData(ArrayList<ControlDto> data) {
        this.mData = data;
        if (SessionManager.getCompany().getShowBarCode())
            setQr();
        // Rows are appended to whatever formLayout already contains.
        for (ControlDto control : mData) {
            // Controls without a type get no row, so they never reach getControlsValues.
            if (control.getType() == null) continue;

            LinearLayout itemView = (LinearLayout) LayoutInflater.from(getActivityContext())
                    .inflate(R.layout.layout_control, null);
            TextView tvControlName = (TextView) itemView.findViewById(R.id.tv_title);

            EditText edField = (EditText) itemView.findViewById(R.id.ed_field);
            tvControlName.setText(control.getName());
            // Stays 0 when there is no stored value or no ID match, so a ComboBox then shows its
            // first option.
            int index = 0;

            // Type strings not listed here leave the field as inflated, but the row is still added
            // and gets the stored text.
            switch (control.getType()) {
                case "String":
                    setupNormalEditText(edField, InputType.TYPE_CLASS_TEXT, control.getName());
                    break;
                case "Number":
                    setupNormalEditText(edField, InputType.TYPE_CLASS_NUMBER, control.getName());
                    break;
                case "Email":
                    edField.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    setupNormalEditText(edField, InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, control.getName());
                    break;
                case "Phone":
                    setupNormalEditText(edField, InputType.TYPE_CLASS_PHONE, control.getName());
                    break;
                // Making the field non-focusable keeps the keyboard closed, so a tap only opens
                // the picker.
                case "DateTime":
                    edField.setFocusable(false);
                    edField.setOnClickListener(view -> showPickDataDialog(edField));
                    break;
                case "ComboBox":
                    edField.setFocusable(false);
                    // value.get(index) below requires this list to have at least one option.
                    ArrayList<TypeControlValueDto> value = control.getControlTypesValues();

                    // The stored value is an option ID as text. For example, "7" with option IDs
                    // [3, 7] gives index 1.
                    if (!TextUtils.isEmpty(control.getValueOfControl())) {
                        index = getValueIndex(value, control.getValueOfControl());
                    }
                    edField.setText((value.get(index)).getName());
                    // The tag keeps the chosen option's ID as a string; on submit the tag is read,
                    // not the displayed name.
                    edField.setTag(String.valueOf(value.get(index).getID()));
                    edField.setOnClickListener(view -> showSelectDialog(edField, value));
                    break;
                case "FileUpload":
                    edField.setFocusable(false);
                    edField.setOnClickListener(view -> showImagePickerDialog(edField));
                    break;
            }
            // ComboBox text has already been set to the option name above, so only the other types
            // get the raw stored value.
            if (!control.getType().equals("ComboBox"))
            edField.setText(control.getValueOfControl());
            // The tag lets getControlsValues map the row back to its control ID and type.
            itemView.setTag(control);
            formLayout.addView(itemView);
        }
    }

    /**
     * Returns the position of the option whose ID equals the parsed value. Non-numeric input and
     * IDs with no match both return 0.
     */
    private int getValueIndex(ArrayList<TypeControlValueDto> value, String valueOfControl) {
        int valueId;
        try {
            valueId = Integer.parseInt(valueOfControl);
        } catch (Exception e) {
            return 0;
        }
        for (int i = 0; i < value.size(); i++) {
            if (value.get(i).getID() == valueId)
                return i;
        }
        return 0;
    }

    /**
     * Encodes the session token as a 500x500 QR code. If encoding throws WriterException, the
     * bitmap stays null and the image view is cleared.
     */
    private void setQr() {
        qrIv.setVisibility(View.VISIBLE);
        Bitmap qrBitMap = null;
        try {
            qrBitMap = Utility.encodeAsBitmap(SessionManager.getUserData().getToken(),
                    BarcodeFormat.QR_CODE, 500, 500);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        qrIv.setImageBitmap(qrBitMap);
    }

    @Override
    public void bindImage(String url) {
        if (fileUploadEd != null)
            fileUploadEd.setText(url);
    }

    private void setupNormalEditText(EditText editText, int inputType, String hintText) {
        editText.setInputType(inputType);
    }

    private void showImagePickerDialog(EditText edField) {
        // Stored before the permission request so the later upload result knows which field to
        // fill.
        this.fileUploadEd = edField;
        Nammu.askForPermission(getActivity(),
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        showLoading();
                        imagesPicker.openChooser(ProfileFragment.this);
                    }

                    @Override
                    public void permissionRefused() {
                    }
                });
    }

    /**
     * Dialog items follow the list order, so the clicked position indexes the same list to get the
     * option ID.
     */
    private void showSelectDialog(EditText edField, ArrayList<TypeControlValueDto> value) {
        MaterialDialog.Builder builder = Dialogs.getOptionsDialogBuilder(getActivityContext(),
                typesToStringItems(value), R.string.select);

        builder.itemsCallback((dialog, itemView, position, text) -> {
            edField.setText(text);
            edField.setTag(String.valueOf(value.get(position).getID()));
        }).show();
    }

    /**
     * Keeps the same order as the input so positions line up with option IDs.
     */
    private String[] typesToStringItems(ArrayList<TypeControlValueDto> input) {
        String[] values = new String[input.size()];
        for (int i = 0; i < input.size(); i++) {
            values[i] = input.get(i).getName();
        }

        return values;
    }


    /**
     * Writes year-month-day with the month raised by one and no zero padding; for example, month
     * index 0 and day 5 produce year-1-5.
     */
    private void showPickDataDialog(EditText edField) {
        new SpinnerDatePickerDialogBuilder()
                .context(getContext())
                .callback((datePicker, year, month, day) -> edField.
                        setText(year + "-" + (month + 1) + "-" + day))
                .spinnerTheme(R.style.DatePickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .build()
                .show();
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        ArrayList<ProfileUpdateControlDto> controlValues = getControlsValues();
        if (controlValues != null)
            getPresenter().updateProfile(controlValues);
    }

    @OnClick(R.id.txt_logout)
    void onLogoutClicked() {
        Dialogs.showLogoutDialog(getActivityContext());
    }

    /**
     * Walks the rows in display order and stops at the first invalid one. Empty optional values
     * are still included.
     */
    private ArrayList<ProfileUpdateControlDto> getControlsValues() {
        ArrayList<ProfileUpdateControlDto> controlsValues = new ArrayList<>();
        for (int i = 0; i < formLayout.getChildCount(); i++) {
            // Assumes the EditText is the second child of each row layout.
            EditText controlView = (EditText) ((ViewGroup) formLayout.getChildAt(i)).getChildAt(1);
            ControlDto control = (ControlDto) formLayout.getChildAt(i).getTag();
            if (control.getType() == null)
                continue;

            String value = null;
            if(control.getType().equals("ComboBox")){
                // ComboBox rows submit the selected option ID kept in the tag.
                value = (String) controlView.getTag();
            } else {
                value = ViewUtil.getTxt(controlView);
            }
            // A required field that is empty fails. A non-empty Phone value passes only if it has
            // 10 characters starting with "0", or 12 characters starting with "966"; a 9-character
            // value starting with "0" fails. Only the length and prefix are checked.
            if (TextUtils.isEmpty(value) && control.getIsRequired()) {
                Toaster.showErrorMsg(R.string.fill_mandatory);
                return null;
            } else if (control.getType().equals("Phone") && !TextUtils.isEmpty(value) &&
                    ((!value.startsWith("0") || value.length() != 10) &&
                            (!value.startsWith("966") || value.length() != 12))) {
                Toaster.showErrorMsg(R.string.mobile_not_available);
                return null;
            }

            // Sent with the control's ID, so the server-side control is identified by ID and not
            // by row position.
            controlsValues.add(new ProfileUpdateControlDto(
                    control.getControlID(), value));

        }
        return controlsValues;
    }


}
