/*
 * Callbacks through which a splash screen receives the menu sections, one company object and the
 * list of companies, on top of BaseView's shared callbacks.
 */
package sa.velverio.hmlaty.features.splash.view;

import java.util.ArrayList;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.api.response.MenuResponse;
import sa.velverio.hmlaty.core.BaseView;

public interface SplashView extends BaseView {

    void bindMenuItems(ArrayList<MenuResponse> menuResponses);

    void bindHamlatyObject(HamlatyObject hamlatyObject);

    void bindCompanies(ArrayList<HamlatyObject> companies);
}
