package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SendConfirmationEmailService {
    @GET("/api.asmx/sendConfirmationEmail")
    void SendConfirmationEmailBody(@Query("email")String email, Callback<CodeResponse> callback);
}
