/*
 * Callbacks a home screen view implements: one fills in contacts without arguments, and three
 * receive lists of menu items, events and program days to bind.
 */
package sa.velverio.hmlaty.features.home.view;

import java.util.ArrayList;

import sa.velverio.api.response.MenuResponse;
import sa.velverio.hmlaty.core.BaseView;
import sa.velverio.hmlaty.models.HijraCalndarDayItem;
import sa.velverio.hmlaty.models.apiresponse.EventDto;

public interface HomeView extends BaseView {
    void populateContacts();

    void bindMenuItems(ArrayList<MenuResponse> items);
    void bindEvents(ArrayList<EventDto> list);

    void bindProgramDays(ArrayList<HijraCalndarDayItem> items);
}
