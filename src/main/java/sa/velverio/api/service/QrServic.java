/*
 * Groups two asynchronous Retrofit GETs: one fetches the reasons list, and the other reports a
 * scanned token with HamlaID and ReasonID values.
 */
package sa.velverio.api.service;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.Query;

import sa.velverio.api.response.CodeResponse;
import sa.velverio.api.response.QrReasonResponse;

public interface QrServic {

    /**
     * Returns the reasons as a List that Gson builds from a JSON array, keyed by a lowercase token
     * query.
     */
    @GET("/api.asmx/QRReasons")
    void GetQrReasons(@Query("token") String token, Callback<List<QrReasonResponse>> callback);

    /**
     * Uses capitalised keys, Token and ScanedToken, unlike the reasons call; no-cache keeps the
     * scan report from being answered from a cache.
     */
    @Headers("Cache-Control: no-cache")
    @GET("/api.asmx/ScanQR")
    void ScanQr(@Query("Token") String Token, @Query("ScanedToken") String ScanedToken, @Query("HamlaID") int HamlaID,
                @Query("ReasonID") String ReasonID, Callback<CodeResponse> callback);
}
