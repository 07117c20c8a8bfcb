/*
 * Loads the companies for the search screen and passes them to the view, with a retry offered on
 * failure. Loading starts from the base presenter's onTimeUiJob hook. Whether the request succeeds
 * or fails, the language dialog is then shown once, on the first run recorded by SessionManager.
 */
package sa.velverio.hmlaty.features.companysearch.presenters;

import com.blankj.utilcode.util.StringUtils;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.companysearch.view.CompanySearchView;
import sa.velverio.hmlaty.models.apiresponse.GetCompaniesDto;
import sa.velverio.hmlaty.utils.Dialogs;

public class CompanySearchPresenter extends BasePresenter<CompanySearchView, CompanySearchPresenterModel> {

    @Override
    public void attachView(CompanySearchView mvpView, CompanySearchPresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    @Override
    protected void onTimeUiJob() {
        super.onTimeUiJob();
        getAllCompanies();
    }


    private void getAllCompanies() {
        // The search term comes from a string resource and is passed unchanged to the request.
        String search = StringUtils.getString(R.string.search_name);
        addDisposable(getPresentationModel().getAllCompaniesObservable(search).
                subscribeWith(new BaseSubscriberWithRetry<GetCompaniesDto>() {
                    @Override
                    public void onRetryClicked() {
                        // A retry sends a new request and adds a new subscription.
                        getAllCompanies();
                    }

                    @Override
                    public void onRequestSuccess(GetCompaniesDto dto) {
                        getMvpView().showContent();
                        getMvpView().bindCompanies(dto.getData());
                        // Shown after the list is bound, so the dialog appears over the loaded
                        // content.
                        showLanguageDialog();
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        // Called first so the first-run dialog appears even when loading fails.
                        showLanguageDialog();
                        // The retry action goes back to onRetryClicked, so tapping it reloads the
                        // list.
                        getMvpView().showErrorMessageWithRetry(R.drawable.img_no_data,
                                StringUtils.getString(R.string.no_data_available),()->onRetryClicked());
                    }
                }));

    }

    private void showLanguageDialog() {
        if (SessionManager.isFirstTime()){
            Dialogs.showLanguageDialog();
            // The flag is cleared right after the dialog is shown, so later loads and retries skip
            // it.
            SessionManager.setNotFirstTime();
        }
    }
}
