/*
 * Asynchronous Retrofit GET that submits order settings for a token as ten string query parameters
 * and returns the raw JSON reply.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

public interface OrderSettingService {

    /**
     * Every setting, including coordinates and ids, is a String, so the caller formats it; the
     * server receives the capitalised keys, such as Lat and Long.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/OrderSetting")
    void OrderSettingBody(@Query("token") String token, @Query("PayTypeID") String PayTypeID, @Query("NotFoundID") String NotFoundID,
                          @Query("DeliveryTime") String DeliveryTime, @Query("DeliveryType") String DeliveryType, @Query("BranchID") String BranchID,
                          @Query("Lat") String Lat, @Query("Long") String Long, @Query("Coupon") String Coupon, @Query("UsePointes") String UsePointes, Callback<JsonElement> callback);
}
