/*
 * Base MVP fragment that inflates a shared frame holding a content stub, a loading panel and an
 * error panel. The subclass supplies the content layout through getContentLayoutResId. The show
 * methods switch which of the three panels is visible, and the form methods return to the content
 * and show a toast. ButterKnife binds the subclass's fields once the content is inflated.
 */
package sa.velverio.hmlaty.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;

import io.appflate.droidmvp.DroidMVPFragment;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import sa.velverio.hmlaty.R;
import sa.velverio.utilti.Toaster;

/**
 * base class for fragment
 * </p>
 */
public abstract class BaseFragment<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPFragment<M, V, P> implements BaseView {
    private RelativeLayout loadingLayout;
    private LinearLayout errorLayout;
    private ImageView errorImageView;
    private TextView errorTv;
    private Button errorRetryBtn;
    private ViewStub viewStub;

    public BaseFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_common_base_layout,container,false);
        viewStub =view.findViewById(R.id.fragment_common_base_content);
        // The stub must get its layout id before inflate(); getContentLayoutResId is called during
        // onCreateView, so it must not rely on state set later.
        viewStub.setLayoutResource(getContentLayoutResId());
        viewStub.inflate();
        loadingLayout=view.findViewById(R.id.layout_loading);
        errorLayout=view.findViewById(R.id.layout_error);
        errorImageView=view.findViewById(R.id.error_image_view);
        errorTv=view.findViewById(R.id.error_message_tv);
        errorRetryBtn=view.findViewById(R.id.error_retry_btn);
        // Binding happens after the stub is inflated so that fields pointing into the subclass's
        // content layout can be found.
        ButterKnife.bind(this,view);
        return  view;
    }

    @Override
    public void showContent() {
        // After inflation the ViewStub forwards setVisibility to the inflated content view, so
        // this field still controls the content.
        viewStub.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {
        viewStub.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(int errorImage,String message) {
        viewStub.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorImageView.setImageResource(errorImage);
        errorTv.setText(message);
    }

    @Override
    public void showErrorMessageWithRetry(int errorImage, String message, final Runnable action) {
        showErrorMessage(errorImage,message);
        // The retry button is shown only here; a null action makes taps on it do nothing.
        errorRetryBtn.setVisibility(View.VISIBLE);
        errorRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    @Override
    public Activity getActivityContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }


    @Override
    protected void performFieldInjection() {

    }

    @Override
    public void showFormError(String errorMessage) {
        // Switches back to the content first, so the form stays on screen under the toast.
        showContent();
        Toaster.showErrorMsg(errorMessage);
    }

    @Override
    public void showFormSuccess(String successMessage) {
        showContent();
        Toaster.showSuccessMsg(successMessage);

    }

    @Override
    public void showFormSuccess(int successMessage) {
        // Resolves the string resource id and reuses the text overload.
        showFormSuccess(StringUtils.getString(successMessage));
    }

    /**
     * Layout resource inflated into the content stub of the shared frame.
     */
    protected abstract int getContentLayoutResId();
}
