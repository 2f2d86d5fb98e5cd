/*
 * Loads a Flurry ad synchronously. loadAd parses the config's semicolon-separated key=value
 * params. For each early exit it returns a distinct marker object: the device-type filter, failed
 * validation, a missing API key, no activity, or an unsupported spec. Otherwise it posts init and
 * fetch tasks to the device handler and blocks on a result sink until that sink holds a value. The
 * activity set through setActivity and the sdkReady flag are static, so every instance shares
 * them.
 */
package com.welrenex;

import android.app.Activity;
import android.content.Context;

import com.welrenex.android.configuration.AdSpec;

import java.util.HashMap;
import java.util.Map;

/**
 * The Flurry provider (FlurryAdProvider is it). It starts the Flurry agent once, then fetches a
 * native ad for NATIVE, or a native laid out as a medium rectangle for STATIC_MREC, for the
 * config's ad space on the main looper, and waits for the listener's answer.
 */
public class ZplayAdProvider2 implements AdProvider {

	public static final Logger2 log = LoggerFactory.getLogger(ZplayAdProvider2.class);
	/**
	 * Both static fields are volatile, so a write on one thread is seen by loadAd running on
	 * another.
	 */
	public static volatile boolean sdkReady;
	public static volatile Activity currentActivity;

	public final Context context;
	public final DeviceInfo deviceInfo;
	public final ConfigSupplier config;

	public ZplayAdProvider2(Context context, DeviceInfo deviceInfo, ConfigSupplier config) {
		this.context = context;
		this.deviceInfo = deviceInfo;
		this.config = config;
	}

	public static void setActivity(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public EmptyMarker3 loadAd(AdSpec adSpec, Map<String, String> params) {
		try {
			final Map<String, String> cparams = new HashMap<String, String>();
			for (String part : config.getConfigSupplier().get().getParams().split(";")) {
				if (part.contains("=")) {
					// The key is the text before the first '='. With limit -1, the value is the
					// text between the first and second '=', so "A=b=c" gives "b" and "A=" gives
					// an empty value.
					cparams.put(part.split("=")[0], part.split("=", -1)[1]);
				}
			}
			// IGNORE_ON_PHONE and IGNORE_ON_TABLET must equal "true" exactly, while TEST_MODE
			// ignores case.
			if ("true".equals(cparams.get("IGNORE_ON_PHONE")) && !deviceInfo.isTablet()) {
				return new ZplayAdHandle(this);
			}
			if ("true".equals(cparams.get("IGNORE_ON_TABLET")) && deviceInfo.isTablet()) {
				return new ZplayWrapper(this);
			}
			if (!ConfigValidator.validate(cparams)) {
				return new ZplayCallbackHolder(this);
			}
			final String apiKey = cparams.get("FLURRY_API_KEY");
			final String adSpace = cparams.get("FLURRY_AD_SPACE");
			final boolean testMode = "true".equalsIgnoreCase(cparams.get("TEST_MODE"));
			if (apiKey == null) {
				return new ZplayAdDelegate(this);
			}
			// Reads the volatile once, so the activity checked for null is the one handed to the
			// fetch task.
			final Activity activity = currentActivity;
			if (activity == null) {
				return new ContentRegistrarA(this);
			}
			// Init and fetch are posted to the same handler, so the init runs first.
			deviceInfo.getHandler().post(new FlurryInitRunnable(this, new Stopwatch(), apiKey));
			final ResultSink<EmptyMarker3> answer;
			if (adSpec == AdSpec.NATIVE) {
				final SynchronizedQueue queue = new SynchronizedQueue(this);
				answer = queue;
				deviceInfo.getHandler().post(new FlurryNativeLoader(this, activity, adSpace, testMode, cparams, queue));
			} else if (adSpec == AdSpec.STATIC_MREC) {
				final NotifyingAdQueue queue = new NotifyingAdQueue(this);
				answer = queue;
				deviceInfo.getHandler().post(new FlurryNativeFetcher(this, activity, adSpace, testMode, cparams, "secOrigImg", queue));
			} else {
				return new ViewComponentHolder(this);
			}
			// Waits under the sink's lock in a loop until it holds a value, so a wakeup before the
			// value is set waits again. loadAd must not run on the handler's own thread, or the
			// posted tasks could never run.
			synchronized (answer) {
				while (answer.getValue() == null) {
					answer.wait();
				}
			}
			return answer.getValue();
		} catch (InterruptedException e) {
			return new ProxyBinding(this);
		} catch (Throwable t) {
			log.error("failed to load flurry ad", t);
			return new RhAdapterCallback(this);
		}
	}

	public static Logger2 getLogger() {
		return log;
	}

	public static Context getContext(ZplayAdProvider2 provider) {
		return provider.context;
	}

	public static DeviceInfo getDeviceInfo(ZplayAdProvider2 provider) {
		return provider.deviceInfo;
	}

	public static boolean isSdkReady() {
		return sdkReady;
	}

	public static void setSdkReady(boolean ready) {
		sdkReady = ready;
	}
}
