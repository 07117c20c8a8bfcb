/*
 * Shows the comments of one news item, which arrives as a serialized MenuResponse, and lets the
 * reader add, edit or delete comments through REST calls. onCreateView inflates the layout, parses
 * the item's comment JSON into commentsResponse and then checks the stored token. If the token is
 * accepted, the fragment leaves visitor mode, applies the user comment permission again and
 * fetches the user id and profile that fill outgoing comments. Each add, update or delete posts a
 * one-element JSON array and, on success, reloads the item and passes a new instance built from it
 * to LegacyApp.refreshFragment. isActive, set in onResume and cleared in onPause, gates view work
 * in callbacks, and missed records a reply that came while paused.
 */
package sa.velverio.section;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.CommentAdapter;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.CommentsResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.UserFormResponse;
import sa.velverio.cach.Keys;

public class ListCommentsFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Argument key under which newInstance stores the MenuResponse and onCreate reads it back.
     */
    public static final String COMMENTS_ITEM = "COMMENTS_ITEM";
    /**
     * True only between onResume and onPause; network callbacks check it before touching views,
     * because a reply can arrive after the fragment has paused.
     */
    private boolean isActive;
    private ProgressBar progressBar;
    private TextView tvNoData;
    private ListView listComments;
    private RelativeLayout rlAddCommentView;
    private CommentAdapter adapter;
    private MenuResponse menuResponse;
    /**
     * Parsed from the item's comments JSON; the adapter is built from this same array, so a
     * ListView position indexes it directly. Null when parsing failed on the first run or the JSON
     * was null.
     */
    private CommentsResponse[] commentsResponse;
    /**
     * Row picked in onItemClick; editItem, deleteItem and the edit dialog all read
     * commentsResponse at this position.
     */
    private int selectedIndex;
    private EditText edVisitorName, edcommentTitle, edComment, edUpdatecommentTitle, edUpdateComment;
    private Button btnAddComment, btnUpdate;
    private Dialog dialog;
    /**
     * Starts true in initLayout and becomes false only when token validation returns code 1.
     */
    private boolean isVisitor;
    private UserFormResponse user;
    /**
     * Logged-in user's id as text, taken from the message of GetUserIDByToken; stays null until
     * that call succeeds, and is parsed to int wherever it is compared or sent.
     */
    private String userID;
    /**
     * Counts consecutive failed refresh calls; only a successful reply resets it to 0.
     */
    private int retries;
    /**
     * Set when an add or refresh reply arrives while paused, so onResume knows to reload.
     */
    private boolean missed;

    public ListCommentsFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the model as a Serializable argument so onCreate can read it back when the fragment
     * is created.
     */
    public static ListCommentsFragment newInstance(MenuResponse model) {
        ListCommentsFragment fragment = new ListCommentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(COMMENTS_ITEM, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When there are no arguments menuResponse stays null and setData dereferences it with
            // a NullPointerException, so the fragment must be built through newInstance.
            menuResponse = (MenuResponse) getArguments().getSerializable(COMMENTS_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // initLayout must run before setData, which writes to the views it finds; getUserData runs
        // last because its callback calls setData again once user mode is known.
        View view = inflater.inflate(R.layout.list_comments_layout, container, false);
        initLayout(view);
        setData();
        getUserData();
        return view;
    }

    private void initLayout(View view) {
        // Every screen starts in visitor mode, so the first setData applies the visitor
        // permission; getUserData may switch this later.
        isVisitor = true;
        rlAddCommentView = view.findViewById(R.id.rl_add_comment);
        tvNoData = view.findViewById(R.id.tv_no_data);
        progressBar = view.findViewById(R.id.pb_loading);
        listComments = view.findViewById(R.id.list_comments);
        // Row clicks go to onItemClick, which opens the edit/delete menu only for the reader's own
        // comments.
        listComments.setOnItemClickListener(this);
        edVisitorName = view.findViewById(R.id.ed_name);
        edcommentTitle = view.findViewById(R.id.ed_title);
        edComment = view.findViewById(R.id.ed_comment);
        btnAddComment = view.findViewById(R.id.btn_add_comment);
        btnAddComment.setOnClickListener(this);
    }

    /**
     * Applies the comment-form visibility for the current mode and parses the comments from
     * menuResponse again; runs twice when the token is valid, once at creation and once after
     * switching to user mode.
     */
    private void setData() {
        /*
         * allow/restrict comment
         * */
        if (isVisitor) {
            // A permission flag on the item's data decides whether the add-comment form shows for
            // visitors; the else branch below uses the separate user flag.
            if (menuResponse.getData().isPer_ToComment_InVisitor_Case()) {
                rlAddCommentView.setVisibility(View.VISIBLE);
            } else {
                rlAddCommentView.setVisibility(View.GONE);
            }
        } else {
            if (menuResponse.getData().isPer_ToComment_InUser_Case()) {
                rlAddCommentView.setVisibility(View.VISIBLE);
            } else {
                rlAddCommentView.setVisibility(View.GONE);
            }
        }
        String commentArray = menuResponse.getData().getComments();
        Gson gson = new Gson();
        try {
            // On malformed JSON the exception message is toasted and the assignment does not
            // happen, so commentsResponse keeps its earlier value (null on the first run).
            commentsResponse = gson.fromJson(commentArray, CommentsResponse[].class);
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // A null or empty array hides the list and shows the no-data text, and no adapter is set.
        if (commentsResponse != null && commentsResponse.length > 0) {
            adapter = new CommentAdapter(getContext(), R.layout.comment_item, commentsResponse);
            listComments.setAdapter(adapter);
        } else {
            // INVISIBLE rather than GONE keeps the list's space in the layout.
            listComments.setVisibility(View.INVISIBLE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Only a comment whose user app id equals the logged-in id opens the menu. While
            // userID is null, Integer.parseInt throws NumberFormatException, and a null array
            // throws NullPointerException; both are swallowed below, so the tap does nothing.
            if (commentsResponse[position].getUserAppID() == Integer.parseInt(userID)) {
                selectedIndex = position;
                // The view is registered before openContextMenu so the framework calls
                // onCreateContextMenu for it.
                registerForContextMenu(view);
                getActivity().openContextMenu(view);
            }
        } catch (Exception e) {
            /*
             *do nothing
             * */
        }
    }

    private boolean checkData() {
        boolean check = false;
        // Title and comment must both be non-blank after trimming, e.g. a title of three spaces
        // trims to length 0 and fails; a visitor must also give a name, while a user needs none.
        if (edcommentTitle.getText().toString().trim().length() > 0 && edComment.getText().toString().trim().length() > 0) {
            if (isVisitor && edVisitorName.getText().toString().trim().length() > 0) {
                check = true;
            } else if (!isVisitor) {
                check = true;
            }
        }
        return check;
    }

    private void getUserData() {
        // With no stored token the reader is treated as a visitor at once, without a network call.
        if (LegacyApp.getToken(getContext()).length() > 0) {
            LegacyApp.getRestClient().validateTokenService().ValidateTokenBody(Keys.HAMLA_ID, LegacyApp.getToken(getContext()), new Callback<CodeResponse>() {
                @Override
                public void success(CodeResponse codeResponse, Response response) {
                    if (isActive) {
                        // Code 1 means the token was accepted: user mode is set, setData reapplies
                        // the user permission, and the id and profile requests start independently
                        // and may finish in either order.
                        if (codeResponse.getCode() == 1) {
                            isVisitor = false;
                            setData();
                            getUserID();
                            getUserInfo();
                        } else {
                            isVisitor = true;
                            // Visitors must type a name, since checkData requires it in visitor
                            // mode.
                            edVisitorName.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // A network failure falls back to visitor mode; unlike success, this path is
                    // not gated by isActive.
                    isVisitor = true;
                    edVisitorName.setVisibility(View.VISIBLE);
                }
            });
        } else {
            isVisitor = true;
            edVisitorName.setVisibility(View.VISIBLE);
        }
    }

    private void getUserID() {
        LegacyApp.getRestClient().getUserIDByTokenService().GetUserIDByTokenBody(LegacyApp.getToken(getContext()), new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                if (isActive) {
                    if (codeResponse.getCode() == 1) {
                        // The name field is hidden only once the id is known, so until then it
                        // stays shown even in user mode.
                        edVisitorName.setVisibility(View.GONE);
                        userID = codeResponse.getMessage();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                /*
                 *do nothing
                 * */

            }
        });
    }

    private void getUserInfo() {
        LegacyApp.getRestClient().getUserDataByTokenService().GetUserDataByTokenBody(LegacyApp.getToken(getContext()), new Callback<UserFormResponse>() {
            @Override
            public void success(UserFormResponse userFormResponse, Response response) {
                if (isActive) {
                    // The profile's fields provide the names and image copied into outgoing
                    // comments.
                    user = userFormResponse;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                /*
                 *do nothing
                 * */
            }
        });
    }

    /**
     * Builds a comment from the form, serializes it with serializeNulls so unset properties go out
     * as JSON null, wraps it as a one-element array string and posts it to the add service.
     */
    private void sendComment() {
        ArrayList<String> postData = new ArrayList<>();
        Gson gson = new GsonBuilder().serializeNulls().create();
        CommentsResponse commentsResponse = new CommentsResponse();
        commentsResponse.setTitle(edcommentTitle.getText().toString());
        commentsResponse.setDetails(edComment.getText().toString());
        commentsResponse.setNewsID(menuResponse.getData().getNews_ID());
        // Date string built from the current epoch milliseconds, e.g. 1500 ms gives
        // "/Date(1500)/".
        commentsResponse.setCommentDate("/Date(" + Calendar.getInstance().getTimeInMillis() + ")/");
        commentsResponse.setIsActive(true);
        // Posting as a user needs both the profile and the id. Fields are matched by exact name
        // and any others are ignored; a later field with the same name overwrites an earlier one.
        if (user != null && userID != null) {
            for (int i = 0; i < user.getFields().size(); i++) {
                if (user.getFields().get(i).getName().equals("Name_Ar")) {
                    commentsResponse.setNameAr(user.getFields().get(i).getValue());
                } else if (user.getFields().get(i).getName().equals("Name_En")) {
                    commentsResponse.setNameEn(user.getFields().get(i).getValue());
                } else if (user.getFields().get(i).getName().equals("UserImage")) {
                    commentsResponse.setUserImage(user.getFields().get(i).getValue());
                }
            }
            // userID is non-null here, so the parse fails only if the server's message is not a
            // number.
            commentsResponse.setUserAppID(Integer.parseInt(userID));
        } else {
            /*
             * for visitor, or a user whose id is not known (the name field stays shown)
             * */
            commentsResponse.setVisitorName(edVisitorName.getText().toString());
        }

        String jsonObject = gson.toJson(commentsResponse, CommentsResponse.class);
        // The object is wrapped in brackets, e.g. {"Title":"a"} becomes [{"Title":"a"}], and sent
        // as the single list entry.
        postData.add("[" + jsonObject + "]");
        // The progress bar stays visible until a callback hides it; success hides it only while
        // active.
        progressBar.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().addNewsComment().AddNewsCommentBody(Keys.HAMLA_ID, postData, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                // If the reply comes while paused, the form is not cleared and missed makes
                // onResume reload the comments.
                if (isActive) {
                    progressBar.setVisibility(View.GONE);
                    if (codeResponse.getCode() == 1) {
                        edComment.setText("");
                        edcommentTitle.setText("");
                        edVisitorName.setText("");
                        /*
                         * refresh comment list
                         * */
                        refresh();
                    } else {
                        Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    missed = true;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Failure checks isAdded rather than isActive, so the error toast can appear while
                // paused.
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The add button validates the form and sends it; the update button lives in the edit
        // dialog and shares this listener.
        if (v.getId() == R.id.btn_add_comment) {
            if (checkData()) {
                /*send comment data to ws*/
                sendComment();
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.fill_mandatory), Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.btn_update_comment) {
            // The dialog is dismissed before the fields are checked, so a blank field closes it
            // and only a toast reports the problem.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // An edit needs a non-blank title and comment; no name is required.
            if (edUpdateComment.getText().toString().trim().length() > 0 && edUpdatecommentTitle.getText().toString().trim().length() > 0) {
                editItem();
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.fill_mandatory), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Inflates the menu whose action_delete and action_edit items onContextItemSelected
        // handles, using the activity's inflater.
        MenuInflater mMenuInflater = getActivity().getMenuInflater();
        mMenuInflater.inflate(R.menu.list_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both actions work on the comment at selectedIndex, set by the row tap that opened the
        // menu.
        if (item.getItemId() == R.id.action_delete) {
            deleteItem();
        } else if (item.getItemId() == R.id.action_edit) {
            showEditingCustomDialog();
        }
        return super.onContextItemSelected(item);
    }

    private void showEditingCustomDialog() {
        // A new dialog is built on each edit; the field keeps it so onClick can dismiss it, and
        // the edit fields point to views inside it.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_comment_layout);
        edUpdatecommentTitle = dialog.findViewById(R.id.ed_title);
        edUpdateComment = dialog.findViewById(R.id.ed_comment);
        //EDIT TEXT COMMENT TITLE
        if (selectedIndex != -1 && commentsResponse.length > selectedIndex) {
            if (commentsResponse[selectedIndex].getTitle() != null) {
                edUpdatecommentTitle.setText(commentsResponse[selectedIndex].getTitle());
            }
        }
        //EDIT TEXT COMMENT DETAIL
        if (selectedIndex != -1 && commentsResponse.length > selectedIndex) {
            if (commentsResponse[selectedIndex].getDetails() != null) {
                edUpdateComment.setText(commentsResponse[selectedIndex].getDetails());
            }
        }
        btnUpdate = dialog.findViewById(R.id.btn_update_comment);
        // The update button routes to onClick, which reads the dialog's edit fields before calling
        // editItem.
        btnUpdate.setOnClickListener(this);
        dialog.show();
    }

    /**
     * Sends the selected comment's id with the dialog's new title and details to the update
     * service, using the same null-keeping one-element array format as sendComment, and reloads on
     * success.
     */
    private void editItem() {
        ArrayList<String> postData = new ArrayList<>();
        Gson gson = new GsonBuilder().serializeNulls().create();
        CommentsResponse commentsResponse = new CommentsResponse();
        commentsResponse.setNewsID(menuResponse.getData().getNews_ID());
        commentsResponse.setCommentDate("/Date(" + Calendar.getInstance().getTimeInMillis() + ")/");
        commentsResponse.setIsActive(true);
        // "this." reaches the fragment's array, which the local variable of the same name hides.
        commentsResponse.setCommentID(this.commentsResponse[selectedIndex].getCommentID());
        commentsResponse.setTitle(edUpdatecommentTitle.getText().toString());
        commentsResponse.setDetails(edUpdateComment.getText().toString());

        // The menu only opens after onItemClick has parsed userID, so the parse here sees that
        // same value.
        if (user != null) {
            for (int i = 0; i < user.getFields().size(); i++) {
                if (user.getFields().get(i).getName().equals("Name_Ar")) {
                    commentsResponse.setNameAr(user.getFields().get(i).getValue());
                } else if (user.getFields().get(i).getName().equals("Name_En")) {
                    commentsResponse.setNameEn(user.getFields().get(i).getValue());
                } else if (user.getFields().get(i).getName().equals("UserImage")) {
                    commentsResponse.setUserImage(user.getFields().get(i).getValue());
                }
            }
            commentsResponse.setUserAppID(Integer.parseInt(userID));

        }
        String jsonObject = gson.toJson(commentsResponse, CommentsResponse.class);
        postData.add("[" + jsonObject + "]");
        LegacyApp.getRestClient().updateNewsCommentService().UpdateNewsCommentBody(Keys.HAMLA_ID, postData, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                // Unlike the add path, a reply that arrives while paused is dropped without
                // setting missed.
                if (isActive) {
                    if (codeResponse.getCode() == 1) {
                        refresh();
                    } else {
                        Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isAdded())
                    Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the same payload as editItem but without title or details; the comment id from
     * commentsResponse at selectedIndex identifies which comment to delete.
     */
    private void deleteItem() {
        ArrayList<String> postData = new ArrayList<>();
        Gson gson = new GsonBuilder().serializeNulls().create();
        CommentsResponse commentsResponse = new CommentsResponse();
        commentsResponse.setNewsID(menuResponse.getData().getNews_ID());
        commentsResponse.setCommentDate("/Date(" + Calendar.getInstance().getTimeInMillis() + ")/");
        commentsResponse.setIsActive(true);
        // "this." again selects the fragment's array over the local variable.
        commentsResponse.setCommentID(this.commentsResponse[selectedIndex].getCommentID());

        if (user != null) {
            for (int i = 0; i < user.getFields().size(); i++) {
                if (user.getFields().get(i).getName().equals("Name_Ar")) {
                    commentsResponse.setNameAr(user.getFields().get(i).getValue());
                } else if (user.getFields().get(i).getName().equals("Name_En")) {
                    commentsResponse.setNameEn(user.getFields().get(i).getValue());
                } else if (user.getFields().get(i).getName().equals("UserImage")) {
                    commentsResponse.setUserImage(user.getFields().get(i).getValue());
                }
            }
            commentsResponse.setUserAppID(Integer.parseInt(userID));
        }
        String jsonObject = gson.toJson(commentsResponse, CommentsResponse.class);
        postData.add("[" + jsonObject + "]");
        LegacyApp.getRestClient().deleteNewsCommentService().DeleteNewsCommentBody(Keys.HAMLA_ID, postData, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                if (isActive) {
                    if (codeResponse.getCode() == 1) {
                        refresh();
                    } else {
                        Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isAdded())
                    Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches the news item again with the token, parses its comments and passes a new instance
     * built from the returned item to LegacyApp.refreshFragment, rather than updating the current
     * adapter.
     */
    private void refresh() {
        progressBar.setVisibility(View.VISIBLE);
        final Gson gson = new Gson();
        // the news item's own id also works when it has no comments yet
        LegacyApp.getRestClient().getNewsByIDService().GetNewsByIDBody(Keys.HAMLA_ID, menuResponse.getData().getNews_ID(), LegacyApp.getToken(getContext()), new Callback<MenuResponse[]>() {
            @Override
            public void success(MenuResponse[] menuResponses, Response response) {
                // Reset on any successful reply, even one that arrives while paused.
                retries = 0;
                if (isActive) {
                    progressBar.setVisibility(View.GONE);
                    // Only the first returned item is used; a null or empty reply leaves the
                    // screen as it is, with the progress bar hidden.
                    if (menuResponses != null && menuResponses.length > 0) {
                        try {
                            String commentArray = menuResponses[0].getData().getComments();
                            // Any exception while reading or parsing is swallowed, so a bad reply
                            // just leaves the current screen.
                            commentsResponse = gson.fromJson(commentArray, CommentsResponse[].class);
                            LegacyApp.refreshFragment(getActivity(), newInstance(menuResponses[0]), true);
                        } catch (Exception e) {
                            /*
                             * do nothing
                             * */
                        }
                    }
                } else {
                    missed = true;
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Post-increment allows three retries: the checks see retries 0, 1 and 2 and
                // retry, the fourth failure sees 3 and shows the error, so there are four attempts
                // in all.
                if (isAdded() && retries++ < 3) {
                    refresh();
                } else if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), R.string.error_general, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set first so callbacks fired by the refresh below pass their isActive check.
        isActive = true;
        // a reply that came while paused was not shown: load the comments again
        if (missed) {
            missed = false;
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, callbacks skip view updates, and add and refresh replies set missed
        // instead.
        isActive = false;
    }
}
