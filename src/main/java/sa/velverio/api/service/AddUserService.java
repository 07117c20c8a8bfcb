/*
 * Retrofit call to addUser that sends userId, roleID and one data query parameter per list
 * element, and binds the reply to AddUserResponse.
 */
package sa.velverio.api.service;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.AddUserResponse;

public interface AddUserService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/addUser")
    public void AddUserBody(@Query("userId") int userId,@Query("data") ArrayList<String> data,
                            @Query("roleID") int roleID,
                                 Callback<AddUserResponse> returnBody);
}
