/*
 * Asynchronous Retrofit GET that updates a news comment; Retrofit sends each element of the data
 * list as its own repeated data query parameter.
 */
package sa.velverio.api.service;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

@SuppressWarnings("deprecation")
public interface UpdateNewsCommentService {

    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/UpdateNews_Comment")
    void UpdateNewsCommentBody(@Query("userId") int userId, @Query("data") ArrayList<String> data, Callback<CodeResponse> callback);
}
