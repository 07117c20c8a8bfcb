package sa.velverio.hmlaty.features.main.presenters;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.communications.apis.AuthApiServices;
import sa.velverio.hmlaty.core.communications.apis.GeneralApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.models.apiresponse.GetChatRoomsDto;

public class MainPresenterModel extends BasePresenterModel implements Serializable   {

    Single<GetChatRoomsDto> getChatRooms() {
        return ApiClient.createService(GeneralApiServices.class).getRoomsByToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    Single<BaseApiDto> logout() {
        return ApiClient.createService(AuthApiServices.class).logout().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
