/*
 * Home screen that shows the company contacts and logo, the main menu, a calendar of program days
 * and the chosen day's events. It implements the HomeView callbacks through which HomePresenter
 * pushes data. setUpRv creates the adapters and routes their clicks to the presenter: a calendar
 * tap loads that day's events, while event taps change attendance, open the rate dialog, open the
 * add-note screen or share. When program days arrive, bindProgramDays fills the calendar, and
 * loadTodayEvents picks a day, marks it selected after a delay and requests its events.
 */
package sa.velverio.hmlaty.features.home.screens;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.joda.time.LocalDate;

import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.home.adapters.ContactsAdapter;
import sa.velverio.hmlaty.features.home.adapters.EventsAdapter;
import sa.velverio.hmlaty.features.home.adapters.HigriCalendarAdapter;
import sa.velverio.hmlaty.features.home.adapters.MenuAdapter;
import sa.velverio.hmlaty.features.home.presenters.HomePresenter;
import sa.velverio.hmlaty.features.home.presenters.HomePresenterModel;
import sa.velverio.hmlaty.features.home.view.HomeView;
import sa.velverio.hmlaty.models.HijraCalndarDayItem;
import sa.velverio.hmlaty.models.apiresponse.EventDto;
import sa.velverio.hmlaty.utils.DateTimeUtil;
import sa.velverio.hmlaty.utils.Dialogs;
import sa.velverio.hmlaty.utils.IntentUtil;
import sa.velverio.utilti.CollectionUtils;
import sa.velverio.utilti.RvDividerItemDecoration;

