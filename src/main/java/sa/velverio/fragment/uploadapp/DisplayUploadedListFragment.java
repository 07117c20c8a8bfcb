/*
 * Shows a list of MenuResponse pages for the action named by actionType, which sets the screen
 * title and picks one of three endpoints: pages shared with the user for "transferred_files", a
 * fixed page list for "experiments", and the user's uploaded pages of type typePage for any other
 * value. Each callback parses the JSON body first as a MenuResponse array and falls back to a
 * CodeResponse whose message is shown through displayNoData. Row taps arrive through ClickList and
 * open the chosen page through LegacyApp. isActive, set in onResume and cleared in onPause, gates
 * the success handlers.
 */
package sa.velverio.fragment.uploadapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.ClickList;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.GenericPageAdapter;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class DisplayUploadedListFragment extends Fragment implements ClickList {
    private static final String TYPE_PAGE = "TYPE_PAGE";
    private static final String ACTION_TYPE = "ACTION_TYPE";

    private RecyclerView list;
    private ProgressBar progressBar;
    private TextView tvNoData;

    private String typePage;
    private String actionType;
    private MenuResponse[] genericPageList;
    private GenericPageAdapter adapter;
    private boolean isActive;
    /**
     * Static, so it is shared by every instance; it is reset to 0 whenever the "transferred_files"
     * list is opened.
     */
    private static int counter;

    public static DisplayUploadedListFragment newInstance(String typePage, String actionType) {
        DisplayUploadedListFragment fragment = new DisplayUploadedListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_PAGE, typePage);
        args.putString(ACTION_TYPE,actionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            typePage = bundle.getString(TYPE_PAGE);
            actionType = bundle.getString(ACTION_TYPE);

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.generic_list_layout, container, false);

        //set title
        if(actionType != null){
            if(actionType.equals("upload_account"))
                getActivity().setTitle(getContext().getResources().getString(R.string.upload_account));
            else if(actionType.equals("uploaded_files"))
                getActivity().setTitle(getContext().getResources().getString(R.string.uploaded_files));
            else if(actionType.equals("transfer"))
                getActivity().setTitle(getContext().getResources().getString(R.string.transfer));
            else if(actionType.equals("transferred_files"))
                getActivity().setTitle(getContext().getResources().getString(R.string.transferred_files));
            else if(actionType.equals("experiments"))
                getActivity().setTitle(getContext().getResources().getString(R.string.experiments));
        }

        initLayout(view);

        // The spinner stays visible until a reply is handled: a success hides it with INVISIBLE,
        // and displayNoData hides it with GONE.
        progressBar.setVisibility(View.VISIBLE);

        // Unlike the title block, this dispatch requires actionType to be non-null.
        if(actionType.equals("transferred_files")) {
            counter = 0;
            getSharedPagesWithMe();
        }else if(actionType.equals("experiments")) {
            getGenericPages();
        }else
            callAPI();

        return view;
    }

    private void initLayout(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);

        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        tvNoData.setTextColor(Color.parseColor(Keys.colorApp));

        list = (RecyclerView) view.findViewById(R.id.lv_generic);
    }

    /**
     * Loads the user's uploaded pages for Keys.HAMLA_ID and typePage, authenticated with the
     * stored token.
     */
    private void callAPI() {
        LegacyApp.getRestClient().getMyUploadPagesService().getMyUploadPagesBody(
                Keys.HAMLA_ID,
                LegacyApp.getToken(getContext()),
                typePage,
                new Callback<JsonElement>() {
                    @Override
                    public void success(JsonElement jsonElement, Response response) {
                        // A reply that arrives while paused is ignored, and the spinner stays
                        // visible.
                        if (isActive) {
                            progressBar.setVisibility(View.INVISIBLE);
                            // The element is turned back into a JSON string and parsed twice if
                            // needed: a JSON array parses into MenuResponse[], while an object
                            // makes that parse throw and is then read as a CodeResponse. For
                            // example, an object whose message is "No MenuDetailsResonse" ends up
                            // as the fixed Arabic text.
                            String jsonStringMenu = jsonElement.toString();
                            Gson gson = new Gson();

                            try{
                                MenuResponse[] genericPage = gson.fromJson(jsonStringMenu, MenuResponse[].class);
                                // Stores actionType in LegacyApp before the adapter is built; the
                                // shared-with-me path does not do this.
                                LegacyApp.setTypeAction(actionType);
                                genericPageList = genericPage;

                                // An empty array calls displayNoData with an empty message, which
                                // hides the list and shows a blank text view.
                                if(genericPageList.length > 0) {
                                    list.setVisibility(View.VISIBLE);
                                    adapter = new GenericPageAdapter(DisplayUploadedListFragment.this, genericPageList);
                                    list.setAdapter(adapter);
                                }else
                                    displayNoData("");

                            }catch (Exception e){
                                // not a list: the server sent an error code
                                try{
                                    CodeResponse codeError = gson.fromJson(jsonStringMenu, CodeResponse.class);
                                    displayNoData(codeError.getMessage());
                                }catch (Exception e2){
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // This checks isAdded rather than isActive, so a failure that arrives
                        // while paused still updates the views.
                        if (isAdded())
                            displayNoData(getString(R.string.error_general));
                    }
                }
        );
    }

    /**
     * Same parsing and display flow as callAPI, using the shared-with-me endpoint and without
     * recording actionType in LegacyApp.
     */
    private void getSharedPagesWithMe(){
        LegacyApp.getRestClient().
                getShareWithMePagesService().
                getShareWithMePagesBody(
                        Keys.HAMLA_ID,
                        LegacyApp.getToken(getContext()),
                        typePage,
                        new Callback<JsonElement>() {
                            @Override
                            public void success(JsonElement jsonElement, Response response) {
                                if (isActive) {
                                    progressBar.setVisibility(View.INVISIBLE);
                                    String jsonStringMenu = jsonElement.toString();
                                    Gson gson = new Gson();

                                    try{
                                        MenuResponse[] genericPage = gson.fromJson(jsonStringMenu, MenuResponse[].class);
                                        genericPageList = genericPage;

                                        if(genericPageList.length > 0) {
                                            list.setVisibility(View.VISIBLE);
                                            adapter = new GenericPageAdapter(DisplayUploadedListFragment.this, genericPageList);
                                            list.setAdapter(adapter);
                                        }else
                                            displayNoData("");

                                    }catch (Exception e){
                                        try{
                                            CodeResponse codeError = gson.fromJson(jsonStringMenu, CodeResponse.class);
                                            displayNoData(codeError.getMessage());
                                        }catch (Exception e2){
                                        }
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError retrofitError) {
                                if (isAdded())
                                    displayNoData(getString(R.string.error_general));
                            }
                        }
                );
    }

    /**
     * Uses a fixed page id and no typePage; otherwise it handles replies exactly as callAPI does.
     */
    private void getGenericPages(){
        LegacyApp.getRestClient().getGenericPageSarafListService().getGenericPageSarafListBody(
                Keys.HAMLA_ID,
                31277,//Experiments page id
                LegacyApp.getToken(getContext()),
                new Callback<JsonElement>(){
                    @Override
                    public void success(JsonElement jsonElement, Response response) {
                        if (isActive) {
                            progressBar.setVisibility(View.INVISIBLE);
                            String jsonStringMenu = jsonElement.toString();
                            Gson gson = new Gson();

                            try{
                                MenuResponse[] genericPage = gson.fromJson(jsonStringMenu, MenuResponse[].class);
                                LegacyApp.setTypeAction(actionType);
                                genericPageList = genericPage;

                                if(genericPageList.length > 0) {
                                    list.setVisibility(View.VISIBLE);
                                    adapter = new GenericPageAdapter(DisplayUploadedListFragment.this, genericPageList);
                                    list.setAdapter(adapter);

                                }else
                                    displayNoData("");

                            }catch (Exception e){
                                try{
                                    CodeResponse codeError = gson.fromJson(jsonStringMenu, CodeResponse.class);
                                    displayNoData(codeError.getMessage());
                                }catch (Exception e2){
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (isAdded())
                            displayNoData(getString(R.string.error_general));
                    }
                }
        );
    }

    /**
     * A null message shows an empty text, a message equal to "No MenuDetailsResonse" in any letter
     * case is replaced by a fixed Arabic text, and any other message is shown verbatim. In every
     * case the text view is shown while the spinner and the list are hidden.
     */
    private void displayNoData(String message){
        if(message != null){
            if(message.equalsIgnoreCase("No MenuDetailsResonse"))
                tvNoData.setText("لا يوجد محتوى");
            else
                tvNoData.setText(message);

        }else
            tvNoData.setText("");

        tvNoData.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        list.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume(){
        super.onResume();
        isActive = true;
    }

    @Override
    public void onClickGenericRow(int position){
        // Changes the element stored in genericPageList itself, so its type stays "page" if the
        // same row is tapped again; position must be a valid index into the array the adapter was
        // built from.
        genericPageList[position].setType("page");
        LegacyApp.OpenSideMenuFragment(getActivity(), genericPageList[position], false);
    }
}
