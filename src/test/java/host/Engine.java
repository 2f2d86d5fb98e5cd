package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import backend.GameBackend;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.talkingtomcamp.net.NativeHttp;
import com.mivefen.talkingtomcamp.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game engine's part: starts the backend stand-in and MainActivity, creates the
 * NativeLib object and makes engine calls on it, letting the main looper and background work
 * settle after each.
 */
public class Engine<L> {

    public final GameBackend backend = new GameBackend();
    public ActivityController<MainActivity> activity;
    /** The NativeLib object the engine calls: either of the two NativeLib classes. */
    public final L lib;

    public Engine(L lib) {
        this.lib = lib;
    }

    public Engine<L> start() throws Exception {
        backend.start();
        System.setProperty("backend.url", backend.url());
        LoaderAPI.engineCalls.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return this;
    }

    public void stop() {
        activity.pause().stop().destroy();
        settle();
        backend.stop();
        System.clearProperty("backend.url");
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
     * Runs what is due on the main looper while the background pool or the native HTTP queue has
     * work, until all have been quiet for 60 ms (a task just taken from the pool's queue shows as
     * neither queued nor active for a moment); while HTTP requests wait, the clock runs in 10 ms
     * steps.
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
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || http.getQueueSize() > 0;
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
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
