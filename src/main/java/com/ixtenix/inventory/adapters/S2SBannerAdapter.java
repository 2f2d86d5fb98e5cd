/*
 * Serves a server-to-server banner. fetch requests a template on a dedicated handler, waits for it
 * on a new thread, then runs it through a JavaScript bridge that reports back through the callback
 * methods here. The waiting thread and provideTemplateContent meet on dLock and dCond, while
 * setAdResponseAndType handles responses one at a time under pLock. An MRAID response becomes a
 * presenter whose view getView returns; other response types fail. Load failures reach the
 * superclass at most once per fetch.
 */
package com.ixtenix.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.NonObfuscatable;
import com.ixtenix.inventory.barcode.FingerprintPayload;
import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.interfaces.O7LoadStatus;
import com.ixtenix.inventory.s2s.O7S2SAdType;
import com.ixtenix.inventory.s2s.S2SAdapterEventCallback;
import com.ixtenix.inventory.s2s.javascript.S2SBannerJSBridgeImpl;
import com.ixtenix.inventory.s2s.javascript.S2SBaseJSBridgeImpl;
import com.ixtenix.inventory.s2s.javascript.interfaces.S2SBannerJSBridge;
import com.ixtenix.inventory.s2s.javascript.interfaces.S2SBaseAdapterJSInfoProvider;
import com.ixtenix.inventory.s2s.presenters.MRAIDPresenterImpl;
import com.ixtenix.inventory.s2s.presenters.interfaces.MRAIDPresenter;
import com.ixtenix.inventory.s2s.utils.S2STemplateProviderCallback;
import com.ixtenix.inventory.s2s.utils.S2STemplateProviderImpl;
import com.ixtenix.inventory.utils.HandlerFactory;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;
import com.ixtenix.inventory.utils.s2s.S2SUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class S2SBannerAdapter extends BannerAdapter<S2SBannerAdapter.GridParams> implements S2SBaseAdapterJSInfoProvider, S2SAdapterEventCallback, S2STemplateProviderCallback {

	private final static String TAG = Logger.createTag(S2SBannerAdapter.class);
	/**
	 * Upper bound in milliseconds for waiting on the template; once 10000 ms pass, the load is
	 * reported as TIMEOUT.
	 */
	private static long AD_REFRESH_TIMEOUT = 10000;
	/**
	 * Held weakly so that a pending load does not keep the activity alive. The UI-thread step
	 * fails the load if the activity has been cleared.
	 */
	private WeakReference<Activity> activityWeakReference;
	private MRAIDPresenter mraidPresenter;
	private Handler uiHandler;
	private BaseConfig config;
	private DeviceSizeProvider deviceSizeProvider;
	private String gridParams;
	/**
	 * dLock with dCond hands the template from provideTemplateContent to the fetch thread; pLock
	 * guards setAdResponseAndType.
	 */
	Lock dLock = new ReentrantLock();
	Condition dCond = dLock.newCondition();
	Lock pLock = new ReentrantLock();

	private String templateContent;
	private S2STemplateProviderImpl templateProvider;
	private Handler templateProviderHandler;
	private String gridName;
	private String templateName;
	private O7S2SAdType s2sAdType;
	private S2SBannerJSBridge javascriptBridge;
	private boolean adShowFailedCalled = false;

	/**
	 * Set on the first reported load failure so that later failures in the same fetch are ignored;
	 * fetch resets it.
	 */
	private boolean adLoadFailedCalled = false;

	public S2SBannerAdapter(Context context, String providerName, O7AdType adType, Handler uiHandler, String templateName, BaseConfig baseConfig, DeviceSizeProvider deviceSizeProvider) {
		super(context, providerName, adType);
		Logger.debug(TAG, "provider = %s, adType = %s", providerName, adType);
		templateProvider = new S2STemplateProviderImpl(this, baseConfig, adType);
		this.uiHandler = uiHandler;
		this.templateProviderHandler = HandlerFactory.createHandler(providerName + "_templateProvider_handler");
		this.config = baseConfig;
		this.deviceSizeProvider = deviceSizeProvider;
		this.gridName = providerName;
		this.templateName = templateName;
		this.s2sAdType = O7S2SAdType.BANNER;
	}

	@Override
	public void setup(Activity activity) {
		super.setup(activity);
	}

	@Override
	public void fetch(final Activity activity) {
		Logger.debug(TAG, "fetch()");
		// State for a new load is reset before the worker starts, so flags and the payload from an
		// earlier fetch do not carry over.
		activityWeakReference = new WeakReference<>(activity);
		adShowFailedCalled = false;
		adLoadFailedCalled = false;

		clearTimestampAndPayload();

		Thread t = new Thread() {
			@Override
			public void run() {
				// The lock is taken before the template request is posted. provideTemplateContent
				// on the other handler therefore blocks until await releases the lock, so its
				// signal cannot arrive before the wait begins.
				dLock.lock();
				try {
					templateProviderHandler.post(new Runnable() {
						@Override
						public void run() {
							Logger.debug(TAG, "provide template");
							templateProvider.getTemplateContent(templateName, activity.getApplicationContext(), S2SBannerAdapter.this, isDebugMode());
						}
					});

					// await returns false when 10000 ms pass with no signal, which reports
					// TIMEOUT; a signal that arrives with null content reports OTHER.
					if (!dCond.await(AD_REFRESH_TIMEOUT, TimeUnit.MILLISECONDS)) {
						adLoadFailed("Template download error", O7LoadStatus.TIMEOUT);
					} else {
						if (templateContent == null) {
							adLoadFailed("Template content null", O7LoadStatus.OTHER);
						} else {
							// The bridge is created once and reused by later fetches.
							if (javascriptBridge == null) javascriptBridge = new S2SBannerJSBridgeImpl(S2SBannerAdapter.this, S2SBannerAdapter.this, uiHandler, config, activity.getApplicationContext(), deviceSizeProvider);
							javascriptBridge.execJS(activity.getApplicationContext(), templateContent);
						}
					}
				} catch (Exception e) {

				} finally {
					dLock.unlock();
				}
			}
		};
		t.start();
	}

	@Override
	public void adShown() {

		Logger.debug(TAG, "adShowSuccess");
	}

	@Override
	public void adShowFailed(String message) {
	}

	@Override
	public void adLoadFailed(String message, O7LoadStatus status) {

		Logger.debug(TAG, "adLoadFailed = %s, adLoadFailedCalled = %s", message, adLoadFailedCalled);

		// The guard turns repeated failures, such as a timeout followed by a late response, into a
		// single superclass report.
		if (!adLoadFailedCalled) {
			adLoadFailedCalled = true;
			super.onAdLoadFailed(status);
		}
	}

	@Override
	public void adLoaded() {

		Logger.debug(TAG, "adLoaded");
		super.onAdLoadSuccess();
	}

	@Override
	public void adClosed(boolean isAfterClick) {

		// A close that follows a click is not reported.
		if (isAfterClick) {
			return;
		}
		Logger.debug(TAG, "adClosed");
		super.onAdClosed(false);
	}

	@Override
	public void adClicked() {
		Logger.debug(TAG, "adClicked");
		super.onAdClicked();
		// Click trackers are fired after the superclass is notified, using the bridge's tracker
		// list and user agent.
		S2SUtil.fireClickTrackers(javascriptBridge.getClickTrackers(), javascriptBridge.getUserAgent(), config);
	}

	@Override
	public void setJSFingerPrint(int fingerPrint) {

		setFingerPrint(fingerPrint);
	}

	@Override
	public FingerprintPayload getFingerprintPayload() {

		// The payload is created lazily: the first call after fetch has cleared it sets a new
		// timestamp and payload, and later calls reuse it.
		FingerprintPayload payload = getPayload();
		if (payload == null) {
			setTimestampAndPayload();
			payload = getPayload();
		}
		return payload;
	}

	@Override
	public void setAdResponseAndType(final S2SBaseJSBridgeImpl.S2SResponseType type, final String response) {
		pLock.lock();
		try {
			// A response that arrives after the timeout was flagged is dropped and treated as a
			// failure.
			if (isTimeoutCalled()) {
				adLoadFailed("timeout called", O7LoadStatus.OTHER);
				return;
			}
			if (type == S2SBaseJSBridgeImpl.S2SResponseType.MRAID) {
				Logger.debug(TAG, "MRAID type");
				// The presenter is built here but loaded on the UI thread.
				mraidPresenter = new MRAIDPresenterImpl(response, uiHandler, javascriptBridge, this, config, deviceSizeProvider, s2sAdType, isDebugMode(), false, getFingerprintPayload(), getFingerPrint());
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						Activity activity = activityWeakReference.get();
						// Fails if the activity has been collected or if the presenter cannot load
						// into it.
						if (activity != null && mraidPresenter.loadAd(activity)) {
						Logger.debug(TAG, "mraidCreated");
						adLoaded();
						} else {
						adLoadFailed("Banner failed", O7LoadStatus.OTHER);
						}
					}
				});
			} else {
				// Only MRAID responses are handled.
				adLoadFailed("responseType not supported or null", O7LoadStatus.OTHER);
			}
		} catch (Exception e) {

		} finally {
			pLock.unlock();
		}
	}


	@Override
	public boolean isTestMode() {
		return super.isTestMode();
	}

	@Override
	public void provideTemplateContent(String templateContent) {

		// Takes dLock, which the fetch thread releases while it waits, so the assignment is
		// visible to that thread after the signal.
		dLock.lock();
		try {
			this.templateContent = templateContent;
			dCond.signal();
		} catch (Exception e) {

		} finally {
			dLock.unlock();
		}
	}

	@Override
	public Activity getWeakReferenceActivity() {

		return activityWeakReference.get();
	}

	@Override
	public View getView() {
		Logger.debug(TAG, "getMraidView()");
		// Valid only after an MRAID response has created the presenter.
		return mraidPresenter.getView();
	}


	//=============== GRID PARAMS ===============//
	@Override
	public String getPlacementId() {
		Logger.debug(TAG, "getPlacementId = %s", gridParams);
		return gridParams;
	}

	@Override
	public String getParams() {
		Logger.debug(TAG, "getParams = %s", gridParams);
		return gridParams;
	}

	/**
	 * The placement is stored as a raw string and returned unchanged by getPlacementId and
	 * getParams.
	 */
	@Override
	public void setGridParams(String placement) {
		Logger.debug(TAG, "setParams = %s", placement);
		this.gridParams = placement;
	}

	@Override
	protected GridParams newGridParams() {

		return new GridParams();
	}


	/**
	 * Carries no fields; the placement lives in gridParams, set through setGridParams.
	 */
	public static class GridParams extends BaseAdapter.GridParams implements NonObfuscatable {

	}

}
