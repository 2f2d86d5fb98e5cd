/*
 * Tests the waterfall in PriorityAdLoader using fake providers keyed by config. Configs are
 * grouped, and a lower group is tried before a higher one. Within a group, the highest-priority
 * config that fills wins, even when a lower one answers first. The modules map keeps configs in
 * insertion order, and loader() builds a fresh loader from it on every call, so a test can change
 * modules between loads. Each Provider records the params maps it receives, so tests can check
 * which configs were asked and which targeting keys were passed. Outcomes show up as result
 * classes: LoadedAd with the winning config, DefaultAdapterBase when nothing fills, and
 * SkippedAdResult when the first-chance roll loses.
 */
package com.welrenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.loader.LoadedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PriorityAdLoaderTest {

	/**
	 * Enum ordinals serve as the integer ad-type codes that configs carry and that providers see
	 * as AD_TYPE.
	 */
	static final int BANNER = AdSpec.STATIC_BANNER.ordinal();
	static final int INTERSTITIAL = AdSpec.STATIC_INTERSTITIAL.ordinal();

	final ExecutorService executor = Executors.newCachedThreadPool();
	final Map<AdConfig2, Provider> modules = new LinkedHashMap<>();
	/**
	 * One capper is shared by every loader a test builds.
	 */
	final FrequencyCapper capper = new FrequencyCapper();
	final List<String> started = new CopyOnWriteArrayList<>();
	/**
	 * Not final, so a test can swap in a DeviceInfo reporting another OS version before the next
	 * loader() call.
	 */
	DeviceInfo device = new DeviceInfo(RuntimeEnvironment.getApplication());

	@After
	public void stop() {
		executor.shutdownNow();
	}

	@Test
	public void lowestGroupFirstAndTheHighestPriorityThatLoadsWins() throws Exception {
		AdConfig2 top = config(1, 9, "", 100, BANNER);
		AdConfig2 empty = config(1, 7, "", 100, BANNER);
		AdConfig2 low = config(1, 5, "", 100, BANNER);
		AdConfig2 later = config(2, 100, "", 100, BANNER);
		modules.put(later, new Provider(0, AdSpec.STATIC_BANNER));
		modules.put(low, new Provider(0, AdSpec.STATIC_BANNER));
		modules.put(empty, new Provider(0));
		// top fills only after 300 ms while low fills at once. top still wins, which shows the
		// loader waits for higher priorities rather than taking the first fill. empty fills
		// nothing.
		modules.put(top, new Provider(300, AdSpec.STATIC_BANNER));

		LoadedAd ad = (LoadedAd) loader().loadAd();

		assertSame(top, ad.getTerminationType());
		assertEquals(BANNER, ad.getAdType());
		// The group 2 config is never asked because group 1 already produced an ad.
		assertTrue(modules.get(later).calls.isEmpty());
		// onStart fires once, with the slot's request key.
		assertEquals(Collections.singletonList("request"), started);
	}

	@Test
	public void aGroupWithoutAdsHandsOnToTheNextAndNoneEndsWithNoAd() throws Exception {
		AdConfig2 none = config(1, 9, "", 100, BANNER);
		AdConfig2 next = config(3, 1, "", 100, BANNER);
		modules.put(none, new Provider(0));
		modules.put(next, new Provider(0, AdSpec.STATIC_BANNER));

		assertSame(next, ((LoadedAd) loader().loadAd()).getTerminationType());

		// Swapping in a provider that fills nothing leaves every group empty.
		modules.put(next, new Provider(0));
		AdResult result = loader().loadAd();
		assertEquals(DefaultAdapterBase.class, result.getClass());
	}

	@Test
	public void failureMarkersHandOnToTheConfigsNextAdType() throws Exception {
		// The provider fills only the interstitial spec, so the banner request returns
		// InvalidConfigAd and the config moves on to its next listed type.
		AdConfig2 c = config(1, 1, "", 100, 99, BANNER, INTERSTITIAL);
		Provider p = new Provider(0, AdSpec.STATIC_INTERSTITIAL);
		modules.put(c, p);

		for (int round = 0; round < 2; round++) {
			LoadedAd ad = (LoadedAd) loader().loadAd();
			assertEquals(INTERSTITIAL, ad.getAdType());
		}
		// Two rounds of two calls each, one per requested type.
		assertEquals(4, p.calls.size());
		// AD_TYPE carries the numeric code as a string, and AD_TYPE_NAME carries the enum name.
		assertEquals(String.valueOf(BANNER), p.calls.get(0).get("AD_TYPE"));
		assertEquals("STATIC_INTERSTITIAL", p.calls.get(1).get("AD_TYPE_NAME"));
	}

	@Test
	public void aConfigThatLosesItsFirstChanceSkipsTheLoadThenTakesItsSecond() throws Exception {
		// A first chance of 0 makes the first load a SkippedAdResult without calling the provider;
		// the next load fills from the same config.
		AdConfig2 c = config(1, 1, "", 0, BANNER);
		Provider p = new Provider(0, AdSpec.STATIC_BANNER);
		modules.put(c, p);

		assertEquals(SkippedAdResult.class, loader().loadAd().getClass());
		assertTrue(p.calls.isEmpty());
		assertSame(c, ((LoadedAd) loader().loadAd()).getTerminationType());
	}

	@Test
	public void aConfigThatLosesItsChanceLeavesTheOthersToLoad() throws Exception {
		// The priority 9 config loses its chance, and the priority 1 config in the same group must
		// still load and win.
		AdConfig2 skipped = config(1, 9, "", 0, BANNER);
		AdConfig2 other = config(1, 1, "", 100, BANNER);
		modules.put(skipped, new Provider(0, AdSpec.STATIC_BANNER));
		modules.put(other, new Provider(0, AdSpec.STATIC_BANNER));

		assertSame(other, ((LoadedAd) loader().loadAd()).getTerminationType());
		assertTrue(modules.get(skipped).calls.isEmpty());
	}

	@Test
	public void providersGetTheTargetsOfAPhone() throws Exception {
		// The default Robolectric screen counts as a phone.
		assertEquals("phone", targets().get("DEVICE_TYPE"));
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void providersGetTheTargetsOfATablet() throws Exception {
		Map<String, String> targets = targets();
		assertEquals("tablet", targets.get("DEVICE_TYPE"));
		// The params also carry the slot's placement id, the config's group, and each user-data
		// entry under a USER_DATA_ prefix.
		assertEquals("placement", targets.get("PLACEMENT_ID"));
		assertEquals("1", targets.get("REQUEST_GROUP_ID"));
		assertEquals("v", targets.get("USER_DATA_k"));
	}

	@Test
	public void belowApiLevel20TheKitkatTimeoutApplies() throws Exception {
		String params = "LOAD_TIMEOUT_MS=5000;LOAD_TIMEOUT_KITKAT_BELOW_MS=100";
		AdConfig2 slow = config(1, 9, params, 100, BANNER);
		AdConfig2 fast = config(1, 1, params, 100, BANNER);
		// slow needs 800 ms. Under the 5000 ms timeout it finishes and wins on priority. Once the
		// OS version reads "19", the 100 ms timeout applies, slow is cut off, and fast wins.
		modules.put(slow, new Provider(800, AdSpec.STATIC_BANNER));
		modules.put(fast, new Provider(0, AdSpec.STATIC_BANNER));

		assertSame(slow, ((LoadedAd) loader().loadAd()).getTerminationType());

		device = new DeviceInfo(RuntimeEnvironment.getApplication()) {
			@Override
			public String getOsVersion() {
				return "19";
			}
		};
		assertSame(fast, ((LoadedAd) loader().loadAd()).getTerminationType());
	}

	/**
	 * Runs one load with a single filling config and returns the params map the provider received.
	 */
	Map<String, String> targets() throws Exception {
		AdConfig2 c = config(1, 1, "", 100, BANNER);
		Provider p = new Provider(0, AdSpec.STATIC_BANNER);
		modules.put(c, p);
		loader().loadAd();
		return p.calls.get(0);
	}

	static AdConfig2 config(int group, int priority, String params, int firstChance, Integer... types) {
		// Only priority (passed twice), params, first chance, type list and group vary; the other
		// constructor values are fixed for every test.
		return new AdConfig2(1, priority, params, priority, 30, new ArrayList<>(Arrays.asList(types)), 1, firstChance, 100, true, group, 1);
	}

	PriorityAdLoader loader() {
		// Copies the configs in the map's insertion order at the time loader() is called.
		final List<AdConfig2> configs = new ArrayList<>(modules.keySet());
		PriorityManager.PriorityProvider priorities = new PriorityManager.PriorityProvider() {
			public List<AdConfig2> getPriorities() {
				return configs;
			}

			public boolean isInitialized() {
				return true;
			}

			public boolean isOnline() {
				return true;
			}
		};
		// Returns null for a config with no provider. Otherwise the factory hands back the same
		// Provider instance each time, so its calls list grows across loads.
		KeyedCache<AdConfig2, AdFactory> factories = new AbstractKeyCache<AdConfig2, AdFactory>() {
			public AdFactory get(AdConfig2 config) {
				final Provider p = modules.get(config);
				return p == null ? null : () -> p;
			}
		};
		AdSlot slot = new AdSlot() {
			public String getPlacementId() {
				return "placement";
			}

			public String getRequestKey() {
				return "request";
			}

			public void start() {
			}
		};
		AdLoadCallback callback = new AdLoadCallback() {
			public void start() {
			}

			public void onStart(String requestKey) {
				started.add(requestKey);
			}
		};
		// The singleton user-data map is what appears to providers as USER_DATA_k.
		return new PriorityAdLoader(device, null, priorities, capper, factories, Collections.singletonMap("k", "v"),
				executor, false, false, slot, callback);
	}

	/** A network that loads its ad specs after a delay and marks the others as failed. */
	static class Provider implements AdProvider {
		final long delayMs;
		final List<AdSpec> fills;
		/**
		 * Every params map received, in call order; copy-on-write because loads run on executor
		 * threads.
		 */
		final List<Map<String, String>> calls = new CopyOnWriteArrayList<>();

		Provider(long delayMs, AdSpec... fills) {
			this.delayMs = delayMs;
			this.fills = Arrays.asList(fills);
		}

		@Override
		public EmptyMarker3 loadAd(AdSpec spec, Map<String, String> params) {
			calls.add(params);
			try {
				// If the thread is interrupted during the delay, an InterruptedAd is returned
				// instead of a fill or failure.
				Thread.sleep(delayMs);
			} catch (InterruptedException e) {
				return new InterruptedAd(this);
			}
			// Only the listed specs fill; any other spec returns InvalidConfigAd, the marker that
			// hands the config on to its next ad type.
			return fills.contains(spec) ? new Ad() : new InvalidConfigAd(this);
		}
	}

	/**
	 * A minimal filled result: every accessor returns null and expires() returns false.
	 */
	static class Ad implements AdContainer {
		public LifecycleCallbacks getListener() {
			return null;
		}

		public ObservableStringMap getPropertyStates() {
			return null;
		}

		public AdView2 adView() {
			return null;
		}

		public TimestampedAd getLoadedParams() {
			return null;
		}

		public boolean expires() {
			return false;
		}
	}
}
