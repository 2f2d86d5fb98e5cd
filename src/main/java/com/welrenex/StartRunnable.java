package com.welrenex;

import lombok.RequiredArgsConstructor;

/**
 * Tells the holder's callback that the load completed, when run.
 */
@RequiredArgsConstructor
public class StartRunnable implements Runnable {
        public final LoadAttemptRunnable holder;

    @Override
        public void run() {
            holder.callback.onComplete();
        }
    }
