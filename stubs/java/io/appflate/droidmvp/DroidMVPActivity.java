// Stand-in for DroidMVP (io.appflate.droidmvp), not served by any registry.
// Creates the presentation model and presenter in onCreate, attaches this activity as the view in
// onStart, detaches it in onStop and destroys the presenter in onDestroy.
package io.appflate.droidmvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class DroidMVPActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends AppCompatActivity {
    private M presentationModel;
    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        performFieldInjection();
        super.onCreate(savedInstanceState);
        presentationModel = createPresentationModel();
        presenter = createPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView((V) this, presentationModel);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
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
