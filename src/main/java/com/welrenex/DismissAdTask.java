/*
 * Runnable that reports adDismissed to the listener AdCallbackRouter returns for the forwarder's
 * owner chain.
 */
package com.welrenex;

public class DismissAdTask implements Runnable
{
    public final AdEventForwarder2 owner;

    public DismissAdTask(AdEventForwarder2 owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        AdCallbackRouter.getListener(owner.owner.owner).adDismissed();
    }
}
