/*
 * Shows one chat room message with its date, like state, like count and comments, and lets the
 * user like or unlike it, add a comment or report it. onCreate takes the message identity from the
 * launching intent, and onResume, a successful comment and chat notification events all call
 * getMessageDetails. That call replaces messageObject and chatComments with the server copy and
 * redraws through populateMsg. Each network action first runs the connectivity check and shows the
 * shared progress HUD, which its callbacks dismiss. The event bus subscription lasts from onStart
 * to onStop, so events that arrive while the screen is stopped cause no refresh.
 */
package sa.velverio.rooms;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import sa.velverio.adapter.ChatTagMessageCommentAdapter;
import sa.velverio.api.response.AddUserResponse;
import sa.velverio.api.response.ChatMessageResonse;
import sa.velverio.api.response.ReportList;
import sa.velverio.items.chat.NotificationChatModel;
import sa.velverio.utilti.Toaster;
import sa.velverio.utilti.Utility;
import sa.velverio.utilti.events.ChatNotificationEvent;

public class ChatDetailsActivity extends BaseLegacyActivity {

    TextView textComment;
    EditText CommentEdit;
    RecyclerView list_comments;
    private TextView toolbar_title;
    ChatTagMessageCommentAdapter chatTagMessageAdapter;
    /**
     * Starts empty and is replaced wholesale by the comment list of each fetched message, never
     * appended to.
     */
    List<ChatMessageResonse> chatComments = new ArrayList<>();
    /**
     * Cache of report reasons; filled from the "report" extra or by ListReport, and read by
     * showReportDialog.
     */
    List<ReportList> reportLists;
    TextView tv_like, tv_date;
    ImageView ImageLike;
    /**
     * Current message state; ids from it drive every request, and getMessageDetails overwrites it
     * with the first message returned.
     */
    ChatMessageResonse messageObject;
    /**
     * Single HUD shared by all requests; it is non-cancellable, so every callback path must
     * dismiss it.
     */
    private KProgressHUD progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_login);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // Built before any request can run, since onResume and the button handlers call
        // progress.show() without a null check.
        initProgressDialog();

        list_comments = (RecyclerView) findViewById(R.id.list_comments);
        CommentEdit = (EditText) findViewById(R.id.CommentEdit);
        tv_like = (TextView) findViewById(R.id.tv_like);
        textComment = (TextView) findViewById(R.id.textComment);
        ImageLike = (ImageView) findViewById(R.id.likeImage);
        tv_date = (TextView) findViewById(R.id.tv_date);

        // comes from notification
        NotificationChatModel notification = (NotificationChatModel) getIntent().getSerializableExtra("notif_model");
        // A notification carries only ids, so a skeleton message is built from room id, tag id and
        // parent message id; text, likes and comments arrive when onResume fetches details.
        if (notification != null) {
            messageObject = new ChatMessageResonse(notification.getRoomId(), notification.getTagId(), notification.getParentMsgId());

        } else {
            // Normal launch passes the full serialized message under "data" and optionally the
            // report reasons under "report".
            messageObject = (ChatMessageResonse) getIntent().getExtras()
                    .getSerializable("data");
            reportLists = (List<ReportList>) getIntent().getSerializableExtra("report");

        }
    }

    /**
     * Redraws the whole screen from messageObject; a new layout manager and a new adapter over
     * chatComments are created on every call, so each refresh rebinds the list instead of updating
     * it in place.
     */
    private void populateMsg() {
        list_comments.setLayoutManager(new LinearLayoutManager(this));
        tv_date.setText(messageObject.getInsdate());
        if (messageObject.isLiked()) {
            ImageLike.setImageDrawable(getResources().getDrawable(
                    R.drawable.like_icon));
        } else {
            ImageLike.setImageDrawable(getResources().getDrawable(
                    R.drawable.un_like_icon));
        }

        chatTagMessageAdapter = new ChatTagMessageCommentAdapter(getApplicationContext(), chatComments);
        list_comments.setAdapter(chatTagMessageAdapter);
        toolbar_title.setText(messageObject
                .getUsername());
        textComment.setText(messageObject.getMessage());
        // The count is shown as the raw number followed by the localized "likes" word, for example
        // "3 likes".
        tv_like.setText(messageObject.getLikeCount() + " " + StringUtils.getString(R.string.likes));

    }

    private void initProgressDialog() {


        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(StringUtils.getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(.5f);
    }

    /**
     * Loads report reasons into reportLists only; it shows no dialog, so the user has to trigger
     * showReportDialog again once the list has arrived.
     */
    public void ListReport() {
        // When the connectivity check returns true, the internet message is toasted and no request
        // is made; every network method here starts with the same guard.
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog),
                    Toast.LENGTH_LONG).show();
            return;
        }
        progress.show();
        LegacyApp.getRestClient().gettMdrastyApi().getMsgReports(new Callback<List<ReportList>>() {

            @Override
            public void success(List<ReportList> reports, Response response) {
                progress.dismiss();
                reportLists = reports;

            }

            @Override
            public void failure(RetrofitError error) {
                Log.d("Error", "failure: ");
                // Calling onResume here re-runs the activity's resume path, which refetches the
                // message details.
                onResume();
                progress.dismiss();

            }
        });

    }

    /**
     * Sends a toggle request and, on a non-401 result, flips the like state locally instead of
     * refetching.
     */
    public void messageLike(View v) {
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog),
                    Toast.LENGTH_LONG).show();
            return;
        }
        progress.show();
        LegacyApp.getRestClient().gettMdrastyApi()
                .MsgLinkeUnlike(LegacyApp.getToken(this), messageObject.getMsgid(),
                        new Callback<AddUserResponse>() {

                            @Override
                            public void success(AddUserResponse result, Response response) {
                                progress.dismiss();
                                // A 401 result skips the local toggle and goes through onResume,
                                // which reloads the message from the server.
                                if (result.getCode() == 401) {
                                    onResume();
                                } else {
                                    // Example: liked with count 5 becomes unliked with 4; unliked
                                    // with 5 becomes liked with 6. The new count is written back
                                    // so the next toggle starts from it.
                                    int likeCount = 0;
                                    if (messageObject.isLiked()) {
                                        likeCount = messageObject.getLikeCount() - 1;
                                        tv_like.setText(likeCount + " " + StringUtils.getString(R.string.likes));
                                        ImageLike.setImageDrawable(getResources().getDrawable(R.drawable.un_like_icon));
                                        messageObject.setLiked(false);
                                    } else {
                                        likeCount = messageObject.getLikeCount() + 1;
                                        tv_like.setText(likeCount + " " + StringUtils.getString(R.string.likes));
                                        ImageLike.setImageDrawable(getResources().getDrawable(R.drawable.like_icon));
                                        messageObject.setLiked(true);
                                    }
                                    messageObject.setLikeCount(likeCount);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                Log.d("Error", "failure: ");
                                progress.dismiss();

                            }
                        });

    }

    public void sendMessage(View view) {
        // An empty comment only shows a field error; whitespace-only text is not empty and is
        // sent.
        if (CommentEdit.getText().toString().isEmpty()) {
            CommentEdit.setError(StringUtils.getString(R.string.required_field));
        } else {
            if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
                Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog),
                        Toast.LENGTH_LONG).show();
                return;
            }
            progress.show();
            // The comment is posted as a reply to the current message, using its room id, message
            // id and tag id.
            LegacyApp.getRestClient().gettMdrastyApi()
                    .AddMsg(LegacyApp.getToken(this), messageObject.getRoomid(),
                            messageObject.getMsgid(), messageObject.getTagid(),
                            CommentEdit.getText().toString(), new Callback<AddUserResponse>() {

                                @Override
                                public void success(AddUserResponse result, Response response) {

                                    // On 401 the HUD is left up here; the onResume refresh shows
                                    // it again and dismisses it when its own request finishes.
                                    if (result.getCode() == 401) {
                                        onResume();

                                    } else {
                                        // The input is cleared only after a non-401 success, so
                                        // text typed before a failure is kept for another try.
                                        CommentEdit.setText("");
                                        progress.dismiss();
                                        //update view
                                        getMessageDetails();
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    Log.d("Error", "failure: ");
                                    progress.dismiss();
                                    onResume();

                                }
                            });

        }
    }

    @Deprecated
    public void showReportDialog(View view) {
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog),
                    Toast.LENGTH_LONG).show();
            return;
        }

        final Dialog d = new Dialog(this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.type_dialog);
        TextView titleD = (TextView) d.findViewById(R.id.title_d);
        titleD.setText(StringUtils.getString(R.string.report_reason));


        // With no cached reasons the dialog built above is dropped unshown, and the list is
        // fetched for a later attempt.
        if (reportLists == null || reportLists.size() <= 0) {
            ListReport();
            return;
        }


        List<String> stringReport = new ArrayList<String>();
        for (int i = 0; i < reportLists.size(); i++) {
            // Only the Arabic name of each reason is shown, in the same order as reportLists, so
            // the picker index maps straight back to a list entry.
            stringReport.add(reportLists.get(i).getNameAr());
        }


        String[] arrayReport = stringReport.toArray(new String[stringReport.size()]);
        Button b1 = (Button) d.findViewById(R.id.button1);
        Button b2 = (Button) d.findViewById(R.id.button2);
        b2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        final NumberPicker np = (NumberPicker) d.findViewById(R.id.numberPicker1);
        // The picker spans 0 to size-1 with one displayed label per reason; with 3 reasons it runs
        // 0 to 2.
        np.setMaxValue(reportLists.size() - 1);
        // to make child view not focusable which makes value editable
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np.setMinValue(0);
        np.setDisplayedValues(arrayReport);
        // No wrapping, so scrolling stops at the first and last reason.
        np.setWrapSelectorWheel(false);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected index picks the reason whose id is sent with the message id and an
                // empty extra text.
                final int report = np.getValue();
                progress.show();
                LegacyApp.getRestClient().gettMdrastyApi()
                        .ReportMsg(LegacyApp.getToken(ChatDetailsActivity.this), reportLists.get(report).getRptid(),
                                messageObject.getMsgid(), "",
                                new Callback<List<ChatMessageResonse>>() {

                                    @Override
                                    public void success(List<ChatMessageResonse> list, Response response) {
                                        progress.dismiss();

                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        Log.d("Error", "failure: ");
                                        progress.dismiss();
                                        onResume();
                                    }
                                });
                // The dialog closes right after the request starts, without waiting for its
                // result.
                d.dismiss();

            }
        });
        d.setCancelable(false);
        d.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // messageObject is set in onCreate from either intent path, so this refetches on every
        // resume; the null check covers a launch that supplied no message.
        if (messageObject != null) {
            getMessageDetails();
        }
    }

    /**
     * Fetches the message by room, tag and message id as raw JSON and parses it as a list of
     * messages.
     */
    public void getMessageDetails() {
        if (Utility.getConnectivityStatusBollen(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), StringUtils.getString(R.string.internet_dialog),
                    Toast.LENGTH_LONG).show();
            return;
        }
        progress.show();
        LegacyApp.getRestClient().gettMdrastyApi()
                .getRoomMsgById(LegacyApp.getToken(this), messageObject.getRoomid(), messageObject.getTagid(), messageObject.getMsgid(),
                        new Callback<JsonElement>() {

                            @Override
                            public void success(JsonElement jsonArray, Response response) {
                                progress.dismiss();
                                Gson gson = new Gson();

                                String json = jsonArray.toString();

                                try {
                                    List<ChatMessageResonse> messages = gson.fromJson(json, new TypeToken<List<ChatMessageResonse>>() {
                                    }.getType());
                                    // Only the first element is used; an empty array or a parse
                                    // error throws and lands in the catch, which shows a failure
                                    // toast and leaves the previous state on screen.
                                    messageObject =  messages.get(0);
                                    // Comments come nested inside the returned message, so
                                    // replacing the message also replaces the comment list.
                                    chatComments = messageObject.getChatMessageCommentResonse();
                                    populateMsg();
                                } catch (Exception e) {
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

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so the subscriber is only active
        // while the activity is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Called by EventBus through reflection on the main thread, so the refresh can touch views
     * directly; any chat notification event reloads this message, whichever message the event is
     * about.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatNotificationEvent event) {
        getMessageDetails();
    }
}
