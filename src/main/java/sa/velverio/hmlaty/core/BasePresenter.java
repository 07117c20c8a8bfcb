package sa.velverio.hmlaty.core;

import android.content.Intent;
import android.text.TextUtils;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.models.apiresponse.BaseApiDto;
import sa.velverio.hmlaty.utils.NullObjectHelper;

public abstract class BasePresenter<V extends BaseView, M extends BasePresenterModel> implements DroidMVPPresenter<V, M> {

    private CompositeDisposable compositeDisposables = new CompositeDisposable();
    private V mvpView;
    private M presentationModel;
    /**
     * Set after the first attachView and never reset, so re-attaching the same presenter after a
     * configuration change does not repeat onTimeUiJob.
     */
    private boolean isOnceOperationPerformed;

    public BasePresenter() {
    }

    @Override
    public void attachView(V mvpView, M params) {
        this.mvpView = mvpView;
        this.presentationModel = params;
        // Runs after the fields are assigned, so onTimeUiJob can already use getMvpView and
        // getPresentationModel.
        doOneTimeJob();
    }

    private void doOneTimeJob() {
        if (!isOnceOperationPerformed) {
            onTimeUiJob();
            isOnceOperationPerformed = true;
        }
    }

    protected void onTimeUiJob() {

    }

    @Override
    public void detachView() {
        // Only the view is dropped; the presentation model and pending disposables stay until
        // onDestroy.
        this.mvpView = null;
    }

    public M getPresentationModel() {
        return presentationModel;
    }

    @SuppressWarnings("unchecked")
    protected V getMvpView() {
        // Never returns null: while detached it builds a new proxy on each call rather than
        // caching one.
        return mvpView == null ? getNullView() : mvpView;
    }

    // Builds a proxy of the presenter's view interface that returns default values, used while no view is attached
    private V getNullView() {
        // Climbs the class chain to the first parameterized superclass, such as
        // BasePresenter<SomeView, SomeModel>, and takes the first type argument that is an
        // interface reaching BaseView; if none qualifies, the loop moves one class higher and
        // tries again.
        Class<?> clazz = getClass(), subView = null;
        while (subView == null) {
            Type type = clazz.getGenericSuperclass();
            while (!(type instanceof ParameterizedType)) {
                clazz = clazz.getSuperclass();
                type = clazz.getGenericSuperclass();
            }
            for (Type subType : ((ParameterizedType) type).getActualTypeArguments()) {
                if (((Class<?>) subType).isInterface() && isSubViewOfBaseView((Class<?>) subType)) {
                    subView = (Class<?>) subType;
                    break;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return (V) Proxy.newProxyInstance(subView.getClassLoader(), new Class[]{subView}, new InvocationHandler() {

            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Every method of the proxy ignores its arguments and returns the helper's default
                // for the declared return type, so calls made while detached have no effect on any
                // real view.
                return NullObjectHelper.DefaultValues.defaultValueFor(method.getReturnType());
            }
        });
    }

    /**
     * Depth-first search through the interface's super-interfaces; it is true when BaseView
     * appears anywhere up the chain.
     */
    private boolean isSubViewOfBaseView(Class<?> cls) {
        if (BaseView.class.equals(cls)) {
            return true;
        } else {
            for (int i = 0; i < cls.getInterfaces().length; i++) {
                if (isSubViewOfBaseView(cls.getInterfaces()[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    private void logException(Throwable e) {
    }

    private void onErrorOccurred(BaseSubscriber baseSubscriber, AppException e) {
        // A non-zero error code is shown by the view, with the style chosen by the subscriber's
        // type; a zero code goes only to the subscriber's onErrorHandle hook.
        if (e.getErrorCode() != 0) {
            if (baseSubscriber instanceof BaseSubscriberWithRetry)
                getMvpView().showErrorMessageWithRetry(e.getImgRes(), e.getMessage(), ((BaseSubscriberWithRetry) baseSubscriber)::onRetryClicked);
            else if (baseSubscriber instanceof FormSubscriber) {
                getMvpView().showFormError(e.getMessage());
            } else getMvpView().showErrorMessage(e.getImgRes(), e.getMessage());
        } else baseSubscriber.onErrorHandle(e);
    }

    @Override
    public void onDestroy() {
        // clear() disposes every pending request but keeps the container usable, so addDisposable
        // still works if the presenter is reused.
        compositeDisposables.clear();
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposables.add(disposable);
    }

    protected Intent getIntent() {
        return getMvpView().getActivityContext().getIntent();
    }

    /**
     * Declared as inner, not static, so each subscriber reaches its presenter's getMvpView and
     * onErrorOccurred.
     */
    public abstract class BaseSubscriber<T> extends DisposableSingleObserver<T> {

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(T t) {
            // T must be a BaseApiDto subtype; any other response type fails with a
            // ClassCastException here.
            BaseApiDto baseApiDto = (BaseApiDto) t;
            if (baseApiDto.isSuccess()) {
                onRequestSuccess(t);
            } else {
                if (!TextUtils.isEmpty(baseApiDto.getMErrorMsg())) {
                    // The exact text "Invalid Token" ends the session instead of reaching
                    // onErrorHandle; any other non-empty message becomes the exception text, and
                    // an empty one falls back to the general error string.
                    if (baseApiDto.getMErrorMsg().equals("Invalid Token"))
                        SessionManager.forceLogout();
                    else onErrorHandle(new AppException(baseApiDto.getMErrorMsg()));
                } else onErrorHandle(new AppException(AppException.GENERAL_ERROR));
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            logException(e);
            // Failures that are not AppException are wrapped using only their message, so their
            // original type does not reach the error routing.
            if (e instanceof AppException) onErrorOccurred(this, (AppException) e);
            else onErrorOccurred(this, new AppException(e.getMessage()));
        }

        public abstract void onRequestSuccess(T t);

        /**
         * Failed API responses in onSuccess always land here; by default the view leaves its
         * loading state and shows the message, unless a subclass overrides it.
         */
        public void onErrorHandle(AppException exception) {
            getMvpView().showFormError(exception.getMessage());
        }
    }

    public abstract class BaseSubscriberWithRetry<T> extends BaseSubscriber<T> {

        public abstract void onRetryClicked();
    }

    public abstract class FormSubscriber<T> extends BaseSubscriber<T> {

    }
}
