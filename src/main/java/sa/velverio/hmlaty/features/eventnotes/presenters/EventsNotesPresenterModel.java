/*
 * Builds the request for one event's details through the API client. The network call runs on the
 * RxJava io scheduler, and the result arrives on the Android main thread, so the presenter can
 * update views directly.
 */
package sa.velverio.hmlaty.features.eventnotes.presenters;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.communications.apis.EventsApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.apiresponse.GetEventDetailsDto;

public class EventsNotesPresenterModel extends BasePresenterModel implements Serializable {

    Single<GetEventDetailsDto> getEventDetailsObservable(long id) {
        return ApiClient.createService(EventsApiServices.class).getEventDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
