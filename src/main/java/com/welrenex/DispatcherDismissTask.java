/*
 * Runnable that reports adDismissed to the listener AdEventDispatcher returns for the dispatcher
 * reached through the forwarder's owner chain.
 */
package com.welrenex;

public class DispatcherDismissTask implements Runnable
{
    public final AdEventForwarder22 owner;

    public DispatcherDismissTask(final AdEventForwarder22 owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        AdEventDispatcher.getListener( owner.owner.owner ).adDismissed();
    }
}
