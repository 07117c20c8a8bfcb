/*
 * Builds the login and device-registration requests as RxJava Singles from Retrofit services.
 * Network work runs on the IO scheduler and results arrive on the Android main thread, so
 * presenters can update views directly.
 */
package sa.velverio.hmlaty.features.login.presenters;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.communications.apis.AuthApiServices;
import sa.velverio.hmlaty.core.communications.apis.GeneralApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.LoginDto;

public class LoginPresenterModel extends BasePresenterModel implements Serializable {

    /**
     * Id is the company ID from proceedLogin; code, mobile and idNumber go to
     * AuthApiServices.login in that order.
     */
    Single<LoginDto> getLoginObservable(long Id,String code, String mobile, String idNumber) {
        return ApiClient.createService(AuthApiServices.class)
                .login(Id,code, mobile, idNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    Single<BaseApiDto> updateOneSignalId(HashMap<String, String> DeviceInfo) {
        return ApiClient.createService(GeneralApiServices.class)
                .updateOneSignalPlayerID(DeviceInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
