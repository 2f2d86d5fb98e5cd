/*
 * Runs the load and show cycle for one ad type. fetch builds a queue from the manual or grid
 * order, and loadNext tries one adapter at a time with a timeout posted on the main looper.
 * Adapter callbacks count only when they come from the adapter now loading: success records it as
 * loaded, while failure or timeout moves to the next entry until the queue runs out. A full-page
 * show moves the loaded adapter to showing and soft-pauses the app until it closes or fails. A
 * banner show puts the loaded adapter's view into the container, fetching first when nothing is
 * loaded yet.
 */
package com.ixtenix.inventory;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.adapters.BannerAdapter;
import com.ixtenix.inventory.adapters.BaseAdapter;
import com.ixtenix.inventory.adapters.FullpageAdapter;
import com.ixtenix.inventory.interfaces.O7AdCallbacks;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7BannerAd;
import com.ixtenix.inventory.interfaces.O7FullpageAd;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.interfaces.O7SoftCallbacks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ads of one type: a fetch tries the providers in the grid's order (or the manually selected
 * ones), one at a time, until one loads; each has LOAD_TIMEOUT_MS. Runs on the main looper.
 */
class Waterfall implements O7FullpageAd, O7BannerAd, BaseAdapter.Listener {

    private static final String TAG = Logger.createTag(Waterfall.class);
    /**
     * Each provider gets 30 seconds, so a queue of three providers that never answer reports
     * failure after about 90 seconds.
     */
    static final long LOAD_TIMEOUT_MS = 30000;

    final O7AdType adType;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so find can iterate while adapters are added.
     */
    private final List<BaseAdapter> adapters = new CopyOnWriteArrayList<>();
    /**
     * Adapters whose setup has already run; an adapter is set up on its first load attempt and not
     * again until clearAdapters.
     */
    private final List<BaseAdapter> setUp = new ArrayList<>();
    private volatile List<String> gridOrder = Collections.emptyList();
    /**
     * Null means the grid order is used.
     */
    private volatile List<String> manualOrder;
    private O7AdCallbacks callback;
    private O7SoftCallbacks softCallback;
    private Activity activity;
    private List<BaseAdapter> queue;
    private int next;
    /**
     * At most one adapter is in each of loading, loaded and showing; fetch does nothing while
     * loading or loaded is set.
     */
    private BaseAdapter loading;
    private volatile BaseAdapter loaded;
    private BaseAdapter showing;
    private ViewGroup container;

    /**
     * Posted on the main looper. It marks the adapter as timed out and treats the attempt as a
     * failure, so a late answer from that adapter is ignored because loading has already moved on.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            BaseAdapter adapter = loading;
            if (adapter != null) {
                adapter.setTimeoutCalled(true);
                onLoadFailed(adapter, O7LoadStatus.TIMEOUT);
            }
        }
    };

    Waterfall(O7AdType adType) {
        this.adType = adType;
    }

    void addAdapter(BaseAdapter adapter) {
        // Adapters of another type are dropped without a log.
        if (adapter.getAdType() == adType) adapters.add(adapter);
    }

    /** Forgets the providers, their order and every ad of theirs, loading, loaded or showing. */
    void clearAdapters() {
        // Removing the pending timeout keeps it from failing an adapter that is being forgotten;
        // the manual order and the callbacks are kept.
        main.removeCallbacks(timeout);
        adapters.clear();
        gridOrder = Collections.emptyList();
        setUp.clear();
        loading = null;
        loaded = null;
        showing = null;
        container = null;
    }

    /**
     * First match wins, ignoring case; a null name matches nothing.
     */
    BaseAdapter find(String name) {
        for (BaseAdapter adapter : adapters) {
            if (adapter.getProviderName().equalsIgnoreCase(name)) return adapter;
        }
        return null;
    }

    void setGridOrder(List<String> names) {
        gridOrder = names;
    }

    @Override
    public void setManuallySelectedProviders(List<String> providers) {
        manualOrder = providers;
    }

    @Override
    public void setCallback(O7AdCallbacks callback) {
        this.callback = callback;
    }

    @Override
    public void setSoftCallback(O7SoftCallbacks callback) {
        softCallback = callback;
    }

    @Override
    public boolean isLoaded() {
        return loaded != null;
    }

    @Override
    public void fetch(Activity activity) {
        // A second fetch while loading does nothing, and a loaded ad must be shown before another
        // fetch starts.
        if (loaded != null || loading != null) return;
        this.activity = activity;
        queue = new ArrayList<>();
        // The manual list replaces the grid order entirely. Names with no adapter are skipped, so
        // an empty result reports load failure at once.
        List<String> names = manualOrder != null ? manualOrder : gridOrder;
        for (String name : names) {
            BaseAdapter adapter = find(name);
            if (adapter != null) queue.add(adapter);
        }
        next = 0;
        Logger.debug(TAG, adType + " waterfall: " + queue);
        loadNext();
    }

