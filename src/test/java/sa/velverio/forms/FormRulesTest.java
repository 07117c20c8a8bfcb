/*
 * Opens forms from the home menu and checks three things: the messages for refused input, the
 * retries of a failing date conversion, and which Hijri dates the picker accepts.
 */
package sa.velverio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

import sa.velverio.pages.TemplatesActivity;

/** What the dynamic form refuses, and the Hijri date rule of company 10057's forms. */
public class FormRulesTest extends FormsJobTest {

    @Test
    public void requiredAndMalformedFieldsAreRefused() {
        openMenu("tok-amana-501", "استمارة التسجيل");
        assertTrue(device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("الجوال")));

        // An untouched form is refused as missing required fields.
        device.tap("button");
        assertTrue(device.shows("يرجى تعبئة الحقول الإلزامية"));

        device.type("الاسم", "فهد");
        device.type("البريد الإلكتروني", "fahd-at-mail");
        device.type("الجوال", "0551234567");
        device.choose("اقتصادية");
        device.tap("button");
        // An address without @ is refused as a malformed email.
        assertTrue(device.shows("البريد الإلكتروني غير صحيح"));

        device.type("البريد الإلكتروني", "fahd@mail.example");
        device.type("الجوال", "05512");
        device.tap("button");
        // A five-digit phone number is refused, with a message asking for nine or ten digits.
        assertTrue(device.shows("يجب ان يكون تسع او عشره ارقام"));
        // None of the three refused sends stored a record.
        assertEquals(0, server.where("formData", "Page_ID", 10150).size());
    }

    @Test
    public void failedDateConversionIsToldAndNotRepeatedForever() {
        // Makes the conversion endpoint fail for every call.
        server.failing.put("htog", 500);
        openMenu("tok-aradya-701", "طلب تعاون");
        expect(10, () -> device.top() instanceof TemplatesActivity && device.shows("تاريخ البرنامج"));
        device.tapField("تاريخ البرنامج");
        device.tap("button1");
        expect(10, () -> device.shows("حدث خطأ ما"));
        device.waitSeconds(1);
        // The conversion is tried four times in all, and the count is taken one second after the
        // error, so the retries have stopped.
        assertEquals(4, calls("hToG"));
    }

    @Test
    public void hijriDateMayNotBePastButMayFallInAnEarlierMonthOfALaterYear() {
        openMenu("tok-aradya-701", "طلب تعاون");
        assertTrue(device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("تاريخ البرنامج")));
        UmmalquraCalendar today = new UmmalquraCalendar();
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH);

        device.tapField("تاريخ البرنامج");
        // Slides the year wheel one year back, so the date is refused and never written into the
        // field.
        device.slide(String.format(Locale.getDefault(), "%d", year), year - 1);
        device.tap("button1");
        assertTrue(device.shows("الرجاء اختيار تاريخ صحيح"));
        assertFalse(device.shows("-" + (year - 1)));

        device.tapField("تاريخ البرنامج");
        // the wheels show numbers here; the month's is told from the day's unless they are equal
        assumeTrue(month > 0 && month != today.get(Calendar.DAY_OF_MONTH));
        // This step runs only with a month index above 0, because Calendar.MONTH counts from 0, so
        // an earlier month exists to slide to.
        String shownMonth = String.format(Locale.getDefault(), "%d", month);
        // A year ahead with an earlier month is still in the future, so the date is accepted and
        // shown with dashes.
        device.slide(String.format(Locale.getDefault(), "%d", year), year + 1);
        device.slide(shownMonth, month - 1);
        device.tap("button1");
        assertTrue(device.shows("-" + month + "-" + (year + 1)));
    }
}
