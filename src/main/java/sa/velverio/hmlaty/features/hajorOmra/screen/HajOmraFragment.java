/*
 * Start screen whose buttons lead to the unmrah flow, the haj flow and a language dialog, reusing
 * the splash presenter and its view contract. Each button asks the presenter for data, and the
 * presenter answers through the bind callbacks. The unmrah path loads the menu and opens a
 * side-menu fragment, the haj path loads companies and opens company search, and bindHamlatyObject
 * opens login. After the view is created, the title is extended with the app name.
 */
package sa.velverio.hmlaty.features.hajorOmra.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import java.util.ArrayList;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.HamlatyObject;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.hmlaty.BuildConfig;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.features.splash.presenters.SplashPresenter;
import sa.velverio.hmlaty.features.splash.presenters.SplashPresenterModel;
import sa.velverio.hmlaty.features.splash.view.SplashView;
import sa.velverio.hmlaty.utils.Dialogs;

public class HajOmraFragment extends BaseFragment<SplashPresenterModel, SplashView, SplashPresenter>
        implements SplashView {


    TextView txt_title;
    ArrayList<MenuResponse> mMenuItems;


    @OnClick(R.id.btn_unmrah)
    public void unmrahAction() {

        getPresenter().getMenu();
    }

    @Override
    public void bindMenuItems(ArrayList<MenuResponse> menus) {
        // Sets the shared Keys.HAMLA_ID to 105 before the menu opens, so code that reads it
        // afterward sees that value; BuildConfig.USER_ID is a fixed string, so it always parses to that number.
        Keys.HAMLA_ID = Integer.parseInt(BuildConfig.USER_ID);
        mMenuItems = menus;
        // Picks the menu entry with section id 76034 from the loaded list and shows it in a
        // side-menu fragment in this fragment's activity; the cast requires getContext to be a
        // FragmentActivity.
        MenuResponse menuResponse = LegacyApp.getMenuBySectionId(menus, Integer.parseInt(BuildConfig.SECTION_OMERA_ID));
        LegacyApp.OpenSideMenuFragment((FragmentActivity) getContext(), menuResponse, false);

    }





    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txt_title =(TextView)view.findViewById(R.id.txt_title);
        // Appends a space and the app name to the title text from the freshly inflated layout, so
        // every new view starts again from the layout's text.
        txt_title.setText(txt_title.getText()+ " "+ getString(R.string.app_name));
    }






    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      // Only clears the first-launch flag; the base class inflates the layout either way.
      if (SessionManager.isFirstTime())
      {
          SessionManager.setNotFirstTime();
      }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /***************************
     * Language
     ***************************/
    @OnClick(R.id.change_lang)
    void onLanguageClicked() {

        Dialogs.showLanguageDialog();
    }





    /***************************
     * HAJ
     ***************************/
    @OnClick(R.id.btn_haj)
    public void hajAction() {

        getPresenter().getAllCompanies();
    }


    /*****************************
     * BaseFragment Methods
     ****************************/
    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_haj_omra;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected SplashPresenterModel createPresentationModel() {
        return new SplashPresenterModel();
    }

    @Override
    public void bindHamlatyObject(HamlatyObject hamlatyObject) {

        NavigationManager.INSTANCE.startLoginScreen(hamlatyObject, false);
    }

    @Override
    public void bindCompanies(ArrayList<HamlatyObject> hamlatyObjects) {

        NavigationManager.INSTANCE.startCompanySearchScreen(false);
    }

}
