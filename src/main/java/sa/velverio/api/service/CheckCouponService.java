/*
 * Retrofit call that checks a coupon code for a user against CheckCoupon; it carries no
 * Cache-Control header and replies with a CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface CheckCouponService {
    @GET("/api.asmx/CheckCoupon")
    public void CheckCouponBody(@Query("userId") int userId,@Query("CouponCode") String code,
                            Callback<CodeResponse> returnBody);
}
