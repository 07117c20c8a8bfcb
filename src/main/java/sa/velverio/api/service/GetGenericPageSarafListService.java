/*
 * Retrofit read of GetGenericPageList under the sraf service with userid, sectionId and token,
 * returning the raw JSON tree.
 */
package sa.velverio.api.service;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface GetGenericPageSarafListService {
    @GET("/sraf.asmx/GetGenericPageList")
    public void getGenericPageSarafListBody(@Query("userid") int userid,
                                            @Query("sectionId") int sectionId,@Query("token") String token
            ,Callback<JsonElement> returnBody);
}
