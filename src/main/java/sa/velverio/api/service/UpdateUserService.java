/*
 * Asynchronous Retrofit GET that updates the token's user; each list element goes out as a
 * separate data query value, and the reply decodes as an add-user response.
 */
package sa.velverio.api.service;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.AddUserResponse;

@SuppressWarnings("deprecation")
public interface UpdateUserService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/updateUser")
    void  UpdateUserBody(@Query("token") String token ,@Query("data") ArrayList<String> data, Callback<AddUserResponse> callback);
}
