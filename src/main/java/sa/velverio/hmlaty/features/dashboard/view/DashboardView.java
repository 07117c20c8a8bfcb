/*
 * Declares the view contract that a dashboard screen implements to receive the loaded menu list.
 */
package sa.velverio.hmlaty.features.dashboard.view;

import java.util.ArrayList;

import sa.velverio.api.response.MenuResponse;
import sa.velverio.hmlaty.core.BaseView;

public interface DashboardView extends BaseView {

    void bindData(ArrayList<MenuResponse> menus);
}
