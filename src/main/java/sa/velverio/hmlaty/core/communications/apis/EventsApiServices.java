/*
 * Declares the Retrofit calls for the event program: the list of program days, one day's events by
 * date, and an activity's details. It also declares the attend, comment and rating actions, each
 * keyed by an activity id.
 */
package sa.velverio.hmlaty.core.communications.apis;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetEventDetailsDto;
import sa.velverio.hmlaty.models.apiresponse.GetEventsDto;
import sa.velverio.hmlaty.models.apiresponse.GetProgramDaysDto;

public interface EventsApiServices {

    @GET("getProgramHDate")
    Single<GetProgramDaysDto> getProgramDays();

    @GET("getProgramByDayLang")
    Single<GetEventsDto> getDayEvents(@Query("Date") String date);

    /**
     * These three actions change data on the server but use GET, so every value, including the
     * comment text, travels in the query string.
     */
    @GET("SetActivityAttend")
    Single<BaseApiDto> changeActivityAttendStatus(@Query("ActivityID") Long activityID, @Query("IsAttend") boolean attendStatus);

    @GET("AddActivityComment")
    Single<BaseApiDto> addEventNote(@Query("ActivityID") long activityID, @Query("Comment") String comment);

    @GET("AddActivityRate")
    Single<BaseApiDto> rateEvent(@Query("ActivityID") Long activityID, @Query("Rate") int rate);

    @GET("getActivityById")
    Single<GetEventDetailsDto> getEventDetails(@Query("ActivityID") long eventId);
}
