/*
 * Exercises the profile form built from the company's controls. A user who has not saved a profile
 * is sent straight to ProfileActivity after start; the test fills each row, and submitting posts
 * the values to the test server and returns to MainActivity, where the account icon opens the
 * saved form again. Rows are reached by position inside layout_form, so the index constants must
 * follow the order in which the controls are laid out. Values are checked both on screen and in
 * the server's profile_values and profile_files tables by user and control id.
 */
package sa.velverio.hmlaty.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.R;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.features.profile.screens.ProfileActivity;
import sa.velverio.hmlaty.features.splash.screens.SplashActivity;

public class ProfileTest extends JobTest {

    /** The form's rows, in the order of the company's controls (the one with no type has no row). */
    private static final int NAME = 0, AGE = 1, EMAIL = 2, PHONE = 3, BIRTH = 4, BLOOD = 5, PHOTO = 6;

    /**
     * Looked up on the current top activity at each call, since the screen on top changes between
     * steps.
     */
    private ViewGroup form() {
        return device.top().findViewById(R.id.layout_form);
    }

    /**
     * The input is each row's second child; an index past the last row makes getChildAt return
     * null and the call fails.
     */
    private EditText field(int row) {
        return (EditText) ((ViewGroup) form().getChildAt(row)).getChildAt(1);
    }

    /**
     * User 502 has no saved profile, so start leads to ProfileActivity; the wait ends only once
     * all seven rows exist, and on timeout the texts on screen become the failure message.
     */
    private void openNewUsersProfile() {
        loggedInAs("tok-amana-502");
        device.start();
        assertTrue(String.valueOf(device.texts()), device.waitFor(15, () -> device.top() instanceof ProfileActivity && form().getChildCount() == 7));
    }

    /**
     * Linear search of the stored values by user and control; null when no row matches, so a
     * missing save makes the caller's getAsString fail.
     */
    private JsonElement saved(int userId, int controlId) {
        for (JsonElement row : server.db().getAsJsonArray("profile_values")) {
            if (row.getAsJsonObject().get("UserID").getAsInt() == userId
                    && row.getAsJsonObject().get("ControlID").getAsInt() == controlId) return row.getAsJsonObject().get("Value");
        }
        return null;
    }

    @Test
    public void newUserCompletesProfileWithEveryControlThenSeesItAgainFromMain() throws Exception {
        // The photo step below needs these permissions in place before the form opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openNewUsersProfile();
        ImageView qr = device.top().findViewById(R.id.iv_qr);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // The QR image is generated 500 pixels wide.
        assertEquals(500, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());

        field(NAME).setText("خالد الحربي");
        field(AGE).setText("44");
        field(EMAIL).setText("khaled@mail.example");
        field(PHONE).setText("966557654321");
        // Tapping the birth row opens a date picker; confirming with OK writes the date as
        // year-month-day, with one- or two-digit month and day.
        field(BIRTH).performClick();
        device.settle();
        assertTrue(device.tap(device.top().getString(android.R.string.ok)));
        assertTrue(field(BIRTH).getText().toString().matches("\\d{4}-\\d{1,2}-\\d{1,2}"));
        // Blood type shows A+ before any choice is made.
        assertEquals("A+", field(BLOOD).getText().toString());
        field(BLOOD).performClick();
        device.settle();
        assertTrue(device.tap("O+"));
        assertEquals("O+", field(BLOOD).getText().toString());

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The device hands this file's URI back as the next activity result, so the photo row's
        // picker returns it at once; the file is then uploaded and the server's stored name is
        // written into the row.
        device.answer(null, new Intent().setData(Uri.fromFile(photo)));
        field(PHOTO).performClick();
        device.settle();
        assertTrue(device.waitFor(15, () -> field(PHOTO).getText().toString().endsWith(".png")));
        String stored = field(PHOTO).getText().toString();
        // The name shown in the row must be the one the server saved in profile_files.
        assertEquals(stored, server.db().getAsJsonArray("profile_files").get(0).getAsJsonObject().get("Name").getAsString());

        device.tap("btn_submit");
        assertTrue(device.waitFor(15, () -> device.top() instanceof MainActivity));
        assertTrue(server.where("users", "UserID", 502).get(0).getAsJsonObject().get("IsSavedProfile").getAsBoolean());
        // Control 13 is age; control 17 stores the blood type as a number, 3 for O+ here, and
        // control 18 stores the uploaded file name.
        assertEquals("44", saved(502, 13).getAsString());
        assertEquals("3", saved(502, 17).getAsString());
        assertEquals(stored, saved(502, 18).getAsString());

        device.tap("iv_account");
        assertTrue(String.valueOf(device.texts()), device.waitFor(15, () -> device.top() instanceof ProfileActivity && form().getChildCount() == 7));
        assertEquals("خالد الحربي", field(NAME).getText().toString());
        assertEquals("966557654321", field(PHONE).getText().toString());
        assertEquals("O+", field(BLOOD).getText().toString());
        assertEquals(stored, field(PHOTO).getText().toString());
    }

    @Test
    public void requiredFieldsAndPhoneAreCheckedBeforeSaving() {
        openNewUsersProfile();
        String fillMandatory = device.top().getString(R.string.fill_mandatory);
        String badMobile = device.top().getString(R.string.mobile_not_available);

        // An empty form is refused with the mandatory message.
        device.tap("btn_submit");
        assertTrue(device.shows(fillMandatory));

        field(NAME).setText("خالد الحربي");
        // Each of three malformed numbers is refused, and none of these submits may reach
        // UpdateData.
        for (String phone : new String[]{"12345", "0551234", "9665512345678"}) {
            field(PHONE).setText(phone);
            device.tap("btn_submit");
            assertTrue(phone, device.shows(badMobile));
        }
        assertFalse(server.calls.toString().contains("UpdateData"));

        // An empty phone passes, so the phone is checked only when it is filled in.
        field(PHONE).setText("");
        device.tap("btn_submit");
        assertTrue(device.waitFor(15, () -> device.top() instanceof MainActivity));
        // Control 11 holds the name; the blood type left at its A+ default is saved as 1.
        assertEquals("خالد الحربي", saved(502, 11).getAsString());
        assertEquals("1", saved(502, 17).getAsString());
    }

    @Test
    public void savedUserSeesValuesAndLogsOutFromProfile() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(15, () -> device.top() instanceof MainActivity));
        device.tap("iv_account");
        assertTrue(String.valueOf(device.texts()), device.waitFor(15, () -> device.top() instanceof ProfileActivity && form().getChildCount() == 7));
        assertEquals("سالم العتيبي", field(NAME).getText().toString());
        assertEquals("O+", field(BLOOD).getText().toString());
        assertTrue(field(AGE).isEnabled());

        // Logout from the profile asks for confirmation, hence the second tap on the logout text.
        device.tap("txt_logout");
        assertTrue(device.tap(device.top().getString(R.string.logout)));
        assertTrue(device.waitFor(15, () -> device.top() instanceof SplashActivity));
        assertTrue(server.where("users", "UserID", 501).get(0).getAsJsonObject().get("LoggedOut").getAsBoolean());
    }
}
