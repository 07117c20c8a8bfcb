/*
 * Waits three seconds after its view is created, then opens the main screen for a logged-in
 * session or the HajOmra search screen otherwise. On every start it fetches the Firebase messaging
 * token and hands it to SplashPresenter for upload. In-app update helpers can start an immediate
 * Play update and fall back to the timer when no update starts or the user declines it. The
 * SplashView callbacks turn presenter results into navigation through NavigationManager.
 */
package sa.velverio.hmlaty.features.splash.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.splash.presenters.SplashPresenter;
import sa.velverio.hmlaty.features.splash.presenters.SplashPresenterModel;
import sa.velverio.hmlaty.features.splash.view.SplashView;
import sa.velverio.utilti.Toaster;

public class SplashFragment extends BaseFragment<SplashPresenterModel, SplashView, SplashPresenter>
        implements SplashView {

    /**
     * Ties startUpdateFlowForResult to the check in onActivityResult; any value works as long as
     * both use this constant.
     */
    private static final int REQUEST_CODE_UPDATE = 12;


    /**
     * Set in onAttach by casting the context, so attaching this fragment to any other activity
     * throws ClassCastException.
     */
    public SplashActivity activity;
    @BindView(R.id.iv_logo)
    ImageView logoIv;



    @BindView(R.id.tv_text)
    View textTv;
    @BindView(R.id.layout_loading_splash)
    View splashLoadingLayout;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No presenter request is made here; leaving the splash depends only on this timer.
        startTimer();





    }


    /**
     * Only resumes an update the platform reports as already in progress, again as an immediate
     * update. A SendIntentException is dropped, and no timer is started here in any case.
     */
    private void resumeIfUpdating() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getActivityContext());

        // Returns a task used to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            getActivityContext(),
                            REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {

                }
            }
        });
    }


    /**
     * Starts an immediate update when one is available and allowed. Every other outcome except an
     * update already in progress falls through to startTimer, so the splash still moves on.
     */
    private void checkIfAppUpdateAvailable() {
        // Creates instance of the manager.
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(getActivityContext());

        // Returns a task used to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An in-app update is already running; nothing to do here.

            } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // Request the update.
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.IMMEDIATE,
                            getActivityContext(),
                            REQUEST_CODE_UPDATE);
                } catch (IntentSender.SendIntentException e) {
                    // If the update intent cannot be launched, the splash continues as if no
                    // update existed.
                    startTimer();
                }

            } else {
                startTimer();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPDATE) {
            // A declined or failed update shows the update-required message and then takes the
            // normal route. RESULT_OK starts no timer here.
            if (resultCode != Activity.RESULT_OK) {
                Toaster.showInfoMsg(R.string.update_required_message);
                startTimer();
            }
        }
    }


    /**
     * Picks the destination from SessionManager.isLoggedIn. Both screens are opened with true, as
     * the bind callbacks below also do.
     */
    private void splashDirection() {

            if (SessionManager.isLoggedIn()) {
                NavigationManager.INSTANCE.startMainScreen(true);

            } else {
                NavigationManager.INSTANCE.startHajOmraSearchScreen(true);
            }


    }



    /** A splash that is destroyed (recreated for its language, say) cancels what it scheduled. */
    private final Timer timer = new Timer();

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    private void startTimer() {

        // Every call schedules one more navigation. The task runs after 3000 ms on the Timer's
        // background thread, not the main thread.

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                splashDirection();
            }
        }, 3000);
    }

    @Override
    protected SplashPresenterModel createPresentationModel() {
        return new SplashPresenterModel();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_splash;
    }

    /**
     * Menu results are not shown on the splash.
     */
    @Override
    public void bindMenuItems(ArrayList<MenuResponse> menuResponses) {


    }

    @Override
    public void bindHamlatyObject(HamlatyObject hamlatyObject) {
        // A single company from the presenter opens its login screen directly.
        NavigationManager.INSTANCE.startLoginScreen(hamlatyObject, true);
    }

    @Override
    public void bindCompanies(ArrayList<HamlatyObject> hamlatyObject) {
        // The company list itself is not passed on; the search screen opens with only the flag.
        NavigationManager.INSTANCE.startCompanySearchScreen(true);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (SplashActivity) context;

    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so returning to the fragment fetches and uploads the token again.
        sendFcmToken();

    }

    public void sendFcmToken() {


        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // A failed fetch is only logged, and nothing is sent to the presenter.
                        if (!task.isSuccessful()) {
                            Log.e("Installations", "Unable to get Installation ID");
                            return;
                        }

                        // Get the messaging token
                        String token = task.getResult();


                        // The token is sent with a fixed identifier string. The upload result
                        // never comes back to this fragment.
                        getPresenter().sendTokenFCM(token, "sa.velverio.saifElElslam");



                        Log.d("Installations", "Installation ID received");
                    }
                });


    }




}
