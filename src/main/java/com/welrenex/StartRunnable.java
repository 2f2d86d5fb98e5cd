package com.welrenex;

import lombok.RequiredArgsConstructor;

/**
 * Calls start on the holder's callback when run.
 */
@RequiredArgsConstructor
public class StartRunnable implements Runnable {
        public final LoadAttemptRunnable holder;

    @Override
        public void run() {
            holder.callback.start();
        }
    }
