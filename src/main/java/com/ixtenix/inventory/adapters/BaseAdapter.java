/*
 * Holds what every provider adapter shares: its identity (provider name, ad type, network names),
 * grid params parsed from JSON, a fingerprint with a timestamped payload, a timeout flag, and the
 * event methods that subclasses call. Each on… method wraps one Listener call in an Event and
 * posts it to the main looper. The listener is read only when that event runs, so SDK callbacks
 * from any thread reach the manager on the main thread, and a listener changed in the meantime is
 * respected. The setters return this so they can be chained after construction.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.inventory.O7Ads;
import com.ixtenix.inventory.barcode.FingerprintPayload;
import com.ixtenix.inventory.interfaces.O7AdInfo;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * One provider of one ad type. Its grid params come from the provider's "params" object in the
 * grid; its events reach the ad manager on the main looper.
 */
public abstract class BaseAdapter<T extends BaseAdapter.GridParams> implements O7AdInfo {

    private static final String TAG = Logger.createTag(BaseAdapter.class);
    /**
     * Unknown JSON keys are ignored, so a provider's params may carry fields its GridParams class
     * does not declare.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The ad manager's side of an adapter's events. */
    public interface Listener {
        void onLoaded(BaseAdapter adapter);

        void onLoadFailed(BaseAdapter adapter, O7LoadStatus status);

        void onShown(BaseAdapter adapter);

        void onShowFailed(BaseAdapter adapter);

        void onClicked(BaseAdapter adapter);

        /**
         * rewarded carries the adapter's reward flag for the showing being closed;
         * interstitial-only adapters pass false.
         */
        void onClosed(BaseAdapter adapter, boolean rewarded);
    }

    /** Params every provider may have; subclasses add their own fields. */
    public static class GridParams {
        public String hbExtension;
        public String hbFloorPrice;
        public String coppaDynamic;

        protected String getParams() {
            return "";
        }
    }

    protected final Context context;
    private final String providerName;
    private final O7AdType adType;
    private int fingerPrint;
    private AdNetworkName networkName;
    private AdNetworkName ibaNetworkName;
    private boolean forceIBAFilters;
    private T gridParams;
    /**
     * Null until setTimestampAndPayload runs, and null again after clearTimestampAndPayload.
     */
    private FingerprintPayload payload;
    /**
     * volatile, so a write from one thread is seen by reads on another.
     */
    private volatile boolean timeoutCalled;
    /**
     * volatile, so the main-thread read in Event.run sees the latest value given to setListener.
     */
    private volatile Listener listener;

    public BaseAdapter(Context context, String providerName, O7AdType adType) {
        this.context = context;
        this.providerName = providerName;
        this.adType = adType;
        // Starts with default params, so the HB and COPPA getters have an object to read even if
        // setGridParams is never called or fails.
        gridParams = newGridParams();
    }

    public BaseAdapter setFingerPrint(int fingerPrint) {
        this.fingerPrint = fingerPrint;
        return this;
    }

    /** Marks the entry that serves interest-based ads for this network (the "-13plus" ones). */
    public BaseAdapter enableIBAMode(AdNetworkName networkName) {
        ibaNetworkName = networkName;
        return this;
    }

    public BaseAdapter setNetworkName(AdNetworkName networkName) {
        this.networkName = networkName;
        return this;
    }

    public BaseAdapter setForceIBAFilters() {
        forceIBAFilters = true;
        return this;
    }

    /**
     * Does nothing by default; the adapters that initialise an SDK here override it and call super
     * first.
     */
    public void setup(Activity activity) {
    }

    public abstract void fetch(Activity activity);

    public abstract String getPlacementId();

    protected abstract T newGridParams();

    public T getGridParams() {
        return gridParams;
    }

