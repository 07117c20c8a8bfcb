/*
 * The start command's entry (stand-in for a phone): boots the app under Robolectric as Android
 * does, with the stand-in server of stubs/server on this machine, then reads lines from standard
 * input and after each prints the top activity and the texts on screen and writes a PNG of it.
 *   tap <id name or text>    type <text> | type <field id>=<text>    back    wait <seconds>
 */
package sa.velverio.device;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import sa.velverio.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.startForApp();
    }

    @Test
    public void run() throws Exception {
        Device device = new Device();
        device.start();
        File shots = new File(System.getProperty("screens", "target/screens"));
        shots.mkdirs();
        int step = 0;
        report(device, new File(shots, "screen-" + step + ".png"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String word = line.split("\\s+", 2)[0];
            String rest = line.length() > word.length() ? line.substring(word.length()).trim() : "";
            boolean done = true;
            switch (word) {
                case "tap": done = device.tap(rest); break;
                case "type":
                    int eq = rest.indexOf('=');
                    done = eq > 0 && !rest.substring(0, eq).contains(" ")
                            ? device.type(rest.substring(0, eq), rest.substring(eq + 1))
                            : device.type(null, rest);
                    break;
                case "back": device.back(); break;
                case "wait": device.waitSeconds(Double.parseDouble(rest.isEmpty() ? "1" : rest)); break;
                case "quit": return;
                default: System.out.println("? tap <id or text> | type [field=]<text> | back | wait <s> | quit");
            }
            if (!done) System.out.println("(nothing to " + word + ": " + rest + ")");
            device.waitSeconds(0.3);
            report(device, new File(shots, "screen-" + (++step) + ".png"));
        }
    }

    private static void report(Device device, File png) throws Exception {
        Activity top = device.top();
        System.out.println("== " + (top == null ? "(no activity)" : top.getClass().getName()));
        for (String text : device.texts()) System.out.println("   " + text);
        device.screenshot(png);
        System.out.println("   (screen: " + png + ")");
        System.out.flush();
    }
}
