/*
 * Loads one event's details as soon as a view attaches and sends the result to that view: first a
 * loading state, then either the content with the event or a no-data error with a retry action.
 * The event id comes from the intent's "id" extra and defaults to 0 when that extra is absent.
 */
package sa.velverio.hmlaty.features.eventnotes.presenters;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.features.eventnotes.view.EventsNotesView;
import sa.velverio.hmlaty.models.apiresponse.GetEventDetailsDto;

public class EventNotesPresenter extends BasePresenter<EventsNotesView, EventsNotesPresenterModel> {

    @Override
    public void attachView(EventsNotesView mvpView, EventsNotesPresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);

        // Runs after super.attachView, which receives the view and model that the request below
        // uses.
        getEventDetails();
    }

    private void getEventDetails() {
        long eventId = getIntent().getLongExtra("id", 0);
        getMvpView().showLoading();
        Disposable disposable = getPresentationModel().getEventDetailsObservable(eventId)
                .subscribeWith(new BaseSubscriberWithRetry<GetEventDetailsDto>() {
                    @Override
                    public void onRetryClicked() {
                        // A retry sends a fresh request down the same path and adds a new
                        // subscription rather than reusing this one.
                        getEventDetails();
                    }

                    @Override
                    public void onRequestSuccess(GetEventDetailsDto result) {
                        getMvpView().showContent();
                        getMvpView().bindData(result.getData());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showErrorMessageWithRetry(
                                R.drawable.img_no_data,
                                StringUtils.getString(R.string.no_data_available),
                                this::onRetryClicked);
                    }
                });

        // Hands the request's subscription to the base presenter through addDisposable.
        addDisposable(disposable);
    }
}
