package sa.velverio.forms;

import static org.junit.Assert.assertTrue;

import sa.velverio.JobTest;
import sa.velverio.hmlaty.features.main.screens.MainActivity;

/** The jobs of this area start from a company's home menu entry. */
abstract class FormsJobTest extends JobTest {

    /** Starts the app as the seed user and taps the home menu entry with this title. */
    void openMenu(String token, String title) {
        loggedInAs(token);
        device.start();
        assertTrue(device.waitFor(15, () -> device.top() instanceof MainActivity && device.shows(title)));
        // the home asks for the menu more than once; the tap waits until the list has settled
        device.waitSeconds(1);
        device.tap(title);
    }
}
