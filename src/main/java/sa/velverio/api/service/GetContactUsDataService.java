/*
 * Retrofit read of GetContactUsData for a userId, binding the JSON array reply to
 * ContactUsResponse[].
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.ContactUsResponse;

public interface GetContactUsDataService {
    @GET("/api.asmx/GetContactUsData")
    public void getContactUsDataServiceBody(@Query("userId") int userId,
                                            Callback<ContactUsResponse[]> returnBody);
}
