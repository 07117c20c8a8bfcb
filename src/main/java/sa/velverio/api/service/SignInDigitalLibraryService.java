/*
 * Asynchronous Retrofit form POST to the same authUser endpoint as plain sign-in, adding an
 * IDNumber field to the user id, username and password.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SignInDigitalLibraryService {
    @FormUrlEncoded
    @POST("/api.asmx/authUser")
    void signInDigitalLibraryBody(@Field("userid") int userid, @Field("username") String username, @Field("password") String password,@Field("IDNumber") String IDNumber, Callback<CodeResponse> callback);
}
