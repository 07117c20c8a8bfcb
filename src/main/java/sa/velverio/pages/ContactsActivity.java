/*
 * Shows a contact card for one menu entry: onCreate reads a MenuResponse from the intent extra
 * "GENARIC_OBJECT" and sets the toolbar title. initLayout binds the rows and gives each one a Font
 * Awesome glyph in a shared typeface. setData fills or hides the photo and the title, name,
 * mobile, email, phone and link rows from response.getData(). setData and onClick both need
 * response and its data to be non-null.
 */
package sa.velverio.pages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.view.FontAwesomeIcons;

public class ContactsActivity extends BaseLegacyActivity implements View.OnClickListener {
    private MenuResponse response;

    private Toolbar topToolBar;
    private TextView toolbar_title;

    //layout

    private CircleImageView ivProfie;

    private RelativeLayout rlTitle;
    private RelativeLayout rlName;
    private RelativeLayout rlmobile;
    private RelativeLayout rlEmail;
    private RelativeLayout rlPhone;
    private RelativeLayout rlSwich;

    private TextView tvTitleIcon;
    private TextView tvTilte;
    private TextView tvNameIcon;
    private TextView tvName;
    private TextView tvMobileIcon;
    private TextView tvMobile;
    private TextView tvEmailIcon;
    private TextView tvEmail;
    private TextView tvPhoneIcon;
    private TextView tvPhone;
    private TextView tvSwichIcon;
    private TextView tvSwich;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_layout);
        topToolBar = findViewById(R.id.toolbar_login);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        // A failed cast or missing extra leaves response null, and the toolbar then shows the app
        // name.
        try {
            response = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
            e.getMessage();
        }
        if (response != null && response.getTitle() != null) {
            toolbar_title.setText(response.getTitle());
        } else {
            toolbar_title.setText(getResources().getString(R.string.app_name));
        }
        // initLayout must come first, since setData writes into the views it binds.
        initLayout();
        setData();
    }

    private void initLayout() {
        ivProfie = findViewById(R.id.imageView16);
        rlTitle = findViewById(R.id.rl_title);

        rlName = findViewById(R.id.rl_name);
        rlmobile = findViewById(R.id.rl_mobile);
        // Only the mobile, email and phone rows use this activity's onClick; the title and name
        // rows get no listener, and the link row gets its own in setData.
        rlmobile.setOnClickListener(this);
        rlEmail = findViewById(R.id.rl_email);
        rlEmail.setOnClickListener(this);
        rlPhone = findViewById(R.id.rl_phone);
        rlPhone.setOnClickListener(this);
        rlSwich = findViewById(R.id.rl_swich);

        // One Typeface loaded from the asset font is shared by all six icon views; each icon's
        // text is the glyph string held in the FontAwesomeIcons entry's name field.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        tvTitleIcon = findViewById(R.id.textView26);
        tvTitleIcon.setText(FontAwesomeIcons.fa_group.name);
        tvTitleIcon.setTypeface(typeface);
        tvTilte = findViewById(R.id.textView25);

        tvNameIcon = findViewById(R.id.tv_name_icon);
        tvNameIcon.setText(FontAwesomeIcons.fa_user.name);
        tvNameIcon.setTypeface(typeface);
        tvName = findViewById(R.id.tv_name);

        tvMobileIcon = findViewById(R.id.tv_mobile_icon);
        tvMobileIcon.setText(FontAwesomeIcons.fa_mobile.name);
        tvMobileIcon.setTypeface(typeface);
        tvMobile = findViewById(R.id.tv_mobile);


        tvEmailIcon = findViewById(R.id.tv_email_icon);
        tvEmailIcon.setText(FontAwesomeIcons.fa_envelope.name);
        tvEmailIcon.setTypeface(typeface);
        tvEmail = findViewById(R.id.tv_email);

        tvPhoneIcon = findViewById(R.id.tv_phone_icon);
        tvPhoneIcon.setText(FontAwesomeIcons.fa_phone.name);
        tvPhoneIcon.setTypeface(typeface);
        tvPhone = findViewById(R.id.tv_phone);

        tvSwichIcon = findViewById(R.id.tv_swich_icon);
        tvSwichIcon.setText(FontAwesomeIcons.fa_file_zip_o.name);
        tvSwichIcon.setTypeface(typeface);
        tvSwich = findViewById(R.id.tv_swich);
    }

    private void setData() {
        // Glide loads the photo asynchronously and shows image_loading until it arrives; a null or
        // empty URL removes the photo view from the layout.
        if (response.getData().getPhoto() != null && response.getData().getPhoto().length() > 0) {
            ivProfie.setVisibility(View.VISIBLE);
            Glide.with(this).load(response.getData().getPhoto()).placeholder(R.drawable.image_loading).into(ivProfie);
        } else {
            ivProfie.setVisibility(View.GONE);

        }

        /**
         * Tiltle
         */
        if (response.getTitle() != null && response.getTitle().length() > 0) {
            tvTilte.setText(response.getTitle());
            rlTitle.setVisibility(View.VISIBLE);
        } else {
            rlTitle.setVisibility(View.GONE);
        }
        /**
         * name
         */
        if (response.getData().getName() != null && response.getData().getName().length() > 0) {
            tvName.setText(response.getData().getName());
            rlName.setVisibility(View.VISIBLE);
        } else {
            rlName.setVisibility(View.GONE);
        }
        /**
         * Mobile
         */
        if (response.getData().getMobile() != null && response.getData().getMobile().length() > 0 && !response.getData().getMobile().equals("NULL")) {
            tvMobile.setText(response.getData().getMobile());
            rlmobile.setVisibility(View.VISIBLE);
        } else {
            rlmobile.setVisibility(View.GONE);
        }
        /**
         * EMAIL
         */

        if (response.getData().getEmail() != null && response.getData().getEmail().length() > 0 && !response.getData().getEmail().equals("NULL")) {
            tvEmail.setText(response.getData().getEmail());
            rlEmail.setVisibility(View.VISIBLE);
        } else {
            rlEmail.setVisibility(View.GONE);
        }

        /**
         * Phone
         */

        if (response.getData().getPhone() != null && response.getData().getPhone().length() > 0 && !response.getData().getPhone().equals("NULL")) {
            tvPhone.setText(response.getData().getPhone());
            rlPhone.setVisibility(View.VISIBLE);
        } else {
            rlPhone.setVisibility(View.GONE);
        }

        /**
         *
         * SWICH
         */

        if (response.getData().getSwitchPhone() != null && response.getData().getSwitchPhone().length() > 0 && !response.getData().getSwitchPhone().equals("NULL")) {
            tvSwich.setText("رابط الموقع");
            tvSwich.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LegacyApp.openWeb(ContactsActivity.this, response.getData().getSwitchPhone());
                }
            });
            rlSwich.setVisibility(View.VISIBLE);
        } else {
            rlSwich.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_mobile) {
            // Mobile and phone clicks both show the call dialog with the contact's name; they
            // differ only in which number is passed.
            LegacyApp.showAlertDialogCall(ContactsActivity.this, response.getData().getName(), response.getData().getMobile());
        } else if (view.getId() == R.id.rl_phone) {

            LegacyApp.showAlertDialogCall(ContactsActivity.this, response.getData().getName(), response.getData().getPhone());
        } else if (view.getId() == R.id.rl_email) {
            LegacyApp.sendEmail(ContactsActivity.this, response.getData().getEmail());
        }
    }

}
