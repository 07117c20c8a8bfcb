/*
 * Retrofit call to CloseBook, sending the token and the BookID of the booking, with a no-cache
 * header, and reading the reply as a CodeResponse.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface CloseBookService {
    @Headers("Cache-Control: no-cache")
    @GET("/AlAradya10057.asmx/CloseBook")
    public void closeBookBody(@Query("token") String token,
                                @Query("BookID") int bookID,
                                Callback<CodeResponse> returnBody);
}
