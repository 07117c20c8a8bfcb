/*
 * Retrofit call that submits a booking to Booking2, with every field passed as a query parameter
 * and the reply bound to CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface BookingService {
    /**
     * The int ids are always sent because primitives cannot be left out, while BookDateH and notes
     * travel as URL-encoded text; the no-cache header stops a cache from returning a stored reply
     * without revalidating.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/AlAradya10057.asmx/Booking2")
    public void bookingService(@Query("token") String token,
                               @Query("TypeID") int TypeID,
                               @Query("TimeID") int TimeID,
                               @Query("TitelID") int TitelID,
                               @Query("Titel") String Titel,
                               @Query("MosqueID") int MosqueID,
                               @Query("BookDateH") String BookDateH,
                               @Query("notes") String notes,
                               Callback<CodeResponse> returnBody);
}
