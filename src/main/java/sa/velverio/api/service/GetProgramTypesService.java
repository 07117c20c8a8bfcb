/*
 * Parameterless asynchronous Retrofit GET on the client-portal service that returns program types
 * as a JSON array.
 */
package sa.velverio.api.service;

import retrofit.Callback;
import retrofit.http.GET;

import sa.velverio.api.response.ProgramTypeResponse;

@SuppressWarnings("deprecation")
public interface GetProgramTypesService {
    @GET("/ClientPortal10057.asmx/GetProgramTypes")
    void getProgramTypesBody(Callback<ProgramTypeResponse[]> callback);
}
