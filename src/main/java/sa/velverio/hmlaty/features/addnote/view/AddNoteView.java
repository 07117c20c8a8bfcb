/*
 * View contract for the add-note screen; it adds nothing to BaseView.
 */
package sa.velverio.hmlaty.features.addnote.view;

import sa.velverio.hmlaty.core.BaseView;

public interface AddNoteView extends BaseView {

}
