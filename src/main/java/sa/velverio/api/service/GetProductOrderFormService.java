/*
 * Asynchronous Retrofit GET that loads the product order form for a user as an array of template
 * items.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import sa.velverio.items.Templates;

public interface GetProductOrderFormService {

    @GET("/api.asmx/getProductOrderForm")
    void getProductOrderFormBody(@Query("userId") int userId, Callback<Templates[]> callback);
}
