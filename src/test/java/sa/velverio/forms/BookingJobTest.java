/*
 * Drives the 701 user through the cooperation form into the booking screen, and through the
 * bookings list, then checks the rows the test server stored. Choice dialogs are confirmed with
 * button1, their positive button, and server.failing makes named endpoints fail.
 */
package sa.velverio.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.Locale;

import sa.velverio.booking.BookDetailsActivity;
import sa.velverio.booking.BookedViewActivity;
import sa.velverio.booking.BookingActivity;
import sa.velverio.device.Device;
import sa.velverio.pages.TemplatesActivity;

/** Company 10057: the cooperation form, then a booking request; my bookings and closing one. */
public class BookingJobTest extends FormsJobTest {

    /** Whether the booking screen's choice dialog is up. */
    private boolean picker() {
        // The choice dialog is recognised by its number picker view. Its lists arrive from the
        // server, so callers wait for it before confirming.
        return Device.find(device.screen(), "numberPicker1") != null;
    }

    /** Takes the first entry of each of the booking screen's choices, and today's date. */
    private void chooseTheFirstTypeMosqueTimeAndToday() {
        device.tap("btn_type");
        assertTrue(device.waitFor(10, () -> picker()));
        device.tap("button1");
        device.tap("btn_mosq");
        assertTrue(device.waitFor(10, () -> picker()));
        device.tap("button1");
        // The date dialog is confirmed without waiting and keeps its initial date, which the Hijri
        // date check of the booking later expects to be today.
        device.tap("btn_date");
        device.tap("button1");
        device.tap("btn_time");
        assertTrue(device.waitFor(10, () -> picker()));
        device.tap("button1");
    }

