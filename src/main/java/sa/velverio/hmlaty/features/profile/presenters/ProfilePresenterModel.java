/*
 * Builds the profile network requests as Single streams. Each call creates an AuthApiServices
 * client, runs the request on the io scheduler and delivers the result on the Android main thread.
 * That is why ProfilePresenter can update its view directly in the callbacks.
 */
package sa.velverio.hmlaty.features.profile.presenters;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.core.communications.apis.AuthApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.ProfileUpdateControlDto;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetControlsDto;

public class ProfilePresenterModel extends BasePresenterModel implements Serializable {

    /**
     * getControlsData Method to get user info needed
     *
     * @return The Single of GetControlsDto
     * Class Carry the needed info
     */
    Single<GetControlsDto> getControlsData() {
        // A new service instance is created for each call; nothing is kept here between requests.
        return ApiClient.createService(AuthApiServices.class)
                .getControlsData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * updateProfile method to proceed with updating data api
     * and handle data related to it.
     *
     * @param controls The control of user passed in list
     * @return The Single of BaseApiDto
     */
    Single<BaseApiDto> updateProfile(ArrayList<ProfileUpdateControlDto> controls) {
        // Needs an active session, because the token is read from SessionManager's user. The
        // controls go as one JSON string, and an empty list becomes "[]".
        return ApiClient.createService(AuthApiServices.class)
                .updateProfile(
                        SessionManager.getUserData().getToken(),
                        new Gson().toJson(controls)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
