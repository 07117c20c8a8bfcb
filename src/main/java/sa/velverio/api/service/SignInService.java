package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SignInService {
    @GET("/api.asmx/authUser")
    void signInBody(@Query("userid") int userid, @Query("username") String username, @Query("password") String password, Callback<CodeResponse> callback);
}
