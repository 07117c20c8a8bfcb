/*
 * Sends a note for an event to the server and updates the view with the outcome. It shows a
 * loading state and subscribes to the request from the presentation model. On success it reports
 * it and closes the screen; on failure it shows the error message.
 */
package sa.velverio.hmlaty.features.addnote.presenters;

import com.blankj.utilcode.util.ActivityUtils;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.AppException;
import sa.velverio.hmlaty.core.BasePresenter;
import sa.velverio.hmlaty.features.addnote.view.AddNoteView;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;

public class AddNotePresenter extends BasePresenter<AddNoteView, AddNotePresenterModel> {

    @Override
    public void attachView(AddNoteView mvpView, AddNotePresenterModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    public void addEventNote(long actID, String note) {
        getMvpView().showLoading();
        // The subscription goes to addDisposable so the base presenter tracks it along with the
        // view it updates.
        addDisposable(getPresentationModel().getAddNoteObservable(actID, note).
                subscribeWith(new FormSubscriber <BaseApiDto>() {
                    @Override
                    public void onRequestSuccess(BaseApiDto dto) {
                        getMvpView().showFormSuccess(R.string.added_successfully);
                        // Closing the hosting activity takes the user back to the previous screen
                        // once the note is saved.
                        ActivityUtils.finishActivity(getMvpView().getActivityContext());
                    }

                    @Override
                    public void onErrorHandle(AppException e) {
                        getMvpView().showFormError(e.getMessage());
                    }
                }));

    }
}
