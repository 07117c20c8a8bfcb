/*
 * Asynchronous Retrofit GET that shares a page id with a role id and returns a code response, with
 * no-cache set.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface SharePageService {
    @Headers("Cache-Control: no-cache")
    @GET("/sraf.asmx/sharePage")
    void SharePageBody(@Query("pageID") int pageID,@Query("RoleID") int RoleID, Callback<CodeResponse> callback);
}
