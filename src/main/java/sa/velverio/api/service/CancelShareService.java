/*
 * Retrofit call to CancelShare under the sraf service, keyed by pageID and RoleID alone with no
 * token, and replying with a CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface CancelShareService {
    @Headers("Cache-Control: no-cache")
    @GET("/sraf.asmx/CancelShare")
    public void cancelShareBody(@Query("pageID") int pageID,
                                @Query("RoleID") int roleID,
                                Callback<CodeResponse> returnBody);
}
