/*
 * Shows one branch's details: onCreate reads the branch passed in the intent extra
 * "GENARIC_OBJECT" and sets the toolbar title. initLayout then binds the views and paints several
 * containers with the app colour. setData fills or hides each row (image, map, description, email,
 * opening hours, address, phone) according to which fields the branch has. Clicks on the email,
 * phone and map rows go through onClick, which hands the branch's values to LegacyApp helpers.
 */
package sa.velverio.pages;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.api.response.NearestBranchsResponse;
import sa.velverio.cach.Keys;

public class BranchActivity extends BaseLegacyActivity implements View.OnClickListener {
    /**
     * Branch shown on this screen; set once in onCreate and read by setData and onClick.
     */
    private NearestBranchsResponse branchItem;

    private Toolbar topToolBar;
    private TextView toolbar_title;

    //layout
    private LinearLayout llLayout, llLayout2, llLayout3, llLayout4;
    private ImageView ivMain;
    private ImageView ivLocation;
    private LinearLayout layoutMainImage;
    private LinearLayout layoutBranchName;
    private TextView tvbrachName;
    private TextView tvEmail;
    private TextView tvAddress;
    private TextView tvTime;
    private TextView tvPhone;
    //R
    private RelativeLayout rlEmail;
    private RelativeLayout rlPhone;
    private RelativeLayout rlAddress;
    private RelativeLayout rlTime;
    private RelativeLayout rl_map;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.branch_layout);
        topToolBar = findViewById(R.id.toolbar_login);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);

        // A failed cast or missing extra leaves branchItem null, and the title then falls back to
        // the app name below.
        try {
            branchItem = (NearestBranchsResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
            e.getMessage();
        }
        if (branchItem != null && branchItem.getTitle() != null) {
            toolbar_title.setText(branchItem.getTitle());
        } else {
            toolbar_title.setText(getResources().getString(R.string.app_name));
        }
        // Order matters: setData writes into the views that initLayout looks up.
        initLayout();
        setData();
    }

    private void initLayout() {
        ivMain = findViewById(R.id.imageView12);
        ivLocation = findViewById(R.id.imageView13);
        // ivLocation and rl_map share this activity as their listener; onClick tells them apart by
        // view id.
        ivLocation.setOnClickListener(this);
        rl_map = findViewById(R.id.rl_map);
        rl_map.setOnClickListener(this);
        layoutMainImage = findViewById(R.id.linearLayout2);
        // Keys.colorApp is parsed by Color.parseColor on each of these calls; a string it cannot
        // parse throws IllegalArgumentException and stops the screen from being built.
        layoutMainImage.setBackgroundColor(Color.parseColor(Keys.colorApp));
        tvbrachName = findViewById(R.id.textView22);
        layoutBranchName = findViewById(R.id.linearLayout3);
        layoutBranchName.setBackgroundColor(Color.parseColor(Keys.colorApp));
        tvEmail = findViewById(R.id.textView23);
        rlEmail = findViewById(R.id.email_layout);
        rlEmail.setOnClickListener(this);
        tvTime = findViewById(R.id.tv_time);
        rlTime = findViewById(R.id.time_layout);
        tvAddress = findViewById(R.id.tv_address);
        rlAddress = findViewById(R.id.address_layout);
        tvPhone = findViewById(R.id.tv_phone);
        rlPhone = findViewById(R.id.phone_layout);
        rlPhone.setOnClickListener(this);

        llLayout = findViewById(R.id.ll_layout);
        llLayout.setBackgroundColor(Color.parseColor(Keys.colorApp));
        llLayout2 = findViewById(R.id.ll_layout2);
        llLayout2.setBackgroundColor(Color.parseColor(Keys.colorApp));
        llLayout3 = findViewById(R.id.ll_layout3);
        llLayout3.setBackgroundColor(Color.parseColor(Keys.colorApp));
        llLayout4 = findViewById(R.id.ll_layout4);
        llLayout4.setBackgroundColor(Color.parseColor(Keys.colorApp));
    }

    private void setData() {
        // This block also sets rl_map's visibility, but the location block below always overrides
        // it, so only the location decides whether the map row shows.
        if (branchItem.getFileUrl() != null && branchItem.getFileUrl().length() > 0) {
            ivMain.setVisibility(View.VISIBLE);
            rl_map.setVisibility(View.VISIBLE);
            layoutMainImage.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(branchItem.getFileUrl())
                    .placeholder(R.drawable.image_loading)
                    .fit()
                    .error(R.mipmap.ic_launcher)
                    .into(ivMain);

        } else {
            // INVISIBLE keeps the image area's space; the location block collapses it to GONE when
            // there is no location either.
            ivMain.setVisibility(View.INVISIBLE);
            rl_map.setVisibility(View.GONE);
            layoutMainImage.setVisibility(View.INVISIBLE);
        }


        /**
         * branch location
         */
        if (branchItem.getLocationX() != null && branchItem.getLocationY() != null) {
            rl_map.setVisibility(View.VISIBLE);
        } else {
            rl_map.setVisibility(View.GONE);
            // Empty branch: with an image URL, the image views keep the visibility set above.
            if (branchItem.getFileUrl() != null && branchItem.getFileUrl().length() != 0) {

            } else {
                ivMain.setVisibility(View.GONE);
                rl_map.setVisibility(View.GONE);
                layoutMainImage.setVisibility(View.GONE);
            }
        }
        /**
         * more
         */
        if (branchItem.getMore() != null) {
            // Link mode needs both the exact Keys.HAMLA_ID match and an http or https substring.
            // The text is wrapped in underline markup and coloured blue, and a click opens the
            // whole getMore text as a web address, not just the URL inside it.
            if (Keys.HAMLA_ID==20245&&(branchItem.getMore().contains("https://") || branchItem.getMore().contains("http://"))) {
                // FROM_HTML_MODE_COMPACT exists from API 24; older devices use the deprecated
                // single-argument fromHtml.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                    tvbrachName.setText(Html.fromHtml("<u>" + branchItem.getMore() + "</u>",Html.FROM_HTML_MODE_COMPACT));
                }else {
                    tvbrachName.setText(Html.fromHtml("<u>" + branchItem.getMore() + "</u>" ));
                }
                tvbrachName.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                tvbrachName.setMovementMethod(LinkMovementMethod.getInstance());
                tvbrachName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LegacyApp.openWeb(BranchActivity.this, branchItem.getMore());
                    }
                });
            } else {
                tvbrachName.setText(branchItem.getMore());
                tvbrachName.setTextColor(getResources().getColor(R.color.gray));
            }
            tvbrachName.setVisibility(View.VISIBLE);
            layoutBranchName.setVisibility(View.VISIBLE);
        } else {
            tvbrachName.setVisibility(View.GONE);
            layoutBranchName.setVisibility(View.GONE);
        }
        /**
         * branch emails
         */
        if (branchItem.getEmails() != null && branchItem.getEmails().length() > 0) {
            tvEmail.setText(branchItem.getEmails());
            rlEmail.setVisibility(View.VISIBLE);
        } else {
            rlEmail.setVisibility(View.GONE);
        }

        /**
         * branch content opeing branch time
         */
        if (branchItem.getContent() != null && branchItem.getContent().length() > 0) {
            String from = "";
            String to = "";
            try {
                // Trace for "8:00,17:30": from becomes "8:00", the split gives "8", and hour 8
                // becomes "8:00" plus the suffix for hours under 12. to becomes "17:30", the split
                // gives "17", and hour 17 becomes "5:00" plus the suffix for 12 and up. Minutes
                // are dropped.
                from = branchItem.getContent().substring(0, branchItem.getContent().indexOf(","));
                from = from.split(":")[0].trim();
                from = from.replaceAll(":", "");
                Integer hour = Integer.parseInt(from);
                // Hour 12 stays 12 and hours 13 to 23 drop by 12; hour 0 stays "0:00", and no
                // other range is checked.
                if (hour >= 12) {
                    from = (hour > 12 ? hour - 12 : hour) + ":00 م";
                } else {
                    from = (hour) + ":00 ص";
                }
                to = branchItem.getContent().substring(branchItem.getContent().indexOf(",") + 1, branchItem.getContent().length());
                to = to.split(":")[0].trim();
                to = to.replaceAll(":", "");
                hour = Integer.parseInt(to);
                if (hour >= 12) {
                    to = (hour > 12 ? hour - 12 : hour) + ":00 م";
                } else {
                    to = (hour) + ":00 ص";
                }
            } catch (Exception e) {
                e.getMessage();
            }
            // The row is shown even when parsing failed, with whatever from and to hold at that
            // point.
            tvTime.setText(getString(R.string.from) + " " + from + "  " + getString(R.string.to) + " " + to);

            rlTime.setVisibility(View.VISIBLE);
        } else {
            rlTime.setVisibility(View.GONE);
        }
        /**
         * branch address
         */
        if (branchItem.getAddress() != null && branchItem.getAddress().length() > 0) {
            rlAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(branchItem.getAddress());
        } else {
            rlAddress.setVisibility(View.GONE);
        }

        /**
         * branch phone
         */

        if (branchItem.getPhones() != null && branchItem.getPhones().length() > 0) {
            rlPhone.setVisibility(View.VISIBLE);
            tvPhone.setText(branchItem.getPhones());
        } else {
            rlPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.email_layout) {
            LegacyApp.sendEmail(BranchActivity.this, branchItem.getEmails());
        } else if (view.getId() == R.id.phone_layout) {
            LegacyApp.callPhone(BranchActivity.this, branchItem.getPhones());
        } else if (view.getId() == R.id.rl_map) {
            // The coordinates are turned into strings by concatenation; the map row is only
            // visible when both are non-null, so a click on it never passes "null".
            LegacyApp.openMap(this, branchItem.getTitle(), branchItem.getLocationX()+"", branchItem.getLocationY()+"");
        }
    }
}
