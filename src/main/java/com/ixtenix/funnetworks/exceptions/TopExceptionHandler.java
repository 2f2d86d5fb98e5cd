/*
 * On an uncaught exception, writes the stack trace to a file named by the current time. It then
 * posts the trace on a pool thread as JSON, together with the player id, UDID and package name,
 * and deletes the file only after a successful post. The app's callback runs next, then the
 * handler that was installed before this one.
 */
package com.ixtenix.funnetworks.exceptions;

import android.content.Context;
import android.os.AsyncTask;

import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.RESTClient;
import com.ixtenix.funnetworks.util.Util;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The process's handler of uncaught exceptions, installed when it is made. It writes the stack
 * trace to a file, sends it to the backend's crash report and asks the app to close, then hands
 * the exception to the handler that was there before.
 */
public class TopExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "TopExceptionHandler";
    /**
     * Crash reports are POSTed here as JSON with the keys trace, pid, udid and appId.
     */
    static final String CRASH_URL = "https://apps.gamestudio.example/rest/talkingFriends/v1/crash";

    private final OnTopExceptionCallback callback;
    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;
    private String playerId;

    public TopExceptionHandler(OnTopExceptionCallback callback, Context context) {
        this.callback = callback;
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // When this replaces another TopExceptionHandler, that handler's own predecessor is taken
        // instead. Handlers made one after another therefore never call into each other in a
        // chain.
        previous = current instanceof TopExceptionHandler ? ((TopExceptionHandler) current).previous : current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        writeStackTraceToFileAndSendIt(trace.toString());
        // The send was only queued, so the callback and the previous handler run without waiting
        // for it to finish.
        callback.safelyCloseAndFinish();
        if (previous != null) previous.uncaughtException(t, e);
    }

    /** Keeps the trace in files/stacktraces until the backend has taken it. */
    public void writeStackTraceToFileAndSendIt(final String stackTrace) {
        // The file name is the current time in milliseconds plus ".txt".
        final File file = new File(new File(context.getFilesDir(), "stacktraces"), System.currentTimeMillis() + ".txt");
        try {
            // Creates files/stacktraces when needed. A write failure is only logged, and the
            // report is still sent.
            file.getParentFile().mkdirs();
            try (FileWriter out = new FileWriter(file)) {
                out.write(stackTrace);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Cannot write " + file, e);
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject report = new JSONObject().put("trace", stackTrace).put("pid", playerId)
                            .put("udid", Util.getUDID(context)).put("appId", FunNetworks.getPackageName());
                    // A failed or rejected post leaves the file in place.
                    if (RESTClient.post(CRASH_URL, report.toString()).isOk()) file.delete();
                } catch (Exception e) {
                    Logger.warning(TAG, "Crash report not sent", e);
                }
            }
        });
    }
}
