/*
 * Shows the child entries of one menu section in a list and opens the tapped one. onCreate takes
 * the section from the intent extra and titles the toolbar with it, then callAPI fetches every
 * side-menu entry and retries on failure. setData keeps only the entries that LegacyApp reports as
 * custom-routed children of this section, and onItemClick opens the chosen row. For app ID 20181,
 * five sections form a chain in which each opens only once the user's earlier counters reach 10.
 * The section in response, the filtered arrayList and the retries count carry state between these
 * steps.
 */
package sa.velverio.section;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import sa.velverio.BaseLegacyActivity;
import sa.velverio.LegacyApp;
import sa.velverio.R;
import sa.velverio.adapter.ParentMenuAdapter;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.entry.LoginActivity;

public class ParentSoundList extends BaseLegacyActivity implements AdapterView.OnItemClickListener {

    private Toolbar topToolBar;
    private TextView tvNoData, toolbar_title;
    private ProgressBar progressBar;
    private ListView list;
    private ParentMenuAdapter adapter;
    /**
     * Section passed in by the caller; setData reads its section ID and its template, so it is
     * used again when the reply arrives.
     */
    private MenuResponse response;
    /**
     * Filtered entries in adapter order; onItemClick indexes it by the tapped row's position, so
     * it must stay in step with the adapter built from it.
     */
    private ArrayList<MenuResponse> arrayList;
    /**
     * Consecutive failures since the last success; the failure handler in callAPI uses it to cap
     * the number of retries.
     */
    private int retries;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_list_layout);
        topToolBar = findViewById(R.id.toolbar_login);
        topToolBar.setBackgroundColor(Color.parseColor(Keys.colorApp));
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(topToolBar);
        try {
            // A wrongly typed extra is caught here and leaves response null, so the title below
            // falls back to the app name.
            response = (MenuResponse) getIntent().getSerializableExtra("GENARIC_OBJECT");
        } catch (Exception e) {
            e.getMessage();
        }

        if (response != null && response.getTitle() != null) {
            toolbar_title.setText(response.getTitle());
        } else {
            toolbar_title.setText(getResources().getString(R.string.app_name));
        }

        initLayout();
        callAPI();
    }

    private void initLayout() {
        progressBar = findViewById(R.id.pb_loading);
        tvNoData = findViewById(R.id.tv_no_data);
        tvNoData.setTextColor(Color.parseColor(Keys.colorApp));
        list = findViewById(R.id.lv_generic);
        list.setOnItemClickListener(this);
    }

    private void callAPI() {
        progressBar.setVisibility(View.VISIBLE);
        // Requests the full side-menu list for Keys.HAMLA_ID with the stored token. The progress
        // bar stays visible across retries and is hidden only on success or after the last
        // failure.
        LegacyApp.getRestClient().getAllSideMenuContentService().getAllSideMenuContentBody(Keys.HAMLA_ID, LegacyApp.getToken(this), new Callback<MenuResponse[]>() {
            @Override
            public void success(final MenuResponse[] top_menus, Response response) {
                // Reset so that a later failure gets a fresh set of retries.
                retries = 0;
                progressBar.setVisibility(View.GONE);
                // A null or empty reply shows the no-data text and leaves the list hidden.
                if (top_menus != null && top_menus.length > 0) {
                    setData(top_menus);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // retries++ compares before it increments, so failures with retries at 0, 1 and 2
                // each send another request, and the fourth consecutive failure (retries at 3)
                // shows the error: four requests in all. No retry is sent once the activity is
                // finishing.
                if (!isFinishing() && retries++ < 3) {
                    callAPI();
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ParentSoundList.this, R.string.error_general, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData(MenuResponse[] top_menus) {
        // A new list is built on every reply, replacing any earlier one, and it keeps the reply's
        // order.
        arrayList = new ArrayList<>();
        for (int i = 0; i < top_menus.length; i++) {
            // For app IDs 10150 and 20219, an entry is kept when it is custom-routed and its
            // parent is this section. For every other ID, the entry must also not be a parent
            // itself.
            if (Keys.HAMLA_ID == 10150) {
                if (LegacyApp.isCustomRouting(top_menus[i]) &&
                        LegacyApp.isThisParent(response.getData().getSectionID(), top_menus[i])) {
                    arrayList.add(top_menus[i]);
                }
            } else if (Keys.HAMLA_ID == 20219) {
                if (LegacyApp.isCustomRouting(top_menus[i]) &&
                        LegacyApp.isThisParent(response.getData().getSectionID(), top_menus[i])) {
                    arrayList.add(top_menus[i]);
                }
            } else {
                if (LegacyApp.isCustomRouting(top_menus[i]) && !LegacyApp.isParent(top_menus[i]) &&
                        LegacyApp.isThisParent(response.getData().getSectionID(), top_menus[i]))
                    arrayList.add(top_menus[i]);
            }
        }
        list.setVisibility(View.VISIBLE);
        // The adapter gets the section's template along with the filtered list.
        adapter = new ParentMenuAdapter(this, arrayList, response.getTemplate());
        list.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only app ID 20181 has gated sections; for every other ID, any row opens directly through
        // OpenItemCustomParent.
        if (Keys.HAMLA_ID == 20181) {
            // Section IDs 41910 to 41914 form the gated chain handled below; other rows in this
            // app skip the token check.
            if (arrayList.get(position).getData().getSectionID() == 41910 || arrayList.get(position).getData().getSectionID() == 41911 ||
                    arrayList.get(position).getData().getSectionID() == 41912 || arrayList.get(position).getData().getSectionID() == 41913 ||
                    arrayList.get(position).getData().getSectionID() == 41914) {
                String token = LegacyApp.getToken(this);
                // Without a token, the user is sent to LoginActivity instead of opening the
                // section.
                if (token != null && token.length() > 0) {
                    LegacyApp.getFromSharedPreferencesString("IDNumber", this);
                    LegacyApp.setSelf(this);

                    // The counters are read from LegacyApp.selfUser after setSelf; while it is
                    // null, the tap does nothing.
                    if (LegacyApp.selfUser != null) {
                        // Each section opens only when every earlier counter is at least 10 and
                        // its own counter is below 10. If its own counter has also reached 10, one
                        // toast is shown; otherwise a toast about the unmet earlier step is shown.
                        // For example, with red 12, green 4 and blue 0, tapping 41911 opens it,
                        // while tapping 41912 falls to its last branch because green is below 10.
                        switch (arrayList.get(position).getData().getSectionID()) {
                            case 41910:
                                if (LegacyApp.selfUser.getRed() < 10) {
                                    LegacyApp.OpenSideMenuFragment(this, arrayList.get(position), true);
                                } else {
                                    Toast.makeText(this, " لقد انهيت المطلوب في الجواز الأحمر. يمكنك الآن الانتقال للجواز الأخضر", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 41911:
                                if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() < 10) {
                                    LegacyApp.OpenSideMenuFragment(this, arrayList.get(position), true);
                                } else if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10) {
                                    Toast.makeText(this, "رائع! لقد انهيت المطلوب في الجواز الأخضر. يمكنك الآن الانتقال للجواز الأزرق", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, "عفوا لا يمكنك الدخول هنا قبل الإنتهاء من الجواز الاحمر.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 41912:
                                if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10 && LegacyApp.selfUser.getBlue() < 10) {
                                    LegacyApp.OpenSideMenuFragment(this, arrayList.get(position), true);
                                } else if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10 && LegacyApp.selfUser.getBlue() >= 10) {
                                    Toast.makeText(this, "رائع! لقد انهيت المطلوب في الجواز الازرق. يمكنك الآن الانتقال للجواز الفضي", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, "عفوا لا يمكنك الدخول هنا قبل الإنتهاء من الجواز الاخضر.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 41913:
                                if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10 && LegacyApp.selfUser.getBlue() >= 10 && LegacyApp.selfUser.getSilver() < 10) {
                                    LegacyApp.OpenSideMenuFragment(this, arrayList.get(position), true);
                                } else if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10 && LegacyApp.selfUser.getBlue() >= 10 && LegacyApp.selfUser.getSilver() >= 10) {
                                    Toast.makeText(this, "رائع! لقد انهيت المطلوب في الجواز الفضي. يمكنك الآن الانتقال للجواز الذهبي", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, "عفوا لا يمكنك الدخول هنا قبل الإنتهاء من الجواز الأزرق.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 41914:
                                if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10 && LegacyApp.selfUser.getBlue() >= 10 && LegacyApp.selfUser.getSilver() >= 10 && LegacyApp.selfUser.getGold() < 10) {
                                    LegacyApp.OpenSideMenuFragment(this, arrayList.get(position), true);
                                } else if (LegacyApp.selfUser.getRed() >= 10 && LegacyApp.selfUser.getGreen() >= 10 && LegacyApp.selfUser.getBlue() >= 10 && LegacyApp.selfUser.getSilver() >= 10 && LegacyApp.selfUser.getGold() >= 10) {
                                    Toast.makeText(this, "رائع! لقد انهيت المطلوب في كل الجوازات. تهانينا!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(this, "عفوا لا يمكنك الدخول هنا قبل الإنتهاء من الجواز الفضي.", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("GENARIC_STRING", "GENARIC_STRING");
                    startActivity(intent);
                }

            } else {

                // Rows of app 20181 outside the gated chain open without the token check.
                LegacyApp.OpenItemCustomParent(this, arrayList.get(position));

            }
        } else {
            LegacyApp.OpenItemCustomParent(this, arrayList.get(position));
        }
    }
}
