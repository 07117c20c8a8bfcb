/*
 * Exercises the main screen after login as user 501 of company 20243. It covers contact shortcuts,
 * the cached menu, the Islamic-calendar day strip, and each event row's attend, rate, share and
 * note actions. It also covers the language choice and the live stream actions of the top menu.
 * The helpers chain: toHome logs in and waits for MainActivity, toHomeEvents also waits for the
 * first event row, and addNoteFromRow ends back on home after the day is read again. Requests are
 * checked by prefix against server.calls, and opened links through the intents in device.started.
 */
package sa.velverio.hmlaty.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.chrono.IslamicChronology;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import sa.velverio.JobTest;
import sa.velverio.device.Device;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.features.addnote.screens.AddNoteActivity;
import sa.velverio.hmlaty.features.eventnotes.screens.EventsNotesActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.pages.StreamActivity;
import sa.velverio.pages.StreamPlayerActivity;

public class HomeTest extends JobTest {

    /**
     * Titles of two programme events and the note the server already holds for the first event,
     * which every expected comment starts with.
     */
    private static final String IHRAM = "الإحرام والتوجه إلى منى";
    private static final String MINA = "المبيت بمنى";
    private static final String IHRAM_NOTE = "إحضار ملابس الإحرام";

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private void toHome(String token) {
        loggedInAs(token);
        device.start();
        expect(6, () -> device.top() instanceof MainActivity);
    }

    private void toHomeEvents() {
        toHome("tok-amana-501");
        expect(10, () -> device.shows(IHRAM));
    }

    /**
     * Needs at least one started intent; an empty list throws IndexOutOfBoundsException.
     */
    private Intent lastStarted() {
        return device.started.get(device.started.size() - 1);
    }

    private boolean called(String start) {
        return server.calls.stream().anyMatch(c -> c.startsWith(start));
    }

    /**
     * Unlike called, counts matching requests, so a test can tell that a request was made again.
     */
    private long count(String start) {
        return server.calls.stream().filter(c -> c.startsWith(start)).count();
    }

    /** Adds a note from the event's row, checks the server's comment, and waits for home's rows to show again. */
    private void addNoteFromRow(String note, String comment) {
        device.tapIn(IHRAM, "btn_add_note");
        expect(5, () -> device.top() instanceof AddNoteActivity && device.shows(IHRAM));
        device.type("ed_note", note);
        // The day-read count is taken before saving, so the wait below can see a new read.
        long reads = count("getProgramByDayLang");
        device.tap("btn_save");
        expect(10, () -> device.top() instanceof MainActivity);
        // The server keeps one comment per user, joining the old and new notes with "$$$". For
        // example, IHRAM_NOTE plus "$$$" plus the typed note.
        assertEquals(comment, server.where("activity_users", "UserID", 501).get(0).getAsJsonObject().get("Comment").getAsString());
        // home reads the day again and hides its events until the answer comes
        expect(10, () -> count("getProgramByDayLang") > reads && device.shows(IHRAM));
    }

    @Test
    public void contactShortcutsOpenTheCompanysChannels() {
        toHome("tok-amana-501");
        expect(10, () -> device.shows(text(R.string.contact_website)));
        // Five channels the company has, each shown by its resource text.
        for (int shown : new int[]{R.string.contact_email, R.string.contact_mobile, R.string.contact_phone,
                R.string.contact_facebook, R.string.contact_location}) {
            assertTrue(device.shows(text(shown)));
        }
        // the company has no Twitter, YouTube or Instagram page
        for (int left : new int[]{R.string.contact_twitter, R.string.contact_youtube, R.string.contact_instagram}) {
            assertFalse(device.shows(text(left)));
        }
        assertTrue(((android.widget.ImageView) device.top().findViewById(R.id.iv_logo)).getDrawable() != null);

        // Each shortcut starts an intent whose data is the company's website, a mailto: URI or a
        // tel: URI.
        device.tap(text(R.string.contact_website));
        assertEquals("https://amana.example", String.valueOf(lastStarted().getData()));
        device.tap(text(R.string.contact_email));
        assertEquals("mailto:info@amana.example", String.valueOf(lastStarted().getData()));
        device.tap(text(R.string.contact_phone));
        assertEquals("tel:0112000000", String.valueOf(lastStarted().getData()));
    }

