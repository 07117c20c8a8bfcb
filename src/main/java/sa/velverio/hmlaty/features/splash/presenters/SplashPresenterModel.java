/*
 * Builds the splash requests as Singles. Each one gets a Retrofit service from ApiClient and calls
 * one endpoint. It subscribes on the IO scheduler and delivers on the Android main thread, so
 * presenter callbacks can touch views directly.
 */
package sa.velverio.hmlaty.features.splash.presenters;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import retrofit2.Response;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.communications.apis.GeneralApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.ResGoogle;
import sa.velverio.hmlaty.models.apiresponse.GetCompaniesDto;
import sa.velverio.hmlaty.models.apiresponse.GetHamlatyDto;

public class SplashPresenterModel extends BasePresenterModel implements Serializable {


    Single<GetHamlatyDto> getHamlatyObjectObservable(String hamlatyID) {
        return ApiClient.createService(GeneralApiServices.class)
                .GetHamltyUserByID(hamlatyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses createServiceFCM rather than createService, and forwards the caller's authorization
     * value unchanged with the token and topic name.
     */
    Single<Response<ResGoogle>> sendTokenFCM(String authorization, String token, String topicName) {
        return ApiClient.createServiceFCM(GeneralApiServices.class)
                .sendToken(authorization, token, topicName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * search is passed straight to searchCompanies. The presenter reads it from a string resource.
     */
    Single<GetCompaniesDto> getAllCompaniesObservable(String search) {

        return ApiClient.createService(GeneralApiServices.class)
                .searchCompanies(search)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
