package sa.velverio.hmlaty.utils;

import android.text.TextUtils;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.chrono.IslamicChronology;
import org.joda.time.format.DateTimeFormat;

import java.util.Locale;

public class DateTimeUtil {

    /**
     * Server time ("HH:mm" or "HH:mm:ss") as "hh:mm a"; "" for null, the text itself when it does
     * not parse.
     */
    public static String getParsedTime(String time) {
        if (TextUtils.isEmpty(time)) return "";
        try {
            LocalTime parsed = LocalTime.parse(time.trim());
            return parsed.toString(DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.getDefault()));
        } catch (IllegalArgumentException e) {
            return time;
        }
    }

    /** A Hijri date "d/M/yyyy" as a LocalDate in the Islamic calendar; null when it does not parse. */
    public static LocalDate getParsedDateTime(String date) {
        try {
            return DateTimeFormat.forPattern("d/M/yyyy").withChronology(IslamicChronology.getInstance())
                    .parseLocalDate(date);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Today in the Islamic (Hijri) calendar. */
    public static LocalDate getIslamicDate() {
        return new LocalDate(IslamicChronology.getInstance());
    }
}
