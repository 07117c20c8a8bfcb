/*
 * Declares the Retrofit calls for the company menu, contacts, company search, user lookup, chat
 * rooms, image upload and push registration. Most take a user id or search text as a query
 * parameter. The last two send their values in the body, header or path instead.
 */
package sa.velverio.hmlaty.core.communications.apis;

import io.reactivex.Single;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import sa.velverio.hmlaty.models.ResGoogle;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetChatRoomsDto;
import sa.velverio.hmlaty.models.apiresponse.GetCompaniesDto;
import sa.velverio.hmlaty.models.apiresponse.GetCompanyContactsDto;
import sa.velverio.hmlaty.models.apiresponse.GetHamlatyDto;
import sa.velverio.hmlaty.models.apiresponse.GetMainMenuItemsDto;
import sa.velverio.hmlaty.models.apiresponse.UploadImageDto;

public interface GeneralApiServices {

    @GET("GetMenuLang")
    Single<GetMainMenuItemsDto> getCompanyMenu(@Query("userId") long userId);

    @GET("GetContactUsData")
    Single<GetCompanyContactsDto> getCompanyContacts(@Query("userId") long userId);

    @GET("FindHamlaty")
    Single<GetCompaniesDto> searchCompanies(@Query("NameAr") String hamlaName);

    @GET("GetHamltyUserByID")
    Single<GetHamlatyDto> GetHamltyUserByID(@Query("userId") String userId);

    @GET("getRoomsByToken")
    Single<GetChatRoomsDto> getRoomsByToken();

    /**
     * Sent as a multipart form with one part. The caller builds that part, including its form name
     * and file body.
     */
    @Multipart
    @POST("UploadImage")
    Single<UploadImageDto> uploadImage(@Part MultipartBody.Part file);

    /**
     * The map is written as the request body by the converter registered on the Retrofit instance,
     * not as query or form fields.
     */
    @POST("updateOneSignalPlayerID")
    Single<BaseApiDto> updateOneSignalPlayerID(@Body HashMap<String, String> playerId);

    /**
     * Returns the whole Retrofit Response, so the caller can read the HTTP status along with the
     * parsed body. The key is sent as the Authorization header, and the two path segments are
     * filled from the arguments.
     */
    @POST("v1/{RegistrationID}/rel/topics/{TOPIC_NAME}")
    Single<Response<ResGoogle>> sendToken(@Header("Authorization") String key, @Path("RegistrationID") String token, @Path("TOPIC_NAME") String topicName);

}
