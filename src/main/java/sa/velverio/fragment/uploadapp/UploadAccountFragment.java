/*
 * Shows a three-option screen (image, document, text) whose title, prompt and option labels depend
 * on an action type passed in the fragment arguments. A tap on an option records its content type
 * and then does one of two things. In upload mode it fetches an insert-form template from the
 * server and opens TemplatesActivity with it. In the other modes it replaces this screen with a
 * DisplayUploadedListFragment. onCreate reads actionType, and onCreateView wires the views before
 * filling them; isActive, toggled by onResume and onPause, gates the network callback.
 */
package sa.velverio.fragment.uploadapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.pages.TemplatesActivity;
import sa.velverio.view.FontAwesomeIcons;

public class UploadAccountFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the action type and onCreate reads it back.
     */
    private static final String ACTION_TYPE = "ACTION_TYPE";
    /**
     * Expected to be "upload_account", "uploaded_files", "transfer" or "transferred_files"; any
     * other value leaves the title, prompt and labels at their layout defaults and makes option
     * taps do nothing.
     */
    private String actionType;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private TextView tvIcon1;
    private TextView tvIcon2;
    private TextView tvIcon3;
    private TextView tvSelect;
    private TextView tvTitle1;
    private TextView tvTitle2;
    private TextView tvTitle3;
    /**
     * True only between onResume and onPause, so a late server response does not touch views or
     * start an activity after the user has left the screen.
     */
    private boolean isActive;
    /**
     * Content type of the last tapped option, "Image", "Document" or "Content"; it is sent to the
     * server in getTemplate and handed on to TemplatesActivity or DisplayUploadedListFragment.
     */
    private String typePage;
    private ProgressBar pbLoading;
    private int retries;

    public UploadAccountFragment() {
    }

    /**
     * Passing the type through arguments rather than a field lets the framework restore it when it
     * recreates the fragment through the empty constructor.
     */
    public static UploadAccountFragment newInstance(String actionType) {
        UploadAccountFragment fragment = new UploadAccountFragment();
        Bundle args = new Bundle();
        args.putString(ACTION_TYPE, actionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle mbundle = getArguments();
        // Without arguments actionType stays null, and onCreateView then leaves the activity title
        // unchanged.
        if (getArguments() != null) {
            actionType = mbundle.getString(ACTION_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_account_layout, container, false);

        if (actionType != null) {
            if (actionType.equals("upload_account")) {
                getActivity().setTitle(getContext().getResources().getString(R.string.upload_account));
            } else if (actionType.equals("uploaded_files")) {
                getActivity().setTitle(getContext().getResources().getString(R.string.uploaded_files));
            } else if (actionType.equals("transfer")) {
                getActivity().setTitle(getContext().getResources().getString(R.string.transfer));
            } else if (actionType.equals("transferred_files")) {
                getActivity().setTitle(getContext().getResources().getString(R.string.transferred_files));
            }
        }

        // initLayout must run before setData, because setData writes into the views that
        // initLayout looks up.
        initLayout(view);
        setData();
        return view;
    }

    private void initLayout(View view) {
        layout1 = view.findViewById(R.id.layout_1);
        layout1.setOnClickListener(this);
        layout2 = view.findViewById(R.id.layout_2);
        layout2.setOnClickListener(this);
        layout3 = view.findViewById(R.id.layout_3);
        layout3.setOnClickListener(this);

        tvIcon1 = view.findViewById(R.id.tv_icon1);
        tvIcon2 = view.findViewById(R.id.tv_icon2);
        tvIcon3 = view.findViewById(R.id.tv_icon3);

        tvSelect = view.findViewById(R.id.tx_choose);

        tvTitle1 = view.findViewById(R.id.title1);
        tvTitle2 = view.findViewById(R.id.title2);
        tvTitle3 = view.findViewById(R.id.title3);

        pbLoading = view.findViewById(R.id.pb_loading);
        // The spinner stays hidden until a tap starts loading.
        pbLoading.setVisibility(View.GONE);

    }

    private void setData() {
        // The icon texts are font glyph characters, so they only render as icons with this
        // typeface applied.
        Typeface socialFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        tvIcon1.setText(FontAwesomeIcons.fa_camera.name);
        tvIcon1.setTypeface(socialFont);

        tvIcon2.setText(FontAwesomeIcons.fa_file_word_o.name);
        tvIcon2.setTypeface(socialFont);

        tvIcon3.setText(FontAwesomeIcons.fa_file_text_o.name);
        tvIcon3.setTypeface(socialFont);


        Typeface fontGE = Typeface.createFromAsset(getContext().getAssets(), "GE_SS_Text_Medium.otf");

        // The prompt and the three labels both follow actionType, using the same four values as
        // the title.
        if (actionType.equals("upload_account")) {
            tvSelect.setText("من هنا عزيزتي الطالبة يُمكنكِ ايداع صورة او ايداع ملف او ايداع محتوى مقروء - وسيتم مشاركتها تلقائيا مع افراد مجموعتك");
        } else if (actionType.equals("uploaded_files")) {
            tvSelect.setText("هنا يمكنك الاطلاع على الصور أو الملفات أو النصوص المنشورة في مجموعتك");
        } else if (actionType.equals("transferred_files")) {
            tvSelect.setText("هنا يمكنك الاطلاع على الملفات التي تمت مشاركتها مع مجموعتك");
        } else if (actionType.equals("transfer")) {
            tvSelect.setText("هنا يمكنك مشاركة أو إلغاء مشاركة الملفات التي قمت بإضافتها مع مجموعات أخرى");
        }
        tvSelect.setTypeface(fontGE);

        if (actionType.equals("upload_account")) {
            tvTitle1.setText(getContext().getResources().getString(R.string.upload_img));
            tvTitle2.setText(getContext().getResources().getString(R.string.upload_file));
            tvTitle3.setText(getContext().getResources().getString(R.string.upload_text));
        } else if (actionType.equals("uploaded_files") || actionType.equals("transferred_files")) {
            tvTitle1.setText(getContext().getResources().getString(R.string.open_img));
            tvTitle2.setText(getContext().getResources().getString(R.string.open_file));
            tvTitle3.setText(getContext().getResources().getString(R.string.open_text));
        } else if (actionType.equals("transfer")) {
            tvTitle1.setText(getContext().getResources().getString(R.string.type_img));
            tvTitle2.setText(getContext().getResources().getString(R.string.type_file));
            tvTitle3.setText(getContext().getResources().getString(R.string.type_text));
        }

        tvTitle1.setTypeface(fontGE);
        tvTitle2.setTypeface(fontGE);
        tvTitle3.setTypeface(fontGE);
    }

    @Override
    public void onClick(View v) {
        // Each option row maps to one content type, and all three go through the same routing in
        // actionOpen.
        if (v.getId() == R.id.layout_1) {
            typePage = "Image";
            actionOpen();

        } else if (v.getId() == R.id.layout_2) {
            typePage = "Document";
            actionOpen();

        } else if (v.getId() == R.id.layout_3) {
            typePage = "Content";
            actionOpen();
        }
    }

    private void actionOpen() {

        // Upload mode needs a form template from the server first, while browse and transfer modes
        // go straight to the list screen.
        if (actionType.equals("upload_account")) {
            /**insert*/
            pbLoading.setVisibility(View.VISIBLE);
            getTemplate();

        } else if (actionType.equals("uploaded_files") || actionType.equals("transfer") || actionType.equals("transferred_files")) {
            pbLoading.setVisibility(View.VISIBLE);
            openMyPages();
        }

    }

    private void getTemplate() {

        // Requests the insert form for typePage with Keys.HAMLA_ID and the stored token, and the
        // result arrives later in one of the callbacks below.
        LegacyApp.getRestClient().getInsertFormService().getInsertFormBody(Keys.HAMLA_ID, LegacyApp.getToken(getContext()), typePage, new Callback<MenuResponse[]>() {
            @Override
            public void success(MenuResponse[] menuResponses, Response response) {
                retries = 0;

                if (isActive) {
                    pbLoading.setVisibility(View.GONE);

                    // Only the first template in the array is passed on; a null or empty array
                    // shows a toast instead.
                    if (menuResponses != null && menuResponses.length > 0) {
                        //open new page to row element

                        LegacyApp.setTypeAction("upload_account");
                        // The global action type is set before TemplatesActivity starts, and the
                        // template and content type travel as intent extras.
                        Intent intent = new Intent(getActivity(), TemplatesActivity.class);
                        intent.putExtra("GENARIC_OBJECT", menuResponses[0]);
                        intent.putExtra("GENARIC_TYP", typePage);
                        getActivity().startActivity(intent);
                    } else
                        Toast.makeText(getContext(), "error in get API", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Tries to show the server's error message; if extracting it throws, the same
                // request is sent again with the current typePage, up to three times.
                try {
                    CodeResponse codeResponse = (CodeResponse) error.getBodyAs(CodeResponse.class);
                    if (codeResponse.getMessage() != null) {
                        Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                    pbLoading.setVisibility(View.GONE);
                } catch (Exception e) {
                    if (isAdded() && retries++ < 3) {
                        getTemplate();
                    } else if (isAdded()) {
                        pbLoading.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void openMyPages() {
        // Replaces the current screen with the list for the chosen content type and mode.
        LegacyApp.LoadFragment(getActivity(), DisplayUploadedListFragment.newInstance(typePage, actionType), false);
    }


    @Override
    public void onResume() {
        super.onResume();
        this.isActive = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isActive = false;
    }
}
