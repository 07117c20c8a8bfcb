/*
 * Checks where a cold start leads. The launcher activity is the splash. After its wait, a start
 * with no session goes to the Haj/Umrah screen. A user prepared by loggedInAs goes to main when
 * the profile is saved, and to profile otherwise. loggedInAs must run before device.start, because
 * the route is chosen when the app starts.
 */
package sa.velverio.hmlaty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.features.hajorOmra.screen.HajOmraActivity;
import sa.velverio.hmlaty.features.main.screens.MainActivity;
import sa.velverio.hmlaty.features.profile.screens.ProfileActivity;
import sa.velverio.hmlaty.features.splash.screens.SplashActivity;

public class AppStartTest extends JobTest {

    @Test
    public void newUserSeesSplashThenHajUmrahScreen() {
        // the phone opens the app at its splash (which a busy machine may already have left)
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The launch intent from the package manager names the splash, which is checked here apart
        // from any timing.
        assertEquals(SplashActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        device.start();
        // Twelve seconds cover the splash's wait plus the routing.
        assertTrue(device.waitFor(12, () -> device.top() instanceof HajOmraActivity));
    }

    @Test
    public void leavingTheSplashBeforeItsWaitOpensNothing() {
        device.start();
        // Back pressed while the splash is still waiting closes it.
        device.back();
        device.waitSeconds(4);
        // Four seconds later the splash's timer has run out, yet no Haj/Umrah screen was opened.
        assertFalse(device.top() instanceof HajOmraActivity);
    }

    @Test
    public void loggedInUserWithSavedProfileGoesToMain() {
        loggedInAs("tok-amana-501");
        device.start();
        assertTrue(device.waitFor(12, () -> device.top() instanceof MainActivity));
    }

    @Test
    public void userWithoutSavedProfileGoesToProfile() {
        loggedInAs("tok-amana-502");
        device.start();
        assertTrue(device.waitFor(12, () -> device.top() instanceof ProfileActivity));
    }
}
