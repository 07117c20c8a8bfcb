/*
 * Lists the groups a page can be shared with and toggles sharing for each row. The MenuResponse
 * given to newInstance selects a page id by its template, and onCreateView loads the groups for
 * that id. Each row click from GroupAdapter either shares or cancels sharing, restyles that row,
 * and then reloads the groups in the background so that groupResponse holds current shared flags
 * for the next click. isActive, set in onResume and cleared in onPause, gates the UI work in
 * callbacks, and retries is a single counter used by both the loading and the sharing requests.
 */
package sa.velverio.fragment.uploadapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.GroupAdapter;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.GroupResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;

public class DisplayGroupFragment extends Fragment implements AdapterView.OnItemClickListener,
        GroupAdapter.OnClickItemListener {
    private static final String SHARING_ITEM = "SHARING_ITEM";

    private ListView list;
    private TextView tvNoData;
    private TextView tvGroupName;
    private TextView tvShared;
    private RelativeLayout btnSelected;
    private ProgressBar pbLoading;

    private MenuResponse itemShare;
    private GroupAdapter groupAdapter;
    /**
     * Replaced only by a non-empty successful reply, so an empty reply keeps the previous array;
     * it stays null until the first one arrives.
     */
    private GroupResponse[] groupResponse;
    /**
     * Stays at its previous value, 0 at first, when the template is none of the three handled
     * names.
     */
    private int pageID;
    private boolean isActive;
    private int retries;

    public static DisplayGroupFragment newInstance(MenuResponse itemShare) {
        DisplayGroupFragment fragment = new DisplayGroupFragment();
        Bundle args = new Bundle();
        args.putSerializable(SHARING_ITEM, itemShare);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemShare = (MenuResponse) getArguments().getSerializable(SHARING_ITEM);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_share, container, false);
        getActivity().setTitle(getContext().getResources().getString(R.string.select_group));

        initLayout(view);
        setPageId();
        getGroupsAPI(false);

        return view;
    }

    private void initLayout(View view) {
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data);
        tvNoData.setTextColor(Color.parseColor(Keys.colorApp));

        list = (ListView) view.findViewById(R.id.list_group);
        list.setOnItemClickListener(this);
    }

    /**
     * Needs itemShare from the arguments; the template names are compared exactly, so "photo"
     * would match nothing and leave pageID unchanged.
     */
    private void setPageId() {
        if (itemShare.getTemplate().equals("Photo")) {
            pageID = itemShare.getData().getImageId();
        } else if (itemShare.getTemplate().equals("Ebook")) {
            pageID = itemShare.getData().getBookId();
        } else if (itemShare.getTemplate().equals("Content")) {
            pageID = itemShare.getData().getContent_ID();
        }
    }

    // Get all groups for the page; retries a failure up to three times
    private void getGroupsAPI(final boolean inBackground) {
        LegacyApp.getRestClient().getOtherAppRoleService().GetOtherAppRoleBody(
                LegacyApp.getToken(getContext()),
                pageID,
                new Callback<GroupResponse[]>() {
                    @Override
                    public void success(GroupResponse[] groupResponses, Response response) {
                        retries = 0;
                        // A reply that arrives while the fragment is paused is dropped entirely,
                        // data included.
                        if (isActive && groupResponses != null && groupResponses.length > 0) {
                            groupResponse = groupResponses;
                            if (!inBackground)
                                displayList();
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // retries++ compares the old value, so values 0, 1 and 2 each trigger
                        // another call: up to three retries after the first failure. Any success
                        // resets the count, and sharePage uses the same counter.
                        if (isAdded() && retries++ < 3)
                            getGroupsAPI(inBackground);
                        else if (isAdded())
                            Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    private void displayList() {
        // A new adapter is built on every foreground load, replacing any previous one.
        groupAdapter = new GroupAdapter(getContext(), groupResponse);
        groupAdapter.setOnClickItemListener(this);
        list.setAdapter(groupAdapter);
        list.setVisibility(View.VISIBLE);
    }

    /**
     * List-level item clicks do nothing; sharing is driven from onClickItem.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
     * A reply code of 0 shows the server message and leaves the row as it was; any other code is
     * taken as shared, the row gets the filled style and the "unshare" label, and the groups are
     * reloaded in the background.
     */
    private void sharePage(final int pageID, final int roleID) {
        LegacyApp.getRestClient().sharePageService().SharePageBody(
                pageID,
                roleID,
                new Callback<CodeResponse>() {
                    @Override
                    public void success(CodeResponse codeResponse, Response response) {
                        retries = 0;
                        if (isActive && codeResponse != null) {
                            if (codeResponse.getCode() == 0) {
                                pbLoading.setVisibility(View.GONE);
                                Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                pbLoading.setVisibility(View.GONE);
                                btnSelected.setBackground(getContext().getResources().getDrawable(R.drawable.round_full_color));
                                tvShared.setText(getContext().getResources().getString(R.string.btn_unshare));
                                tvShared.setTextColor(getContext().getResources().getColor(R.color.bg_color));

                                getGroupsAPI(true);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Retries reuse the same pageID and roleID, which are captured as final
                        // parameters rather than read from the fields.
                        if (isAdded() && retries++ < 3) {
                            sharePage(pageID, roleID);
                        } else if (isAdded()) {
                            pbLoading.setVisibility(View.GONE);
                            Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
    }

    /**
     * Mirrors sharePage but restores the "share" style and label on success; a failure is reported
     * once with no retry and leaves the retries counter unchanged.
     */
    private void cancelSharePage(final int pageID, final int roleID) {
        LegacyApp.getRestClient().cancelShareService().cancelShareBody(
                pageID,
                roleID,
                new Callback<CodeResponse>() {
                    @Override
                    public void success(CodeResponse codeResponse, Response response) {
                        if (isActive && codeResponse != null) {

                            if (codeResponse.getCode() == 0) {
                                pbLoading.setVisibility(View.GONE);
                                Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                pbLoading.setVisibility(View.GONE);
                                btnSelected.setBackground(getContext().getResources().getDrawable(R.drawable.round_bg_color));
                                tvShared.setText(getContext().getResources().getString(R.string.btn_share));
                                tvShared.setTextColor(getContext().getResources().getColor(R.color.colorAccent));

                                getGroupsAPI(true);
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (isAdded()) {
                            pbLoading.setVisibility(View.GONE);
                            Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );
    }

    /**
     * view is the clicked row, and initialize stores that row's child views in fields that the
     * share callbacks later restyle, so they always point at the most recently clicked row.
     */
    @Override
    public void onClickItem(int position, View view) {
        setPageId();
        initialize(view);
        pbLoading.setVisibility(View.VISIBLE);
        // The choice uses the cached is_Shared flag, which the background reload after each toggle
        // brings up to date.
        if (groupResponse[position].is_Shared()) {
            cancelSharePage(pageID, groupResponse[position].getRoleID());

        } else {
            sharePage(pageID, groupResponse[position].getRoleID());
        }
    }

    /**
     * The lookups search the clicked row's view, not the fragment's layout.
     */
    private void initialize(View view) {
        tvGroupName = (TextView) view.findViewById(R.id.tv_group_name);
        btnSelected = (RelativeLayout) view.findViewById(R.id.btn_select);
        tvShared = (TextView) view.findViewById(R.id.tv_share);
        pbLoading = (ProgressBar) view.findViewById(R.id.pb_loading);
    }
}
