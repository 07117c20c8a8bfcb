/*
 * Dashboard screen whose buttons lead either to new screens through NavigationManager or to legacy
 * menu sections through LegacyApp. The presenter fills mData with menu entries through bindData.
 * The health and important-numbers handlers pick one entry by section id and open it. On the first
 * launch a language dialog appears once.
 */
package sa.velverio.hmlaty.features.dashboard.screens;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import java.util.ArrayList;

import sa.velverio.LegacyApp;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.cach.Keys;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.core.BaseFragment;
import sa.velverio.hmlaty.core.NavigationManager;
import sa.velverio.hmlaty.core.SessionManager;
import sa.velverio.hmlaty.core.constants.UtilConstants;
import sa.velverio.hmlaty.features.dashboard.presenters.DashboardPresenter;
import sa.velverio.hmlaty.features.dashboard.presenters.DashboardPresenterModel;
import sa.velverio.hmlaty.features.dashboard.view.DashboardView;
import sa.velverio.hmlaty.utils.Dialogs;
import sa.velverio.utilti.CollectionUtils;

public class DashboardFragment extends BaseFragment<DashboardPresenterModel, DashboardView, DashboardPresenter> implements DashboardView {
    /**
     * Null until bindData runs.
     */
    private ArrayList<MenuResponse> mData;

    @Override
    protected DashboardPresenter createPresenter() {
        return new DashboardPresenter();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Ask for the language only on the first launch
        if (SessionManager.isFirstTime()){
            // The first-time flag is cleared right after the dialog is shown, so later view
            // creations skip the dialog.
            Dialogs.showLanguageDialog();
            SessionManager.setNotFirstTime();
        }
    }


    @Override
    protected DashboardPresenterModel createPresentationModel() {
        return new DashboardPresenterModel();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_dashboard;
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        NavigationManager.INSTANCE.startCompanySearchScreen(false);

    }

    @OnClick(R.id.layout_health)
    void onHealthClick(){
            // The shared static Keys.HAMLA_ID is set before the section opens, to the same value
            // the presenter uses to request the menu.
            Keys.HAMLA_ID = UtilConstants.MORE_CATEGORIES_ID;
            // Takes the first menu entry whose section id is 74590. Before bindData has run, or
            // when the list lacks that section, the tap does nothing.
            ArrayList<MenuResponse> sections = new ArrayList<>(CollectionUtils.filter(mData, (MenuResponse p) -> p.getData().getSectionID() == UtilConstants.SECTION_HEALTH_ID));
            if (sections.isEmpty()) return;
            LegacyApp.OpenSideMenuFragment(getActivity(), sections.get(0),false);
    }

    @OnClick(R.id.layout_lost)
    void onLostClick(){
        NavigationManager.INSTANCE.startCompanySelectForLostScreen(false);

    }

    @OnClick(R.id.layout_important_numbers)
    void onImportantClick(){
        Keys.HAMLA_ID = UtilConstants.MORE_CATEGORIES_ID;
        // Same lookup as onHealthClick, but for section 74589.
        ArrayList<MenuResponse> sections = new ArrayList<>(CollectionUtils.filter(mData, (MenuResponse p) -> p.getData().getSectionID() == UtilConstants.SECTION_IMPORTANT_NUMBERS_ID));
        if (sections.isEmpty()) return;
        LegacyApp.OpenSideMenuFragment(getActivity(), sections.get(0),false);
    }

    @Override
    public void bindData(ArrayList<MenuResponse> data) {
        // Only a reference is stored, so the click handlers see whatever list the presenter last
        // bound.
        mData = data;
    }
}
