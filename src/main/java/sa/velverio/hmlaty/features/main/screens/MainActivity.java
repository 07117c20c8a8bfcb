package sa.velverio.hmlaty.features.main.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;
import com.yalantis.contextmenu.lib.MenuObject;
import com.yalantis.contextmenu.lib.MenuParams;

import java.util.ArrayList;
import java.util.List;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.ContactUsResponse;
import sa.velverio.api.response.RoomResponse;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseActivity;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.home.screens.HomeFragment;
import sa.velverio.hmlaty.features.locationupdate.LocationUpdaterService;
import sa.velverio.hmlaty.features.main.presenters.MainPresenter;
import sa.velverio.hmlaty.features.main.presenters.MainPresenterModel;
import sa.velverio.hmlaty.features.main.view.MainView;
import sa.velverio.hmlaty.models.LanguageItemModel;
import sa.velverio.hmlaty.utils.Dialogs;
import sa.velverio.hmlaty.utils.MenuItemWrapper;
import sa.velverio.pages.StreamActivity;
import sa.velverio.pages.StreamPlayerActivity;
import sa.velverio.utilti.Toaster;

public class MainActivity extends BaseActivity<MainPresenterModel, MainView, MainPresenter> implements MainView {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.iv_chat)
    View chatIv;
    @BindView(R.id.iv_language)
    AppCompatImageView ivLanguage;
    private KProgressHUD loadingDialog;
    private ContextMenuDialogFragment menuDialog;
    private ArrayList<RoomResponse> mChatRooms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        if (LegacyApp.getFromSharedPreferencesBoolean("Notifications", MainActivity.this)) {
            LegacyApp.removeValueShared("Notifications", MainActivity.this);
            LegacyApp.showNotifications(getActivityContext());
        }
        populateMenuActions();
        openHomeScreen();
        checkLocationPermission();
        hideLanguageIconIfOneLanguage();

    }

    private void checkLocationPermission() {
        Nammu.askForPermission(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                if (Nammu.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Dialogs.showEnableLocationDialogIfRequired(MainActivity.this);
                    startLocationService();
                }
            }

            @Override
            public void permissionRefused() {

            }
        });
    }

    private void startLocationService() {
        Intent intent = new Intent(this, LocationUpdaterService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void openHomeScreen() {
        loadFragment(new HomeFragment());
    }

    public void loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentUtils.replace(getSupportFragmentManager(), fragment, R.id.container, false);
        }
    }

    @Override
    public void showFormError(String errorMessage) {
        showContent();
        Toaster.showErrorMsg(errorMessage);
    }

    @Override
    public void showFormSuccess(int messageId) {
        showContent();
        showFormSuccess(StringUtils.getString(messageId));
    }

    @Override
    public void showFormSuccess(String successMessage) {

    }


    @Override
    public void showErrorMessage(int errorImage, String errorMessageStr) {

    }

    @Override
    public void showErrorMessageWithRetry(int errorImage, String errorMessageStr, Runnable retryAction) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected MainPresenterModel createPresentationModel() {
        return new MainPresenterModel();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null)
            loadingDialog = Dialogs.getLoadingDialog();
        loadingDialog.show();
    }

    void hideLanguageIconIfOneLanguage() {

        List<LanguageItemModel> allowedlanguageList = new ArrayList<>();
        LanguageItemModel ar = new LanguageItemModel("ar", "العربية");
        LanguageItemModel en = new LanguageItemModel("en", "English");
        LanguageItemModel ur = new LanguageItemModel("ur", "اردو");

        if (SessionManager.isLoggedIn()) {
            String allLanguage = SessionManager.getCompany().getSupportedLanguages();

            if (allLanguage.contains("ar"))
                allowedlanguageList.add(ar);


            if (allLanguage.contains("en"))
                allowedlanguageList.add(en);

            if (allLanguage.contains("ordo"))
                allowedlanguageList.add(ur);
        }

        if (allowedlanguageList.size() == 1)
            ivLanguage.setVisibility(View.GONE);


    }

    @Override
    public void showContent() {
        loadingDialog.dismiss();

    }

    @OnClick(R.id.iv_language)
    void onLanguageClicked() {
        Dialogs.showLanguageDialog();
    }

    @OnClick(R.id.layout_notifications)
    void launchNotifications() {
        LegacyApp.showNotifications(getActivityContext());
    }

    @OnClick(R.id.iv_account)
    void onAccountClicked() {
        NavigationManager.INSTANCE.startProfileScreen();
    }


    @Override
    public void bindChatData(ArrayList<RoomResponse> rooms) {
        this.mChatRooms = rooms;
        if (rooms != null && !rooms.isEmpty())
            chatIv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_chat)
    void onChatClick() {
        LegacyApp.showRooms(mChatRooms);
    }

    @OnClick(R.id.iv_actions_menu)
    void onMenuActionsClick() {
        showMenuDialog();
    }

    public void populateMenuActions() {
        ContactUsResponse contactUsResponse = SessionManager.getCompanyContactUsData();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ArrayList<MenuItemWrapper> menuObjects = new ArrayList<>();
        if (!TextUtils.isEmpty(contactUsResponse.getStrayNo())) {
            MenuObject iamLost = new MenuObject(StringUtils.getString(R.string.iam_lost));
            iamLost.setResourceValue(R.drawable.ic_lost);
            menuObjects.add(new MenuItemWrapper(iamLost, () -> LegacyApp.IamLost(getActivityContext(), contactUsResponse.getStrayNo())));
        }
        if (!TextUtils.isEmpty(contactUsResponse.getWhatsAppNo())) {
            MenuObject talkToUS = new MenuObject(StringUtils.getString(R.string.talk_to_us));
            talkToUS.setResourceValue(R.drawable.ic_chat);
            menuObjects.add(new MenuItemWrapper(talkToUS, () -> LegacyApp.openWhatsappContact(contactUsResponse.getWhatsAppNo(), getActivityContext(), SessionManager.getCompany().getName())));
        }
        if (SessionManager.getCompany().getShowLiveStream()) {
            MenuObject playStream = new MenuObject(StringUtils.getString(R.string.play_stream));
            playStream.setResourceValue(R.drawable.ic_system);
            menuObjects.add(new MenuItemWrapper(playStream, () -> ActivityUtils.startActivity(StreamPlayerActivity.class)));
        }

        SessionManager.UserRole userRole = SessionManager.getUserRole();
        if (userRole == SessionManager.UserRole.QR_SUPERVISOR) {
            menuObjects.add(getScanQrItem());
        } else if (userRole == SessionManager.UserRole.STREAM_SUPERVISOR) {
            menuObjects.add(getStartStreamItem());
        } else if (userRole == SessionManager.UserRole.GENERAL_MANAGER) {
            menuObjects.add(getScanQrItem());
            menuObjects.add(getStartStreamItem());
        }

        MenuObject logout = new MenuObject(StringUtils.getString(R.string.logout));
        logout.setResourceValue(R.drawable.ic_m_logout);
        menuObjects.add(new MenuItemWrapper(logout, () -> getPresenter().logout()));

        List<MenuObject> list = new ArrayList<>();
        for (MenuItemWrapper item : menuObjects) {
            list.add(item.getMenuObject());
        }
        MenuParams menuParams = new MenuParams();
        menuParams.setMenuObjects(list);
        menuParams.setClosableOutside(true);

        menuParams.setActionBarSize((int) getResources().getDimension(R.dimen.tool_bar_height));
        menuDialog = ContextMenuDialogFragment.newInstance(menuParams);

        menuDialog.setMenuItemClickListener((view, position) -> {
            menuObjects.get(position).getRunnable().run();
            return null;
        });
    }

    public MenuItemWrapper getScanQrItem() {
        MenuObject scanQr = new MenuObject(StringUtils.getString(R.string.scan_qr));
        scanQr.setResourceValue(R.drawable.ic_qr);
        return new MenuItemWrapper(scanQr, LegacyApp::startQrScannerActivity);
    }

    public MenuItemWrapper getStartStreamItem() {
        MenuObject startStream = new MenuObject(StringUtils.getString(R.string.start_stream));
        startStream.setResourceValue(R.drawable.ic_system);
        return new MenuItemWrapper(startStream, () -> ActivityUtils.startActivity(StreamActivity.class));
    }

    private void showMenuDialog() {
        if (getSupportFragmentManager().findFragmentByTag("ContextMenuDialogFragment") == null && menuDialog != null) {
            menuDialog.show(getSupportFragmentManager(), "ContextMenuDialogFragment");
        }
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
