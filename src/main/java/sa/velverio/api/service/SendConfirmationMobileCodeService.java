/*
 * Offers three Java overloads of one asynchronous GET endpoint, each sending a different set of
 * query keys; the argument list the caller picks decides which keys go out.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface SendConfirmationMobileCodeService {
    /**
     * Sends the user id and the mobile number together.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/sendConfirmationMobileCode")
    void sendConfirmationMobileCode(@Query("userId") int userId, @Query("mobile") String mobile, Callback<CodeResponse> callback);

    /**
     * Sends only the mobile number, with no user id key at all.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/sendConfirmationMobileCode")
    void sendConfirmationMobileCode(@Query("mobile") String mobile, Callback<CodeResponse> callback);

    /**
     * The first int is named userId but goes out under SchoolID, together with the RoleID and IDNo
     * keys.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/sendConfirmationMobileCode")
    void sendConfirmationMobileCode(@Query("SchoolID") int userId, @Query("mobile") String mobile, @Query("RoleID") int RoleID, @Query("IDNo") String IDNo, Callback<CodeResponse> callback);
}
