package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;

public interface CloseBookService {
    @GET("/AlAradya10057.asmx/CloseBook")
    public void closeBookBody(@Query("token") String token,
                                @Query("BookID") int bookID,
                                Callback<CodeResponse> returnBody);
}
