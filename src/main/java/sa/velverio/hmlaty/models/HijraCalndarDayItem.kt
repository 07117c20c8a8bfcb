package sa.velverio.hmlaty.models

import java.util.Locale

/** One programme day of the Hijri calendar strip; compared by identity. */
class HijraCalndarDayItem(val day: Int, var isSelected: Boolean, val date: String, val position: Int) {

    /** The day number in the current locale's digits. */
    val dateFromat: String
        get() = String.format(Locale.getDefault(), "%d", day)
}
