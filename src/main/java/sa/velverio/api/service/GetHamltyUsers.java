/*
 * Retrofit reads of two paged lists that share the same pageNo and filter parameters and the same
 * HamlatyResponse list reply.
 */
package sa.velverio.api.service;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.HamlatyResponse;

public interface GetHamltyUsers {

    @GET("/api.asmx/GetHamltyUsers")
    public void GetHamltyUsers(@Query("pageNo") int pageNo
                              ,@Query("filter") String filter,
                              Callback<List<HamlatyResponse>> returnBody);

    /**
     * Same path, parameters and reply type as GetSchools in GetMdrastyApi, so either interface
     * reaches that endpoint.
     */
    @GET("/api.asmx/GetSchools")
    public void GetSchools(@Query("pageNo") int pageNo
            ,@Query("filter") String filter,
                              Callback<List<HamlatyResponse>> returnBody);

}
