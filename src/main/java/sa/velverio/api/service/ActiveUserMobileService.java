/*
 * Retrofit declarations for the mobile activation calls, each a GET with query parameters whose
 * reply arrives asynchronously through the trailing Callback.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface ActiveUserMobileService {
    /**
     * Sends userId, mobile and code; the no-cache header asks any HTTP cache to revalidate rather
     * than replay a stored reply.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/ActiveUserMobile")
    public void activeUserMobileBody(@Query("userId") int userId,
                                     @Query("mobile") String mobile,
                                     @Query("code") String code,
                                     Callback<CodeResponse> returnBody);
    /**
     * Hits the same ActiveUserMobile path, but with role, IDNo and school parameters, and reads
     * the reply as a JSON array of CodeResponse.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/ActiveUserMobile")
    public void ActiveUserMobileTest(@Query("mobile") String mobile,
                                     @Query("code") String code,
                                     @Query("RoleID") int roleID,
                                     @Query("IDNo")   String IDNo,
                                     @Query("SchoolID") int SchoolID,
                                     Callback<List<CodeResponse>> returnBody);
    /**
     * Overloads the first activeUserMobileBody through its different parameter list; it targets
     * ActiveUserMobile2 and returns the raw JSON tree for the caller to parse.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/ActiveUserMobile2")
    public void activeUserMobileBody(@Query("mobile") String mobile,
                                     @Query("code") String code,
                                     @Query("RoleID") int roleID,
                                     @Query("IDNo")   String IDNo,
                                     @Query("SchoolID") int SchoolID,
                                     Callback<JsonElement> returnBody);
}
