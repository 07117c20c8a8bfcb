// Stand-in for DroidMVP (io.appflate.droidmvp), not served by any registry.
package io.appflate.droidmvp;

public interface DroidMVPPresenter<V extends DroidMVPView, M> {
    void attachView(V mvpView, M presentationModel);

    void detachView();

    void onDestroy();
}
