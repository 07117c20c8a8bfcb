package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SignInDigitalLibraryService {
    @GET("/api.asmx/authUser")
    void signInDigitalLibraryBody(@Query("userid") int userid, @Query("username") String username, @Query("password") String password,@Query("IDNumber") String IDNumber, Callback<CodeResponse> callback);
}
