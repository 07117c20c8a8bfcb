/*
 * Retrofit call to confirmCartNew that sends the token, area, branch and DeliveryType text.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public interface ConfirmCartService {
    /**
     * The reply comes back as a raw JsonElement rather than a bound class, so the caller must read
     * its fields by hand.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/confirmCartNew")
    public void confirmCartServiceBody(@Query("token") String token,
                                       @Query("areaId") int AreaId,
                                       @Query("DeliveryType") String DeliveryType,
                                       @Query("BranchID") int BranchID,
                                       Callback<JsonElement> returnBody);
}