    @Test
    public void aFailedAnswerLeavesTheCachedMenuForOfflineUse() {
        toHome("tok-amana-501");
        expect(10, () -> device.shows("دليل الحاج"));
        // The menu first loads once with success, then every later menu request fails with 500.
        server.failing.put("getmenulang", 500);
        device.start();
        // The restart makes a second menu request, which fails.
        expect(10, () -> device.top() instanceof MainActivity && count("GetMenuLang") >= 2);
        device.waitSeconds(1);
        // With no network the next start cannot ask the server, so the menu can only come from the
        // cache kept by the first answer.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        device.start();
        expect(10, () -> device.top() instanceof MainActivity && device.shows("دليل الحاج"));
    }

    @Test
    public void companyMenuItemOpensItsSection() {
        toHome("tok-amana-501");
        expect(10, () -> device.shows("دليل الحاج"));
        device.tap("دليل الحاج");
        assertEquals(Intent.ACTION_VIEW, lastStarted().getAction());
        assertEquals("https://amana.example/guide", String.valueOf(lastStarted().getData()));
    }

    @Test
    public void calendarOpensOnTheFirstProgrammeDayOutsideDhulHijjah() {
        // Fixes the Joda clock to a day outside Dhul Hijjah. The finally block restores the system
        // clock even if the wait fails, so other tests see the real time.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(1447, 6, 20, IslamicChronology.getInstance()).toDateTimeAtStartOfDay().getMillis());
        try {
            toHomeEvents();
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
        // Outside Dhul Hijjah the first day read is the programme's first day, named in the
        // encoded Date parameter.
        assertTrue(called("getProgramByDayLang?Date=8%2F12%2F1447"));
        assertTrue(device.shows(MINA));
        assertEquals(View.VISIBLE, device.top().findViewById(R.id.layout_events).getVisibility());

        // a day of the strip without a programme
        device.tap(String.format(java.util.Locale.getDefault(), "%d", 11));
        expect(10, () -> device.shows(text(R.string.no_program_for_today)));
        assertFalse(device.shows(IHRAM));
        device.tap(String.format(java.util.Locale.getDefault(), "%d", 9));
        expect(10, () -> device.shows("الوقوف بعرفة"));
    }

    @Test
    public void calendarOpensOnTodayInDhulHijjah() {
        // Inside Dhul Hijjah the strip opens on the fixed day itself, which has its own programme.
        DateTimeUtils.setCurrentMillisFixed(new LocalDate(1447, 12, 9, IslamicChronology.getInstance()).toDateTimeAtStartOfDay().getMillis());
        try {
            toHome("tok-amana-501");
            expect(10, () -> device.shows("الوقوف بعرفة"));
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
        // Starting on the fixed day means the programme's first day is never requested and its
        // event is not shown.
        assertFalse(called("getProgramByDayLang?Date=8%2F12%2F1447"));
        assertFalse(device.shows(IHRAM));
    }

    @Test
    public void attendAndCancelAnEvent() {
        toHomeEvents();
        // tapIn taps a view inside the row that shows the given text. Attend sends IsAttend=true
        // and the button turns into cancel.
        device.tapIn(IHRAM, "btn_attended");
        expect(10, () -> device.shows(text(R.string.cancel_attendance)));
        assertTrue(called("SetActivityAttend?ActivityID=9001&IsAttend=true"));
        // The second tap sends IsAttend=false and the label goes back to attend.
        device.tapIn(IHRAM, "btn_attended");
        expect(10, () -> called("SetActivityAttend?ActivityID=9001&IsAttend=false"));
        expect(10, () -> ((android.widget.TextView) device.top().findViewById(R.id.btn_attended)).getText().toString().equals(text(R.string.attend)));
    }

    @Test
    public void rateAnEventInTheDialogAndNothingIsSentForNoStars() {
        toHomeEvents();
        // Touching the row's rating bar opens a dialog. Submitting it with no stars sends nothing.
        device.touch("rb_rate");
        expect(5, () -> Device.find(device.screen(), "btn_submit") != null);
        device.tap("btn_submit");
        device.waitSeconds(1);
        assertFalse(called("AddActivityRate"));

        device.touch("rb_rate");
        expect(5, () -> Device.find(device.screen(), "btn_submit") != null);
        ((RatingBar) Device.find(device.screen(), "rb_rate")).setRating(4);
        device.tap("btn_submit");
        expect(10, () -> called("AddActivityRate?ActivityID=9001&Rate=4"));
        // the day is read again and the event shows its rating
        assertTrue(device.waitFor(10, () -> count("getProgramByDayLang") >= 2
                && ((RatingBar) device.top().findViewById(R.id.rb_rate)).getRating() == 4f));
    }

    @Test
    public void shareAnEventAsAnImage() {
        toHomeEvents();
        int before = device.started.size();
        device.tapIn(IHRAM, "btn_share");
        expect(5, () -> device.started.size() > before);
        Intent share = lastStarted();
        // A chooser wraps the real share intent in EXTRA_INTENT, so it is unwrapped before the
        // checks.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getType().startsWith("image/"));
        // The shared image comes from a view whose title holds the event's title.
        assertTrue(((android.widget.TextView) device.top().findViewById(R.id.tv_share_title)).getText().toString().equals(IHRAM));
    }

    @Test
    public void notesAddedShowAsTheirOwnRowsAndOpenReadOnly() {
        toHomeEvents();
        // The first note joins the stored note: IHRAM_NOTE plus "$$$" plus the typed note.
        addNoteFromRow("ماء زمزم", IHRAM_NOTE + "$$$ماء زمزم");
        // home has read the day again, so a second note from the row keeps the first
        addNoteFromRow("المظلة", IHRAM_NOTE + "$$$ماء زمزم$$$المظلة");

        // the event's notes: each note its own row; a second note from there
        device.tap(IHRAM);
        expect(10, () -> device.top() instanceof EventsNotesActivity && device.shows("ماء زمزم"));
        assertTrue(device.shows(IHRAM_NOTE));
        // The stored note and the added one are separate rows, not one joined text.
        assertFalse(device.shows(IHRAM_NOTE + "ماء زمزم"));
        device.tap("btn_add_note");
        expect(5, () -> device.top() instanceof AddNoteActivity);
        device.type("ed_note", "الحذاء المريح");
        device.tap("btn_save");
        expect(10, () -> device.top() instanceof EventsNotesActivity && device.shows("الحذاء المريح"));
        assertTrue(device.shows("ماء زمزم") && device.shows(IHRAM_NOTE));

        // one note opens read-only
        device.tap("ماء زمزم");
        expect(5, () -> device.top() instanceof AddNoteActivity);
        EditText note = device.top().findViewById(R.id.ed_note);
        assertEquals("ماء زمزم", note.getText().toString());
        // Read-only means the field is disabled and the save button is gone.
        assertFalse(note.isEnabled());
        assertEquals(View.GONE, device.top().findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void chosenLanguageAppliesAndGoesToTheServer() {
        toHomeEvents();
        device.tap("iv_language");
        expect(5, () -> device.shows("English") && device.shows("اردو"));
        device.tap("English");
        // The call count is taken after choosing English but before confirming, so the sub-list
        // below holds only requests made after the change.
        int before = server.calls.size();
        device.tap("select_lang");
        assertTrue(device.waitFor(10, () -> device.top() instanceof MainActivity
                && device.top().getResources().getConfiguration().getLocales().get(0).getLanguage().equals("en")));
        // the screen asks the server again, now in English
        assertTrue(device.waitFor(10, () -> server.calls.subList(before, server.calls.size()).stream()
                .anyMatch(c -> c.contains("lang=en"))));
        // No request made after the change may still ask for Arabic.
        assertFalse(server.calls.subList(before, server.calls.size()).stream().anyMatch(c -> c.contains("lang=ar")));
    }

    @Test
    public void supervisorStartsTheStreamThatThePlayerShows() {
        toHome("tok-amana-501");
        device.waitSeconds(1);
        device.tap("iv_actions_menu");
        device.tap(text(R.string.start_stream));
        expect(5, () -> device.top() instanceof StreamActivity);
        device.type("ed_code", "arafat-2026");
        device.tap("btn_send");
        expect(10, () -> device.shows("تم بدء البث"));
        // Starting the stream sends the company ID, the user's token and the typed code.
        assertTrue(called("startLiveStream?HamlaID=20243&token=tok-amana-501&Code=arafat-2026"));
        device.back();
        expect(5, () -> device.top() instanceof MainActivity);

        device.tap("iv_actions_menu");
        device.tap(text(R.string.play_stream));
        // The player must show the same code, formatted through the live_stream_id resource.
        assertTrue(device.waitFor(10, () -> device.top() instanceof StreamPlayerActivity
                && device.shows(RuntimeEnvironment.getApplication().getString(R.string.live_stream_id, "arafat-2026"))));
    }
}
