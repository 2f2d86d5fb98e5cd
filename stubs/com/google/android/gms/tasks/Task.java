/*
 * Stand-in for Google Play services' Task: the result of an asynchronous call. Listeners run on
 * the main looper once the task completes, as the client library does.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            main.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * The activity is ignored; the library drops such a listener when the activity stops.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives null where the library throws: before completion or on failure.
     */
    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    synchronized void complete(T value, Exception failure) {
        if (complete) return;
        complete = true;
        result = value;
        exception = failure;
        for (OnCompleteListener<T> listener : listeners) {
            main.post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
