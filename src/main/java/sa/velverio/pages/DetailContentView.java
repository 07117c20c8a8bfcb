/*
 * Shows one content item handed in through the launching Intent as a serialized MenuResponse. The
 * item can have a title, an image grid, HTML text, a video thumbnail, a publish date and action
 * buttons. onCreate binds the views through initLayout, which also inflates the grid header. Then
 * setData picks a layout: the grid plus its header views when the image list or the gallery list
 * has items, or the standalone no-list views otherwise. Both layouts fill the title, HTML,
 * thumbnail and date in the same way. Button taps and grid taps come back to onClick and
 * onItemClick, which read the menuResponse and imagesArray built earlier.
 */
package sa.velverio.pages;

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
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.ImageAdapter;
import sa.velverio.api.response.Image;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.fragment.uploadapp.DisplayGroupFragment;
import sa.velverio.items.AlbumItem;
import sa.velverio.view.FontAwesomeIcons;

/**
 * One object handles both button clicks and grid cell taps, so every listener registration below
 * passes this.
 */
public class DetailContentView extends BaseLegacyActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	public static final String NOTIFICATION_ITEM = "NOTIFICATION_ITEM";
	private TextView tv_add;
	private Typeface fontAwesomeFont;
	private int fontSize;
	private GridViewWithHeaderAndFooter list;
	private TextView tvTitle, tvPublishDate;
	private TextView tvFav;
	private TextView tvSave;
	private TextView tvAttached;
	private TextView tvWeb;
	private TextView toolbar_title;
	private TextView tvPlayVideo;
	private FloatingActionButton shareIcon;
	private Toolbar topToolBar;
	/**
	 * Flipped by each tap on tvFav. It only chooses which star glyph is drawn.
	 */
	private boolean isFavorit = false;
	private LinearLayout counter_ll;
	/**
	 * Static, so every instance of this activity shares it. initLayout resets it to 0 on each
	 * onCreate, and tv_add clicks increment it.
	 */
	private static int count = 0;
	private TextView tv_count;
	private TextView tv_reset;
	private LinearLayout linearDate, linearNoListDate;
	private RelativeLayout rlYoutube, rlNoListYoutube;
	private ImageView ivYoutybe, ivNoListYoutybe;
	private WebView webView;
	/**
	 * Stays null when the extra is absent or fails the cast. setData is then skipped, so the views
	 * keep their layout defaults.
	 */
	private MenuResponse menuResponse;
	private RelativeLayout rlNoList;
	private TextView tvNoListTitle, tvNoListPublishDate;
	private ProgressBar pbLoading;
	/**
	 * Built in setData from whichever image list is used. It stays null in the no-list layout, so
	 * onClick and onItemClick check it before indexing.
	 */
	private ArrayList<Image> imagesArray;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_layout2);
		topToolBar = (Toolbar) findViewById(R.id.toolbar_login);
		webView = (WebView) findViewById(R.id.webView);
		toolbar_title = (TextView) findViewById(R.id.toolbar_title);
		setSupportActionBar(topToolBar);
		try {
			// A wrong type under "GENARIC_OBJECT" throws ClassCastException here. The catch
			// swallows it and menuResponse is left null.
			menuResponse = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
		}catch (Exception e){
			e.getMessage();
		}
		// Must run before setData, because setData writes into the views that initLayout binds and
		// into the header it inflates.
		initLayout();
		if (menuResponse != null) {
			if (menuResponse.getTitle() != null){
				toolbar_title.setText(menuResponse.getTitle());
			}

			setData();
		}

	}

	private void initLayout() {
		// Restarts the shared tap counter each time the screen is created.
		count = 0;
		list = (GridViewWithHeaderAndFooter) findViewById(R.id.gv_home);
		// Runs before any adapter is set, so the header fields (tvTitle, rlYoutube, ivYoutybe,
		// linearDate, tvPublishDate) exist before setData fills them.
		setGridViewHeaderAndFooter();
		list.setOnItemClickListener(this);
		// Loaded once and reused by every icon button and by the favourite toggle in onClick.
		fontAwesomeFont = Typeface.createFromAsset(getAssets(),
				"fontawesome-webfont.ttf");

		shareIcon = (FloatingActionButton) findViewById(R.id.share_icon);
		shareIcon.setOnClickListener(this);

		// set save button
		tvSave = (TextView) findViewById(R.id.tv_save);
		tvSave.setText(FontAwesomeIcons.fa_floppy_o.name);
		tvSave.setTextColor(Color.parseColor(Keys.colorApp));
		tvSave.setTypeface(fontAwesomeFont);
		tvSave.setOnClickListener(this);
		// The cast needs the view's background to be a shape drawable. The stroke is a 3-pixel
		// border in the app colour parsed from Keys.colorApp.
		GradientDrawable drawable = (GradientDrawable) tvSave.getBackground();
		drawable.setStroke(3, Color.parseColor(Keys.colorApp));

		// set play video
		tvPlayVideo = (TextView) findViewById(R.id.tv_play_video);
		tvPlayVideo.setTextColor(Color.parseColor(Keys.colorApp));
		tvPlayVideo.setText(FontAwesomeIcons.fa_play.name);
		tvPlayVideo.setTypeface(fontAwesomeFont);
		tvPlayVideo.setOnClickListener(this);
		GradientDrawable drawable_video = (GradientDrawable) tvPlayVideo
				.getBackground();
		drawable_video.setStroke(3, Color.parseColor(Keys.colorApp));

		// set tvAttached
		tvAttached = (TextView) findViewById(R.id.tv_attach);
		tvAttached.setTextColor(Color.parseColor(Keys.colorApp));
		tvAttached.setText(FontAwesomeIcons.fa_paperclip.name);
		tvAttached.setTypeface(fontAwesomeFont);
		tvAttached.setOnClickListener(this);
		GradientDrawable drawable_attached = (GradientDrawable) tvAttached
				.getBackground();
		drawable_attached.setStroke(3, Color.parseColor(Keys.colorApp));

		// set tvFav
		tvFav = (TextView) findViewById(R.id.tv_fav);
		tvFav.setText(FontAwesomeIcons.fa_star_o.name);
		tvFav.setTextColor(Color.parseColor(Keys.colorApp));
		tvFav.setTypeface(fontAwesomeFont);
		tvFav.setOnClickListener(this);
		// Hidden from the start. No code in this class sets it visible again.
		tvFav.setVisibility(View.GONE);
		GradientDrawable drawable_fav = (GradientDrawable) tvFav.getBackground();
		drawable_fav.setStroke(3, Color.parseColor(Keys.colorApp));

		// set tvWeb
		tvWeb = (TextView) findViewById(R.id.tv_web);
		tvWeb.setTextColor(Color.parseColor(Keys.colorApp));
		tvWeb.setText(FontAwesomeIcons.fa_globe.name);
		tvWeb.setTypeface(fontAwesomeFont);
		tvWeb.setOnClickListener(this);
		GradientDrawable drawable_web = (GradientDrawable) tvWeb.getBackground();
		drawable_web.setStroke(3, Color.parseColor(Keys.colorApp));

		// setNoListView
		rlNoList = (RelativeLayout) findViewById(R.id.relative_no_list);
		// These ids match the ones in the header layout. Here they are looked up in the activity
		// layout, so they reach the standalone copies, not the header instances.
		tvNoListTitle = (TextView) findViewById(R.id.textView6);
		tvNoListTitle.setBackgroundColor(Color.parseColor(Keys.colorApp));

		ivNoListYoutybe = (ImageView) findViewById(R.id.imageView3);
		linearNoListDate = (LinearLayout) findViewById(R.id.lineardate);
		tvNoListPublishDate = (TextView) findViewById(R.id.textView8);
		tvNoListPublishDate.setTextColor(Color.parseColor(Keys.colorApp));
		rlNoListYoutube = (RelativeLayout) findViewById(R.id.rl_youtube);

	}

	private void setData() {
		// Three-way choice. The explicit "[]" test is needed because an empty JSON array is 2
		// characters long and would pass the length check. The gallery branch has no such test, so
		// a "[]" gallery parses to zero items and leaves imagesArray empty.
		if (menuResponse.getData().getImageList() != null
				&& menuResponse.getData().getImageList().length() > 0
				&& !menuResponse.getData().getImageList().equals("[]")){
			imagesArray = new ArrayList<>();
			// Gson maps the JSON array to AlbumItem[]. Each entry keeps only its main image URL,
			// wrapped in an Image.
			AlbumItem[] albumItems = new Gson().fromJson(menuResponse.getData().getImageList(), AlbumItem[].class);
			for (int z = 0; z < albumItems.length; z++){
				imagesArray.add(new Image(albumItems[z].getMainImageUrl()));
			}

			list.setAdapter(new ImageAdapter(this, imagesArray));

			// Made visible only when at least one image was parsed. Otherwise the grid keeps
			// whatever visibility the layout gave it.
			if (imagesArray.size() != 0)
				list.setVisibility(View.VISIBLE);

			setHeaderList();
		}



		else if (menuResponse.getData().getGalleryImageList() != null
				&& menuResponse.getData().getGalleryImageList().length() > 0){
			imagesArray = new ArrayList<>();
			AlbumItem[] albumItems = new Gson().fromJson(menuResponse.getData().getGalleryImageList(), AlbumItem[].class);
			for (int z = 0; z < albumItems.length; z++){
				imagesArray.add(new Image(albumItems[z].getMainImageUrl()));
			}

			list.setAdapter(new ImageAdapter(this, imagesArray));

			if (imagesArray.size() != 0)
				list.setVisibility(View.VISIBLE);

			setHeaderList();
		}

		else {
			// No image list, so the grid is hidden and the standalone views take its place.
			list.setVisibility(View.GONE);
			setDataWithoutHeader();
		}

		// show attachment button only when a file url exists
		if (menuResponse.getData().getFileUrl() != null
				&& menuResponse.getData().getFileUrl().length() > 0) {
			tvAttached.setVisibility(View.VISIBLE);
		} else {
			tvAttached.setVisibility(View.GONE);
		}

		// show web button only when a more link exists
		if (menuResponse.getData().getMoreLink() != null
				&& menuResponse.getData().getMoreLink().length() > 0) {
			tvWeb.setVisibility(View.VISIBLE);
		} else {
			tvWeb.setVisibility(View.GONE);
		}

		// check if hamla id shareIcon show
		if (Keys.HAMLA_ID == 20175 && LegacyApp.getTypeAction() != null
				&& LegacyApp.getTypeAction().equals("transfer"))
			shareIcon.setVisibility(View.VISIBLE);
		else
			shareIcon.setVisibility(View.GONE);

	}

	private void setDataWithoutHeader() {

		// Mirrors setHeaderList, but writes into the no-list views bound in initLayout.
		rlNoList.setVisibility(View.VISIBLE);
		tvNoListTitle.setText(menuResponse.getTitle());
		if (menuResponse.getData().getContent() != null && menuResponse.getData().getContent().length() > 0) {
			// The WebView is set up only for non-empty content. Otherwise it keeps its layout
			// visibility.
			setWebViewData();
		}

		// show video thumbnail when a video link exists
		if (menuResponse.getData().getVideoLink() != null
				&& menuResponse.getData().getVideoLink().length() > 0) {
			tvPlayVideo.setVisibility(View.VISIBLE);
			ivNoListYoutybe.setVisibility(View.VISIBLE);
			rlNoListYoutube.setVisibility(View.VISIBLE);
			rlNoListYoutube.setOnClickListener(this);

			String youtubeId;
			if (menuResponse.getData().getVideoLink()
					.indexOf("v=") != -1)
				youtubeId = menuResponse
						.getData()
						.getVideoLink()
						.substring(
								menuResponse.getData().getVideoLink()
										.indexOf("v=") + 2,
								menuResponse.getData().getVideoLink().length());

			else
				youtubeId = menuResponse
						.getData()
						.getVideoLink()
						.substring(
								menuResponse.getData().getVideoLink()
										.lastIndexOf("/") + 1,
								menuResponse.getData().getVideoLink().length());

			// The thumbnail URL is built from the extracted id.
			String imageYoutube = "http://img1.youtube.com/vi/" + youtubeId
					+ "/0.jpg";

			// Picasso shows the loading drawable while fetching, and the launcher icon if the
			// fetch fails.
			if (menuResponse.getData().getVideoLink() != null)
				Picasso.with(this).load(imageYoutube).fit().centerCrop()
						.placeholder(R.drawable.image_loading)
						.error(R.mipmap.ic_launcher).into(ivNoListYoutybe);

		} else {
			tvPlayVideo.setVisibility(View.GONE);
			rlNoListYoutube.setVisibility(View.GONE);
			ivNoListYoutybe.setVisibility(View.GONE);
		}

		// a date in the "/Date(millis)/" form carries milliseconds inside parentheses
		if (menuResponse.getData().getDate() != null
				&& menuResponse.getData().getDate().contains("Date(")) {
			try {
				String dateTimeString = menuResponse.getData().getDate();
				// Takes the digits between the first "(" and the first ")". For "/Date(123)/" this
				// gives "123", which is read as epoch milliseconds and formatted as dd/MM/yyyy in
				// the device's default time zone.
				String content = dateTimeString.substring(dateTimeString.indexOf("(") + 1,
						dateTimeString.indexOf(")"));
				Long dateReturnServerInMilliSecond = Long.parseLong(content);
				Date date = new Date(dateReturnServerInMilliSecond);

				SimpleDateFormat format = new SimpleDateFormat(
						"dd/MM/yyyy");
				String dateFormat = format.format(date);
				tvNoListPublishDate.setText(dateFormat);
				tvNoListPublishDate.setVisibility(View.VISIBLE);
			} catch (Exception exception) {
				linearNoListDate.setVisibility(View.GONE);
			}

		} else if (menuResponse.getData().getDate() != null) {
			tvNoListPublishDate.setText(menuResponse.getData().getDate());
		} else {
			linearNoListDate.setVisibility(View.GONE);
		}

	}

	/**
	 * Same steps as setDataWithoutHeader, but they write into the header views created in
	 * setGridViewHeaderAndFooter.
	 */
	private void setHeaderList() {
		tvTitle.setText(menuResponse.getTitle());
		if (menuResponse.getData().getContent() != null
				&& menuResponse.getData().getContent().length() > 0) {

			setWebViewData();
		}

		if (menuResponse.getData().getVideoLink() != null
				&& menuResponse.getData().getVideoLink().length() > 0) {
			tvPlayVideo.setVisibility(View.VISIBLE);
			ivYoutybe.setVisibility(View.VISIBLE);
			rlYoutube.setVisibility(View.VISIBLE);
			rlYoutube.setOnClickListener(this);

			String youtubeId;
			if (menuResponse.getData().getVideoLink()
					.indexOf("v=") != -1)
				youtubeId = menuResponse
						.getData()
						.getVideoLink()
						.substring(
								menuResponse.getData().getVideoLink()
										.indexOf("v=") + 2,
								menuResponse.getData().getVideoLink().length());

			else
				youtubeId = menuResponse
						.getData()
						.getVideoLink()
						.substring(
								menuResponse.getData().getVideoLink()
										.lastIndexOf("/") + 1,
								menuResponse.getData().getVideoLink().length());

			String imageYoutube = "http://img1.youtube.com/vi/" + youtubeId
					+ "/0.jpg";

			if (menuResponse.getData().getVideoLink() != null)
				Picasso.with(this).load(imageYoutube).fit().centerCrop()
						.placeholder(R.drawable.image_loading)
						.error(R.mipmap.ic_launcher).into(ivYoutybe);

		} else {
			tvPlayVideo.setVisibility(View.GONE);
			rlYoutube.setVisibility(View.GONE);
			ivYoutybe.setVisibility(View.GONE);
		}

		// a date in the "/Date(millis)/" form carries milliseconds inside parentheses
		if (menuResponse.getData().getDate() != null
				&& menuResponse.getData().getDate().contains("Date(")) {
			try {
				String dateTimeString = menuResponse.getData().getDate();
				String content = dateTimeString.substring(dateTimeString.indexOf("(") + 1,
						dateTimeString.indexOf(")"));
				Long dateReturnServerInMilliSecond = Long.parseLong(content);
				Date date = new Date(dateReturnServerInMilliSecond);

				SimpleDateFormat format = new SimpleDateFormat(
						"dd/MM/yyyy");
				String dateFormat = format.format(date);
				tvPublishDate.setText(dateFormat);
				tvPublishDate.setVisibility(View.VISIBLE);
			} catch (Exception exception) {
				linearDate.setVisibility(View.GONE);
			}

		} else if (menuResponse.getData().getDate() != null) {
			tvPublishDate.setText(menuResponse.getData().getDate());
		} else {
			linearDate.setVisibility(View.GONE);
		}

	}

	private void setGridViewHeaderAndFooter() {

		// set header
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Inflated without a parent. The grid becomes its container through addHeaderView below.
		View headerView = layoutInflater.inflate(
				R.layout.header_detail_layout, null, false);
		rlYoutube = (RelativeLayout) headerView.findViewById(R.id.rl_youtube);
		tvTitle = (TextView) headerView.findViewById(R.id.textView6);
		tvTitle.setBackgroundColor(Color.parseColor(Keys.colorApp));
		tvTitle.setVisibility(View.GONE);
		ivYoutybe = (ImageView) headerView.findViewById(R.id.imageView3);
		linearDate = (LinearLayout) headerView.findViewById(R.id.lineardate);
		tvPublishDate = (TextView) headerView.findViewById(R.id.textView8);
		tvPublishDate.setTextColor(Color.parseColor(Keys.colorApp));
		list.addHeaderView(headerView);

	}

	private void saveImageToGallery(String imageUrl) {

		File dir = new File(Environment.getExternalStorageDirectory() + "/app101");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		DownloadManager mManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
		Uri downloadUri = Uri.parse(imageUrl);
		DownloadManager.Request mRequest = new DownloadManager.Request(
				downloadUri);
		// The download may use Wi-Fi or mobile data, but not roaming. The file is named after the
		// item title, inside Pictures/app101. enqueue returns at once, so the toast marks the
		// request being queued, not the download finishing.
		mRequest.setAllowedNetworkTypes(
				DownloadManager.Request.NETWORK_WIFI
						| DownloadManager.Request.NETWORK_MOBILE)
				.setAllowedOverRoaming(false).setTitle("Demo")
				.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
						"app101/" + menuResponse.getTitle());

		mManager.enqueue(mRequest);
		Toast.makeText(this, getResources().getString(R.string.done_saving), Toast.LENGTH_LONG).show();
	}

	/**
	 * Opens a title-less dialog with a seek bar and plus/minus icons. fontSize is reset to 0 every
	 * time the dialog opens.
	 */
	private void changeFont() {
		final Dialog selectFontDialog = new Dialog(this);
		selectFontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		selectFontDialog.setContentView(R.layout.font_dialog);

		fontSize = 0;
		LinearLayout linearLayout = (LinearLayout) selectFontDialog
				.findViewById(R.id.ll_layout);
		linearLayout.setBackgroundColor(Color.parseColor(Keys.colorApp));
		final SeekBar skFontSize = (SeekBar) selectFontDialog
				.findViewById(R.id.seekBar);
		// mirror the seek bar
		skFontSize.setRotation(180);
		skFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Also fires when setProgress is called below, so those calls overwrite fontSize
				// with the new progress whenever the bar's range lets the progress change.
				fontSize = progress;

			}

			public void onStartTrackingTouch(SeekBar seekBar) {
				return;
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
				return;
			}
		});

		Typeface myFont = Typeface.createFromAsset(getAssets(),
				"fontawesome-webfont.ttf");
		TextView faPlusSquare = (TextView) selectFontDialog
				.findViewById(R.id.tv_add);
		faPlusSquare.setText(FontAwesomeIcons.fa_plus_square_o.name);
		faPlusSquare.setTypeface(myFont);
		faPlusSquare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting from 0, a tap makes fontSize 1 and asks for progress 21.
				// onProgressChanged then sets fontSize to the resulting progress.
				fontSize++;
				skFontSize.setProgress(fontSize + 20);
			}
		});

		TextView faMinsSquare = (TextView) selectFontDialog
				.findViewById(R.id.tv_mins);
		faMinsSquare.setText(FontAwesomeIcons.fa_minus_square_o.name);
		faMinsSquare.setTypeface(myFont);
		faMinsSquare.setOnClickListener(this);
		faMinsSquare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The bar moves only while fontSize stays positive after the decrement. For
				// example, fontSize 5 becomes 4 and the progress becomes 16.
				fontSize--;
				if (fontSize > 0)
					skFontSize.setProgress(20 - fontSize);
			}
		});

		Button btn_select = (Button) selectFontDialog
				.findViewById(R.id.btn_select);
		btn_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int count = fontSize;
				selectFontDialog.dismiss();

			}
		});
		// The window attributes are copied from the shown dialog and widened to full screen width,
		// with the height wrapping its content.
		selectFontDialog.show();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		Window window = selectFontDialog.getWindow();
		lp.copyFrom(window.getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);

	}

	/**
	 * Dispatches on the id of the tapped view. Every branch except tv_add reads menuResponse, and
	 * tv_add writes the shared static count.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_web) {
			LegacyApp.openWeb(DetailContentView.this,
					menuResponse.getData().getMoreLink());
		} else if (v.getId() == R.id.tv_attach) {
			LegacyApp.openWeb(DetailContentView.this, menuResponse.getData()
					.getFileUrl());
		} else if (v.getId() == R.id.tv_save) {

			// Prefers the item's single imageUrl and falls back to the first grid image. If
			// neither exists, the tap does nothing.
			if (menuResponse.getData().getImageUrl() != null && menuResponse.getData().getImageUrl().length() > 0) {
				saveImageToGallery(menuResponse.getData().getImageUrl());
			}
			else if (imagesArray != null && imagesArray.size() > 0 &&
					imagesArray.get(0).getImage() != null){
				saveImageToGallery(imagesArray.get(0).getImage());
			}

		} else if (v.getId() == R.id.tv_copy) {
			if (menuResponse.getData().getContent() != null
					&& menuResponse.getData().getContent().length() > 0) {

				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				// Copies the content string as stored, the same text that setWebViewData places
				// inside the HTML body.
				ClipData clip = ClipData.newPlainText("label", menuResponse.getData().getContent());
				clipboard.setPrimaryClip(clip);
				Toast.makeText(this, getResources().getString(android.R.string.copy), Toast.LENGTH_LONG).show();
			}

		} else if (v.getId() == R.id.tv_fav) {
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
		} else if (v.getId() == R.id.tv_play_video
				|| v.getId() == R.id.rl_youtube) {
			// Both the play button and the thumbnail containers reach this branch. VideoActivity
			// gets the raw link under "Videos_url".
			Intent newAct = new Intent(this, VideoActivity.class);
			newAct.putExtra("Videos_url", menuResponse.getData().getVideoLink());
			startActivity(newAct);
		} else if (v.getId() == R.id.share_icon) {
			LegacyApp.LoadFragment(this, DisplayGroupFragment.newInstance(menuResponse), false);
		} else if (v.getId() == R.id.tv_add) {
			count++;
			tv_count.setText(count + "");
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The size check makes sure position indexes an existing image before the URL is read. The
		// viewer gets the whole item and the tapped image URL.
		if (imagesArray != null && imagesArray.size() > position && imagesArray.get(position).getImage() != null){
			Intent newAct = new Intent(this, ImageViewActivity.class);
			newAct.putExtra("GENARIC_OBJECT", menuResponse);
			newAct.putExtra("GENARIC_STRING", imagesArray.get(position).getImage());
			startActivity(newAct);
		}

	}

	public void setWebViewData() {
		webView.setVisibility(View.VISIBLE);
		// JavaScript is enabled for the item's HTML.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			// Progress updates are received but ignored.
			public void onProgressChanged(WebView view, int progress) {
			}
		});

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedSslError(WebView view,
					final SslErrorHandler handler, SslError error) {
				// Defers to WebViewClient's default handling of certificate errors.
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Every navigation from inside the content goes to LegacyApp.openWeb. Returning
				// true stops the WebView from loading that URL itself.
				LegacyApp.openWeb(DetailContentView.this, url);

				return true;
			}
		});

		String mimeType = "text/html";
		String encoding = "utf-8";
		// The content is wrapped in a minimal HTML page with a right-to-left body and a viewport
		// meta tag.
		String htmlText = "<html><meta name='viewport' content='width=device"
				+ "width'/>\n" + "<body  dir=\"rtl\">"
				+ menuResponse.getData().getContent() + "</body></html>";

		// With a null base URL, the page loads as about:blank, so relative links in the content
		// have no base to resolve against.
		webView.loadDataWithBaseURL(null, htmlText, mimeType, encoding, null);
	}

}
