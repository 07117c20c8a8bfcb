/*
 * Retrofit call to DeleteNews_Comment that sends userId and repeats the data query parameter once
 * per list element, sent with no-cache and answered with a CodeResponse.
 */
package sa.velverio.api.service;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface DeleteNewsCommentService {
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/DeleteNews_Comment")
    public void DeleteNewsCommentBody(@Query("userId") int userId,
                                      @Query("data") ArrayList<String> data,
                                       Callback<CodeResponse> returnBody);

}
