/*
 * Presentation model for the add-note screen, kept Serializable.
 */
package sa.velverio.hmlaty.features.addnote.presenters;

import java.io.Serializable;

import sa.velverio.hmlaty.core.BasePresenterModel;

public class AddNotePresenterModel extends BasePresenterModel implements Serializable {
}
