/*
 * Asynchronous Retrofit GET that sends a token and a page id and expects a JSON array of group
 * entries in the callback.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.GroupResponse;

public interface GetOtherAppRoleService {
    @GET("/sraf.asmx/GetOtherAppRole")
    void GetOtherAppRoleBody(@Query("token") String token,@Query("PageID") int PageID, Callback<GroupResponse[]> callback);
}