    /** Fills the grid params from the provider's JSON params. */
    public void setGridParams(String params) {
        try {
            // newGridParams() is called only to learn the runtime subclass for Jackson. For
            // example, params {"hbFloorPrice":"0.5"} yield an object with that field set and the
            // other fields null.
            gridParams = (T) MAPPER.readValue(params, newGridParams().getClass());
        } catch (Exception e) {
            // On bad JSON the previous params stay in place (at first, the defaults); the error is
            // only logged.
            Logger.warning(TAG, "Bad params for " + providerName + ": " + params, e);
        }
    }

    public String getProviderName() {
        return providerName;
    }

    /**
     * Returns the same value as getProviderName here, but subclasses can override it.
     */
    public String getAdProviderBEIdentifier() {
        return providerName;
    }

    @Override
    public O7AdType getAdType() {
        return adType;
    }

    @Override
    public BaseAdapter getAdapter() {
        return this;
    }

    public boolean isIBAMode() {
        // IBA mode is on exactly when enableIBAMode was given a non-null network name.
        return ibaNetworkName != null;
    }

    public boolean isForceIBAFilters() {
        return forceIBAFilters;
    }

    public String getHBExtension() {
        // These getters read the current params object, so they reflect the last successful
        // setGridParams.
        return gridParams.hbExtension;
    }

    public String getHBFloorPrice() {
        return gridParams.hbFloorPrice;
    }

    public String getCoppaDynamic() {
        return gridParams.coppaDynamic;
    }

    public boolean isTestMode() {
        // Both modes are global flags read from O7Ads, not set per adapter.
        return O7Ads.isTestMode();
    }

    public boolean isDebugMode() {
        return O7Ads.isDebugMode();
    }

    public int getFingerPrint() {
        return fingerPrint;
    }

    public FingerprintPayload getPayload() {
        return payload;
    }

    public void setTimestampAndPayload() {
        // Stamps the current fingerprint with the current wall-clock time. Call setFingerPrint
        // first, since a later fingerprint change does not update an existing payload.
        payload = new FingerprintPayload(fingerPrint, System.currentTimeMillis());
    }

    public void clearTimestampAndPayload() {
        payload = null;
    }

    public boolean isTimeoutCalled() {
        return timeoutCalled;
    }

    public void setTimeoutCalled(boolean timeoutCalled) {
        this.timeoutCalled = timeoutCalled;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void onAdLoadSuccess() {
        // Posted rather than called directly, so the listener runs on the main thread even when a
        // report comes from a background thread, as in the cross-promo fetch.
        post(new Event() {
            void to(Listener l) {
                l.onLoaded(BaseAdapter.this);
            }
        });
    }

    protected void onAdLoadFailed(final O7LoadStatus status) {
        post(new Event() {
            void to(Listener l) {
                l.onLoadFailed(BaseAdapter.this, status);
            }
        });
    }

    protected void onAdShowSuccess() {
        post(new Event() {
            void to(Listener l) {
                l.onShown(BaseAdapter.this);
            }
        });
    }

    protected void onAdShowFail() {
        post(new Event() {
            void to(Listener l) {
                l.onShowFailed(BaseAdapter.this);
            }
        });
    }

    protected void onAdClicked() {
        post(new Event() {
            void to(Listener l) {
                l.onClicked(BaseAdapter.this);
            }
        });
    }

    protected void onAdClosed(final boolean rewarded) {
        post(new Event() {
            void to(Listener l) {
                l.onClosed(BaseAdapter.this, rewarded);
            }
        });
    }

    /**
     * Base of the six posted events; each subclass names the single Listener call it makes.
     */
    private abstract class Event implements Runnable {
        abstract void to(Listener l);

        @Override
        public void run() {
            // Read once into a local so a concurrent setListener(null) cannot slip between the
            // check and the call. With no listener, the event is dropped, not queued.
            Listener l = listener;
            if (l != null) to(l);
        }
    }

    private void post(Event event) {
        MAIN.post(event);
    }

    @Override
    public String toString() {
        // For example, provider prov with type REWARDED and no network name gives prov/REWARDED; a
        // network name, when present, is appended after another slash.
        return providerName + "/" + adType + (networkName == null ? "" : "/" + networkName);
    }
}
