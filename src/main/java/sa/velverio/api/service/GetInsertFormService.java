/*
 * Retrofit read of GetInsertForm under the sraf service that sends userId, token and a type
 * string, and binds the reply to MenuResponse[].
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.MenuResponse;

public interface GetInsertFormService {
    @GET("/sraf.asmx/GetInsertForm")
    public void getInsertFormBody(@Query("userId") int userId,@Query("token") String token
            ,@Query("type") String type ,Callback<MenuResponse[]> returnBody);
}
