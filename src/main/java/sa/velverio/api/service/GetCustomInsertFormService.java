/*
 * Retrofit read of GetCustomInsertForm that sends the key userid in lowercase plus pageID, and
 * binds the reply to MenuResponse[].
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetCustomInsertFormService {
    @GET("/api.asmx/GetCustomInsertForm")
    public void getCustomInsertFormBody(@Query("userid") int userid,
                                        @Query("pageID") int pageID,Callback<MenuResponse[]> returnBody);

}
