package host;

import static com.welrenex.engine.AdEngineTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import backend.AdSdkServer;

import com.welrenex.ActivityMonitor;
import com.welrenex.LayoutIds;
import com.welrenex.MoPubCustomEventTest;
import com.welrenex.ViewIds;
import com.welrenex.activities.InterstitialActivity;
import com.welrenex.android.AdEventsListener;
import com.welrenex.android.nativeads.WelreNexNativeAd;
import com.welrenex.android.postitial.WelreNexPostitial;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An app's use of the ad SDK's public API: a native ad shown in its screen and a postitial shown when the player
 * leaves the app, from the configs examples/native.json and examples/postitial.json that the SDK server stand-in
 * hands the SDK; it prints each ad's events. Robolectric plays the device and the player. Run by the README's
 * command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PublicApiExample {

    final List<String> events = new CopyOnWriteArrayList<>();

    /** The app's listener of one ad: prints its events. */
    AdEventsListener printer(String ad) {
        return new AdEventsListener() {
            void print(String event) {
                System.out.println(ad + ": " + event);
                events.add(ad + ": " + event);
            }

            public void adLoaded() {
                print("loaded");
            }

            public void adFailedToLoad() {
                print("failed to load");
            }

            public void adImpression() {
                print("shown");
            }

            public void adClicked() {
                print("clicked");
            }

            public void adDismissed() {
                print("closed");
            }

            public void videoStarted() {
                print("video started");
            }

            public void videoCompleted(boolean skipped) {
                print("video completed, skipped " + skipped);
            }
        };
    }

    @Test
    public void run() throws Exception {
        AdSdkServer server = new AdSdkServer().start();
        server.config("native-example", Files.readString(Paths.get("examples/native.json")));
        server.config("postitial-example", Files.readString(Paths.get("examples/postitial.json")));
        System.setProperty("welrenex.url", server.url());
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).create();

        // The app: a native ad, shown in its screen once loaded, and a postitial for when the player leaves.
        WelreNexNativeAd nativeAd = new WelreNexNativeAd(screen.get(), "native-example", printer("native"));
        nativeAd.loadAd();
        WelreNexPostitial postitial = new WelreNexPostitial(screen.get(), "postitial-example", printer("postitial"));
        screen.start().resume();
        await(nativeAd::isAdLoaded);
        View nativeView = nativeAd.showAd();
        screen.get().setContentView(nativeView);
        await(() -> events.contains("native: shown"));

        // The player taps the native ad, then leaves the app; the system starts the postitial's screen.
        nativeView.performClick();
        await(() -> events.contains("postitial: loaded"));
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ActivityMonitor.CHECK_DELAY_MS));
        InterstitialActivity shown = Robolectric.buildActivity(InterstitialActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        await(() -> events.contains("postitial: shown"));

        // The player taps the postitial, then closes it.
        MoPubCustomEventTest.clickAd(shown.findViewById(LayoutIds.AD_HOST));
        shown.findViewById(ViewIds.CLOSE_BUTTON).performClick();
        await(() -> events.contains("postitial: closed"));
        nativeAd.destroy();
        server.stop();
    }
}