    private void loadNext() {
        // With two queued adapters that both fail, next goes 0, 1, 2, and the third call reports
        // onAdLoadFail.
        if (next >= queue.size()) {
            loading = null;
            if (callback != null) callback.onAdLoadFail(adType);
            return;
        }
        BaseAdapter adapter = queue.get(next++);
        loading = adapter;
        // Clears the timed-out flag that may remain from an earlier attempt.
        adapter.setTimeoutCalled(false);
        adapter.setListener(this);
        // Posted before fetch, so an adapter that reports success synchronously inside fetch still
        // has its timeout removed.
        main.postDelayed(timeout, LOAD_TIMEOUT_MS);
        try {
            if (!setUp.contains(adapter)) {
                setUp.add(adapter);
                adapter.setup(activity);
            }
            adapter.fetch(activity);
        } catch (RuntimeException e) {
            Logger.error(TAG, "Fetch failed: " + adapter, e);
            onLoadFailed(adapter, O7LoadStatus.OTHER);
        }
    }

    @Override
    public void onLoaded(BaseAdapter adapter) {
        // Answers from a timed-out or earlier adapter are ignored.
        if (adapter != loading) return;
        main.removeCallbacks(timeout);
        loading = null;
        loaded = adapter;
        if (callback != null) callback.onAdLoadSuccess(adapter);
        // A banner show that was waiting for this load attaches now.
        if (container != null) attach();
    }

    @Override
    public void onLoadFailed(BaseAdapter adapter, O7LoadStatus status) {
        if (adapter != loading) return;
        Logger.debug(TAG, adapter + " failed: " + status);
        main.removeCallbacks(timeout);
        // The same Runnable is posted for every attempt, so the earlier posting is removed first;
        // without that, it would cut the next adapter's time short.
        loadNext();
    }

    @Override
    public void show(Activity activity) {
        BaseAdapter adapter = loaded;
        // Covers both the case where nothing is loaded and a loaded banner.
        if (!(adapter instanceof FullpageAdapter)) {
            if (callback != null) callback.onAdShowFail(adType);
            return;
        }
        // Cleared before showing, so isLoaded turns false and a new fetch can start while the ad
        // is on screen.
        loaded = null;
        showing = adapter;
        // Every softPause is matched by exactly one softResume, sent from onClosed or onShowFailed
        // only for the adapter that is showing.
        if (softCallback != null) softCallback.softPause(adapter);
        ((FullpageAdapter) adapter).show(activity);
    }

    @Override
    public void onShown(BaseAdapter adapter) {
        if (callback != null) callback.onAdShowSuccess(adapter);
    }

    @Override
    public void onShowFailed(BaseAdapter adapter) {
        // Clearing showing ensures that a later close from the same adapter does not resume a
        // second time.
        if (adapter == showing) {
            showing = null;
            if (softCallback != null) softCallback.softResume(adapter);
        }
        if (callback != null) callback.onAdShowFail(adType);
    }

    @Override
    public void onClicked(BaseAdapter adapter) {
        if (callback != null) callback.onAdClicked(adapter);
    }

    @Override
    public void onClosed(BaseAdapter adapter, boolean rewarded) {
        if (adapter == showing) {
            showing = null;
            if (softCallback != null) softCallback.softResume(adapter);
        }
        if (callback != null) callback.onAdClosed(adapter, rewarded);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Kept so that onLoaded can attach the banner once the fetch finishes.
        this.container = container;
        if (loaded != null) {
            attach();
        } else {
            // Does nothing when a load is already under way; the container is still attached when
            // that load succeeds.
            fetch(activity);
        }
    }

    private void attach() {
        BaseAdapter adapter = loaded;
        // A non-banner adapter, or a banner without a view yet, attaches nothing and reports
        // nothing.
        View view = adapter instanceof BannerAdapter ? ((BannerAdapter) adapter).getView() : null;
        if (view == null) return;
        // A view that already has a parent cannot be added to another ViewGroup, so it is first
        // detached from the container it was in.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
        // loaded stays set, so the banner remains loaded and a later show attaches the same view
        // again.
        if (callback != null) callback.onAdShowSuccess(adapter);
    }

    @Override
    public void hide() {
        // Only the views are removed; the loaded banner stays, and isLoaded remains true.
        if (container != null) container.removeAllViews();
        container = null;
    }
}
