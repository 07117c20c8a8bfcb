/*
 * Lets the company search presenter hand its loaded list of HamlatyObject companies to the screen.
 */
package sa.velverio.hmlaty.features.companysearch.view;

import java.util.ArrayList;

import sa.velverio.api.response.HamlatyObject;
import sa.velverio.hmlaty.core.BaseView;

public interface CompanySearchView extends BaseView {
    void bindCompanies(ArrayList<HamlatyObject> response);
}
