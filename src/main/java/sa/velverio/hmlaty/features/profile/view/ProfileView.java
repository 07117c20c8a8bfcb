/*
 * Contract a profile screen implements so a presenter can hand it control entries and an image
 * URL.
 */
package sa.velverio.hmlaty.features.profile.view;

import java.util.ArrayList;

import sa.velverio.hmlaty.core.BaseView;
import sa.velverio.hmlaty.models.apiresponse.ControlDto;

public interface ProfileView extends BaseView {
    void bindData(ArrayList<ControlDto> controlDtos);

    void bindImage(String imageUrl);
}
