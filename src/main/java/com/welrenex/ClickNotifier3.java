/*
 * Runnable that reports a click to the listener AdCallbackRouter returns for holder.host.owner.
 */
package com.welrenex;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class ClickNotifier3 implements Runnable {
    public final VideoAdListener holder;

    @Override
    public void run() {
        AdCallbackRouter.getListener(holder.host.owner).adClicked();
    }
}
