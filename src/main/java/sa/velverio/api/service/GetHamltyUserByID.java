/*
 * Retrofit read of GetHamltyUserByID for a userId, binding the JSON array reply to a list of
 * HamlatyObject.
 */
package sa.velverio.api.service;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.HamlatyObject;

public interface GetHamltyUserByID {
    @GET("/api.asmx/GetHamltyUserByID")
    public void GetHamltyUserByID(@Query("userId") int userId,
                                  Callback<List<HamlatyObject>> returnBody);
}
