package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The program's start: runs the application and MainActivity and plays the engine calls written
 * in the file named by -Dcalls, one call a line (method name, then its arguments; "quoted" or
 * 'quoted' words may hold spaces; ${backend}, ${adsdk} and ${highlander} are the stand-ins'
 * addresses, in calls and served files). "#" starts a comment. Host lines: "@serve PATH-PART TYPE
 * FILE" hands the backend stand-in the file to answer with; "@adsdk KEY FILE" the ad SDK server a
 * placement's config; "@highlander PATH-PART TYPE FILE" the Highlander server a file; "@mediate AD-UNIT CLASS
 * PARAMETER" has the Google and MoPub stand-ins load the ad unit through that custom event; "@price
 * PRODUCT PRICE" puts a product in the store stand-in; "@result OK|CANCELED" answers the last
 * activity started for a result (such as sign-in); "@back" and "@tap ID" are the player's Back and
 * tap on what is in front; "@wait MS" lets time pass. Each return value, each call that reaches the
 * engine and each activity the program starts is printed. The engine calls
 * com.ixtenix.talkingtomcamp.NativeLib, or the NativeLib class named by -Dnativelib. Run by the
 * README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineHost {

    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|'([^']*)'|(\\S+)");

    @Test
    public void play() throws Exception {
        Path calls = Paths.get(System.getProperty("calls", "examples/calls.txt"));
        Engine<Object> engine = new Engine<>(Class.forName(System.getProperty("nativelib", "com.ixtenix.talkingtomcamp.NativeLib")).getConstructor().newInstance());
        List<String[]> lines = new ArrayList<>();
        for (String line : Files.readAllLines(calls, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.trim().startsWith("#")) continue;
            List<String> words = new ArrayList<>();
            Matcher m = WORD.matcher(line);
            while (m.find()) words.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
            lines.add(words.toArray(new String[0]));
        }
        for (String[] words : lines) {
            String file = !words[0].matches("@(serve|adsdk|highlander)") ? null : engine.fill(new String(Files.readAllBytes(calls.resolveSibling(words[words.length - 1])), StandardCharsets.UTF_8));
            if (words[0].equals("@serve")) {
                engine.backend.serve(words[1], words[2], file);
            } else if (words[0].equals("@adsdk")) {
                engine.adSdk.config(words[1], file);
            } else if (words[0].equals("@highlander")) {
                engine.highlander.serve(words[1], file, "Content-Type", words[2]);
            } else if (words[0].equals("@mediate")) {
                com.google.android.gms.ads.internal.Placeholder.customEvents.put(words[1], new String[] {words[2], engine.fill(words[3])});
            } else if (words[0].equals("@price")) {
                BillingClient.prices.put(words[1], words[2]);
            }
        }
        engine.start();
        engine.reportStarted();
        for (String[] words : lines) {
            if (words[0].equals("@result")) {
                ShadowActivity.IntentForResult started = shadowOf(engine.activity.get()).getNextStartedActivityForResult();
                System.out.println("host -> " + words[1] + " for " + started.intent);
                boolean ok = words[1].equals("OK");
                shadowOf(engine.activity.get()).receiveResult(started.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, ok ? new Intent() : null);
                Engine.settle();
            } else if (words[0].equals("@back")) {
                System.out.println("host -> Back");
                if (!engine.back()) System.out.println("host: nothing in front");
            } else if (words[0].equals("@tap")) {
                System.out.println("host -> tap " + words[1]);
                if (!engine.tap(words[1])) System.out.println("host: no " + words[1] + " shows in front");
            } else if (words[0].equals("@wait")) {
                System.out.println("host -> " + words[1] + " ms pass");
                engine.passTime(Long.parseLong(words[1]));
            } else if (!words[0].startsWith("@")) {
                String[] args = new String[words.length - 1];
                for (int i = 0; i < args.length; i++) args[i] = engine.fill(words[i + 1]);
                System.out.println("engine -> " + String.join(" ", words));
                System.out.println("  returned " + engine.call(words[0], args));
            }
            engine.reportStarted();
        }
        engine.stop();
    }
}
