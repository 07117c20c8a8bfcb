/*
 * The start command's entry (stand-in for a phone): boots the app under Robolectric as Android
 * does, with the stand-in server of stubs/server on this machine, then reads lines from standard
 * input and after each prints the top activity and the texts on screen and writes a PNG of it.
 * The commands are the README's: what a person does (tap, type, choose, field, touch, slide, menu,
 * enter, pick, allow, deny, back) and what the phone delivers (push, gps, scan). The phone's media
 * player takes any sound the app hands it, as one minute of sound.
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

import android.content.Intent;
import android.net.Uri;

import org.robolectric.shadows.ShadowMediaPlayer;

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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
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
                    done = eq > 0 && Device.find(device.screen(), rest.substring(0, eq).trim()) != null
                            ? device.type(rest.substring(0, eq).trim(), rest.substring(eq + 1))
                            : device.type(null, rest);
                    break;
                case "choose": done = device.choose(rest); break;
                case "field": done = device.tapField(rest); break;
                case "touch": done = device.touch(rest); break;
                case "slide":
                    int space = rest.lastIndexOf(' ');
                    done = space > 0 && device.slide(rest.substring(0, space).trim(), Integer.parseInt(rest.substring(space + 1)));
                    break;
                case "menu": done = device.menu(rest); break;
                case "enter": done = device.enter(rest); break;
                case "pick":
                    File file = new File(rest);
                    done = file.isFile();
                    if (done) device.answer(null, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
                    break;
                case "allow": done = device.permit(true); break;
                case "deny": done = device.permit(false); break;
                case "push":
                    int bar = rest.indexOf('|');
                    device.push(bar < 0 ? rest : rest.substring(0, bar).trim(), bar < 0 ? "" : rest.substring(bar + 1).trim());
                    break;
                case "gps":
                    String[] place = rest.split("\\s+");
                    device.locate(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
                    break;
                case "scan": done = device.scan(rest); break;
                case "back": device.back(); break;
                case "wait": device.waitSeconds(Double.parseDouble(rest.isEmpty() ? "1" : rest)); break;
                case "quit": return;
                default: System.out.println("? tap <id or text> | type [field=]<text> | choose <text> | field <label>"
                        + " | touch <id or text> | slide <field> <step> | menu <id> | enter <field> | pick <file>"
                        + " | allow | deny | push <title>|<text> | gps <lat> <lon> | scan <text> | back | wait <s> | quit");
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
