/*
 * Loads one ad slot and stores the outcome on the owning AdLoadTask. It reports slot start and end
 * to LoadEvents and gets an AdFactory for the slot config from the module cache. The factory
 * creates a provider, and PriorityAdLoader is asked for an ad using the first priority. A slot
 * without priorities, or any failure, stores a DefaultAdapterBase instead.
 */
package com.welrenex;

import java.util.List;
import java.util.Map;

public class SlotLoadRunnable implements Runnable {

    public final Map extras;
    public final AdLoadTask owner;
    public final AdConfig2 slotConfig;
    public final KeyedCache moduleFactories;
    public final String slotType;
	public final String slotId;

    public SlotLoadRunnable(final AdLoadTask inOwner, String inSlotId, String inSt, final AdConfig2 lb, final KeyedCache kfs, final Map en) {
        owner = inOwner;
        slotType = inSt;
		slotId = inSlotId;
        slotConfig = lb;
        moduleFactories = kfs;
        extras = en;
    }

    @Override
    public void run() {
        try {

            final Stopwatch st = new Stopwatch();
            st.start();
            try {
            	// A failure in event reporting is logged and ignored, so it cannot abort the load.
            	LoadEvents.getInstance().slotStarted(slotId, slotType, slotConfig.getParams());
            } catch (Throwable t) {
            	AdLoadTask.getLogger().error("ERROR", t);
            }

            final AdFactory fact = (AdFactory) moduleFactories.get(slotConfig);

            AdLoadTask.getLogger().debug("creating module took " + st.getElapsed() + "ms");

            final AdProvider adS = fact.create();

            final List<Integer> priorities = slotConfig.getPriorities();

            if (priorities.size() > 0) {

                // The first priority is removed and loaded, and the rest are passed along. For
                // example, [3, 1, 2] loads type 3 with [1, 2] remaining.
                final Integer key = priorities.remove(0);

                AdLoadTask.setLoadResult(owner, PriorityAdLoader.loadAdOfType(adS, key, slotConfig, priorities, extras));

                AdLoadTask.getLogger().error("ConcurrentAdLoad loaded ad 2 " + AdLoadTask.getLoadResult(owner));
            } else {
                AdLoadTask.setLoadResult(owner, new DefaultAdapterBase());
            }
        } catch (final Throwable t) {
            AdLoadTask.getLogger().error("ERROR", t);
            AdLoadTask.setLoadResult(owner, new DefaultAdapterBase());
        } finally {
        	// slotEnded sits in finally, so the end is reported whether the load succeeded or
        	// failed.
        	try {
        		LoadEvents.getInstance().slotEnded(slotId, slotType, slotConfig.getParams());
        	} catch(Throwable t) {
        		AdLoadTask.getLogger().error("ERROR", t);
        	}
        }
    }
}
