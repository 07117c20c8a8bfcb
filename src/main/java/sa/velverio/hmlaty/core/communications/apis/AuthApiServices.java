/*
 * Declares the Retrofit endpoints for sign-in: control data, code confirmation, login, logout and
 * profile update. Each returns one RxJava result that emits a single parsed body or an error.
 */
package sa.velverio.hmlaty.core.communications.apis;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetControlsDto;
import sa.velverio.hmlaty.models.apiresponse.LoginDto;
import sa.velverio.hmlaty.models.apiresponse.VerificationDto;

public interface AuthApiServices {

    @GET("getControlsData")
    Single<GetControlsDto> getControlsData();
    @GET("CheckCodeConfirmation")
    Single<VerificationDto> checkCodeConfirmation(@Query("SysUserID") Long sysUserID,
                                                  @Query("Mobile") String Mobile,
                                                  @Query("IDNo") String IDNo,
                                                  @Query("Code") String code
                                                          );
    @GET("UserLogin")
    Single<LoginDto> login(@Query("HamlaID") long hamlaId,
                           @Query("Code") String code,
                           @Query("Mobile") String mobile,
                           @Query("IDNo") String idNo
    );

    @GET("LogOut")
    Single<BaseApiDto> logout();

    /**
     * Unlike the other calls here, token and data travel in a form-encoded POST body, not the
     * query string.
     */
    @FormUrlEncoded
    @POST("UpdateData")
    Single<BaseApiDto> updateProfile(@Field("token") String token, @Field("data")String data);

}
