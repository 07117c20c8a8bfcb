/*
 * Retrofit call to addPageFormData under the sraf service, sending token, pageID and the whole
 * form payload as one data string, which is URL-encoded into the query and answered with a
 * CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface AddPageFormDataService {
    @Headers("Cache-Control: no-cache")
    @GET("/sraf.asmx/addPageFormData")
    public void AddPageFormDataBody(@Query("token") String token,
                                    @Query("pageID") int pageID,
                                    @Query("data") String data,
                                    Callback<CodeResponse> returnBody);
}
