/*
 * Retrofit calls for the language menu and for playing and starting a live stream keyed by
 * HamlaID.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.LiveStreamResponse;
import sa.velverio.api.response.MenuResponse;

public interface GetMenu {
    /**
     * userId and token select the menu, which binds to a MenuResponse array.
     */
    @GET("/api.asmx/GetMenuLang")
    public void GetMenu(@Query("userId") int userId,@Query("token") String token,Callback<MenuResponse[]> returnBody);

    /**
     * A read with no Cache-Control header whose reply is one LiveStreamResponse object.
     */
    @GET("/api.asmx/playLiveStream")
    public void playLiveStream(@Query("HamlaID") int HamlaID,
                               @Query("token") String token,Callback<LiveStreamResponse> returnBody);

    /**
     * Adds a Code string to HamlaID and token, and carries a no-cache header so a cache cannot
     * answer with a stored reply without revalidating.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/startLiveStream")
    public void startLiveStream(@Query("HamlaID") int HamlaID,
                               @Query("token") String token,
                                @Query("Code") String Code,
                                Callback<CodeResponse> returnBody);
}
