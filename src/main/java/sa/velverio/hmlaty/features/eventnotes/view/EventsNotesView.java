/*
 * Contract through which the notes presenter hands loaded event details to the screen.
 */
package sa.velverio.hmlaty.features.eventnotes.view;

import sa.velverio.hmlaty.core.BaseView;
import sa.velverio.hmlaty.models.apiresponse.EventDto;

public interface EventsNotesView extends BaseView {
    void bindData(EventDto data);
}