public class HomeFragment extends BaseFragment<HomePresenterModel, HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.rv_contacts)
    RecyclerView contactsRv;
    @BindView(R.id.rv_menu)
    RecyclerView menuRv;
    @BindView(R.id.rv_events)
    RecyclerView eventsRv;
    @BindView(R.id.rv_calendar)
    RecyclerView calendarRv;
    @BindView(R.id.iv_logo)
    ImageView logoIv;
    @BindView(R.id.layout_events)
    View eventsLayout;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.layout_share)
    View shareLayout;
    @BindView(R.id.tv_share_title)
    TextView shareTitleTv;
    @BindView(R.id.tv_share_time)
    TextView shareTimeTv;
    @BindView(R.id.tv_share_note)
    TextView shareNoteTv;

    private ContactsAdapter mContactsAdapter;
    private MenuAdapter mMenuAdapter;
    private EventsAdapter mEventsAdapter;
    private HigriCalendarAdapter calendarAdapter;
    /**
     * Day chosen by loadTodayEvents and read by its delayed runnable, so it must be set before
     * that runnable runs.
     */
    private HijraCalndarDayItem hijraCalndarDayItem;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpRv();
    }


    private void shareNote(EventDto item) {
        // Queued so it runs on the UI thread after the current work; the texts are set before the
        // layout is rendered to a bitmap so that the image contains them.
        shareLayout.post(() -> {
            shareTitleTv.setText(item.getName());
            // Reads as "<from> start <to> end", using the localized from and to words.
            shareTimeTv.setText(StringUtils.getString(R.string.from) + " " + item.getStartTime() + " " +
                    StringUtils.getString(R.string.to) + " " + item.getEndTime());
            try {
                ActivityUtils.startActivity(getActivityContext(), IntentUtil.getBitmapShareIntent(ImageUtils.view2Bitmap(shareLayout)));
            } catch (IOException e) {
                // If building the share intent fails, the share layout is hidden and nothing is
                // shared.
                e.printStackTrace();
                shareLayout.setVisibility(View.GONE);
            }
        });
    }

    private void setUpRv() {
        contactsRv.setAdapter(mContactsAdapter = new ContactsAdapter(getActivityContext()));
        menuRv.setAdapter(mMenuAdapter = new MenuAdapter(getActivityContext()));
        mEventsAdapter = new EventsAdapter(getActivityContext())
                .withAddNoteClickListener(item -> {
                    NavigationManager.INSTANCE.startAddNoteScreen((EventDto) item);
                })
                .withAttendedClickListener(item -> {
                    EventDto e = (EventDto) item;
                    // Requests the opposite of the event's current attended flag, so each tap
                    // toggles it.
                    getPresenter().changeAttendanceStatus(e.getActID(), !e.isAttended());
                })
                .withShareClickListener(item -> shareNote((EventDto) item))
                .withRateClickListener(item -> showRateDialog((EventDto) item));
        eventsRv.addItemDecoration(new RvDividerItemDecoration(getActivityContext()));
        eventsRv.setAdapter(mEventsAdapter);

        calendarAdapter = new HigriCalendarAdapter(getActivityContext(), new ArrayList<>())
                .withItemClickListener(item -> {
                    // The presenter records this day's position, and later attendance and rating
                    // refreshes reuse it.
                    getPresenter().getDayEvents((HijraCalndarDayItem) item);
                });
        calendarRv.setAdapter(calendarAdapter);

        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the calendar to use a LinearLayoutManager.
                LinearLayoutManager llm = (LinearLayoutManager) calendarRv.getLayoutManager();
                int lastItem = llm.findLastCompletelyVisibleItemPosition();
                // Scrolls one past the last fully visible day; for example, last visible 6 brings
                // 7 into view, and with no day fully visible NO_POSITION (-1) gives 0.
                calendarRv.scrollToPosition(lastItem + 1);
            }
        });
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LinearLayoutManager llm = (LinearLayoutManager) calendarRv.getLayoutManager();
                int firstItem = llm.findFirstCompletelyVisibleItemPosition();
                // Scrolls one before the first fully visible day; for example, first visible 5
                // brings 4 into view.
                calendarRv.scrollToPosition(firstItem - 1);
            }
        });
    }


    private void showRateDialog(EventDto e) {
        MaterialDialog rateDialog = Dialogs
                .getBuilder(getActivityContext())
                .customView(R.layout.dialog_rate, false)
                .build();
        View dialogView = rateDialog.getCustomView();
        MaterialRatingBar rateBar = dialogView.findViewById(R.id.rb_rate);
        dialogView.findViewById(R.id.btn_submit).setOnClickListener(view -> {
            // The dialog closes on every submit, even when no rating is sent.
            rateDialog.dismiss();
            // The rating is truncated, so 3.5 stars sends 3; 0 means no star was chosen, and then
            // no request is made.
            int rate = (int) rateBar.getRating();
            if (rate == 0) {
                return;
            }
            getPresenter().rateEvent(e.getActID(), rate);
        });
        rateDialog.show();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenterModel createPresentationModel() {
        return new HomePresenterModel();
    }

    @Override
    public void bindMenuItems(ArrayList<MenuResponse> items) {
        mMenuAdapter.setData(items);
    }

    @Override
    public void bindEvents(ArrayList<EventDto> items) {
        mEventsAdapter.setData(items);
    }

    @Override
    public void populateContacts() {
        ContactUsResponse contactUsData = SessionManager.getCompanyContactUsData();
        mContactsAdapter.setData(contactUsData);
        Glide.with(getActivityContext()).load(contactUsData.getAppLogo()).placeholder(R.drawable.logo_large).into(logoIv);
    }

    @Override
    public void bindProgramDays(ArrayList<HijraCalndarDayItem> items) {
        // With no days, the events layout is not shown and no day is selected or loaded.
        if (items.isEmpty())
            return;
        eventsLayout.setVisibility(View.VISIBLE);
        calendarAdapter.updateData(items);
        loadTodayEvents();
    }

    private void loadTodayEvents() {
        ArrayList<HijraCalndarDayItem> allValues = calendarAdapter.getItems();
        LocalDate today = DateTimeUtil.getIslamicDate();
        int todayDay = today.getDayOfMonth();
        // Keeps the days whose day of month equals today's Hijri day; with duplicates, the first
        // match is the one used below.
        ArrayList<HijraCalndarDayItem> todayOnly = new ArrayList<>(CollectionUtils.filter(allValues, item -> item.getDay() == todayDay));
        // Today's program day is only picked in the 12th Hijri month; otherwise start at the first day
        if (todayOnly.isEmpty() || today.getMonthOfYear() != 12) {
            hijraCalndarDayItem = calendarAdapter.getItems().get(0);
        } else {
            HijraCalndarDayItem todayHijraCalndarDayItem = todayOnly.get(0);
            hijraCalndarDayItem = calendarAdapter.getItems().get(allValues.indexOf(todayHijraCalndarDayItem));
        }
        // After a 2000 ms delay on this thread's Looper, the day is marked selected, handed to the
        // adapter as the last selected item, its events are requested and the calendar is scrolled
        // to it; the request also sets the presenter's lastSelectedDayPosition.
        new Handler().postDelayed(() -> {
            hijraCalndarDayItem.setSelected(true);
            calendarAdapter.setLastSelectedDayItem(hijraCalndarDayItem);
            getPresenter().getDayEvents(hijraCalndarDayItem);
            calendarRv.scrollToPosition(allValues.indexOf(hijraCalndarDayItem));
        }, 2000);
    }
}
