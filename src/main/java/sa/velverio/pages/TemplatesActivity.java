/*
 * Builds a data-entry form from a field list supplied by the server, checks the user's input and
 * posts it back as JSON. onCreate reads the intent extras and either fetches the form with
 * getTemplateObj or uses the MenuResponse it was given. setData parses the template content into
 * Templates[], and setDataLayout adds a label and an input view for each entry. Each input is
 * recorded in parallel lists that share an index; the send methods use these lists to find a
 * field's value by its type and title. Tapping the button runs validation, then getSubmittedData
 * and addInfo, then sendData or sendDataSaraf depending on Keys.HAMLA_ID. Picked images and
 * documents come back through onActivityResult and are uploaded first, and each upload result is
 * appended to templateDataItems.
 */
package sa.velverio.pages;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.darsh.multipleimageselect.models.Image;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jraska.falcon.Falcon;

import dmax.dialog.SpotsDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.dateh.DateHResponse;
import sa.velverio.api.params.ImageParams;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.UploadImageResponse;
import sa.velverio.booking.BookingActivity;
import sa.velverio.cach.DataRetrieveLayer;
import sa.velverio.cach.Keys;
import sa.velverio.items.ItemSpinnerInput;
import sa.velverio.items.TemplateDataItem;
import sa.velverio.items.Templates;
import sa.velverio.items.UserLocation;
import sa.velverio.utilti.RealPathUtil;
import sa.velverio.view.FontAwesomeIcons;
import sa.velverio.view.MultiSpinner;

/**
 * The activity is its own click listener, so the single send button set up in initLayout goes
 * straight to onClick and from there to validation.
 */
public class TemplatesActivity extends BaseLegacyActivity implements View.OnClickListener {

    private Toolbar topToolBar;
    private TextView tvNoData, tvTitle, tvUploading;
    private RelativeLayout rlData, rlUploadFile, rlNoData;
    private TextView toolbar_title, tvFileName;
    /**
     * Request code for the READ_EXTERNAL_STORAGE request made from the upload row.
     * onRequestPermissionsResult matches it and reopens the document picker.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 0;
    private ProgressBar pbLoading;
    /**
     * Field definitions parsed from the template content. The array index is the pos passed to
     * every view builder, and all send and validation loops walk this array in order.
     */
    private Templates[] templates;
    /**
     * The last picked image. A non-null value is what makes a required FileUpload field count as
     * filled in getSubmittedData, which is why the document upload also sets it.
     */
    private Bitmap bitmap;
    /**
     * These four lists are appended together in setEditTextList, so index j in each one describes
     * the same text field: its view, its type, its required flag and its title. The index is also
     * the EditText's id.
     */
    private List<EditText> editTextList = new ArrayList<>();
    private List<String> editTextTypeList = new ArrayList<>();
    private List<String> editTextRequiredList = new ArrayList<>();
    private List<String> editTextTitleList = new ArrayList<>();
    private Button btnSend;
    private FilePickerDialog dialog;
    /**
     * spinnersList, spinnersNameList and spinnersValues (0, the placeholder) are appended together
     * in setSpinnerList. The selection listener sets the chosen position, which is read by the same
     * index in validation and in both send methods.
     */
    private List<Spinner> spinnersList = new ArrayList<>();
    private List<Integer> spinnersValues = new ArrayList<>();
    /**
     * multiSpinnersValues starts with "" for each multi spinner and is replaced by that spinner's
     * comma-joined selection. An empty string means nothing is selected.
     */
    private List<MultiSpinner> multiSpinnersList = new ArrayList<>();
    private List<String> multiSpinnersValues = new ArrayList<>();
    private List<String> multiSpinnersName = new ArrayList<>();
    private List<String> spinnersNameList = new ArrayList<>();
    /**
     * Reset to the current date every time showDateDialog opens and passed in as the picker's
     * starting date.
     */
    private int mYear, mMonth, mDay;
    private String date;
    private SpotsDialog loadingDialog;
    private ArrayList<String> strings;
    /**
     * Request code for the map screen. onActivityResult writes the returned coordinates into every
     * Location field.
     */
    private final int REQUEST_CODE_LOCATION = 888;
    private ArrayList<TemplateDataItem> templateDataItems;
    /**
     * json keeps the last payload so the success callback can pass it to incrementCounter.
     * hijriDate holds the last accepted Hijri date as d-m-y, and gregorianDate holds its
     * conversion, which convertInBackground sets later.
     */
    private String json,hijriDate,gregorianDate;
    /**
     * Static, so the value outlives this activity and is shared with any other instance. setData,
     * the send methods and the dialogs all read it, so it must be set before setData runs.
     */
    public static MenuResponse response;
    /**
     * Request code for the document picker started in selectDocument. Its result is handled in the
     * ACTIVITY_DOCUMENT branch of onActivityResult.
     */
    private static final int ACTIVITY_DOCUMENT = 147;
    private String actionType,title;
    private ArrayList<String> items;
    private int pageID;
    private int ACTIVITY_SELECT_IMAGE = 1234;
    private int retries;

    /**
     * True from the start of an upload until it succeeds. While it is set, validation asks for
     * confirmation before sending.
     */
    private boolean isuploadImg = false;
    /**
     * Result codes returned by getSubmittedData. validation maps each one to a toast or to
     * sending.
     */
    private final int CORRECT_DATA = 0;
    private final int FILL_INPUT = 1;
    private final int WRONG_PASSWORD = 2;
    private final int WRONG_EMAIL = 3;
    private final int WRONG_PHONE = 4;
    private final int WRONG_USERNAME=5;

    private DataRetrieveLayer dataRetrieveLayer;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 753;

    /**
     * Sets the language and layout, reads the extras, picks the toolbar title and then loads the
     * form. The order matters because setData needs the views found by initLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView, so the layout is inflated after the
        // change.
        LegacyApp.setAppLanguage(this);

        // The form opens with the soft keyboard hidden, even though its first view may be an
        // EditText.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.template_layout3);
        Bundle extras = getIntent().getExtras();
        // A missing bundle or missing keys throw inside the try and are ignored. GENARIC_OBJECT
        // only replaces the static response when present, so otherwise any earlier value stays.
        try {
            if (extras.getSerializable("GENARIC_OBJECT") != null) {
                response = (MenuResponse) extras.getSerializable("GENARIC_OBJECT");
            }
            actionType = extras.getString("GENARIC_TYP");
        } catch (Exception e) {

        }

        // GENARIC_INT arrives as a string. If it is absent or not numeric, pageID stays 0 and
        // title may stay null.
        try{
            title=extras.getString("GENARIC_STRING");
            pageID=Integer.parseInt(extras.getString("GENARIC_INT"));
        }catch (Exception e){

        }
        topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        // Title order: the explicit extra, then the response title, then the app name.
        if(title != null && title.length() > 0) {
            toolbar_title.setText(title);

        }
        else {
            if(response != null && response.getTitle() != null)
                toolbar_title.setText(response.getTitle());
            else
                toolbar_title.setText(getResources().getString(R.string.app_name));

        }
        initLayout();

        // For these two action types the form is fetched by pageID. For all others setData uses
        // the response from the extras, and it dereferences response without a null check.
        if (actionType != null && (actionType.equals("flipped_lab") || actionType.equals("experiments")))
            getTemplateObj();
        else
            setData();
    }

    /**
     * Looks up the shared views. The progress bar stays visible until setData parses the template
     * or getTemplateObj gets a reply.
     */
    private void initLayout() {

        pbLoading = (ProgressBar) findViewById(R.id.pb_loading);
        pbLoading.setVisibility(View.VISIBLE);

        rlData = (RelativeLayout) findViewById(R.id.register_view);
        rlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        tvNoData = (TextView) findViewById(R.id.no_data);

        btnSend = (Button) findViewById(R.id.button);
        tvTitle = (TextView) findViewById(R.id.textView17);
        // Lets a long description scroll inside tvTitle instead of pushing the form down.
        tvTitle.setMovementMethod(new ScrollingMovementMethod());
        if(btnSend!=null) {
                // The button colour comes from the hex string in Keys.colorApp. Color.parseColor
                // throws if that string is malformed.
                btnSend.setBackgroundColor(Color.parseColor(Keys.colorApp));
                btnSend.setOnClickListener(this);
        }

    }


