/*
 * Asynchronous Retrofit GET that lists the bookings tied to a token and expects a JSON array of
 * booking entries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.UserBookResponse;

@SuppressWarnings("deprecation")
public interface GetUserBookingService {
    @GET("/ClientPortal10057.asmx/GetUserBooking")
    void getUserBookingBody(@Query("token") String token,Callback<UserBookResponse[]> callback);
}
