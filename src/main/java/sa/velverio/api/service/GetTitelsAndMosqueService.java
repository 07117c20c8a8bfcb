/*
 * Asynchronous Retrofit GET that sends an int as a decimal string under the capitalised query key
 * Type and decodes one titles-and-mosque object.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.api.response.TitelsAndMosqueReponse;

@SuppressWarnings("deprecation")
public interface GetTitelsAndMosqueService {
    @GET("/ClientPortal10057.asmx/GetTitelsAndMosque")
    void getTitelsAndMosqueService(@Query("Type") int Type, Callback<TitelsAndMosqueReponse> callback);
}
