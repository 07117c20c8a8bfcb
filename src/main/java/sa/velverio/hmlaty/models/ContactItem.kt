/*
 * Pairs an icon value held as a string with an optional RVItemClickListener; both fields are
 * nullable and mutable.
 */
package sa.velverio.hmlaty.models

import sa.velverio.hmlaty.core.events.RVItemClickListener

data class ContactItem(var iconRes: String?, var clickListener: RVItemClickListener?)
