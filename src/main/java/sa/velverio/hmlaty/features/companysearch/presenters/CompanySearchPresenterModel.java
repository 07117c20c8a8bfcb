/*
 * Builds the company search request used by CompanySearchPresenter.
 */
package sa.velverio.hmlaty.features.companysearch.presenters;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;

import sa.velverio.hmlaty.core.BasePresenterModel;
import sa.velverio.hmlaty.core.communications.apis.GeneralApiServices;
import sa.velverio.hmlaty.core.communications.retrofit.ApiClient;
import sa.velverio.hmlaty.models.apiresponse.GetCompaniesDto;

public class CompanySearchPresenterModel extends BasePresenterModel implements Serializable {

    /**
     * The request runs on the IO scheduler and its single result or error arrives on the Android
     * main thread, so the presenter's callbacks can update views directly. A new service is
     * created on each call.
     */
    Single<GetCompaniesDto> getAllCompaniesObservable(String search) {
        return ApiClient.createService(GeneralApiServices.class).
                searchCompanies(search).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
    }

}
