/*
 * Empty model; the verification and contacts requests come from BasePresenterModel.
 */
package sa.velverio.hmlaty.features.mobileverification.presenters;

import java.io.Serializable;

import sa.velverio.hmlaty.core.BasePresenterModel;

public class MobileVerificationPresenterModel extends BasePresenterModel implements Serializable {

}
