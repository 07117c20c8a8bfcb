/*
 * Retrofit call that adds a news comment by GET to addNews_Comment; each element of the data list
 * becomes its own data query parameter, and the reply binds to CodeResponse.
 */
package sa.velverio.api.service;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface AddNewsComment {
  @Headers("Cache-Control: no-cache")
  @GET("/api.asmx/addNews_Comment")
    public void AddNewsCommentBody(@Query("userId") int userId,
                                 @Query("data") ArrayList<String> data,
                                 Callback<CodeResponse> returnBody);
}
