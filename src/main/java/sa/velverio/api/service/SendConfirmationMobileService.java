/*
 * Asynchronous Retrofit GET that sends only a mobile number to sendConfirmationMobile, an endpoint
 * separate from the code variant, with caching bypassed.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SendConfirmationMobileService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/sendConfirmationMobile")
    void SendConfirmationMobileBody(@Query("mobile")String mobile, Callback<CodeResponse> callback);
}
