/*
 * Shows the detail of one news item passed in as a serialized MenuResponse, either as a grid of
 * images under a header holding title, text, video thumbnail and date, or, when there are no
 * images, as a plain layout holding the same parts. onCreateView wires the views, then getUserData
 * checks the stored token with the server. setData fills the screen only after that check, or at
 * once for visitors, so existing likes can be matched against the user ID. The action buttons copy
 * or resize the text, save an image, open links, video and comments, and add or remove a like. A
 * like change re-fetches the item and swaps in a fresh fragment. Most network callbacks act only
 * while isActive is set, between onResume and onPause.
 */
package sa.velverio.pages;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.ImageAdapter;
import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.Image;
import sa.velverio.api.response.LikesResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.api.response.UserFormResponse;
import sa.velverio.cach.Keys;
import sa.velverio.items.AlbumItem;
import sa.velverio.section.ListCommentsFragment;
import sa.velverio.view.FontAwesomeIcons;

/**
 * The fragment is its own click listener for every action button and the video area, and its own
 * item listener for grid cells; onClick tells them apart by view ID.
 */
public class NewsFragments extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Argument key under which newInstance stores the item and onCreate reads it back.
     */
    public static final String NOTIFICATION_ITEM = "NOTIFICATION_ITEM";
    /**
     * Views of the action bar, the grid header and the no-image layout. The header and the
     * no-image layout use the same view IDs, so each set is looked up from its own parent view.
     */
    private TextView tvPublishat, tvCopy, tvComment, tvLike, tvSave, tvPlayVideo, tvAttached, tvFont, tvFav, tvWeb, tvTitle, tvDetail, tvPublishDate, tvNoListTitle, tvNoListDetail, tvNoListPublishDate, tvLikesNum;
    private LinearLayout linearDate, linearNoListDate;
    /**
     * rlNoList is the whole no-image layout. It is made visible only by setDataWithoutHeader; the
     * grid path hides the grid instead.
     */
    private RelativeLayout rlNoListYoutube, rlNoList, rlLike, rlYoutube;
    private GridViewWithHeaderAndFooter list;
    /**
     * The item being shown. setData, the click handlers and the like requests all read its
     * getData() fields.
     */
    private MenuResponse notificationItem;
    private ImageView ivYoutybe, ivNoListYoutybe;
    private ProgressBar progressBar;
    /**
     * isFavorit is a local toggle for the star icon and is never sent anywhere. isActive gates the
     * network callbacks. isVisitor decides between the like request and the sign-in prompt.
     * isLikeNew records whether the current user's like is already on the item.
     */
    private boolean isFavorit = false, isActive, isVisitor, isLikeNew;
    private Typeface fontAwesomeFont;
    /**
     * fontSize holds the font dialog's slider progress, not a size in sp. likeID is the server ID
     * of this user's like, found while reading the likes JSON, and is needed to delete it.
     */
    private int fontSize, likeID;
    /**
     * Backs the grid adapter. The save button and grid clicks read it too, and it stays null when
     * the item has no images.
     */
    private ArrayList<Image> imagesArray;
    /**
     * Profile form from the server. Its fields supply the name and image copied into a like
     * payload. It may still be null when a like is sent, since nothing waits for it.
     */
    private UserFormResponse user;
    /**
     * Parsed from the message text of the user-ID response and compared with each like's
     * UserAppID. It stays 0 until that response arrives with code 1.
     */
    private int userID;
    /**
     * Failure count for refresh. It is reset only when a refresh succeeds.
     */
    private int retries;

    public NewsFragments() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment NewsFragments.
     */
    public static NewsFragments newInstance(MenuResponse newsItem) {
        NewsFragments fragment = new NewsFragments();
        Bundle args = new Bundle();
        // Stored as a Serializable argument so the item survives the fragment being recreated by
        // the framework, not only this first creation.
        args.putSerializable(NOTIFICATION_ITEM, newsItem);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the item back from the arguments. When there are no arguments the field stays
        // null, and onCreateView dereferences it.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            notificationItem = (MenuResponse) getArguments().getSerializable(NOTIFICATION_ITEM);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.detail_news_layout, container, false);
        // Uses the item's title as the host activity's title only when it has one; otherwise the
        // previous title stays.
        if (notificationItem.getTitle() != null)
            getActivity().setTitle(notificationItem.getTitle());
        // initLayout must run first, because getUserData and the setData it leads to use the
        // progress bar, grid and text views that initLayout assigns.
        initLayout(v);
        getUserData();
        return v;
    }

    @SuppressLint("ResourceAsColor")
    private void initLayout(View v) {

        // The grid header is added here, before setData gives the grid an adapter.
        list = (GridViewWithHeaderAndFooter) v.findViewById(R.id.gv_home);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_loading);
        setGridViewHeaderAndFooter();

        list.setOnItemClickListener(this);
        // Loaded once and reused for every icon button. Each button shows a glyph from this icon
        // font rather than plain text.
        fontAwesomeFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
        tvCopy = (TextView) v.findViewById(R.id.tv_copy);
        tvCopy.setTextColor(Color.parseColor(Keys.colorApp));
        tvCopy.setText(FontAwesomeIcons.fa_clipboard.name);
        tvCopy.setTypeface(fontAwesomeFont);
        tvCopy.setOnClickListener(this);
        // Each button's background is cast to GradientDrawable so its outline can be redrawn as a
        // 3-pixel stroke in the app color parsed from Keys.colorApp.
        GradientDrawable shapeDrawable = (GradientDrawable) tvCopy.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvComment = (TextView) v.findViewById(R.id.tv_comment);
        tvComment.setText(FontAwesomeIcons.fa_comments.name);
        tvComment.setTextColor(Color.parseColor(Keys.colorApp));
        tvComment.setTypeface(fontAwesomeFont);
        tvComment.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvComment.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        rlLike = (RelativeLayout) v.findViewById(R.id.rl_like);
        tvLikesNum = (TextView) v.findViewById(R.id.tv_like_num);
        tvLike = (TextView) v.findViewById(R.id.tv_like);
        // Starts as the outlined heart. The matching loop in setData swaps it for a filled red
        // heart when the user has already liked the item.
        tvLike.setText(FontAwesomeIcons.fa_heart_o.name);
        tvLike.setTextColor(Color.parseColor(Keys.colorApp));
        tvLike.setTypeface(fontAwesomeFont);
        tvLike.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvLike.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvSave = (TextView) v.findViewById(R.id.tv_save);
        tvSave.setText(FontAwesomeIcons.fa_floppy_o.name);
        tvSave.setTextColor(Color.parseColor(Keys.colorApp));
        tvSave.setTypeface(fontAwesomeFont);
        tvSave.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvSave.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvPlayVideo = (TextView) v.findViewById(R.id.tv_play_video);
        tvPlayVideo.setTextColor(Color.parseColor(Keys.colorApp));
        tvPlayVideo.setText(FontAwesomeIcons.fa_play.name);
        tvPlayVideo.setTypeface(fontAwesomeFont);
        tvPlayVideo.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvPlayVideo.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvAttached = (TextView) v.findViewById(R.id.tv_attach);
        tvAttached.setTextColor(Color.parseColor(Keys.colorApp));
        tvAttached.setText(FontAwesomeIcons.fa_paperclip.name);
        tvAttached.setTypeface(fontAwesomeFont);
        tvAttached.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvAttached.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvFont = (TextView) v.findViewById(R.id.tv_font);
        tvFont.setTextColor(Color.parseColor(Keys.colorApp));
        tvFont.setText(FontAwesomeIcons.fa_font.name);
        tvFont.setTypeface(fontAwesomeFont);
        tvFont.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvFont.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvFav = (TextView) v.findViewById(R.id.tv_fav);
        tvFav.setText(FontAwesomeIcons.fa_star_o.name);
        tvFav.setTextColor(Color.parseColor(Keys.colorApp));
        tvFav.setTypeface(fontAwesomeFont);
        tvFav.setOnClickListener(this);
        // The favourite button is hidden at start and nothing shown here makes it visible again,
        // so its toggle in onClick is reachable only if that changes.
        tvFav.setVisibility(View.GONE);
        shapeDrawable = (GradientDrawable) tvFav.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        tvWeb = (TextView) v.findViewById(R.id.tv_web);
        tvWeb.setTextColor(Color.parseColor(Keys.colorApp));
        tvWeb.setText(FontAwesomeIcons.fa_globe.name);
        tvWeb.setTypeface(fontAwesomeFont);
        tvWeb.setOnClickListener(this);
        shapeDrawable = (GradientDrawable) tvWeb.getBackground();
        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));

        //When no list
        rlNoList = (RelativeLayout) v.findViewById(R.id.relative_no_list);
        // These IDs also exist in the header layout. Here they are looked up on the fragment root,
        // which holds the no-image layout, while setGridViewHeaderAndFooter resolves them from the
        // header's own inflated view.
        tvNoListTitle = (TextView) v.findViewById(R.id.textView6);
        tvNoListTitle.setBackgroundColor(Color.parseColor(Keys.colorApp));
        tvNoListDetail = (TextView) v.findViewById(R.id.textView9);
        // Lets long detail text scroll inside its own view in the no-image layout.
        tvNoListDetail.setMovementMethod(new ScrollingMovementMethod());
        ivNoListYoutybe = (ImageView) v.findViewById(R.id.imageView3);
        linearNoListDate = (LinearLayout) v.findViewById(R.id.lineardate);
        tvNoListPublishDate = (TextView) v.findViewById(R.id.textView8);
        tvNoListPublishDate.setTextColor(Color.parseColor(Keys.colorApp));
        rlNoListYoutube = (RelativeLayout) v.findViewById(R.id.rl_youtube);

    }

    /**
     * Picks one of four cases, checked in this order: a single image URL gives a one-item grid; a
     * non-empty imageList JSON array gives one cell per album item; a non-empty images JSON array
     * does the same, but falls back to the plain layout when the array is empty; anything else
     * uses the plain layout. For example, an empty image URL and an imageList holding two album
     * objects give two cells built from their main image URLs.
     */
    private void setData() {
        // Hides the spinner that getUserData showed, whichever path reached here.
        progressBar.setVisibility(View.GONE);
        if (notificationItem.getData().getImageUrl() != null && notificationItem.getData().getImageUrl().length() > 0) {
            imagesArray = new ArrayList<>();
            imagesArray.add(new Image(notificationItem.getData().getImageUrl()));
            list.setAdapter(new ImageAdapter(getActivity(), imagesArray));
            list.setVisibility(View.VISIBLE);
            // Fills the grid header. It runs after the adapter is set and after the user check, so
            // isVisitor and userID are final for matching likes.
            setHeaderList();

        } else if (notificationItem.getData().getImageList() != null && notificationItem.getData().getImageList().length() > 0) {
            Gson gson = new Gson();
            // Gson parses the JSON text into album items, and only each item's main image URL is
            // kept. Malformed JSON throws out of setData.
            AlbumItem[] albumItems = gson.fromJson(notificationItem.getData().getImageList(), AlbumItem[].class);

            imagesArray = new ArrayList<>();
            for (int i = 0; i < albumItems.length; i++) {
                imagesArray.add(new Image(albumItems[i].getMainImageUrl()));
            }
            list.setAdapter(new ImageAdapter(getActivity(), imagesArray));
            list.setVisibility(View.VISIBLE);
            setHeaderList();
        } else if (notificationItem.getData().getImages() != null && notificationItem.getData().getImages().length() > 0) {
            Gson gson = new Gson();
            AlbumItem[] albumItems = gson.fromJson(notificationItem.getData().getImages(), AlbumItem[].class);
            // An images string that parses to an empty array, such as "[]", falls back to the
            // plain layout rather than showing an empty grid.
            if (albumItems.length > 0) {
                imagesArray = new ArrayList<>();
                for (int i = 0; i < albumItems.length; i++) {
                    imagesArray.add(new Image(albumItems[i].getMainImageUrl()));
                }
                list.setAdapter(new ImageAdapter(getActivity(), imagesArray));
                list.setVisibility(View.VISIBLE);
                setHeaderList();

            } else {
                list.setVisibility(View.GONE);
                setDataWithoutHeader();

            }
        } else {
            list.setVisibility(View.GONE);
            setDataWithoutHeader();
        }

        // The attachment and web buttons depend only on whether their URL fields hold text,
        // whatever layout was chosen above.
        if (notificationItem.getData().getFileUrl() != null && notificationItem.getData().getFileUrl().length() > 0) {
            tvAttached.setVisibility(View.VISIBLE);
        } else {
            tvAttached.setVisibility(View.GONE);
        }
        if (notificationItem.getData().getMoreLink() != null && notificationItem.getData().getMoreLink().length() > 0) {
            tvWeb.setVisibility(View.VISIBLE);
        } else {
            tvWeb.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether the viewer counts as a signed-in user before any content is drawn. With no
     * stored token, or when validation fails, the viewer is a visitor and setData runs at once.
     * When validation returns code 1, getUserID and getUserInfo start together, and only getUserID
     * goes on to call setData.
     */
    private void getUserData() {
        progressBar.setVisibility(View.VISIBLE);

        // Validates the token together with the app's Keys.HAMLA_ID. Any code other than 1 is
        // treated as a visitor.
        if (LegacyApp.getToken(getContext()).length() > 0) {
            LegacyApp.getRestClient().validateTokenService().ValidateTokenBody(Keys.HAMLA_ID, LegacyApp.getToken(getContext()), new Callback<CodeResponse>() {
                        @Override
                        public void success(CodeResponse codeResponse, Response response) {
                            // A response that arrives while the fragment is paused is dropped, so
                            // the screen is not filled later from this path.
                            if (isActive) {
                                if (codeResponse.getCode() == 1) {
                                    getUserID();
                                    getUserInfo();
                                } else {
                                    isVisitor = true;
                                    setData();
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // isVisitor is set even when the fragment is inactive; only the
                            // drawing is skipped.
                            isVisitor = true;
                            if (isActive)
                                setData();
                        }
                    }
            );
        } else {
            isVisitor = true;
            setData();
        }

    }

    /**
     * Gets the numeric user ID for the token; setData needs it to find this user's like. On code 1
     * the message text is parsed as the ID. Any other code leaves userID and isVisitor as they
     * were, but the screen is still drawn.
     */
    private void getUserID() {
        LegacyApp.getRestClient().getUserIDByTokenService().GetUserIDByTokenBody(LegacyApp.getToken(getContext()), new Callback<CodeResponse>() {
                    @Override
                    public void success(CodeResponse codeResponse, Response response) {
                        if (isActive) {
                            if (codeResponse.getCode() == 1) {
                                // Integer.parseInt throws if the message is not a plain integer,
                                // and setData is then never called from here.
                                userID = Integer.parseInt(codeResponse.getMessage());
                                isVisitor = false;
                            }

                            setData();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Unlike success, this draws the screen without checking isActive.
                        setData();

                    }
                }

        );
    }

    /**
     * Only stores the profile for later like payloads. The result does not affect drawing, and
     * failures leave user null.
     */
    private void getUserInfo() {

        LegacyApp.getRestClient().getUserDataByTokenService().GetUserDataByTokenBody(LegacyApp.getToken(getContext()), new Callback<UserFormResponse>() {
                    @Override
                    public void success(UserFormResponse userFormResponse, Response response) {

                        if (isActive)
                            user = userFormResponse;

                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                }
        );
    }

    /**
     * Fills the no-image layout. The copy and font buttons show only when there is detail text to
     * act on.
     */
    private void setDataWithoutHeader() {
        rlNoList.setVisibility(View.VISIBLE);

        tvNoListTitle.setText(notificationItem.getTitle());
        if (notificationItem.getData().getDetails() != null && notificationItem.getData().getDetails().length() > 0) {
            tvNoListDetail.setText(notificationItem.getData().getDetails());
            tvCopy.setVisibility(View.VISIBLE);
            tvFont.setVisibility(View.VISIBLE);
        } else {
            tvCopy.setVisibility(View.GONE);
            tvFont.setVisibility(View.GONE);
        }

        // Comment button: hidden when comments are off; shown when comments are on and may be
        // shown. Otherwise it shows only if the permission matching the viewer's kind is set:
        // visitor permission for visitors, user permission for signed-in users.
        if (notificationItem.getData().isAllow_Comments()) {
            if (!notificationItem.getData().isAllow_Show_Comments()) {

                if (isVisitor && notificationItem.getData().isPer_ToComment_InVisitor_Case()) {
                    tvComment.setVisibility(View.VISIBLE);
                } else if (!isVisitor && notificationItem.getData().isPer_ToComment_InUser_Case()) {
                    tvComment.setVisibility(View.VISIBLE);
                } else
                    tvComment.setVisibility(View.GONE);
            } else
                tvComment.setVisibility(View.VISIBLE);
        } else
            tvComment.setVisibility(View.GONE);

        // A likes string of any content shows the like area, even an empty array. The count text
        // is written only when the array has entries, so with none the layout's own text stays.
        if (notificationItem.getData().getLikes() != null) {
            rlLike.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            LikesResponse[] likeArray = null;
            // Parsed with Gson. A likes value that is not a JSON array throws here.
            likeArray = gson.fromJson(notificationItem.getData().getLikes(), LikesResponse[].class);
            if (likeArray.length > 0) {
                tvLikesNum.setText("" + likeArray.length);
            }

            // Visitors never match a like. For users, the first like whose UserAppID equals userID
            // marks the item as liked and keeps its Like_ID, which removeLike needs later.
            if (!isVisitor) {
                for (int i = 0; i < likeArray.length; i++) {
                    if (likeArray[i].getUserAppID() == userID) {
                        isLikeNew = true;
                        likeID = likeArray[i].getLike_ID();
                        tvLike.setText(FontAwesomeIcons.fa_heart.name);
                        tvLike.setTextColor(Color.RED);
                        tvLike.setTypeface(fontAwesomeFont);
                        GradientDrawable shapeDrawable = (GradientDrawable) tvLike.getBackground();
                        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));
                        break;
                    }
                }
            }

        } else {
            rlLike.setVisibility(View.GONE);
        }

        // Shows the play button and a tappable thumbnail. Tapping goes through onClick, which
        // handles rl_youtube the same as the play button.
        if (notificationItem.getData().getVideo_Url() != null && notificationItem.getData().getVideo_Url().length() > 0) {
            tvPlayVideo.setVisibility(View.VISIBLE);
            ivNoListYoutybe.setVisibility(View.VISIBLE);

            rlNoListYoutube.setVisibility(View.VISIBLE);
            rlNoListYoutube.setOnClickListener(this);
            String youTubeId = "";
            // The video ID is the rest of the URL after "v=" when that appears, otherwise the rest
            // after the last slash. A URL ending in "v=abc123" gives "abc123", and one ending in
            // "/abc123" also gives "abc123".
            if (notificationItem.getData().getVideo_Url().indexOf("v=") != -1) {
                int start = notificationItem.getData().getVideo_Url().indexOf("v=") + 2;
                int end = notificationItem.getData().getVideo_Url().length();

                youTubeId = notificationItem.getData().getVideo_Url().substring(start, end);

            } else {
                int start = notificationItem.getData().getVideo_Url().lastIndexOf("/") + 1;
                int end = notificationItem.getData().getVideo_Url().length();
                youTubeId = notificationItem.getData().getVideo_Url().substring(start, end);

            }

            // Thumbnail address built from the extracted ID on YouTube's image host. Picasso fits
            // and crops it into the view, with the loading drawable meanwhile and the launcher
            // icon on error.
            String imgUrl = "http://img1.youtube.com/vi/" + youTubeId + "/0.jpg";
            if (notificationItem.getData().getVideo_Url() != null) {
                Picasso.with(getContext())
                        .load(imgUrl)
                        .fit().centerCrop()
                        .placeholder(R.drawable.image_loading)
                        .error(R.mipmap.ic_launcher)
                        .into(ivNoListYoutybe);
            }
        } else {
            tvPlayVideo.setVisibility(View.GONE);
            rlNoListYoutube.setVisibility(View.GONE);
            ivNoListYoutybe.setVisibility(View.GONE);
        }
        // Dates in the form "/Date(millis)/" are converted: the digits between the first "(" and
        // the first ")" are read as milliseconds since the epoch and printed as day/month/year in
        // the device's time zone, so "/Date(1000)/" becomes the day one second after the epoch. A
        // value such as "/Date(1000+0300)/" fails Long.parseLong, and the whole date row is
        // hidden.
        if (notificationItem.getData().getDate() != null && notificationItem.getData().getDate().contains("Date(")) {
            try {
                String date = notificationItem.getData().getDate();
                String timeMillis = date.substring(date.indexOf("(") + 1, date.indexOf(")"));
                Long value = Long.parseLong(timeMillis);
                Date d = new Date(value);
                String dateString = new SimpleDateFormat("dd/MM/yyyy").format(d);
                tvNoListPublishDate.setText(dateString);
                tvNoListPublishDate.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                linearNoListDate.setVisibility(View.GONE);

            }
        } else {
            // Any other non-null date string is shown as it is; a null date hides the row.
            if (notificationItem.getData().getDate() != null)
                tvNoListPublishDate.setText(notificationItem.getData().getDate());
            else
                linearNoListDate.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the grid header. It mirrors setDataWithoutHeader, with two differences: the comment
     * button depends only on whether the comments string has text, and the detail view is made
     * visible explicitly.
     */
    private void setHeaderList() {
        tvTitle.setText(notificationItem.getTitle());
        if (notificationItem.getData().getDetails() != null && notificationItem.getData().getDetails().length() > 0) {
            tvDetail.setText(notificationItem.getData().getDetails());
            tvDetail.setVisibility(View.VISIBLE);

            tvCopy.setVisibility(View.VISIBLE);
            tvFont.setVisibility(View.VISIBLE);
        } else {
            tvCopy.setVisibility(View.GONE);
            tvFont.setVisibility(View.GONE);
        }

        // Comment button: shown when the comments field holds any text, with no check of the
        // comment or visitor permission flags.
        if (notificationItem.getData().getComments() != null && notificationItem.getData().getComments().length() > 0) {
            tvComment.setVisibility(View.VISIBLE);
        } else {
            tvComment.setVisibility(View.GONE);
        }

        // Like area, count and already-liked matching, the same as in the plain layout: the first
        // like with this userID sets isLikeNew and likeID.
        if (notificationItem.getData().getLikes() != null) {
            rlLike.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            LikesResponse[] likeArray = null;
            likeArray = gson.fromJson(notificationItem.getData().getLikes(), LikesResponse[].class);
            if (likeArray.length > 0) {
                tvLikesNum.setText("" + likeArray.length);
            }
            if (!isVisitor) {
                for (int i = 0; i < likeArray.length; i++) {
                    if (likeArray[i].getUserAppID() == userID) {
                        isLikeNew = true;
                        likeID = likeArray[i].getLike_ID();
                        tvLike.setText(FontAwesomeIcons.fa_heart.name);
                        tvLike.setTextColor(Color.RED);
                        tvLike.setTypeface(fontAwesomeFont);
                        GradientDrawable shapeDrawable = (GradientDrawable) tvLike.getBackground();
                        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));
                        break;
                    }
                }
            }

        } else {
            rlLike.setVisibility(View.GONE);
        }

        // Video thumbnail for the header, with the same ID extraction: the rest after "v=",
        // otherwise the rest after the last slash.
        if (notificationItem.getData().getVideo_Url() != null && notificationItem.getData().getVideo_Url().length() > 0) {
            tvPlayVideo.setVisibility(View.VISIBLE);
            ivYoutybe.setVisibility(View.VISIBLE);
            rlYoutube.setVisibility(View.VISIBLE);
            rlYoutube.setOnClickListener(this);
            String youTubeId = "";
            if (notificationItem.getData().getVideo_Url().indexOf("v=") != -1) {
                int start = notificationItem.getData().getVideo_Url().indexOf("v=") + 2;
                int end = notificationItem.getData().getVideo_Url().length();

                youTubeId = notificationItem.getData().getVideo_Url().substring(start, end);

            } else {
                int start = notificationItem.getData().getVideo_Url().lastIndexOf("/") + 1;
                int end = notificationItem.getData().getVideo_Url().length();
                youTubeId = notificationItem.getData().getVideo_Url().substring(start, end);

            }
            String imgUrl = "http://img1.youtube.com/vi/" + youTubeId + "/0.jpg";
            if (notificationItem.getData().getVideo_Url() != null) {
                Picasso.with(getContext())
                        .load(imgUrl)
                        .fit().centerCrop()
                        .placeholder(R.drawable.image_loading)
                        .error(R.mipmap.ic_launcher)
                        .into(ivYoutybe);
            }
        } else {
            tvPlayVideo.setVisibility(View.GONE);
            rlYoutube.setVisibility(View.GONE);
            ivYoutybe.setVisibility(View.GONE);
        }
        // Same date handling as the plain layout: millis inside "/Date(...)/" are formatted
        // day/month/year, an unparsable number hides the row, other text is shown raw.
        if (notificationItem.getData().getDate() != null && notificationItem.getData().getDate().contains("Date(")) {
            try {
                String date = notificationItem.getData().getDate();
                String timeMillis = date.substring(date.indexOf("(") + 1, date.indexOf(")"));
                Long value = Long.parseLong(timeMillis);
                Date d = new Date(value);
                String dateString = new SimpleDateFormat("dd/MM/yyyy").format(d);
                tvPublishDate.setText(dateString);
                tvPublishDate.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                linearDate.setVisibility(View.GONE);
            }
        } else {
            if (notificationItem.getData().getDate() != null)
                tvPublishDate.setText(notificationItem.getData().getDate());
            else
                linearDate.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the header from its own layout with no parent, so its views are separate from the
     * fragment root's views that share the same IDs, then attaches it to the grid.
     */
    @SuppressLint("ResourceAsColor")
    private void setGridViewHeaderAndFooter() {
        LayoutInflater inflator = LayoutInflater.from(getContext());
        View v = inflator.inflate(R.layout.header_detail_layout, null, false);

        rlYoutube = (RelativeLayout) v.findViewById(R.id.rl_youtube);
        tvTitle = (TextView) v.findViewById(R.id.textView6);
        tvTitle.setBackgroundColor(Color.parseColor(Keys.colorApp));
        // The header title starts hidden, and setHeaderList sets its text without changing this.
        tvTitle.setVisibility(View.GONE);
        tvDetail = (TextView) v.findViewById(R.id.textView9);
        tvDetail.setMovementMethod(new ScrollingMovementMethod());
        ivYoutybe = (ImageView) v.findViewById(R.id.imageView3);
        linearDate = (LinearLayout) v.findViewById(R.id.lineardate);
        tvPublishDate = (TextView) v.findViewById(R.id.textView8);
        tvPublishDate.setTextColor(Color.parseColor(Keys.colorApp));

        list.addHeaderView(v);
    }

    /**
     * Hands the download to the system DownloadManager, which saves it under Pictures/app101 with
     * the item title as file name. Wi-Fi and mobile data are allowed, roaming is not. The toast
     * appears right after queueing, so it does not mean the file has finished downloading.
     */
    private void saveImageToGallery(String url) {

        // Creates an app101 folder at the external storage root. It is separate from the
        // Pictures/app101 path the request below writes to.
        File dir = new File(Environment.getExternalStorageDirectory() + "/app101");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        DownloadManager mgr = (DownloadManager) getActivity().getSystemService(
                getActivity().DOWNLOAD_SERVICE
        );

        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE
        ).setAllowedOverRoaming(false).setTitle("Demo")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "app101/" + notificationItem.getTitle());

        mgr.enqueue(request);

        Toast.makeText(getContext(), getContext().getResources().getString(R.string.done_saving), Toast.LENGTH_LONG).show();

    }

    /**
     * Opens a full-width dialog for choosing text size. fontSize restarts at 0 on each opening,
     * and Select applies it only to the detail views of the current screen.
     */
    private void changeFont() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.font_dialog);
        fontSize = 0;
        LinearLayout llLayout = (LinearLayout) dialog.findViewById(R.id.ll_layout);
        llLayout.setBackgroundColor(Color.parseColor(Keys.colorApp));
        final SeekBar skFontSize = (SeekBar) dialog.findViewById(R.id.seekBar);
        // Rotating the slider 180 degrees reverses its direction on screen; the progress values
        // themselves do not change.
        skFontSize.setRotation(180);
        skFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider is the single source of fontSize. The plus and minus buttons change
                // it only by setting the slider's progress, which lands here.
                fontSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        Typeface fontAwesomeFont = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");

        TextView tvAdd = (TextView) dialog.findViewById(R.id.tv_add);
        tvAdd.setText(FontAwesomeIcons.fa_plus_square_o.name);
        tvAdd.setTypeface(fontAwesomeFont);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps the slider up by one. SeekBar clamps progress at its max, so fontSize
                // stops rising there.
                skFontSize.setProgress(fontSize + 1);
            }
        });
        TextView tvMins = (TextView) dialog.findViewById(R.id.tv_mins);
        tvMins.setText(FontAwesomeIcons.fa_minus_square_o.name);
        tvMins.setTypeface(fontAwesomeFont);
        tvMins.setOnClickListener(this);

        // This listener replaces the one set on the line above, so minus taps go here and not to
        // the fragment's onClick. At 0 nothing happens, so progress never goes below 0.
        tvMins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fontSize > 0) {
                    skFontSize.setProgress(fontSize - 1);
                }
            }
        });
        Button btnSelect = (Button) dialog.findViewById(R.id.btn_select);

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A progress of 0 leaves the text size as it is. Otherwise 12 is added and the
                // result is used as sp, so progress 4 gives 16 sp. The null checks let either
                // layout's detail view be resized.
                if (fontSize > 0) {
                    if (tvDetail != null)
                        tvDetail.setTextSize(fontSize + 12);

                    if (tvNoListDetail != null) {
                        tvNoListDetail.setTextSize(fontSize + 12);

                    }

                }
                dialog.dismiss();

            }
        });


        dialog.show();
        // The window attributes are copied and changed after show(), stretching the dialog to the
        // screen width while its height wraps the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

    }

    /**
     * Re-fetches this item by news ID and, on success, replaces the current fragment with a new
     * instance built from the first returned item. This is how the like count and state are
     * redrawn after a like change. An empty result leaves the screen as it is.
     */
    private void refresh() {

        progressBar.setVisibility(View.VISIBLE);
        LegacyApp.getRestClient().getNewsByIDService().GetNewsByIDBody(Keys.HAMLA_ID, notificationItem.getData().getNews_ID(), LegacyApp.getToken(getContext()), new Callback<MenuResponse[]>() {
                    @Override
                    public void success(MenuResponse[] notificationItems, Response response) {
                        retries = 0;
                        if (isActive) {
                            progressBar.setVisibility(View.GONE);

                            if (notificationItems != null && notificationItems.length > 0)
                                LegacyApp.refreshFragment(getActivity(), newInstance(notificationItems[0]), true);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // With retries starting at 0, failures re-send the request while the old
                        // count is 0, 1 or 2. That allows four requests in total before the error
                        // toast. The check uses isAdded, not isActive, so retries continue while
                        // the fragment is paused.
                        if (isAdded() && retries++ < 3) {
                            refresh();
                        } else if (isAdded()) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getContext(), getString(R.string.error_general), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        );

    }

    @Override
    public void onClick(View v) {
        // Every button handled here reads notificationItem directly. The web and attachment
        // buttons pass the item's URLs to LegacyApp.openWeb.
        if (v.getId() == R.id.tv_web) {
            LegacyApp.openWeb(getContext(), notificationItem.getData().getMoreLink());
        } else if (v.getId() == R.id.tv_attach) {
            LegacyApp.openWeb(getContext(), notificationItem.getData().getFileUrl());

        } else if (v.getId() == R.id.tv_save) {
            // Saves the single image URL when present, otherwise the first grid image. With no
            // images, the tap does nothing.
            if (notificationItem.getData().getImageUrl() != null && notificationItem.getData().getImageUrl().length() > 0) {
                saveImageToGallery(notificationItem.getData().getImageUrl());
            } else {
                if (imagesArray != null && imagesArray.size() > 0) {
                    if (imagesArray.get(0).getImage() != null) {
                        saveImageToGallery(imagesArray.get(0).getImage());

                    }

                }
            }
        } else if (v.getId() == R.id.tv_copy) {
            // Copies the detail text as plain text under the label "label", and shows the system's
            // "copy" string as confirmation.
            if (notificationItem.getData().getDetails() != null && notificationItem.getData().getDetails().length() > 0) {

                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", notificationItem.getData().getDetails());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getContext(), getContext().getResources().getString(android.R.string.copy), Toast.LENGTH_LONG).show();
            }
        } else if (v.getId() == R.id.tv_fav) {
            // Only swaps between the filled and outlined star; the choice is not stored or sent.
            if (!isFavorit) {
                isFavorit = true;
                tvFav.setText(FontAwesomeIcons.fa_star.name);
                tvFav.setTypeface(fontAwesomeFont);

            } else {
                isFavorit = false;
                tvFav.setText(FontAwesomeIcons.fa_star_o.name);
                tvFav.setTypeface(fontAwesomeFont);

            }
        } else if (v.getId() == R.id.tv_font) {
            changeFont();

        } else if (v.getId() == R.id.tv_play_video || v.getId() == R.id.rl_youtube) {
            // Passes the raw video URL under the key "Videos_url" to VideoActivity.
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            intent.putExtra("Videos_url", notificationItem.getData().getVideo_Url());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_comment) {
            LegacyApp.LoadFragment(getActivity(), ListCommentsFragment.newInstance(notificationItem), false);

        } else if (v.getId() == R.id.tv_like) {
            // Visitors get a sign-in prompt. Users remove their like when isLikeNew is set and add
            // one otherwise. isLikeNew comes from the likes JSON or from the last successful like
            // request.
            if (!isVisitor) {
                if (isLikeNew)
                    removeLike();
                else
                    setLike();
            } else
                showAlertDialog();
        }
    }

    /**
     * Shows the not-signed-in message with yes and no buttons. The yes listener is empty, so
     * either button only closes the dialog.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final AlertDialog alertDialog = builder.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(getContext().getResources().getString(R.string.not_user));

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getResources().getString(android.R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getResources().getString(android.R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Sends one like for this user and item. The payload is a like serialized with nulls kept,
     * wrapped in square brackets so the server receives a one-element JSON array, and sent as the
     * only entry of a string list. The like date uses the same "/Date(millis)/" form that setData
     * parses.
     */
    private void setLike() {
        ArrayList<String> list = new ArrayList<>();

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        LikesResponse like = new LikesResponse();
        like.setUserAppID(userID);
        like.setLikeDate("/Date(" + Calendar.getInstance().getTimeInMillis() + ")/");
        like.setIsActive(true);
        like.setNewsID(notificationItem.getData().getNews_ID());

        // Copies the Arabic name, English name and image from the profile fields whose names match
        // exactly. When the profile has not arrived, these stay unset and appear as nulls in the
        // JSON.
        if (user != null) {
            for (int j = 0; j < user.getFields().size(); j++) {
                if (user.getFields().get(j).getName().equals("Name_Ar")) {
                    like.setNameAr(user.getFields().get(j).getValue());
                } else if (user.getFields().get(j).getName().equals("Name_En")) {
                    like.setNameEn(user.getFields().get(j).getValue());
                } else if (user.getFields().get(j).getName().equals("UserImage")) {
                    like.setUserImage(user.getFields().get(j).getValue());
                }
            }
        }
        list.add("[" + gson.toJson(like, LikesResponse.class) + "]");


        LegacyApp.getRestClient().addNewsLikeService().AddNewsLikeBody(Keys.HAMLA_ID, list, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                if (isActive) {

                    // On code 1 the heart turns filled and red at once, then refresh reloads the
                    // item so the count updates. Any other code shows the server's message.
                    // Network failures are ignored, leaving the icon unchanged.
                    if (codeResponse.getCode() == 1) {
                        isLikeNew = true;
                        tvLike.setText(FontAwesomeIcons.fa_heart.name);
                        tvLike.setTextColor(Color.RED);
                        tvLike.setTypeface(fontAwesomeFont);
                        GradientDrawable shapeDrawable = (GradientDrawable) tvLike.getBackground();
                        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));
                        refresh();
                    } else
                        Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Builds the same payload as setLike with likeID added, so the server can identify the like,
     * and sends it to the delete service. likeID comes from the match in setData. With no match it
     * stays 0.
     */
    private void removeLike() {
        ArrayList<String> list = new ArrayList<>();

        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();

        LikesResponse like = new LikesResponse();
        like.setUserAppID(userID);
        like.setLikeDate("/Date(" + Calendar.getInstance().getTimeInMillis() + ")/");
        like.setIsActive(true);
        like.setNewsID(notificationItem.getData().getNews_ID());
        like.setLike_ID(likeID);

        if (user != null) {
            for (int j = 0; j < user.getFields().size(); j++) {
                if (user.getFields().get(j).getName().equals("Name_Ar")) {
                    like.setNameAr(user.getFields().get(j).getValue());
                } else if (user.getFields().get(j).getName().equals("Name_En")) {
                    like.setNameEn(user.getFields().get(j).getValue());
                } else if (user.getFields().get(j).getName().equals("UserImage")) {
                    like.setUserImage(user.getFields().get(j).getValue());
                }
            }
        }
        list.add("[" + gson.toJson(like, LikesResponse.class) + "]");


        LegacyApp.getRestClient().deleteCommentLikeService().DeleteCommentLikeBody(Keys.HAMLA_ID, list, new Callback<CodeResponse>() {
            @Override
            public void success(CodeResponse codeResponse, Response response) {
                if (isActive) {

                    // On code 1 the heart goes back to the outlined, app-colored form and the item
                    // is refreshed. Otherwise the server's message is shown. Failures are ignored.
                    if (codeResponse.getCode() == 1) {
                        isLikeNew = false;
                        tvLike.setText(FontAwesomeIcons.fa_heart_o.name);
                        tvLike.setTextColor(Color.parseColor(Keys.colorApp));
                        tvLike.setTypeface(fontAwesomeFont);
                        GradientDrawable shapeDrawable = (GradientDrawable) tvLike.getBackground();
                        shapeDrawable.setStroke(3, Color.parseColor(Keys.colorApp));
                        refresh();

                    } else
                        Toast.makeText(getContext(), codeResponse.getMessage(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Opens the tapped image in ImageViewActivity together with the whole item. The size check
     * skips positions that fall outside imagesArray.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (imagesArray != null && imagesArray.size() > position) {
            if (imagesArray.get(position).getImage() != null) {
                Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                intent.putExtra("GENARIC_OBJECT", notificationItem);
                intent.putExtra("GENARIC_STRING", imagesArray.get(position).getImage());
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Enables the network callbacks that check isActive. Responses arriving before the first
     * resume are dropped by those checks.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    /**
     * From here on, success callbacks stop touching the views until the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }


}
