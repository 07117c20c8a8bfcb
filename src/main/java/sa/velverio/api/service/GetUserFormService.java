/*
 * Asynchronous Retrofit GET that loads a user form by numeric id under the query key userid,
 * decoded as one object.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.UserFormResponse;

@SuppressWarnings("deprecation")
public interface GetUserFormService{
    @GET("/api.asmx/getUserForm")
    void GetUserFormServiceBody(@Query("userid") int userid,Callback<UserFormResponse> callback);
}
