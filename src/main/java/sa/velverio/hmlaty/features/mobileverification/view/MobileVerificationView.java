/*
 * Adds no methods, so the verification presenter uses only BaseView calls.
 */
package sa.velverio.hmlaty.features.mobileverification.view;

import sa.velverio.hmlaty.core.BaseView;

public interface MobileVerificationView extends BaseView {
}
