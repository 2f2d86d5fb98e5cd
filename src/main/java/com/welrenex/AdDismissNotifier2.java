/*
 * Runnable that reports a dismissal to the listener AdCallbackRouter returns for
 * holder.owner.owner.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class AdDismissNotifier2 implements Runnable {
    public final AdStateListener2 holder;

    @Override
    public void run() {
        AdCallbackRouter.getListener(holder.owner.owner).adDismissed();
    }
}
