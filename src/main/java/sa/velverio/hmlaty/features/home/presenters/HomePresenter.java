/*
 * Drives the home screen: it loads the company contacts, the main menu and the program days, and
 * it loads, attends and rates the events of a chosen day, passing each server result to the
 * HomeView. Every request goes through the presentation model and is registered with
 * addDisposable. The program-days response fills items, and each day's position equals its index
 * in that list. getDayEvents records that position in lastSelectedDayPosition. After an attendance
 * change or a rating succeeds, that stored position is used to fetch the same day again, so the
 * days must be loaded before either is used.
 */
package sa.velverio.hmlaty.features.home.presenters;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.home.view.HomeView;
import sa.velverio.hmlaty.models.HijraCalndarDayItem;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetCompanyContactsDto;
import sa.velverio.hmlaty.models.apiresponse.GetEventsDto;
import sa.velverio.hmlaty.models.apiresponse.GetMainMenuItemsDto;
import sa.velverio.hmlaty.models.apiresponse.GetProgramDaysDto;
import sa.velverio.hmlaty.models.apiresponse.ProgramDayDto;

public class HomePresenter extends BasePresenter<HomeView, HomePresenterModel> {

    /**
     * Calendar days from the latest program-days response; each item's position equals its index
     * here, which is what lets lastSelectedDayPosition be used to index this list.
     */
    public ArrayList<HijraCalndarDayItem> items = new ArrayList<>();

    /**
     * Index into items of the day whose events were last requested; it stays 0 until getDayEvents
     * runs.
     */
    private int lastSelectedDayPosition;

    @Override
    public void attachView(HomeView mvpView, HomePresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // Contacts are requested on every attach, not only on the first one.
        updateCompanyContacts();
        // Back at the front (a note added, say): the chosen day is read again, so that the
        // events' comments are the server's and a next note is joined onto them
        if (!items.isEmpty())
            getDayEvents(items.get(lastSelectedDayPosition));
    }

    @Override
    protected void onTimeUiJob() {
        super.onTimeUiJob();
        getMenu();
        getProgramDays();
    }

    private void updateCompanyContacts() {
        // Failures are ignored, which leaves whatever contacts the session already holds. The data
        // is stored in SessionManager before populateContacts is called because the view reads it
        // back from there, not from this response.
        Disposable disposable = getPresentationModel().getCompanyContacts(SessionManager.getCompany().getId())
                .subscribeWith(new FormSubscriber<GetCompanyContactsDto>() {
                    @Override
                    public void onRequestSuccess(GetCompanyContactsDto getCompanyContactsDto) {
                        SessionManager.setCompanyContactUsData(getCompanyContactsDto.getData());
                        getMvpView().populateContacts();
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                    }
                });

        addDisposable(disposable);
    }

    private void getMenu() {
        // The loading state is ended on both success and error, so a failed menu request does not
        // leave the screen loading.
        getMvpView().showLoading();
        Disposable disposable = getPresentationModel().getMenuObservable(SessionManager.getCompany().getId())
                .subscribeWith(new BaseSubscriber<GetMainMenuItemsDto>() {
                    @Override
                    public void onRequestSuccess(GetMainMenuItemsDto getMainMenuItemsDto) {
                        getMvpView().showContent();
                        getMvpView().bindMenuItems(getMainMenuItemsDto.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showContent();
                    }
                });

        addDisposable(disposable);
    }

    private void getProgramDays() {
        Disposable disposable = getPresentationModel().getProgramDaysObservable()
                .subscribeWith(new BaseSubscriber<GetProgramDaysDto>() {
                    @Override
                    public void onRequestSuccess(GetProgramDaysDto getProgramDaysDto) {
                        // A fresh list is assigned rather than clearing the old one, so the list
                        // already handed to the view is not changed under it.
                        items = new ArrayList<>();
                        int position = 0;
                        for (ProgramDayDto d : getProgramDaysDto.getData()) {
                            // The day of month is the text before the first '/': for "14/12" i is
                            // 2 and day is 14. A date with no '/' gives i = -1 and substring
                            // throws; a non-numeric prefix makes Integer.valueOf throw.
                            int i = d.getProgHDate().indexOf("/");
                            int day = Integer.valueOf(d.getProgHDate().substring(0, i));
                            // Days start unselected, and position counts up from 0 in response
                            // order.
                            items.add(new HijraCalndarDayItem(day, false, d.getProgHDate(), position));
                            position++;
                        }
                        getMvpView().bindProgramDays(items);
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showContent();
                    }
                });

        addDisposable(disposable);
    }

    public void getDayEvents(HijraCalndarDayItem item) {
        // Without a presentation model no request is made and the recorded position is left
        // unchanged.
        if (getPresentationModel() == null)
            return;
        // Recorded before the request, so a later refresh targets this day even if this request
        // fails.
        lastSelectedDayPosition = item.getPosition();
        getMvpView().showLoading();
        Disposable disposable = getPresentationModel().getDayEvents(item.getDate())
                .subscribeWith(new FormSubscriber<GetEventsDto>() {
                    @Override
                    public void onRequestSuccess(GetEventsDto getEventsDto) {
                        getMvpView().showContent();
                        getMvpView().bindEvents(getEventsDto.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        // The event list is cleared on any error, so events of a previously chosen
                        // day do not stay on screen.
                        getMvpView().bindEvents(null);
                        // That one server message is replaced by the localized
                        // no_program_for_today text, and any other message is shown as received;
                        // getMessage() must be non-null here since equals is called on it.
                        if (e.getMessage().equals("لا يوجد برنامج لهذا اليوم")) {
                            getMvpView().showFormError(StringUtils.getString(R.string.no_program_for_today));
                        } else {
                            getMvpView().showFormError(e.getMessage());
                        }
                    }
                });

        addDisposable(disposable);
    }

    public void changeAttendanceStatus(Long activityId, boolean isAttend) {
        getMvpView().showLoading();
        Disposable disposable = getPresentationModel().getAttendedObservable(activityId, isAttend)
                .subscribeWith(new FormSubscriber<BaseApiDto>() {
                    @Override
                    public void onRequestSuccess(BaseApiDto baseApiDto) {
                        getMvpView().showFormSuccess(isAttend ? R.string.attended_successfully : R.string.canceled_successfully);
                        // Re-reads the last requested day so the attended flags come from the
                        // server; items must be non-empty or get throws IndexOutOfBoundsException.
                        getDayEvents(items.get(lastSelectedDayPosition));
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showFormError(e.getMessage());
                    }
                });

        addDisposable(disposable);
    }

    public void rateEvent(Long activityId, int rate) {
        getMvpView().showLoading();
        Disposable disposable = getPresentationModel().getEventRateObservable(activityId, rate)
                .subscribeWith(new FormSubscriber<BaseApiDto>() {
                    @Override
                    public void onRequestSuccess(BaseApiDto baseApiDto) {
                        getMvpView().showFormSuccess(R.string.rated_successfully);
                        // Same refresh as after an attendance change, so the shown rating comes
                        // from the server.
                        getDayEvents(items.get(lastSelectedDayPosition));
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showFormError(e.getMessage());
                    }
                });

        addDisposable(disposable);
    }
}
