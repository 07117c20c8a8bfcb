/*
 * Asynchronous Retrofit GET that asks the server to send a confirmation email to the given
 * address, bypassing caches through the no-cache header.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SendConfirmationEmailService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/sendConfirmationEmail")
    void SendConfirmationEmailBody(@Query("email")String email, Callback<CodeResponse> callback);
}
