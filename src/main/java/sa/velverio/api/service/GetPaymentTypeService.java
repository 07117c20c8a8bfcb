/*
 * Parameterless asynchronous Retrofit GET that returns the payment types as a JSON array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;

import sa.velverio.api.response.PaymentResponse;

public interface GetPaymentTypeService {
    @GET("/api.asmx/GetPaymentType")
    void getPaymentTypeBody(Callback<PaymentResponse[]> callback);
}
