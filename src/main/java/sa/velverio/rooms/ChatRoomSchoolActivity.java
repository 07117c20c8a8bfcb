/*
 * Shows one chat room as a horizontal row of tag tabs above the message list for the selected tag,
 * and lets the user post, like, report or open messages. The room comes either from a serialized
 * RoomResponse extra or, when opened from a notification, from a rooms fetch filtered by the
 * notification's room and tag ids. Every change (tab click, send, like, resume, bus event) funnels
 * into getMessageChatList, which replaces posts and hands it to the message adapter. The fields
 * tags, posts, tagIndex and lastTagClick are shared across these callbacks, and positions from the
 * adapters index straight into the two lists.
 */
package sa.velverio.rooms;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.ChatTabAdapter;
import sa.velverio.adapter.ChatTagMessageAdapter;
import sa.velverio.api.response.AddUserResponse;
import sa.velverio.api.response.ChatMessageResonse;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.api.response.ReportList;
import sa.velverio.api.response.RoomResponse;
import sa.velverio.api.response.Tags;
import sa.velverio.cach.Keys;
import sa.velverio.items.chat.NotificationChatModel;
import sa.velverio.utilti.CollectionUtils;
import sa.velverio.utilti.Toaster;
import sa.velverio.utilti.Utility;
import sa.velverio.utilti.events.ChatNotificationEvent;

/**
 * Acts as the click listener for both adapters, so tab and message positions arrive here and are
 * resolved against the tags and posts fields.
 */
public class ChatRoomSchoolActivity extends BaseLegacyActivity implements ChatTabAdapter.ItemClickListener, ChatTagMessageAdapter.clickMessage {

