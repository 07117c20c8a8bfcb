// Stand-in for DroidMVP (io.appflate.droidmvp), not served by any registry.
// Creates the presentation model and presenter in onCreate, attaches this fragment as the view in
// onStart, detaches it in onStop and destroys the presenter in onDestroy.
package io.appflate.droidmvp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class DroidMVPFragment<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends Fragment {
    private M presentationModel;
    private P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        performFieldInjection();
        super.onCreate(savedInstanceState);
        presentationModel = createPresentationModel();
        presenter = createPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView((V) this, presentationModel);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract void performFieldInjection();

    protected abstract M createPresentationModel();

    protected abstract P createPresenter();
}
