package host;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import backend.GameBackend;
import com.ideaworks3d.marmalade.LoaderAPI;
import com.mivefen.talkingtomcamp.MainActivity;
import com.mivefen.talkingtomcamp.NativeLib;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game engine's part: starts the backend stand-in and MainActivity, creates the
 * NativeLib object and makes engine calls on it, letting the main looper and background work
 * settle after each.
 */
public class Engine {

    public final GameBackend backend = new GameBackend();
    public ActivityController<MainActivity> activity;
    public final NativeLib lib = new NativeLib();

    public Engine start() throws Exception {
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
        for (Method m : NativeLib.class.getMethods()) {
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

    /** Runs what is due on the main looper and waits for the background pool, until both are quiet. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(busy ? 10 : 2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static Object convert(Class<?> type, String word) {
        if ("null".equals(word)) return null;
        if (type == boolean.class) return Boolean.parseBoolean(word);
        if (type == int.class) return Integer.parseInt(word);
        if (type == long.class) return Long.parseLong(word);
        if (type == float.class) return Float.parseFloat(word);
        return word;
    }
}
