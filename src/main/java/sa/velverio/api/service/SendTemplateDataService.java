/*
 * Asynchronous Retrofit GET that adds an item to a dynamic page, sending the page id and the whole
 * serialized _Data string as queries.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface SendTemplateDataService {
    @Headers("Cache-Control: no-cache")
    @GET("/jsonDynamicPageItem.asmx/Add")
    void getSendTemplateDataBody(@Query("Page_ID") int Page_ID, @Query("_Data") String _Data, Callback<CodeResponse> callback);
}