    RecyclerView listTag;
    RecyclerView list_comments;
    ChatTabAdapter tabsAdapter;
    ChatTagMessageAdapter postsAdapter;
    EditText CommentEdit;
    /**
     * Replaced wholesale by initializeRoomData; stays empty until a room is loaded, which onResume
     * uses to decide whether to fetch messages.
     */
    List<Tags> tags = new ArrayList<>();
    /**
     * Reassigned on each successful load, so positions passed to the message callbacks are only
     * valid for the latest list given to postsAdapter.
     */
    List<ChatMessageResonse> posts = new ArrayList<>();
    public KProgressHUD progress;
    /**
     * Holds the message position between messageReport and the dialog's confirm button, which
     * reads it later.
     */
    int reportedPosition = 0;
    /**
     * Filled asynchronously by ListReport; passed to ChatDetailsActivity and used as the reason
     * list in the report dialog.
     */
    List<ReportList> reportLists = new ArrayList<>();
    /**
     * Set by every getMessageChatList call, so it names the tag whose messages were last
     * requested; sendMessage and the message-open callbacks read it.
     */
    int tagIndex = 0;
    /**
     * Remembers the tab the user chose (or the notification's tag) so reloads from resume, send,
     * like and bus events return to it.
     */
    int lastTagClick = 0;
    private TextView toolbar_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_school);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);

        setSupportActionBar(toolbar);
        initProgressDialog();

        listTag = findViewById(R.id.tabs);
        list_comments = findViewById(R.id.list_comments);
        CommentEdit = findViewById(R.id.CommentEdit);

        // Adapters must exist before initializeRoomData runs, since that method calls
        // tabsAdapter.updateTags.
        initLvAdapters();
        // Reasons are fetched up front so the report dialog usually has them ready.
        ListReport();

        // open from notification
        NotificationChatModel model = (NotificationChatModel) getIntent().getSerializableExtra("notif_model");
        // Notification path: onResume runs before the async room fetch finishes, sees tags empty
        // and skips loading, so getRoomDetails loads messages itself.
        if (model != null) {
            getRoomDetails(model);
        } else {
            RoomResponse response = (RoomResponse) getIntent().getExtras().getSerializable("tags");
            // Extra path: the first tag is selected, and no messages are requested here; onResume,
            // which follows onCreate, finds tags non-empty and loads them for lastTagClick, which
            // is still 0.
            if (response != null) {
                initializeRoomData(response, 0);
            }
        }
    }

    private void initLvAdapters() {
        // Tags scroll horizontally as a tab strip; messages use the default vertical layout.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(ChatRoomSchoolActivity.this, RecyclerView.HORIZONTAL, false);
        listTag.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(ChatRoomSchoolActivity.this);
        list_comments.setLayoutManager(linearLayoutManager2);

        tabsAdapter = new ChatTabAdapter(getApplicationContext(), tags, this);
        postsAdapter = new ChatTagMessageAdapter(getApplicationContext(), posts, this);

        listTag.setAdapter(tabsAdapter);
        list_comments.setAdapter(postsAdapter);
    }

    private void getRoomDetails(NotificationChatModel model) {
        // When this check returns true, a toast is shown and no request is made; the same guard
        // opens every network method here.
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog), Toast.LENGTH_LONG).show();
            return;
        }

        // The spinner is not dismissed on the success path here; getMessageChatList's callback
        // dismisses it.
        progress.show();
        LegacyApp.getRestClient().gettMdrastyApi().getRoomsByToken(LegacyApp.getToken(ChatRoomSchoolActivity.this), new Callback<JsonElement>() {
            @Override
            public void success(JsonElement object, Response response) {
                String gsonRespnse = object.toString();
                Gson gson = new Gson();
                try {
                    TypeToken<List<RoomResponse>> token = new TypeToken<List<RoomResponse>>() {
                    };
                    List<RoomResponse> roomsList = gson.fromJson(gsonRespnse, token.getType());
                    // Keeps rooms whose id equals the notification's; if none match, get(0) throws
                    // and the catch dismisses the spinner and shows the failure message.
                    List<RoomResponse> filteredRooms = new ArrayList<>(CollectionUtils.filter(roomsList, roomResponse -> roomResponse.getRoomid() == model.getRoomId()));
                    RoomResponse room = filteredRooms.get(0);

                    List<Tags> filteredTags = new ArrayList<>(CollectionUtils.filter(room.getTags(), tag -> tag.getTagid() == model.getTagId()));
                    // Turns the matching tag back into its position in the room's own tag list,
                    // because tabs and message loads work by index. For example, a notification
                    // tag equal to the third tag's id gives index 2.
                    int filteredTagIndex = room.getTags().indexOf(filteredTags.get(0));

                    initializeRoomData(room, filteredTagIndex);
                    lastTagClick = filteredTagIndex;
                    getMessageChatList(lastTagClick);
                } catch (Exception e) {
                    progress.dismiss();
                    Toaster.showErrorMsg(R.string.failed);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("Error", "failure: ");
                progress.dismiss();
            }
        });
    }

    private void initializeRoomData(RoomResponse roomResponse, int selectedTagIndex) {
        // The field now points at the room's list, so later setSelected calls change the same
        // objects the tab adapter shows.
        tags = roomResponse.getTags();

        // A room with no tags cannot show any message list, so the screen closes.
        if (tags == null || tags.isEmpty()) {
            Toaster.showErrorMsg(R.string.no_tags_in_room);
            finish();
            return;
        }
        tabsAdapter.updateTags(tags);
        tabsAdapter.notifyDataSetChanged();
        // selectedTagIndex must lie inside the tag list; callers pass 0 or an index found in this
        // same list.
        tags.get(selectedTagIndex).setSelected(true);
        toolbar_title.setText(roomResponse.getNameAr());
    }

    private void initProgressDialog() {
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(StringUtils.getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes messages whenever the screen returns, for example after ChatDetailsActivity
        // closes.
        if (!tags.isEmpty()) {
            getMessageChatList(lastTagClick);
        }
    }

    public void sendMessage(View view) {
        if (CommentEdit.getText().toString().isEmpty()) {
            CommentEdit.setError(StringUtils.getString(R.string.required_field));
            return;
        }
        // The field is checked for empty text before connectivity, so an empty message never
        // triggers the network toast.
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog), Toast.LENGTH_LONG).show();
            return;
        }

        progress.show();
        // The room and tag ids come from tagIndex, the tag last loaded, and the 0 is sent as-is in
        // the call's third argument.
        LegacyApp.getRestClient().gettMdrastyApi().AddMsg(LegacyApp.getToken(ChatRoomSchoolActivity.this),
                tags.get(tagIndex).getRoomid(), 0,
                tags.get(tagIndex).getTagid(),
                CommentEdit.getText().toString(), new Callback<AddUserResponse>() {
                    public void success(AddUserResponse user, Response response) {
                        // A 401 code only hides the spinner; the text stays in the field and
                        // nothing reloads.
                        if (user.getCode() == 401) {
                            progress.dismiss();
                            return;
                        }
                        // Clearing the field and reloading shows the new message; that reload's
                        // callback dismisses the spinner left showing by this method.
                        CommentEdit.setText("");
                        getMessageChatList(lastTagClick);
                    }

                    public void failure(RetrofitError error) {
                        Log.d("Error", "failure: ");
                        progress.dismiss();
                        Toaster.showErrorMsg(R.string.failed);
                    }
                });
    }


    //get messages
    public void getMessageChatList(int index) {
        // Set before the connectivity check, so tagIndex changes even when no request is sent.
        tagIndex = index;
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog), Toast.LENGTH_LONG).show();
            return;
        }
        progress.show();
        LegacyApp.getRestClient().gettMdrastyApi().getRoomsMsgByTag(LegacyApp.getToken(ChatRoomSchoolActivity.this),
                tags.get(index).getRoomid(), tags.get(index).getTagid(),
                new Callback<JsonElement>() {
                    @Override
                    public void success(JsonElement object, Response response) {
                        progress.dismiss();
                        String gsonRespnse = object.toString();
                        Gson gson = new Gson();
                        try {
                            TypeToken<List<ChatMessageResonse>> token = new TypeToken<List<ChatMessageResonse>>() {
                            };
                            // Replaces the list reference; the adapter receives the new list so
                            // adapter positions and posts stay aligned.
                            posts = gson.fromJson(gsonRespnse, token.getType());

                            postsAdapter.updateMessages(posts);
                        } catch (Exception e) {
                            Toaster.showErrorMsg(R.string.failed);
                        }

                    }

                    // On failure the previous posts remain on screen.
                    public void failure(RetrofitError error) {
                        Log.d("Error", "failure: ");
                        progress.dismiss();

                    }
                });
    }

    public void ListReport() {

        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog), Toast.LENGTH_LONG).show();
            return;
        }

        // Has no spinner and no user-visible error; a failure just leaves reportLists as it was.
        LegacyApp.getRestClient().gettMdrastyApi().getMsgReports(new Callback<List<ReportList>>() {
            public void success(List<ReportList> reports, Response response) {
                reportLists = reports;

            }

            public void failure(RetrofitError error) {
                Log.d("Error", "failure: ");

            }
        });

    }

    @Override
    public void onTabClick(View view, int position) {
        // Clears every tab's flag first so exactly one tab is marked selected after the click.
        for (Tags tag : tags) {
            tag.setSelected(false);
        }
        tags.get(position).setSelected(true);
        tabsAdapter.updateTags(tags);
        lastTagClick = position;
        getMessageChatList(lastTagClick);
    }


    @Override
    public void messageClick(View view, int position) {
        Intent intent = new Intent(this, ChatDetailsActivity.class);
        // The message, its tag and the report reasons go to the details screen as serialized
        // extras; reportLists is cast because the interface type List is not Serializable.
        intent.putExtra("data", posts.get(position));
        intent.putExtra("tags", tags.get(tagIndex));
        intent.putExtra("report", (Serializable) reportLists);
        startActivity(intent);
    }

    @Override
    public void messageLike(View view, int position) {
        new HamlatyObject().setUserId(Keys.HAMLA_ID);
        progress.show();
        // Liking and unliking use the same call; the server decides which based on current state.
        LegacyApp.getRestClient().gettMdrastyApi().MsgLinkeUnlike(LegacyApp.getToken(ChatRoomSchoolActivity.this),
                posts.get(position).getMsgid(), new Callback<AddUserResponse>() {
                    public void success(AddUserResponse user, Response response) {
                        // The reload is started before the code check, so it runs even for a 401,
                        // and its callback dismisses the spinner.
                        getMessageChatList(lastTagClick);
                        if (user.getCode() == 401) {
                            progress.dismiss();
                            return;
                        }
                    }

                    public void failure(RetrofitError error) {
                        Log.d("Error", "failure: ");
                        progress.dismiss();
                    }
                });
    }

    @Override
    public void messageComment(View view, int position) {
        // Opens the same details screen with the same extras as messageClick.
        Intent intent = new Intent(this, ChatDetailsActivity.class);
        intent.putExtra("data", posts.get(position));
        intent.putExtra("tags", tags.get(tagIndex));
        intent.putExtra("report", (Serializable) reportLists);
        startActivity(intent);
    }

    @Override
    public void messageReport(View view, int position) {
        reportedPosition = position;
        showReportDialog();
    }

    private void showReportDialog() {
        // When reasons are not loaded yet, a fetch starts and no dialog opens; the user has to tap
        // report again once they arrive.
        if (reportLists == null || reportLists.isEmpty()) {
            ListReport();
            return;
        }
        final Dialog d = new Dialog(ChatRoomSchoolActivity.this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.type_dialog);
        TextView title = d.findViewById(R.id.title_d);
        title.setText(StringUtils.getString(R.string.report_reason));
        List<String> Items = new ArrayList<>();
        for (int i = 0; i < reportLists.size(); i++) {
            Items.add(reportLists.get(i).getNameAr());
        }
        String[] charSequenceItems = Items.toArray(new String[Items.size()]);
        Button b = d.findViewById(R.id.button1);
        Button c = d.findViewById(R.id.button2);
        c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        final NumberPicker np = d.findViewById(R.id.numberPicker1);
        // Picker values run 0 to size minus 1 and show the Arabic names. With three reasons,
        // picking the second gives value 1, which maps to reportLists.get(1).getRptid().
        np.setMaxValue(reportLists.size() - 1);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np.setMinValue(0);
        np.setDisplayedValues(charSequenceItems);
        // Without wrapping, the wheel stops at the first and last reason.
        np.setWrapSelectorWheel(false);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int selectedReason = np.getValue();
                progress.show();
                // The empty string is sent as the call's fourth argument; the message is chosen by
                // the reportedPosition stored before the dialog opened.
                LegacyApp.getRestClient().gettMdrastyApi().ReportMsg(LegacyApp.getToken(ChatRoomSchoolActivity.this),
                        reportLists.get(selectedReason).getRptid(), posts.get(reportedPosition).getMsgid(),
                        "", new Callback<List<ChatMessageResonse>>() {
                            @Override
                            public void success(List<ChatMessageResonse> list, Response response) {
                                progress.dismiss();
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                Log.d("Error", "failure: ");
                                progress.dismiss();
                            }
                        });
                // The dialog closes as soon as the request is sent, without waiting for the
                // server's reply.
                d.dismiss();
            }
        });
        // Only the two buttons can close the dialog; back and outside taps do nothing.
        d.setCancelable(false);

        d.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so notification events reach this screen only while
        // it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches views and the spinner; any chat
     * notification reloads the current tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatNotificationEvent event) {
        getMessageChatList(lastTagClick);
    }
}
