/*
 * Empty presentation model for the dashboard; it adds only Serializable.
 */
package sa.velverio.hmlaty.features.dashboard.presenters;

import java.io.Serializable;

import sa.velverio.hmlaty.core.BasePresenterModel;

public class DashboardPresenterModel extends BasePresenterModel implements Serializable {
}
