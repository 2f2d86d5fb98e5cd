package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import backend.AdSdkServer;
import backend.GameBackend;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.talkingtomcamp.net.NativeHttp;
import com.mivefen.talkingtomcamp.MainActivity;

import highlander.HighlanderServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the game engine's part: starts the backend, ad SDK and Highlander stand-ins and
 * MainActivity, creates the NativeLib object and makes engine calls on it, letting the main looper
 * and background work settle after each; and the player's: Back, taps, time passing.
 */
public class Engine<L> {

    /** A class of the program's own code. */
    private static final Pattern PROGRAM = Pattern.compile("com\\.(welrenex|ixtenix|mivefen)\\..*");

    public final GameBackend backend = new GameBackend();
    public final AdSdkServer adSdk = new AdSdkServer();
    public final HighlanderServer highlander = new HighlanderServer();
    public ActivityController<MainActivity> activity;
    /** The activities the program started that the host created, the last in front. */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** The NativeLib object the engine calls: either of the two NativeLib classes. */
    public final L lib;

    public Engine(L lib) {
        this.lib = lib;
        try {
            backend.start();
            adSdk.start();
            highlander.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Engine<L> start() throws Exception {
        System.setProperty("backend.url", backend.url());
        System.setProperty("welrenex.url", adSdk.url());
        LoaderAPI.engineCalls.clear();
        // the device plays every video for 4 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return this;
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : started) c.pause().stop().destroy();
        activity.pause().stop().destroy();
        settle();
        backend.stop();
        adSdk.stop();
        highlander.stop();
        System.clearProperty("backend.url");
        System.clearProperty("welrenex.url");
    }

    /** Fills ${backend}, ${adsdk} and ${highlander} with the stand-ins' addresses. */
    public String fill(String text) {
        return text.replace("${backend}", backend.url()).replace("${adsdk}", adSdk.url()).replace("${highlander}", highlander.url());
    }

    /**
     * Ends the created activities that finished, as Android would; prints each activity the program
     * started since the last look and creates those whose class the program holds.
     */
    public void reportStarted() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (started.get(i).get().isFinishing()) started.remove(i).pause().stop().destroy();
        }
        settle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            System.out.println("host <- started " + intent + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                started.add(Robolectric.buildActivity(type, intent).setup());
                settle();
            } catch (ClassNotFoundException | NullPointerException e) {
                // not one of the program's screens (a browser, the store, another app)
            }
        }
    }

    /** The root view of the window in front (an activity, a dialog or a full-screen ad view). */
    public static View front() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown()) return windows.get(i);
        }
        return null;
    }

    /** The player presses Back on what is in front; a second passes before the next step. */
    public boolean back() {
        View front = front();
        if (front == null) return false;
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        passTime(1000);
        return true;
    }

    /** The player taps the view with this resource id ("main_settingsbtn", "android:id/button1") in front. */
    public boolean tap(String name) {
        View front = front();
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        View view = front == null || id == 0 ? null : front.findViewById(id);
        if (view == null || !view.isShown()) return false;
        view.performClick();
        settle();
        return true;
    }

    /** Time passes: the main looper's clock and the wall clock move on by ms together, then background work settles. */
    public void passTime(long ms) {
        for (long left = ms; left > 0; left -= 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, left)));
            try {
                Thread.sleep(Math.min(100, left));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        settle();
    }

    /** Calls the NativeLib method with this name and argument count, converting each word. */
    public Object call(String name, String... args) throws Exception {
        for (Method m : lib.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) values[i] = convert(m.getParameterTypes()[i], args[i]);
                Object result = m.invoke(lib, values);
                settle();
                return result;
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    /** Engine calls that reached the native side since start, as "name(args)". */
    public List<String> engineCalls() {
        return new ArrayList<>(LoaderAPI.engineCalls);
    }

    /**
     * Runs what is due on the main looper while the background pool, the native HTTP queue or
     * another thread in the program's code (the ad SDK's executors) has work, until all have been
     * quiet for 60 ms (a task just taken from the pool's queue shows as neither queued nor active
     * for a moment); threads that only sleep or wait there are quiet. While HTTP requests wait, the
     * clock runs in 10 ms steps.
     */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        NativeHttp http = NativeHttp.getInstance(RuntimeEnvironment.getApplication());
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 3; i++) {
            if (http.getQueueSize() > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || http.getQueueSize() > 0
                    || programBusy();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Whether another thread runs inside the program's code (not only sleeping or waiting there). */
    static boolean programBusy() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            Thread.State state = thread.getKey().getState();
            if (thread.getKey() == Thread.currentThread() || !(state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) continue;
            for (StackTraceElement frame : thread.getValue()) {
                if (PROGRAM.matcher(frame.getClassName()).matches()) return true;
            }
        }
        return false;
    }

    /** Words become the parameter's type; an object is written "field=value;field=value", arrays with "|" between items. */
    static Object convert(Class<?> type, String word) throws Exception {
        if ("null".equals(word)) return null;
        if (type == boolean.class) return Boolean.parseBoolean(word);
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == float.class) return Float.parseFloat(word);
        if (type == byte[].class) return word.getBytes(StandardCharsets.UTF_8);
        if (type == String[].class) return word.split("\\|");
        if (type == int[].class) return Arrays.stream(word.split("\\|")).mapToInt(Integer::parseInt).toArray();
        if (type != String.class) {
            Object value = type.getConstructor().newInstance();
            for (String pair : word.split(";")) {
                Field field = type.getField(pair.substring(0, pair.indexOf('=')));
                field.set(value, convert(field.getType(), pair.substring(pair.indexOf('=') + 1)));
            }
            return value;
        }
        return word;
    }
}