    @Test
    public void sendTheCooperationFormThenRequestABooking() {
        openMenu("tok-aradya-701", "طلب تعاون");
        assertTrue(device.waitFor(10, () -> device.top() instanceof TemplatesActivity && device.shows("اسم الجهة")));
        device.type("اسم الجهة", "مدرسة الفلاح");
        device.type("جوال المنسق", "0571112223");
        device.tapField("تاريخ البرنامج");
        device.tap("button1");
        // Confirming the date starts a conversion request, and the short pause lets its answer
        // reach the form before sending.
        assertTrue(device.waitFor(10, () -> server.calls.stream().anyMatch(c -> c.startsWith("hToG"))));
        device.waitSeconds(0.5);
        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("للتحقق من بيناتكم")));
        // Reads the newest record stored for template 10172.
        JsonObject sent = lastSent(10172);
        assertEquals("مدرسة الفلاح", sent.get("اسم الجهة").getAsString());
        // today's Hijri date goes as its Gregorian date, the conversion's day and month swapped by the screen
        LocalDate day = LocalDate.now();
        // The expected value has the month first, then the day, each padded to two digits, then
        // the year: month 3 and day 7 give 03/07/ followed by the year.
        assertEquals(String.format(Locale.ROOT, "%02d/%02d/%d", day.getMonthValue(), day.getDayOfMonth(), day.getYear()),
                sent.get("تاريخ البرنامج").getAsString());
        // The optional field left empty is omitted from the record rather than sent blank.
        assertFalse(sent.has("الفئة المستهدفة"));

        // Confirming the success dialog moves on to the booking screen.
        device.tap("button1");
        assertTrue(device.top() instanceof BookingActivity);
        chooseTheFirstTypeMosqueTimeAndToday();
        assertTrue(device.shows("النوع:درس") && device.shows("المسجد:جامع النور") && device.shows("التوقيت:بعد العصر"));
        device.type("btn_address", "فضل العلم وأهله");
        device.type("ed_notes", "لطلاب المرحلة الثانوية");
        device.tap("btn_finish");

        assertTrue(device.waitFor(10, () -> !(device.top() instanceof BookingActivity)));
        assertTrue(device.shows("تم إرسال طلب الحجز"));
        JsonArray bookings = server.where("bookings", "UserID", 701);
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        UmmalquraCalendar today = new UmmalquraCalendar();
        // BookDateH is day/month/year without padding. Calendar.MONTH counts from 0, hence the +
        // 1, so month index 8 is written as 9.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR),
                booking.get("BookDateH").getAsString());
        // These are the ids of the first type, mosque and time entries taken by the helper.
        assertEquals(1, booking.get("TypeID").getAsInt());
        assertEquals(31, booking.get("MosqueID").getAsInt());
        assertEquals(1, booking.get("TimeID").getAsInt());
        assertEquals("فضل العلم وأهله", booking.get("Titel").getAsString());
        assertEquals("لطلاب المرحلة الثانوية", booking.get("Notes").getAsString());
    }

    @Test
    public void bookingMissingAFieldIsRefusedAndAChangedTypeAsksForItsMosqueAgain() {
        openMenu("tok-aradya-701", "طلب تعاون");
        assertTrue(device.waitFor(10, () -> device.shows("اسم الجهة")));
        device.type("اسم الجهة", "مدرسة الفلاح");
        device.type("جوال المنسق", "0571112223");
        // The form is sent without its date this time.
        device.tap("button");
        assertTrue(device.waitFor(10, () -> device.shows("للتحقق من بيناتكم")));
        device.tap("button1");

        chooseTheFirstTypeMosqueTimeAndToday();
        device.tap("btn_finish");
        // No title was typed, so the booking is refused.
        assertTrue(device.shows("يرجى تعبئة الحقول الإلزامية"));

        device.type("btn_address", "بر الوالدين");
        // Choosing another type clears the mosque taken earlier, so the booking is refused again
        // even with a title.
        device.tap("btn_type");
        assertTrue(device.waitFor(10, () -> picker()));
        assertTrue(device.choose("محاضرة"));
        device.tap("button1");
        device.tap("btn_finish");
        assertTrue(device.shows("يرجى تعبئة الحقول الإلزامية"));
        // Only the single booking present before the test remains, so neither refused attempt was
        // stored.
        assertEquals(1, server.where("bookings", "UserID", 701).size());

        // the types' request fails: the spinner goes and the user is told
        server.failing.put("getprogramtypes", 500);
        device.tap("btn_type");
        expect(10, () -> device.shows("حدث خطأ ما"));
        // The progress view is gone once the failure is reported.
        assertNull(Device.find(device.screen(), "progressView"));
    }

    @Test
    public void myBookingsShowDetailsAndCloseAConfirmedOne() {
        openMenu("tok-aradya-701", "حجوزاتي");
        assertTrue(device.waitFor(10, () -> device.top() instanceof BookedViewActivity && device.shows("بر الوالدين")));
        assertTrue(device.shows("مسجد الهدى"));
        device.tap("بر الوالدين");
        assertTrue(device.top() instanceof BookDetailsActivity);
        assertTrue(device.shows("مؤكد") && device.shows("الشيخ علي") && device.shows("للشباب"));

        device.tap("btn_close");
        // button1 confirms the close dialog, and the screen returns to the list once the close
        // request is done.
        device.tap("button1");
        assertTrue(device.waitFor(10, () -> device.top() instanceof BookedViewActivity));
        assertTrue(server.where("bookings", "BookID", 5001).get(0).getAsJsonObject().get("IsFinished").getAsBoolean());
        // The pause lets the reloaded list settle before the row is tapped again.
        device.waitSeconds(0.5);
        device.tap("بر الوالدين");
        assertTrue(device.shows("منتهي"));
        // A finished booking shows the finished status and no close button.
        assertTrue(Device.find(device.screen(), "btn_close") == null);
    }

    @Test
    public void bookingsThatCannotLoadOrCloseEndTheSpinnerAndSaySo() {
        server.failing.put("getuserbooking", 500);
        openMenu("tok-aradya-701", "حجوزاتي");
        expect(10, () -> device.top() instanceof BookedViewActivity && device.shows("حدث خطأ ما"));
        assertNull(Device.find(device.screen(), "progressView"));

        // With the failures cleared, reopening the list from home loads the seeded booking.
        server.failing.clear();
        device.back();
        device.tap("حجوزاتي");
        assertTrue(device.waitFor(10, () -> device.top() instanceof BookedViewActivity && device.shows("بر الوالدين")));
        device.waitSeconds(0.5);
        device.tap("بر الوالدين");
        server.failing.put("closebook", 0);
        // Drops the toasts from the failed load, so the error checked next comes from the close
        // request.
        ShadowToast.reset();
        device.tap("btn_close");
        device.tap("button1");
        expect(10, () -> device.shows("حدث خطأ ما"));
        // A failed close leaves the user on the details screen.
        assertTrue(device.top() instanceof BookDetailsActivity);
        assertNull(Device.find(device.screen(), "progressView"));
    }
}