    /**
     * Asks the form service for the form with Keys.HAMLA_ID and pageID. The reply is raw JSON so
     * it can be either an array of MenuResponse or a CodeResponse error.
     */
    private void getTemplateObj() {
        LegacyApp.getRestClient().getCustomInsertSarafFormService().getCustomInsertSarafFormBody(Keys.HAMLA_ID, pageID, new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {

                // The progress bar is hidden on any reply, before parsing, so it does not stay on
                // when the reply is an error.
                pbLoading.setVisibility(View.GONE);

                String respString = jsonElement.toString();
                Gson gson = new Gson();
                try {
                    // The first element of the array replaces the static response. An empty array
                    // or an object body throws here and falls through to the CodeResponse parse.
                    TemplatesActivity.response = gson.fromJson(respString, MenuResponse[].class)[0];
                    setData();
                } catch (Exception e) {
                    // When the array parse fails, the body is read as a code/message pair and its
                    // message is shown in the no-data panel.
                    try {
                        CodeResponse message = gson.fromJson(respString, CodeResponse.class);
                        displayNoData(message.getMessage());
                    } catch (Exception e1) {
                        e1.getMessage();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                pbLoading.setVisibility(View.GONE);
                Toast.makeText(TemplatesActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills the description, makes the last email address in it tappable, then parses the field
     * list and builds the form. A null content string shows the no-data panel instead.
     */
    private void setData() {

        if (response.getData().getDescription()!= null) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(response.getData().getDescription());

            String email = "";
            Pattern p = Pattern.compile("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+");
            Matcher m = p.matcher(response.getData().getDescription());
            while (m.find()) {
                // keeps the last matched email
                email = m.group().toString();

            }
            if(!email.toString().isEmpty()){

                // A final copy is needed because the anonymous listener below captures it.
                String finalFullemail = email;
                tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens a mailto chooser with a fixed Arabic subject and an empty body.
                        // Only mail apps that handle SENDTO appear.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto",finalFullemail, null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "رسالة من تطبيق تعليم الكبيرات");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(intent, "Send email..."));
                    }
                });
            }

        }
        else
            tvTitle.setVisibility(View.GONE);


        // getTempContent is a JSON array string of Templates. An empty array or a parse error
        // shows a toast and closes the activity.
        if (response.getData().getTempContent() != null) {
            Gson gson = new Gson();
            try {
                pbLoading.setVisibility(View.GONE);
                templates = gson.fromJson(response.getData().getTempContent(), Templates[].class);
                if (templates != null && templates.length > 0) {
                    setDataLayout();
                } else {
                    Toast.makeText(this, "null Content", Toast.LENGTH_LONG).show();
                    finish();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Error in Gson", Toast.LENGTH_LONG).show();
                finish();

            }
        } else if (response.getData().getTempContent() == null)
            displayNoData("لا يوجد محتوى");
    }

    /**
     * Reads the current value of each field into templateDataItems, flattens them into a
     * title-to-value map, adds extras that depend on Keys.HAMLA_ID and posts the JSON with the
     * template id.
     */
    private void sendData() {

        Gson gson = new Gson();
        if (templateDataItems == null)
            templateDataItems = new ArrayList<>();
        // The loop runs in template order. Each branch finds the field's view in its parallel list
        // by matching the recorded title, and for text fields also the type.
        for (int i = 0; i < templates.length; i++) {
            // Only a non-blank value is added. The break stops after the first matching field, so
            // a second field with the same type and title is not read.
            if (templates[i].getType().equalsIgnoreCase("StringMax") || templates[i].getType().equalsIgnoreCase("String")) {
                for (int j = 0; j < editTextTypeList.size(); j++) // loop for id's list
                    if (editTextTypeList.get(j).equalsIgnoreCase(templates[i].getType()) && editTextTitleList.get(j).equalsIgnoreCase(templates[i].getTitle()))
                        if (editTextList.get(j).getText().toString().trim().length() > 0) {
                            templateDataItems.add(new TemplateDataItem(templates[i].getTitle(), editTextList.get(j).getText().toString()));
                            break;
                        }
            } else if (templates[i].getType().equalsIgnoreCase("ComboBox")) {
                for (int j = 0; j < spinnersNameList.size(); j++)
                    if (spinnersNameList.get(j).equalsIgnoreCase(templates[i].getTitle())) {
                    ItemSpinnerInput[] itemSpinnerInputs = gson.fromJson(templates[i].getItems(), ItemSpinnerInput[].class);
                    int value = spinnersValues.get(j);
                        // The stored value is the chosen position; 0 (nothing chosen) adds nothing.
                        if(itemSpinnerInputs.length>=value)
                                value--;
                        if (value >= 0)
                            templateDataItems.add(new TemplateDataItem(templates[i].getTitle(),itemSpinnerInputs[value].getText() ));
                }
            } else if (templates[i].getType().equalsIgnoreCase("ComboBoxMulti")) {
                for (int j = 0; j < multiSpinnersName.size(); j++) {
                    if (multiSpinnersName.get(j).equalsIgnoreCase(templates[i].getTitle())) {
                        if (multiSpinnersValues.get(j).length() > 0) {
                            templateDataItems.add(new TemplateDataItem(templates[i].getTitle(), multiSpinnersValues.get(j)));
                        }
                    }
                }
            } else {
                for (int j = 0; j < editTextTypeList.size(); j++) // loop for id's list
                    if (editTextTypeList.get(j).equalsIgnoreCase(templates[i].getType()) && editTextTitleList.get(j).equalsIgnoreCase(templates[i].getTitle())) {
                        if (editTextList.get(j).getText().toString().trim().length() > 0) {
                            templateDataItems.add(new TemplateDataItem(templates[i].getTitle(), editTextList.get(j).getText().toString()));
                            break;
                        }
                    }
            }
        }

        // templateDataItems may already hold entries from addInfo and from uploads. HashMap.put
        // lets the later entry win when two entries share a name.
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < templateDataItems.size(); i++)
        {
            // For HAMLA_ID 10057, a value equal to the chosen Hijri date is replaced by the
            // Gregorian date that convertInBackground stored.
            if(Keys.HAMLA_ID == 10057 && templateDataItems.get(i).getValue().equals(hijriDate))
                map.put(templateDataItems.get(i).getName(), gregorianDate);
            else
                 map.put(templateDataItems.get(i).getName(), templateDataItems.get(i).getValue());

        }

        // HAMLA_ID 20181 adds the user's id. HAMLA_ID 20219 adds the phone number, and if none is
        // cached it loads the "IDNumber" preference into LegacyApp.phoneNumber first.
        if(Keys.HAMLA_ID == 20181){
            if (LegacyApp.selfUser == null) LegacyApp.setSelf(this);
            map.put("IDNumber", LegacyApp.selfUser.getId());
        }else{
            if(Keys.HAMLA_ID == 20219){
                if(LegacyApp.phoneNumber != null && LegacyApp.phoneNumber.length() > 0)
                    map.put("phoneNumber", LegacyApp.phoneNumber);
                else{
                    LegacyApp.phoneNumber = LegacyApp.getFromSharedPreferencesString("IDNumber",this);
                    map.put("phoneNumber", LegacyApp.phoneNumber);
                }
            }
        }

        // Kept in the field because the success callback passes it to incrementCounter after this
        // method returns.
        json = gson.toJson(map);

        // For 20219 the summary image is rendered and saved from the same map before the network
        // call is made.
        if(Keys.HAMLA_ID == 20219){
            saveDataToBitmap(map);
        }


        pbLoading.setVisibility(View.VISIBLE);
        // On success, code 1 means the data was accepted. Any other code shows the server message
        // as a toast.
        LegacyApp.getRestClient().getSendTemplateDataService().getSendTemplateDataBody(response.getData().getTemplateId(), json, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {

                pbLoading.setVisibility(View.GONE);

                if (codeResponse != null && codeResponse.getCode() == 1) {
                    String arabicData = codeResponse.toString();
                    // What follows depends on Keys.HAMLA_ID: 20181 stores a local record and
                    // checks progress, 10057 sets a first-booking flag, 20219 shows the "image
                    // saved" dialog, and every other value shows the plain success dialog.
                    if (Keys.HAMLA_ID == 20181) {
                        incrementCounter(json);
                        displayToast();
                    } else {
                        if(Keys.HAMLA_ID == 10057){
                            LegacyApp.saveToSharedPreferencesBoolean("LIBRARYCOOPERATION_FIRST_BOOKING", true, TemplatesActivity.this);
                        }
                        if(Keys.HAMLA_ID == 20219){
                            saveAndShowSuccessDialog();
                        }else
                            showSuccessDialog();
                    }

                } else {
                    Toast.makeText(TemplatesActivity.this, codeResponse.getMessage(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                pbLoading.setVisibility(View.GONE);
                Toast.makeText(TemplatesActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Posts templateDataItems exactly as they are, without reading any views, and handles success
     * the same way as sendData except that there is no 20219 dialog.
     */
    private void sendCollectedData() {

        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < templateDataItems.size(); i++)
            map.put(templateDataItems.get(i).getName(), templateDataItems.get(i).getValue());

        json = gson.toJson(map);

        pbLoading.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getSendTemplateDataService().getSendTemplateDataBody(response.getData().getTemplateId(), json, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {

                pbLoading.setVisibility(View.GONE);

                if (codeResponse != null && codeResponse.getCode() == 1) {
                    String arabicData = codeResponse.toString();
                    if (Keys.HAMLA_ID == 20181) {
                        incrementCounter(json);
                        displayToast();
                    } else {
                        if(Keys.HAMLA_ID == 10057){
                            LegacyApp.saveToSharedPreferencesBoolean("LIBRARYCOOPERATION_FIRST_BOOKING", true, TemplatesActivity.this);
                        }

                        showSuccessDialog();
                    }

                } else {
                    Toast.makeText(TemplatesActivity.this, codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                pbLoading.setVisibility(View.GONE);
                Toast.makeText(TemplatesActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Reparses the JSON that was sent as a DataArbicResponse, stamps it with the current template
     * id as its group id, and inserts it into the local database through DataRetrieveLayer.
     */
    private void incrementCounter(String s) {

        Gson gson=new Gson();
        DataArbicResponse data= gson.fromJson(s, DataArbicResponse.class);
        data.setGroupID(TemplatesActivity.response.getData().getTemplateId());

        dataRetrieveLayer=new DataRetrieveLayer(this);
        dataRetrieveLayer.insertItemToDB(data);
    }


    /**
     * Runs only when an "IDNumber" preference exists. setSelf refreshes selfUser, then the section
     * id chooses which counter to compare with 10.
     */
    private void displayToast() {
        String idNumber = LegacyApp.getFromSharedPreferencesString("IDNumber", this);
        if (idNumber != null && idNumber.length() > 0) {
            LegacyApp.setSelf(this);

            // For the five listed section ids, the activity closes with a toast only when that
            // counter equals 10. Otherwise nothing is shown and the form stays open.
            switch (response.getData().getSectionID()) {
                case 41910: // red
                    if (LegacyApp.selfUser.getRed() == 10) {
                        Toast.makeText(TemplatesActivity.this, "رائع! لقد انهيت المطلوب في الجواز الأحمر. يمكنك الآن الانتقال للجواز الأخضر", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case 41911: // green
                    if (LegacyApp.selfUser.getGreen() == 10) {
                        Toast.makeText(TemplatesActivity.this, "رائع! لقد انهيت المطلوب في الجواز الأخضر. يمكنك الآن الانتقال للجواز الأزرق", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case 41912: // blue
                    if (LegacyApp.selfUser.getBlue() == 10) {
                        Toast.makeText(TemplatesActivity.this, "رائع! لقد انهيت المطلوب في الجواز الازرق. يمكنك الآن الانتقال للجواز الفضي", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case 41913: // Silver
                    if (LegacyApp.selfUser.getSilver() == 10) {
                        Toast.makeText(TemplatesActivity.this, "رائع! لقد انهيت المطلوب في الجواز الفضي. يمكنك الآن الانتقال للجواز الذهبي", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                case 41914: // Gold
                    if (LegacyApp.selfUser.getGold() == 10) {
                        Toast.makeText(TemplatesActivity.this, "رائع! لقد انهيت المطلوب في كل الجوازات. تهانينا!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                // Any other section id shows the normal success dialog instead.
                default:
                    showSuccessDialog();
                    break;
            }

        }
    }

    /**
     * Builds and posts the payload used when Keys.HAMLA_ID is 20175. Text fields are reduced to a
     * title and a content string, other items are appended as text, and the JSON object is wrapped
     * in a one-element array.
     */
    private void sendDataSaraf() {

        Gson gson = new Gson();
        if (templateDataItems == null)
            templateDataItems = new ArrayList<>();
        // titel becomes the first non-blank String field. content becomes the last non-blank
        // StringMax field, because later matches overwrite it.
        String titel = null,content=null;
        for (int i = 0; i < templates.length; i++) {
            if (templates[i].getType().equalsIgnoreCase("ComboBox")) {
                for (int j = 0; j < spinnersNameList.size(); j++)
                    if (spinnersNameList.get(j).equalsIgnoreCase(templates[i].getTitle())) {
                        // Position 0 is the placeholder, so an unselected spinner is skipped.
                        // Otherwise position p shows item p-1.
                        if(spinnersValues.get(j) != 0){
                            ItemSpinnerInput[] itemSpinnerInputs = gson.fromJson(templates[i].getItems(), ItemSpinnerInput[].class);
                            int value = spinnersValues.get(j);
                            templateDataItems.add(new TemplateDataItem(templates[i].getTitle(),itemSpinnerInputs[value - 1].getText()));
                        }

                }
            } else if (templates[i].getType().equalsIgnoreCase("ComboBoxMulti")) {
                for (int j = 0; j < multiSpinnersName.size(); j++) {
                    if (multiSpinnersName.get(j).equalsIgnoreCase(templates[i].getTitle())) {
                        if (multiSpinnersValues.get(j).length() > 0) {
                            templateDataItems.add(new TemplateDataItem(templates[i].getTitle(), multiSpinnersValues.get(j)));
                        }
                    }
                }
            } else {

                // Unlike sendData, text fields are matched by type only, so every field of the
                // template's type is scanned.
                for (int j = 0; j < editTextTypeList.size(); j++) // loop for id's list
                    if (editTextTypeList.get(j).equalsIgnoreCase(templates[i].getType())) {
                        if (editTextList.get(j).getText().toString().trim().length() > 0) {
                            if(titel == null && (templates[i].getType().equalsIgnoreCase("String"))) {
                                    titel = editTextList.get(j).getText().toString();
                            }else {
                                if((templates[i].getType().equalsIgnoreCase("StringMax")))
                                    content = editTextList.get(j).getText().toString();
                            }
                        }
                    }
            }
        }
        // Three payload shapes follow: for the "Content" action only titel and content; for a
        // flipped_lab type action the image path, the title and the joined rest; otherwise the
        // same with titel added as an item.
        String json=null;
        if(actionType!=null && actionType.equals("Content")){
            HashMap<String, String> map = new HashMap<>();
            map.put("titel",titel);
            map.put("content",content);
            json = gson.toJson(map);
        }else{

            if (LegacyApp.getTypeAction() != null && (LegacyApp.getTypeAction().equals("flipped_lab"))){
                HashMap<String, String> map = new HashMap<>();
                String value="";
                for (int i = 0; i < templateDataItems.size(); i++) {
                    // "path" is stored under the key "image", and an item whose name contains the
                    // Arabic word is taken as the title. The rest are joined as name, newline,
                    // value, newline, space, newline, so (A,1),(B,2) gives "A\n1\n \nB\n2\n \n".
                    if(templateDataItems.get(i).getName().equals("path"))
                        map.put("image",templateDataItems.get(i).getValue());
                    else if(templateDataItems.get(i).getName().contains("عنوان"))// add here the title word
                        map.put("titel",templateDataItems.get(i).getValue());
                    else
                        value=value+templateDataItems.get(i).getName()+"\n"+templateDataItems.get(i).getValue()+"\n \n";
                }
                if(value !=null) map.put("content",value);
                json = gson.toJson(map);

            }else {
                // titel is added as an item so the loop below copies it into the map under its own
                // key. It may be null if no String field had text.
                templateDataItems.add(new TemplateDataItem("titel",titel));

                HashMap<String, String> map = new HashMap<>();
                String value="";
                for (int i = 0; i < templateDataItems.size(); i++) {
                    if(templateDataItems.get(i).getName().equalsIgnoreCase("titel")) {
                        map.put(templateDataItems.get(i).getName(), templateDataItems.get(i).getValue());
                    }
                    else   if(templateDataItems.get(i).getName().equalsIgnoreCase("path")) {
                        map.put(templateDataItems.get(i).getName(), templateDataItems.get(i).getValue());
                    }
                    else value=value+templateDataItems.get(i).getName()+"\n"+templateDataItems.get(i).getValue()+"\n \n";
                }
                map.put("content",value);
                json = ""+gson.toJson(map);
            }
        }



                pbLoading.setVisibility(View.VISIBLE);
        // The server expects a JSON array, so the single object is wrapped in brackets.
        String newJson = "["+json+"]";

        // This endpoint also takes the user's token from LegacyApp.getToken, unlike the generic
        // send.
        LegacyApp.getRestClient().addPageFormDataService().AddPageFormDataBody(LegacyApp.getToken(this), response.getData().getTemplateId(), newJson, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {

                pbLoading.setVisibility(View.GONE);

                if (codeResponse.getCode() == 1) {
                    showSuccessDialog();
                } else {
                    Toast.makeText(TemplatesActivity.this, codeResponse.getMessage(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request hides the progress and shows the Retrofit error message as a toast.
                pbLoading.setVisibility(View.GONE);
                Toast.makeText(TemplatesActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Adds each template's views to dynamic_view at explicit child positions. Every non-upload
     * field adds a label and an input, so id moves ahead of i: for String, FileUpload, ComboBox
     * the children are label 0, edit 1, upload 2, label 3, spinner 4.
     */
    private void setDataLayout() {
        ViewGroup parentLayout = (ViewGroup) findViewById(R.id.dynamic_view);
        for (int i = 0, id = 0; i < templates.length; i++, id++) {
            // A missing type is rewritten to "String", so the equalsIgnoreCase calls on the type
            // later never see null.
            if (templates[i].getType() == null) {
                templates[i].setType("String");

            }

            // An upload row has no separate label because uploadFileRow puts the title inside its own
            // layout.
            if (templates[i].getType().equalsIgnoreCase("FileUpload")) {
                parentLayout.addView(uploadFileRow(i), id, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            } else if (templates[i].getType().equalsIgnoreCase("ComboBox")) {
                // The margins set on the input's LayoutParams (10 above, 15 below) give the
                // spacing between one field and the next label.
                parentLayout.addView(buildDynamicTextView(i), id, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                id += 1;
                View view = setSpinnerList(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 15);
                parentLayout.addView(view, id, layoutParams);
            } else if (templates[i].getType().equalsIgnoreCase("ComboBoxMulti")) {
                parentLayout.addView(buildDynamicTextView(i), id, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                id += 1;
                View view = setSpinnerMultiSelection(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 15);
                parentLayout.addView(view, id, layoutParams);
            } else {
                parentLayout.addView(buildDynamicTextView(i), id, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                id += 1;
                View view = setEditTextList(i);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 10, 0, 15);
                parentLayout.addView(view, id, layoutParams);
            }
        }
    }

    /**
     * Inflates one label row with the field title. The star icon is VISIBLE when required is
     * "True" in any letter case, otherwise INVISIBLE, which keeps its space so the labels stay
     * aligned.
     */
    private View buildDynamicTextView(final int pos) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the layout
        View myView = inflater.inflate(R.layout.regiser_text_item, null);
        ((TextView) myView.findViewById(R.id.textView8)).setText(templates[pos].getTitle());
        TextView requiredIcon = (TextView) myView.findViewById(R.id.imageView8);
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        // getRequired is compared without a null check, so every template is expected to carry a
        // required value.
        if (templates[pos].getRequired().equalsIgnoreCase("True")) {
            requiredIcon.setText(FontAwesomeIcons.fa_star.name);
            requiredIcon.setTypeface(fontAwesome);
            requiredIcon.setVisibility(View.VISIBLE);
        } else
            requiredIcon.setVisibility(View.INVISIBLE);
        return myView;
    }

    /**
     * Creates one EditText, chooses its input type from the template type, records it in the four
     * parallel lists and wraps it in a vertical LinearLayout.
     */
    private View setEditTextList(int pos) {
        // The id is the list size before adding, which is the index this field will have in the
        // parallel lists. The picker callbacks use it to write back into the right view.
        final int id = editTextList.size();
        EditText editText = new EditText(this);
        editText.setId(id);
        editText.setTextColor(getResources().getColor(R.color.colorAccent));
        editText.setPadding(10, 10, 10, 10);
        editText.setBackgroundColor(getResources().getColor(R.color.gray));
        if (templates[pos].getType().equalsIgnoreCase("password")) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (templates[pos].getType().equalsIgnoreCase("email")) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (templates[pos].getType().equalsIgnoreCase("phone") || templates[pos].getType().equalsIgnoreCase("Number")) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        }else if (templates[pos].getType().equalsIgnoreCase("WebSite")) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        } else
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);

        // This check runs after the type branch above and replaces its input type with a
        // multi-line text input fixed at three visible lines.
        if (templates[pos].getType().equalsIgnoreCase("StringMax")) {
            editText.setMinLines(3);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            editText.setSingleLine(false);
            editText.setMaxLines(3);
            editText.setVerticalScrollBarEnabled(true);
        }
        // These four adds must stay together and in this order. sendData, getSubmittedData,
        // addInfo and onActivityResult all read the lists by a shared index.
        editTextList.add(editText);
        editTextTypeList.add(templates[pos].getType());
        editTextRequiredList.add(templates[pos].getRequired());
        editTextTitleList.add(templates[pos].getTitle());

        // Date, Time and Location fields are not focusable, so a tap opens a picker instead of the
        // keyboard. For date fields, HAMLA_ID 10057 uses the Hijri picker and all other values use
        // the Gregorian one.
        if (templates[pos].getType().equalsIgnoreCase("date")) {
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Keys.HAMLA_ID == 10057)
                        DateDialog(id);
                    else
                        showDateDialog(id);
                }
            });
        }else{
            if (templates[pos].getType().equalsIgnoreCase("Time")) {
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimeDialog(id);
                }
            });
        } else
            if (templates[pos].getType().equalsIgnoreCase("Location")) {
            editText.setFocusable(false);
            editText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent mapIntent = new Intent(TemplatesActivity.this, MapViewFragment.class);
                    startActivityForResult(mapIntent, REQUEST_CODE_LOCATION);
                }
            });
        }
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(editText, layoutParams);
        return wrapper;
    }

    /**
     * Builds a single-choice spinner whose adapter holds a placeholder at position 0 and the item
     * texts at positions 1 to n. The selection listener writes into spinnersValues.
     */
    private View setSpinnerList(int pos) {
        final int id = spinnersList.size();
        Spinner spinner = new Spinner(this);
        spinner.setId(id);
        spinner.setPadding(10, 10, 10, 10);
        final Gson gson = new Gson();
        final ItemSpinnerInput[] itemSpinnerInputs = gson.fromJson(templates[pos].getItems(), ItemSpinnerInput[].class);

        // Because of the placeholder, adapter position p shows item p-1, and position 0 is what
        // validation treats as "not chosen".
        List<String> stringList = new ArrayList<>();
        stringList.add("أختار");
        for (int j = 0; j < itemSpinnerInputs.length; j++)
            stringList.add(itemSpinnerInputs[j].getText());
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stringList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                for (int j = 0; j < spinnersNameList.size(); j++)
                    if (spinnersNameList.get(j).equalsIgnoreCase(templates[pos].getTitle())) {
                        try {
                            spinnersValues.set(j, i);
                        } catch (Exception e) { Log.d("TAG", "onItemSelected: ");}
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The spinner, its title and its position are recorded only after the listener is attached,
        // at the same index as the id set above.
        spinnersList.add(spinner);
        spinnersNameList.add(templates[pos].getTitle());
        spinnersValues.add(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.addView(spinner, layoutParams);
        wrapper.setBackgroundColor(getResources().getColor(R.color.gray));
        return wrapper;
    }

    /**
     * Builds a multi-choice spinner from the template items. Its slot in multiSpinnersValues is
     * created with "" right after the listener is registered, so the id the listener captured
     * already points to an existing element.
     */
    private View setSpinnerMultiSelection(int pos) {
        final int id = multiSpinnersList.size();
        MultiSpinner multiSpinner = new MultiSpinner(this);
        multiSpinner.setId(id);
        multiSpinner.setPadding(10, 10, 10, 10);
        Gson gson = new Gson();
        final ItemSpinnerInput[] itemSpinnerInputs = gson.fromJson(templates[pos].getItems(), ItemSpinnerInput[].class);
        ArrayList<String> stringList = new ArrayList<>();
        for (int j = 0; j < itemSpinnerInputs.length; j++)
            stringList.add(itemSpinnerInputs[j].getText());
        // The placeholder text goes to setItems rather than into the list, so selected[i] lines up
        // with itemSpinnerInputs[i]. Choosing the first and third of A, B, C stores "A,C".
        multiSpinner.setItems(stringList, "أختار", new MultiSpinner.MultiSpinnerListener() {
            @Override
            public void onItemsSelected(boolean[] selected) {
                String value = "";
                for (int i = 0; i < selected.length; i++)
                    if (selected[i]) {
                        if (value.length() > 0)
                            value += ",";
                        value += itemSpinnerInputs[i].getText();
                    }
                multiSpinnersValues.set(id, value);
            }
        });
        multiSpinnersList.add(multiSpinner);
        multiSpinnersName.add(templates[pos].getTitle());
        multiSpinnersValues.add("");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout wrapper = new LinearLayout(this);
        wrapper.addView(multiSpinner, layoutParams);
        wrapper.setBackgroundColor(getResources().getColor(R.color.gray));
        return wrapper;
    }

    /**
     * Creates the SpotsDialog once and shows it only if it is not already visible. The upload
     * success callbacks dismiss it.
     */
    private void setProgressBar() {
        if (loadingDialog == null)
            loadingDialog = new SpotsDialog(this);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
    }

    /**
     * Inflates the upload row. tvFileName, rlUploadFile and tvUploading are overwritten on each
     * call, so with several FileUpload fields the fields hold the last row's views.
     */
    private View uploadFileRow(final int pos) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.uplad_file_item, null);
        ((TextView) myView.findViewById(R.id.title)).setText(templates[pos].getTitle());
        tvFileName = (TextView) myView.findViewById(R.id.file_name);
        rlUploadFile = (RelativeLayout) myView.findViewById(R.id.rl_upload_file);

        rlUploadFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For HAMLA_ID 20175 with the "Document" action, the document picker is used,
                // after asking for storage read permission on API 19 and later. Every other case
                // opens the single-image album picker.
                if (Keys.HAMLA_ID == 20175 && actionType != null && (actionType.equals("Document"))){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // When Android says a rationale should be shown, only a toast appears and
                        // no permission request is made.
                        if (ContextCompat.checkSelfPermission(TemplatesActivity.this , Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            // Should we show an explanation?
                            if (ActivityCompat.shouldShowRequestPermissionRationale(TemplatesActivity.this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Toast.makeText(TemplatesActivity.this,"Error",Toast.LENGTH_LONG).show();
                            } else {
                                ActivityCompat.requestPermissions(TemplatesActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
                            }
                        } else {
                            selectDocument();
                        }
                    }
                    else {
                        selectDocument();
                    }

                }else{
                    selectImages();
                }
            }
        });

        tvUploading = (TextView) myView.findViewById(R.id.upload_file);
        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        tvUploading.setText(FontAwesomeIcons.fa_cloud_upload.name);
        tvUploading.setTypeface(fontAwesome);
        return myView;
    }



    /**
     * Renders the sent map as right-aligned HTML in an inflated view that is never attached, draws
     * it into a bitmap and saves it through saveImage. Any exception is ignored.
     */
    private void saveDataToBitmap(HashMap<String, String> map) {

        View summaryView;
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        summaryView = inflater.inflate(R.layout.bitmap_view, null);

        // Each entry's toString is "key=value". Below it is split at the first '=', so a value
        // that contains '=' is kept whole.
        strings = new ArrayList<>();
        for (Map.Entry entry : map.entrySet())
            strings.add(entry.toString());
        String text = "";
        for (int i = 0; i < strings.size(); i++) {
            // Each pair becomes a bold coloured key line followed by " :", a value paragraph and a
            // line break.
            text = text + "<p align=\"right\">" + "<strong>" + "<font color=\"#006e5a\">" + strings.get(i).substring(0, strings.get(i).indexOf("=")) + " :" + "</font>" + "</strong>" + "</p>";
            text = text + "<p align=\"right\">" + strings.get(i).substring(strings.get(i).indexOf("=") + 1, strings.get(i).length()) + "</p>";
            text =text+"<br>";
        }
         // This replaces the text everywhere in the built HTML, so the key phoneNumber appears
         // under its Arabic label.
         text= text.replace("phoneNumber", "رقم الجوال");

        TextView textView = (TextView) summaryView.findViewById(R.id.text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
        else
            textView.setText(Html.fromHtml(text));


        summaryView.setDrawingCacheEnabled(true); // enable drawing cache
        // The view has no parent, so it must be measured (width at most 1000 px, height unbounded)
        // and laid out before the drawing cache holds any content.
        summaryView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Layout the view
        summaryView.layout(0, 0, summaryView.getMeasuredWidth(), summaryView.getMeasuredHeight());
        summaryView.buildDrawingCache(true);

        try {
            // createBitmap copies the cache bitmap, so the result does not depend on the view's
            // cache after this point.
            saveImage(Bitmap.createBitmap(summaryView.getDrawingCache()), title);
        }catch (Exception e){}
    }

    /**
     * Makes an app101 folder under external storage, then stores the bitmap in the media store
     * under a generated name.
     */
    private void saveImage(Bitmap finalBitmap, String image_name) {

        File myDir = new File(Environment.getExternalStorageDirectory() + "/app101");
        if (!myDir.exists()) myDir.mkdirs();


        Calendar rightNow = Calendar.getInstance();
        // Calendar months start at 0, hence the +1. Day 5, MONTH 2 and millisecond 42 give
        // "Image-5_3_42.jpg".
        String fname = "Image-" + rightNow.get(Calendar.DAY_OF_MONTH)+ "_" +(rightNow.get(Calendar.MONTH)+1)+ "_" + rightNow.get(Calendar.MILLISECOND) + ".jpg";
        MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), finalBitmap,fname , "");

    }


    /**
     * Success dialog for HAMLA_ID 20219 that also mentions the saved image. OK dismisses it, opens
     * BookingActivity only for HAMLA_ID 10057 with template 10172, then closes this screen.
     */
    private void saveAndShowSuccessDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage("تم ارسال البيانات بنجاح وتم حفظ صورة الملخص على الهاتف.");
        alertDialog.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(android.R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // redirect to booking activity
                        if(Keys.HAMLA_ID == 10057 && response.getData().getTemplateId() == 10172){
                            Intent intent = new Intent(TemplatesActivity.this, BookingActivity.class);
                            startActivity(intent);
                        }

                        finish();
                    }
                });

        alertDialog.show();
    }

    /**
     * The message depends on the same 10057 and 10172 pair. As in the dialog above, OK may open
     * BookingActivity and always finishes.
     */
    private void showSuccessDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        if(Keys.HAMLA_ID == 10057 && response.getData().getTemplateId() == 10172){
            alertDialog.setMessage("تم إرسال البيانات بنجاح للتحقق من بيناتكم \nوجزاكم الله خيرا");
        }else
            alertDialog.setMessage(getResources().getString(R.string.send_success));

        alertDialog.setButton(Dialog.BUTTON_POSITIVE, getResources().getString(android.R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // redirect to booking activity
                        if(Keys.HAMLA_ID == 10057 && response.getData().getTemplateId() == 10172){
                            Intent intent = new Intent(TemplatesActivity.this, BookingActivity.class);
                            startActivity(intent);
                        }

                        finish();
                    }
                });

        alertDialog.show();
    }


    /**
     * Opens a Gregorian picker at today's date and writes the result into the field at index id as
     * day-month-year with a one-based month, so day 7 and monthOfYear 2 give "7-3-" followed by
     * the year.
     */
    private void showDateDialog(final int id) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox


                        date = dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year;
                        editTextList.get(id).setText(date, TextView.BufferType.EDITABLE);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * 24-hour picker starting at the current time. Minutes are not zero-padded, so 9 hours and 5
     * minutes is written as "9:5".
     */
    private void showTimeDialog(final int id) {
        final Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);


        // Launch
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                editTextList.get(id).setText(hourOfDay + ":" + minute);
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    /**
     * Only the send button uses this listener. The keyboard is closed before validation so toasts
     * are not covered.
     */
    @Override
    public void onClick(View view) {

        LegacyApp.closeKeyboard(this);
        validation();
    }


    /**
     * Checks the templates in order and returns the first failure code, with a toast for most
     * cases. If every check passes, addInfo copies the text values and CORRECT_DATA is returned.
     */
    private int getSubmittedData() {
        if (templateDataItems == null)
            templateDataItems = new ArrayList<>();

        for (int j = 0; j < templates.length; j++) {

            // A required upload counts as filled only when bitmap is non-null, which both the
            // image path and the document path set.
            if (templates[j].getType().equalsIgnoreCase("FileUpload")) {
                if (bitmap == null && templates[j].getRequired().equalsIgnoreCase("true")) {
                    Toast.makeText(this.getApplicationContext(), "من فضلك ادخل حقل  " + templates[j].getTitle(), Toast.LENGTH_SHORT).show();
                    return FILL_INPUT;
                }
            } else if (templates[j].getType().equalsIgnoreCase("ComboBoxMulti")) {
                // A required multi spinner fails when its joined string is empty, meaning nothing
                // was chosen.
                for (int i = 0; i < multiSpinnersList.size(); i++) // loop for id's list
                    if (multiSpinnersName.get(i).equalsIgnoreCase(templates[j].getTitle())) {
                        if (templates[j].getRequired().equalsIgnoreCase("true") && multiSpinnersValues.get(i).length() == 0) {
                            Toast.makeText(this.getApplicationContext(), "من فضلك ادخل حقل  " + templates[j].getTitle(), Toast.LENGTH_SHORT).show();
                            return FILL_INPUT;
                        }
                    }
            } else if (templates[j].getType().equalsIgnoreCase("ComboBox")) {
                // A required single spinner fails when its stored value is 0, the placeholder.
                for (int i = 0; i < spinnersList.size(); i++) // loop for id's list
                    if (spinnersNameList.get(i).equalsIgnoreCase(templates[j].getTitle())) {
                        if (templates[j].getRequired().equalsIgnoreCase("true") && spinnersValues.get(i) == 0) {
                            Toast.makeText(this.getApplicationContext(), "من فضلك ادخل حقل  " + templates[j].getTitle(), Toast.LENGTH_SHORT).show();
                            return FILL_INPUT;
                        }
                    }
            } else
                for (int i = 0; i < editTextList.size(); i++){ // loop for id's list
                          // Text fields are matched by type and required flag, not by title. A
                          // non-blank field is then checked by its type, and a blank one fails as
                          // missing with the current template's title.
                          if (editTextTypeList.get(i).equalsIgnoreCase(templates[j].getType()) && editTextRequiredList.get(i).equalsIgnoreCase("true")) {
                    if (editTextList.get(i).getText().toString().trim().length() > 0){
                    if (editTextTypeList.get(i).equalsIgnoreCase("email")){
                    boolean isValid = LegacyApp.isValidEmail(editTextList.get(i).getText());
                    if (!isValid)
                    return WRONG_EMAIL;
                   }
                 else  if (editTextTypeList.get(i).equalsIgnoreCase("Mobile")){
                  // Phone and Mobile need at least 9 characters, so "12345678" returns
                  // WRONG_PHONE. Only the length is checked, not the digits.
                  if(editTextList.get(i).getText().length()<9){
                    Toast.makeText(this.getApplicationContext(), "من فضلك حقل هاتف العمل  او الجوال غير صحيح يجب ان يكون تسع او عشره ارقام", Toast.LENGTH_SHORT).show();
                    return WRONG_PHONE;}
                   }
                 else  if (editTextTypeList.get(i).equalsIgnoreCase("phone")){
                            if(editTextList.get(i).getText().length()<9){
                                Toast.makeText(this.getApplicationContext(), "من فضلك حقل هاتف العمل  او الجوال غير صحيح يجب ان يكون تسع او عشره ارقام", Toast.LENGTH_SHORT).show();
                                return WRONG_PHONE;}}
                    else if (editTextTypeList.get(i).equalsIgnoreCase("UserName")){
                        boolean isUsernameCorrect=LegacyApp.validateUsername(editTextList.get(i).getText().toString());
                        if(!isUsernameCorrect)
                            return WRONG_USERNAME;}
                      }
                          else if (templates[j].getRequired().equalsIgnoreCase("true")) {
                    Toast.makeText(this.getApplicationContext(), "من فضلك ادخل حقل  " + templates[j].getTitle(), Toast.LENGTH_SHORT).show();
                    return FILL_INPUT;
                   }
                }
        }
        }
        // addInfo runs only after every check has passed, so a failed attempt adds nothing to
        // templateDataItems.
        addInfo();
        return CORRECT_DATA;
    }

    /**
     * Walks the templates with j and the text fields with i. It stops as soon as i reaches the
     * number of text fields.
     */
    private void addInfo(){
        for(int j= 0,i=0; j < templates.length; ){
            // i advances for every template that has a text field, so field i is templates[j]'s.
            // Only String and StringMax values are added.
            if(i==editTextTypeList.size()) break;
            if(templates[j].getType().equalsIgnoreCase("StringMax") || templates[j].getType().equalsIgnoreCase("String")){
                 if(editTextTypeList.get(i).equalsIgnoreCase("phone")||editTextTypeList.get(i).equalsIgnoreCase("Mobile")){
                     // When the i-th field's recorded type is phone or Mobile, "966" is put before
                     // the text, so "512345678" becomes "966512345678".
                     templateDataItems.add(new TemplateDataItem(templates[j].getTitle(), "966"+editTextList.get(i).getText().toString()));
                     if(i==editTextTypeList.size()) break;
                 }
                else{
                     templateDataItems.add(new TemplateDataItem(templates[j].getTitle(), editTextList.get(i).getText().toString()));
                     if(i==templates.length) break;
                 }
            }
            if(!templates[j].getType().equalsIgnoreCase("FileUpload") && !templates[j].getType().equalsIgnoreCase("ComboBox") && !templates[j].getType().equalsIgnoreCase("ComboBoxMulti"))
                i++;
            j++;
        }
    }


    /**
     * Turns the result code into an action. Only CORRECT_DATA sends; every other code shows a
     * message or nothing.
     */
    private void validation() {
        switch (getSubmittedData()) {
            case CORRECT_DATA:
                // While an upload is in progress, the user confirms first and can send anyway.
                if(isuploadImg){
                    showDialogUploading();

                }
                else {
                    if (Keys.HAMLA_ID == 20175)
                        sendDataSaraf();
                    else
                        sendData();
                }
                break;
            case FILL_INPUT:
                Toast.makeText(this, getResources().getString(R.string.fill_mandatory), Toast.LENGTH_LONG).show();

                break;
            case WRONG_EMAIL:
                Toast.makeText(this, getString(R.string.wrong_email), Toast.LENGTH_LONG).show();
                break;
            case WRONG_PASSWORD:
                Toast.makeText(this, "خطأ في كلمة المرور", Toast.LENGTH_LONG).show();
                break;
            // No toast here because getSubmittedData already showed the phone message.
            case WRONG_PHONE:
                break;
            case WRONG_USERNAME:
                Toast.makeText(this,getString(R.string.wrong_username),Toast.LENGTH_LONG).show();

                break;
        }
    }



    /**
     * Non-cancelable dialog. OK sends at once even though the upload has not finished, and Cancel
     * only closes the dialog.
     */
    private void showDialogUploading(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.dlg_uploading))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (Keys.HAMLA_ID == 20175)
                            sendDataSaraf();
                        else
                            sendData();
                        dialog.cancel();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialogUploading = builder.create();
        dialogUploading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogUploading.show();
    }

    /**
     * Compresses bitmap to JPEG at quality 50, Base64-encodes it and posts it. On success it
     * records the returned value in templateDataItems and turns the upload icon green.
     */
    private void uploadPic(final String title) {
        setProgressBar();
        isuploadImg = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // Base64.DEFAULT adds line breaks to the encoded text.
        String encoded = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

        ImageParams params = new ImageParams(encoded, "png");
        LegacyApp.getRestClient().postUploadImageService().PostUploadImageBody(params.getData(), params.getExt(), new Callback<UploadImageResponse>() {
            @Override
            public void success(UploadImageResponse uploadImageResponse, Response response) {
                retries = 0;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (uploadImageResponse != null) {
                    if (uploadImageResponse.getCode() == 1) {
                        if (templateDataItems == null)
                            templateDataItems = new ArrayList<>();

                        // For HAMLA_ID 20175 only the last path segment is kept, under "path", so
                        // "a/b/c.jpg" gives "c.jpg". Otherwise the full message is stored under
                        // the field title.
                        if(Keys.HAMLA_ID == 20175) {
                            String url = uploadImageResponse.getMessage();
                            String fileName = url.substring(url.lastIndexOf("/") + 1);
                            templateDataItems.add(new TemplateDataItem("path",fileName));
                        } else
                            templateDataItems.add(new TemplateDataItem(title, uploadImageResponse.getMessage()));
                        Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
                        tvUploading.setText(FontAwesomeIcons.fa_cloud_upload.name);
                        tvUploading.setTextColor(Color.GREEN);
                        tvUploading.setTypeface(fontAwesome);
                        isuploadImg = false;
                    }
                    else{
                        Toast.makeText(TemplatesActivity.this,uploadImageResponse.getMessage(),Toast.LENGTH_LONG).show();
                    }
                }
            }

            // On failure the method calls itself again with the same title, which compresses the
            // current bitmap once more, up to three times while the screen is open.
            @Override
            public void failure(RetrofitError error) {
                if (!isFinishing() && retries++ < 3)
                    uploadPic(title);
                else {
                    loadingDialog.dismiss();
                    Toast.makeText(TemplatesActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * Starts the album picker with a limit of one image. The 2000 branch of onActivityResult
     * decodes the result.
     */
    private void selectImages() {
        Intent intent = new Intent(TemplatesActivity.this, AlbumSelectActivity.class);
        intent.putExtra("limit", 1); // set limit for image selection
        startActivityForResult(intent, 2000);
    }

    /**
     * Opens the system content picker for Office and PDF documents.
     */
    private void selectDocument() {
        final String[] docMimeTypes = {
                "application/doc",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/xlsx",
                "application/pdf","application/vnd.ms-excel",
                "application/pptx",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/ppt",
                "application/vnd.ms-powerpoint"
        };
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, docMimeTypes);
            } else {
                String mimeTypes = "";
                for (int i = 0; i < 10; i++) {
                    mimeTypes +=docMimeTypes[i]+"|";
                }
                intent.setType(mimeTypes.substring(0,mimeTypes.length() - 1));
            }

            // Asks for read access on the returned URI so it can be opened in onActivityResult.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent,ACTIVITY_DOCUMENT);
    }

    /**
     * Handles storage permission results. A grant for the document request reopens the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectDocument();
                }
                return;
            }
            // A grant for this code takes a screenshot of the activity with Falcon and saves it
            // through saveImage.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveImage(Falcon.takeScreenshotBitmap(this), title+"");
                }
            }

        }
    }

    /**
     * Hides the form and shows the no-data panel. The server text "No MenuDetailsResonse" is
     * replaced by a fixed Arabic message, other text is shown as it is, and null shows an empty
     * string.
     */
    private void displayNoData(String message) {

        rlData.setVisibility(View.GONE);
        rlNoData.setVisibility(View.VISIBLE);
        if (message != null) {
            if (message.equalsIgnoreCase("No MenuDetailsResonse"))
                tvNoData.setText("لا يوجد محتوى");
            else
                tvNoData.setText(message);
        }
        else
            tvNoData.setText("");
    }
    /**
     * Ignores every result except RESULT_OK, then branches on the request code: location, image or
     * document.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The same map URL, built from the latitude and longitude, is written into every
            // Location field, not only the one that was tapped.
            if (requestCode == REQUEST_CODE_LOCATION) {
                Bundle bundle = data.getExtras();
                UserLocation userLocation = (UserLocation) bundle.getSerializable("USER_LOCATION");
                for (int i = 0; i < editTextList.size(); i++){ // loop for id's list
                    if (editTextTypeList.get(i).equalsIgnoreCase("Location"))
                        editTextList.get(i).setText("http://maps.google.com/?q="+userLocation.getLatitude()+","+userLocation.getLongitude());

                }

            }else if (requestCode == 2000) {
                // Get a list of picked images
                ArrayList<Image> images = data.getParcelableArrayListExtra("images");
                // Only the first selected image is decoded, at full ARGB_8888 quality.
                BitmapFactory.Options options=new BitmapFactory.Options();
                options.inPreferredConfig= Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(images.get(0).path,options);
                // The same image is uploaded once for each FileUpload template, each time under
                // that template's title.
                for (int j = 0; j < templates.length; j++)
                    if (templates[j].getType().equalsIgnoreCase("FileUpload")) {
                        uploadPic(templates[j].getTitle());
                    }
            }else if (requestCode == ACTIVITY_DOCUMENT) {
                // Resolves the file path, checks it against the allowed document suffixes, streams
                // the file into Base64 and uploads it for the first FileUpload template. Any
                // exception is shown as a toast.
                try {
                    Uri uri = data.getData(); //The uri with the location of the file
                    String filePath = null;
                    String extensionDoc = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        filePath = RealPathUtil.getRealPath(this, uri);
                    }else {
                        filePath = new File(uri.getPath()).getAbsolutePath();
                    }

                    // The suffix is checked on the path string: "/x/report.pdf" passes and sets
                    // extensionDoc to "pdf", while any other suffix shows the allowed-extension
                    // message.
                    if(filePath != null && (filePath.endsWith("pdf") || filePath.endsWith("doc") || filePath.endsWith("docx") || filePath.endsWith("xlsx") || filePath.endsWith("xls") || filePath.endsWith("ppt") || filePath.endsWith("pptx"))){
                        if(filePath.endsWith("doc"))
                            extensionDoc = "doc";
                        else if (filePath.endsWith("docx"))
                            extensionDoc = "docx";
                        else if (filePath.endsWith("pdf"))
                            extensionDoc = "pdf";
                        else if (filePath.endsWith("xlsx"))
                            extensionDoc = "xlsx";
                        else if (filePath.endsWith("xls"))
                            extensionDoc = "xls";
                        else if (filePath.endsWith("ppt"))
                            extensionDoc = "ppt";
                        else if (filePath.endsWith("pptx"))
                            extensionDoc = "pptx";

                        try {
                            InputStream inputStream = new FileInputStream(filePath);//You can get an inputStream using any I/O API
                            byte[] buffer = new byte[8192];
                            int bytesRead;
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            // The file is read in 8 KB chunks through a Base64 stream, so the
                            // whole encoded text is held in memory but the raw file never is.
                            Base64OutputStream base64Output = new Base64OutputStream(output, Base64.DEFAULT);

                            try {
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    base64Output.write(buffer, 0, bytesRead);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Closing the Base64 stream writes the final bytes and padding, so
                            // this must come before output.toString.
                            base64Output.close();
                            String encoded = output.toString();

                            for (int j = 0; j < templates.length; j++)
                                if (templates[j].getType().equalsIgnoreCase("FileUpload")) {
                                    uploadFile(encoded, extensionDoc ,templates[j].getTitle());
                                    break;
                                }

                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                    else
                        Toast.makeText(this, "إمتداد الملف غير صحيح المسموح بيه هو\npdf, doc, docx, xlsx, ppt,pptx", Toast.LENGTH_LONG).show();

                }  catch (Exception e){
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

        }
    }


    /**
     * Posts the already-encoded document with its extension. It sets bitmap to the launcher icon
     * so a required FileUpload counts as filled in getSubmittedData.
     */
    private void uploadFile(final String binaryfile, final String extensionDoc, final String title) {
        setProgressBar();
        isuploadImg = true;
        ImageParams params = new ImageParams(binaryfile, extensionDoc);

        bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        LegacyApp.getRestClient().postUploadImageService().PostUploadImageBody(params.getData(), params.getExt(), new Callback<UploadImageResponse>() {
            @Override
            public void success(UploadImageResponse uploadImageResponse, Response response) {
                retries = 0;
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (uploadImageResponse != null && uploadImageResponse.getCode() == 1) {
                    if (templateDataItems == null)
                        templateDataItems = new ArrayList<>();

                    // For HAMLA_ID 20175 the file name is added under "path". In every case the
                    // full message is also added under the field title.
                    if(Keys.HAMLA_ID == 20175) {
                        String url = uploadImageResponse.getMessage();
                        String fileName = url.substring(url.lastIndexOf("/") + 1);
                        templateDataItems.add(new TemplateDataItem("path",fileName));
                    }
                     templateDataItems.add(new TemplateDataItem(title, uploadImageResponse.getMessage()));
                    Typeface fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
                    tvUploading.setText(FontAwesomeIcons.fa_cloud_upload.name);
                    tvUploading.setTextColor(Color.GREEN);
                    tvUploading.setTypeface(fontAwesome);
                    isuploadImg = false;
                } else
                    Toast.makeText(TemplatesActivity.this,uploadImageResponse.getMessage(),Toast.LENGTH_LONG).show();
            }

            // On failure the call is repeated with the same encoded data, extension and title, up to
            // three times while the screen is open.
            @Override
            public void failure(RetrofitError error) {
                if (!isFinishing() && retries++ < 3)
                    uploadFile(binaryfile, extensionDoc, title);
                else {
                    loadingDialog.dismiss();
                    Toast.makeText(TemplatesActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * Opens a Hijri picker at today's Umm al-Qura date. An accepted date is written into the field
     * at index id and sent for Gregorian conversion.
     */
    private void DateDialog(final int id) {
        UmmalquraCalendar c = new UmmalquraCalendar();
        HijriDatePickerDialog hijriPicker = HijriDatePickerDialog.newInstance(new HijriDatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(HijriDatePickerDialog view, int iyear, int imonthOfYear, int idayOfMonth) {
                UmmalquraCalendar c = new UmmalquraCalendar();

                // Rejects a year before the current one, an earlier month of the current year, or an
                // earlier day in the current month, each with the same toast. Nothing is written
                // on rejection.
                if(iyear < c.get(Calendar.YEAR)) {
                    Toast.makeText(TemplatesActivity.this,"الرجاء اختيار تاريخ صحيح",Toast.LENGTH_SHORT).show();
                } else if (iyear == c.get(Calendar.YEAR) && imonthOfYear<c.get(Calendar.MONTH)) {
                    Toast.makeText(TemplatesActivity.this,"الرجاء اختيار تاريخ صحيح",Toast.LENGTH_SHORT).show();
                } else if (iyear == c.get(Calendar.YEAR) && imonthOfYear==c.get(Calendar.MONTH) && idayOfMonth<c.get(Calendar.DAY_OF_MONTH)) {
                    Toast.makeText(TemplatesActivity.this,"الرجاء اختيار تاريخ صحيح",Toast.LENGTH_SHORT).show();
                } else {
                    // The month from the picker is zero-based, so +1 gives the day-month-year form
                    // that convertInBackground sends and sendData compares against.
                    hijriDate = idayOfMonth + "-"
                            + (imonthOfYear+1) + "-" + iyear;
                    editTextList.get(id).setText(hijriDate, TextView.BufferType.EDITABLE);
                    convertInBackground();
                }
            }
        },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );
        hijriPicker.show(getFragmentManager(), "HijriDatePickerDialog");
    }

    /**
     * Sends hijriDate to the date-conversion client from getRestClient2. On success
     * gregorianDate is rebuilt with its first two parts swapped.
     */
    private void convertInBackground() {
        LegacyApp.getRestClient2("http://api.aladhan.com").hToGService().hToGBody(hijriDate,  new Callback<DateHResponse>() {

            @Override
            public void success(DateHResponse dateHResponse, Response response) {
                retries = 0;
                if(dateHResponse != null){
                    gregorianDate = dateHResponse.getData().getGregorian().getDate();
                    // Dashes become slashes, then the first two parts are swapped, so 11-22-33
                    // becomes 22/11/33.
                    gregorianDate = gregorianDate.replace("-","/");
                    String mounth = gregorianDate.substring(0, gregorianDate.indexOf("/"));
                    gregorianDate = gregorianDate.substring(gregorianDate.indexOf("/")+1);
                    String day = gregorianDate.substring(0, gregorianDate.indexOf("/"));
                    gregorianDate = gregorianDate.substring(gregorianDate.indexOf("/")+1);
                    gregorianDate = day + "/" + mounth + "/" + gregorianDate;
                }
            }

            // On failure the request is repeated with the same hijriDate, up to three times while
            // the screen is open.
            @Override
            public void failure(RetrofitError error) {
                if (!isFinishing() && retries++ < 3)
                    convertInBackground();
                else
                    Toast.makeText(TemplatesActivity.this, R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
    }


}
