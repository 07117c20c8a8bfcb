/*
 * Displays one notification passed in the launching Intent: its title, HTML details, an optional
 * image slider, a publish date and icon buttons for a web link, an attachment, a video and saving
 * an image. onCreate reads the serialized MenuResponse, and initLayout binds and colors the views.
 * When an item arrived, setData decides from the item's fields which sections and buttons are
 * visible. onClick dispatches by view ID to opening links, queuing a download, copying the detail
 * text, the font-size dialog or VideoActivity. notificationItem and imagesArray are filled during
 * onCreate and read by the later clicks.
 */
package sa.velverio.pages;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.SlidingImageAdapter;
import sa.velverio.api.response.Image;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.items.AlbumItem;
import sa.velverio.view.FontAwesomeIcons;

public class WebNotificationDetail extends BaseLegacyActivity implements View.OnClickListener {
    private ViewPager mPager;
    private CirclePageIndicator indicator;
    private Toolbar topToolBar;
    private TextView toolbar_title, tvTitle, tvDetail, tvPublishDate, tvSave, tvPlayVideo, tvWeb, tvAttached, tvPublishat;
    private LinearLayout viewpager, linearDate;
    /**
     * Seek bar progress from the font dialog. It is applied to the detail text as 12 + fontSize
     * sp.
     */
    private int fontSize;
    private MenuResponse notificationItem;
    /**
     * Built only when the item has a non-empty image list. The save button is visible only in that
     * case, and its click reads the first element.
     */
    private ArrayList<Image> imagesArray;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView so the inflated layout picks up localized
        // resources.
        LegacyApp.setAppLanguage(this);
        setContentView(R.layout.notification_detail_layout);
        // If reading or casting the extra throws, the exception is swallowed and notificationItem
        // stays null. setData is then skipped and the views keep their layout defaults.
        try {
            notificationItem = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
            e.getMessage();
        }
        initLayout();
        if (notificationItem != null)
            setData();
    }

    private void initLayout() {
        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator)
                findViewById(R.id.indicator);
        tvTitle = (TextView) findViewById(R.id.textView6);
        tvTitle.setBackgroundColor(Color.parseColor(Keys.colorApp));
        tvDetail = (TextView) findViewById(R.id.textView9);
        tvDetail.setMovementMethod(new ScrollingMovementMethod());
        tvDetail.setMovementMethod(LinkMovementMethod.getInstance());
        linearDate = (LinearLayout) findViewById(R.id.lineardate);
        tvPublishDate = (TextView) findViewById(R.id.textView8);
        tvPublishDate.setTextColor(Color.parseColor(Keys.colorApp));
        // The FontAwesome font supplies the glyphs that the FontAwesomeIcons names resolve to, so
        // the four buttons render as icons.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvSave.setTextColor(Color.parseColor(Keys.colorApp));
        tvSave.setText(FontAwesomeIcons.fa_floppy_o.name);
        tvSave.setTypeface(font);
        tvSave.setOnClickListener(this);
        // The cast requires each button's background to be a shape drawable. setStroke then draws
        // a 3-pixel outline in the app color.
        GradientDrawable saveshape = (GradientDrawable) tvSave.getBackground();
        saveshape.setStroke(3, Color.parseColor(Keys.colorApp));
        tvPlayVideo = (TextView) findViewById(R.id.tv_play_video);
        tvPlayVideo.setTextColor(Color.parseColor(Keys.colorApp));
        tvPlayVideo.setText(FontAwesomeIcons.fa_play.name);
        tvPlayVideo.setTypeface(font);
        tvPlayVideo.setOnClickListener(this);
        GradientDrawable playShape = (GradientDrawable) tvPlayVideo.getBackground();
        playShape.setStroke(3, Color.parseColor(Keys.colorApp));
        tvAttached = (TextView) findViewById(R.id.tv_attach);
        tvAttached.setTextColor(Color.parseColor(Keys.colorApp));
        tvAttached.setText(FontAwesomeIcons.fa_paperclip.name);
        tvAttached.setTypeface(font);
        tvAttached.setOnClickListener(this);
        GradientDrawable attachShape = (GradientDrawable) tvAttached.getBackground();
        attachShape.setStroke(3, Color.parseColor(Keys.colorApp));
        tvWeb = (TextView) findViewById(R.id.tv_web);
        tvWeb.setTextColor(Color.parseColor(Keys.colorApp));
        tvWeb.setText(FontAwesomeIcons.fa_globe.name);
        tvWeb.setTypeface(font);
        tvWeb.setOnClickListener(this);
        GradientDrawable webShape = (GradientDrawable) tvWeb.getBackground();
        webShape.setStroke(3, Color.parseColor(Keys.colorApp));
        tvPublishat = (TextView) findViewById(R.id.textView7);
        tvPublishat.setTextColor(Color.parseColor(Keys.colorApp));
        viewpager = (LinearLayout) findViewById(R.id.viewpager);
    }

    private void setData() {
        tvTitle.setText(notificationItem.getTitle());
        // An empty JSON array "[]" is treated the same as a missing list: the slider and save
        // button are hidden.
        if (notificationItem.getData().getImageList() != null
                && notificationItem.getData().getImageList().length() > 0 && !notificationItem.getData().getImageList().equals("[]")) {
            Gson g = new Gson();
            // Each AlbumItem contributes only its main image URL to the slider.
            AlbumItem[] listArr = g.fromJson(notificationItem.getData().getImageList(), AlbumItem[].class);
            imagesArray = new ArrayList<Image>();
            for (int i = 0; i < listArr.length; i++) {
                imagesArray.add(new Image(listArr[i].getMainImageUrl()));
            }
            mPager.setAdapter(new SlidingImageAdapter(this, imagesArray));
            indicator.setViewPager(mPager);
            viewpager.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
        } else {
            viewpager.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }
        // The details are rendered as HTML so links are clickable through LinkMovementMethod. API
        // 24 and later use the compact flag; older versions use the one-argument form. Null or
        // empty details leave the text unchanged.
        if (notificationItem.getData().getDetails() != null)
            if (notificationItem.getData().getDetails().length() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDetail.setText(Html.fromHtml(notificationItem.getData().getDetails(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    tvDetail.setText(Html.fromHtml(notificationItem.getData().getDetails()));
                }
            }
        // Each action button is shown only when its URL is neither null nor empty.
        if (notificationItem.getData().getVideo_Url() != null)
            if (notificationItem.getData().getVideo_Url().length() > 0) {
                tvPlayVideo.setVisibility(View.VISIBLE);
            } else {
                tvPlayVideo.setVisibility(View.GONE);
            }
        else
            tvPlayVideo.setVisibility(View.GONE);

        if (notificationItem.getData().getAttach_File_Url() != null)
            if (notificationItem.getData().getAttach_File_Url().length() > 0) {
                tvAttached.setVisibility(View.VISIBLE);
            } else {
                tvAttached.setVisibility(View.GONE);
            }
        else
            tvAttached.setVisibility(View.GONE);

        if (notificationItem.getData().getNotification_Url() != null)
            if (notificationItem.getData().getNotification_Url().length() > 0) {
                tvWeb.setVisibility(View.VISIBLE);
            } else {
                tvWeb.setVisibility(View.GONE);
            }
        else
            tvWeb.setVisibility(View.GONE);
        // date comes either as "/Date(millis)/" or already formatted with slashes
        if (notificationItem.getData().getAdd_Date() != null && notificationItem.getData().getAdd_Date().contains("Date("))
            try {
                // For input "/Date(123)/", the text between the parentheses is "123". That becomes
                // 123 ms since the epoch, formatted as dd/MM/yyyy in the device's default time
                // zone. A missing ")" or non-numeric contents throws, and the whole date row is
                // hidden.
                String input = notificationItem.getData().getAdd_Date();
                String millis = input.substring(input.indexOf("(") + 1, input.indexOf(")"));
                Long timeStamp = Long.parseLong(millis);
                Date date = new Date(timeStamp);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                String sd = sdf.format(date);
                tvPublishDate.setText(sd);
                tvPublishDate.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                linearDate.setVisibility(View.GONE);
            }
        else if (notificationItem.getData().getAdd_Date() != null)
            tvPublishDate.setText(notificationItem.getData().getAdd_Date());
        else
            linearDate.setVisibility(View.GONE);
    }

    /**
     * Ensures an app101 folder exists in external storage, then queues a DownloadManager request
     * saving the image to Pictures/app101 under the notification title. The toast appears as soon
     * as the request is queued, before the download finishes.
     */
    private void saveImageToGallery(String url) {
        File direct = new File(Environment.getExternalStorageDirectory() + "/app101");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);

        // Downloads may use Wi-Fi or mobile data but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("Demo")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, "app101/" + notificationItem.getTitle());
        dm.enqueue(request);
        Toast.makeText(this, getResources().getString(R.string.done_saving), Toast.LENGTH_LONG).show();
    }

    private void changeFont() {
        final Dialog changeFontDialog = new Dialog(this);
        changeFontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        changeFontDialog.setContentView(R.layout.font_dialog);
        // Reset on every opening, so pressing Select without touching the bar leaves the text size
        // as it is.
        fontSize = 0;
        LinearLayout linearLayout = (LinearLayout) changeFontDialog.findViewById(R.id.ll_layout);
        linearLayout.setBackgroundColor(Color.parseColor(Keys.colorApp));
        final SeekBar skFontSize = (SeekBar) changeFontDialog.findViewById(R.id.seekBar);
        // The rotation makes the bar run right to left on screen; the progress values themselves
        // are unchanged.
        skFontSize.setRotation(180);
        skFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                fontSize = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        TextView tvAdd = (TextView) changeFontDialog.findViewById(R.id.tv_add);
        tvAdd.setText(FontAwesomeIcons.fa_plus_square_o.name);
        tvAdd.setTypeface(font);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setProgress fires onProgressChanged, which updates fontSize. SeekBar clamps
                // values above its maximum.
                skFontSize.setProgress(fontSize + 1);
            }
        });
        TextView tvMins = (TextView) changeFontDialog.findViewById(R.id.tv_mins);
        tvMins.setText(FontAwesomeIcons.fa_minus_square_o.name);
        tvMins.setTypeface(font);
        tvMins.setOnClickListener(this);
        tvMins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minus button stops at 0 and never asks for a negative progress.
                if (fontSize > 0)
                    skFontSize.setProgress(fontSize - 1);
            }
        });
        Button btnFontSelect = (Button) changeFontDialog.findViewById(R.id.btn_select);
        btnFontSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, a fontSize of 4 sets 16 sp. A value of 0 keeps the current size.
                if (fontSize > 0)
                    tvDetail.setTextSize(12 + fontSize);
                changeFontDialog.dismiss();
            }
        });
        // The width and height are applied after show so the dialog window spans the full screen
        // width.
        changeFontDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = changeFontDialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_web) {
            LegacyApp.openWeb(this, notificationItem.getData().getNotification_Url());
        } else if (view.getId() == R.id.tv_attach) {
            LegacyApp.openWeb(this, notificationItem.getData().getAttach_File_Url());
        } else if (view.getId() == R.id.tv_save) {
            // Only the first image of the slider is saved, whichever page is showing.
            saveImageToGallery(imagesArray.get(0).getImage());
        } else if (view.getId() == R.id.tv_copy) {
            if (tvDetail != null && !tvDetail.getText().equals("")) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // toString copies the plain text of the rendered HTML, without its formatting
                // spans.
                ClipData clip = ClipData.newPlainText("label", tvDetail.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getResources().getString(android.R.string.copy), Toast.LENGTH_LONG).show();
            }
        } else if (view.getId() == R.id.tv_font) {
            changeFont();
        } else if (view.getId() == R.id.tv_play_video) {
            Intent intent = new Intent(this, VideoActivity.class);
            // The video URL is passed to VideoActivity under the key "Videos_url".
            intent.putExtra("Videos_url", notificationItem.getData().getVideo_Url());
            startActivity(intent);
        }
    }

}
