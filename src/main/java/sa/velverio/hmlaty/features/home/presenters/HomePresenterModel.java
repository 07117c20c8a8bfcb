/*
 * Builds the network calls that the home presenter subscribes to. Each method creates an
 * EventsApiServices client through ApiClient, runs the request on the io scheduler and delivers
 * its single result on the Android main thread, so the presenter's callbacks can update views
 * directly. A new service instance is created on every call, and no state is kept between calls.
 */
package sa.velverio.hmlaty.features.home.presenters;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import org.joda.time.LocalDate;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.communications.apis.EventsApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetEventsDto;
import sa.velverio.hmlaty.models.apiresponse.GetProgramDaysDto;
import sa.velverio.hmlaty.utils.DateTimeUtil;

public class HomePresenterModel extends BasePresenterModel implements Serializable {

    /**
     * date is passed on unchanged; HomePresenter passes a program day's progHDate text.
     */
    Single<GetEventsDto> getDayEvents(String date) {
        return ApiClient.createService(EventsApiServices.class)
                .getDayEvents(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<GetProgramDaysDto> getProgramDaysObservable() {
        return ApiClient.createService(EventsApiServices.class)
                .getProgramDays()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * isAttended is the requested new state; the fragment passes the negation of the event's
     * current flag.
     */
    Single<BaseApiDto> getAttendedObservable(Long activityId, boolean isAttended) {
        return ApiClient.createService(EventsApiServices.class)
                .changeActivityAttendStatus(activityId, isAttended)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<BaseApiDto> getEventRateObservable(Long activityId, int rate) {
        return ApiClient.createService(EventsApiServices.class)
                .rateEvent(activityId, rate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String getDayDateInHijri(String date) {
        DateTimeUtil.getParsedDateTime(date);
        LocalDate currentIslamic = DateTimeUtil.getIslamicDate();
        return date + currentIslamic.getMonthOfYear() + currentIslamic.getYear();
    }
}
