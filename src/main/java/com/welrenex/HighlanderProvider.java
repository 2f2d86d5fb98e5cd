/*
 * Turns a slot configuration into a loaded ad. loadAd fetches the current config and parses its
 * semicolon-separated key=value string with parseParams. It expands CV_RANGE_ entries into SCHEMA_
 * keys, picks a schema for this build's cv, and sends a HighlanderRequest built from that schema
 * and a merged parameter map. On success it returns the HighlanderAd and posts load handling to
 * the device handler; handled failures return marker objects. The schema cache and the yume flag
 * are static, so every instance shares them.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class HighlanderProvider implements AdProvider {
	public static final Logger2 log = LoggerFactory.getLogger(HighlanderProvider.class);

	public final DeviceInfo env;

	/**
	 * Used to pick this build's SCHEMA_ entry, and copied into the ad params as BUILD_CV.
	 */
	public final String buildCv;

	public final int buildPi;

	/**
	 * Passed to each HighlanderRequest and also wrapped as callbackExecutor.
	 */
	public final ExecutorService executor;

	/**
	 * Static synchronized sets that the static block fills once; every instance sees the same
	 * contents.
	 */
	public static Set<AdSpec> interstitialSpecs = Collections.synchronizedSet(new HashSet<AdSpec>());
	
	public static Set<AdSpec> leaderboardSpecs = Collections.synchronizedSet(new HashSet<AdSpec>());

	/**
	 * Static, so a DISABLE_YUME or ENABLE_YUME read by any loadAd call stays in effect for later
	 * calls and for other instances, until a later config changes it.
	 */
	public static boolean yumeDisabled;

	static {

		/**
		 * Modify to support new phone iab ads here
		 */

		interstitialSpecs.add(AdSpec.VIDEO);
		interstitialSpecs.add(AdSpec.RICH_MEDIA_GENERIC);
		interstitialSpecs.add(AdSpec.STATIC_MREC);
		interstitialSpecs.add(AdSpec.RICH_MEDIA_BANNER);
		interstitialSpecs.add(AdSpec.RICH_MEDIA_MREC);
		interstitialSpecs.add(AdSpec.STATIC_BANNER);
		interstitialSpecs.add(AdSpec.STATIC_INTERSTITIAL);
		interstitialSpecs.add(AdSpec.RICH_MEDIA_INTERSTITIAL);
		interstitialSpecs.add(AdSpec.STATIC_INTERSTITIAL_LANDSCAPE);
		interstitialSpecs.add(AdSpec.RICH_MEDIA_INTERSTITIAL_LANDSCAPE);
		interstitialSpecs.add(AdSpec.NATIVE);
		interstitialSpecs.add(AdSpec.REWARDED_VIDEO);
		
		/**
		 * Modify to support new tablet iab ads here 
		 */
				
		leaderboardSpecs.add(AdSpec.STATIC_LEADERBOARD);
		leaderboardSpecs.add(AdSpec.STATIC_SKYSCRAPER);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_LEADERBOARD);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_SKYSCRAPER);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_GENERIC);
		leaderboardSpecs.add(AdSpec.STATIC_MREC);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_BANNER);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_MREC);
		leaderboardSpecs.add(AdSpec.STATIC_BANNER);
		leaderboardSpecs.add(AdSpec.TABLET_STATIC_INTERSTITIAL_LANDSCAPE);
		leaderboardSpecs.add(AdSpec.TABLET_STATIC_INTERSTITIAL);
		leaderboardSpecs.add(AdSpec.TABLET_RICH_MEDIA_INTERSTITIAL);
		leaderboardSpecs.add(AdSpec.TABLET_RICH_MEDIA_INTERSTITIAL_LANDSCAPE);
		// These four specs are already in the set; Set.add leaves the set unchanged on a repeat.
		leaderboardSpecs.add(AdSpec.STATIC_LEADERBOARD);
		leaderboardSpecs.add(AdSpec.STATIC_SKYSCRAPER);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_LEADERBOARD);
		leaderboardSpecs.add(AdSpec.RICH_MEDIA_SKYSCRAPER);
		leaderboardSpecs.add(AdSpec.VIDEO_TABLET);
		leaderboardSpecs.add(AdSpec.NATIVE);
		leaderboardSpecs.add(AdSpec.REWARDED_VIDEO_TABLET);
		
	}

	public final Executor callbackExecutor;

	public final ConfigSupplier configSource;

	/**
	 * Shared by all instances. The first constructor creates it, and loadAd empties it when a
	 * schema fails to decode.
	 */
	public static SchemaLoader.SchemaCache schemaCache;

	public HighlanderProvider(final DeviceInfo env, final ConfigSupplier configSource, String cv, int pi ,final ExecutorService executor){
		this.executor = executor;
		this.env = env;
		this.configSource = configSource;
		this.buildCv = cv;
		this.buildPi = pi;

		// Locking on the class means concurrent constructors create the cache only once.
		synchronized (HighlanderProvider.class) {
			if (this.schemaCache == null) {
				this.schemaCache = SchemaLoader.create(env);
			}
		}

		callbackExecutor = new ExecutorAdapter(executor);
	}

	public static Logger2 getLog() {
		return log;
	}

	public static DeviceInfo getEnv(HighlanderProvider provider) {
		return provider.env;
	}

	@Override
	public EmptyMarker3 loadAd(AdSpec spec, final Map<String, String> ctx) {
		log.debug("Attempting refresh for " + spec);

		Stopwatch clock = new Stopwatch();
		clock.start();
		AdConfig2 config = null;

		try {
			// Both the supplier and its get are called on each load, so config changes apply to
			// the next call.
			config = configSource.getConfigSupplier().get();
			Map<String, String> params = parseParams(config.getParams());
			Map<String, String> cvRangeParams = new HashMap<String,String>();
			for (Entry<String,String> entry : params.entrySet()) {
				String key = entry.getKey();
				String val = entry.getValue();
				// A range key expands to one SCHEMA_ key per value, bounds included. For example,
				// CV_RANGE_10_12=s1 maps SCHEMA_10, SCHEMA_11 and SCHEMA_12 to s1. If the key
				// lacks two integer parts, parseInt or the array index throws.
				if (key.startsWith("CV_RANGE_")) {
					String r = key.replace("CV_RANGE_", "");
					String[] ranges = r.split("_");
					int min = Integer.parseInt(ranges[0]);
					int max = Integer.parseInt(ranges[1]);
					for (int i = min;i<=max;i++) {
						String cvKey = "SCHEMA_" + i;
						cvRangeParams.put(cvKey,val); 						
					}
				}
			}
			
			// Explicit SCHEMA_n entries win over those derived from a range, because they are only
			// added when the key is absent.
			for (Entry<String,String> entry : cvRangeParams.entrySet()) {
				String key = entry.getKey();
				String val = entry.getValue();
				if (!params.containsKey(key)) {
					params.put(key, val);
				}				
			}
			
			if ("true".equals(params.get("DISABLE_YUME"))) {
				yumeDisabled = true;
			}
			
			// This check runs after DISABLE_YUME, so when both are true the flag ends up false.
			// When neither key is present, the flag is left as the previous call set it.
			if ("true".equals(params.get("ENABLE_YUME"))) {
				yumeDisabled = false;
			}
			
			boolean isTablet = env.isTablet();

			// Only the presence of TABLET_ONLY or PHONE_ONLY matters; their values are ignored.
			if (!isTablet && params.containsKey("TABLET_ONLY")) {
				return new TabletOnlyFailure(this);
			}

			if (isTablet && params.containsKey("PHONE_ONLY")) {
				return new PhoneOnlyFailure(this);
			}

			// Removed here so that putAll below does not copy it into the ad parameters.
			params.remove("DEVICE_IP_ADDRESS");
			String schemaName;

			// For example, a build cv of 11 uses SCHEMA_11 when present and otherwise falls back
			// to DEFAULT_SCHEMA.
			if (params.containsKey("SCHEMA_" + buildCv)) {
				schemaName = params.get("SCHEMA_" + buildCv);
			} else {
				schemaName = params.get("DEFAULT_SCHEMA");
			}

			log.debug("highlander provider loadAd " + schemaName);

			if (schemaName == null) {
				log.error("schema null, can't load ad");
				return new NullSchemaFailure(this);
			}

			// For a value shaped like a!!!b!!!3, only the middle segment b is kept as the schema
			// name. The third segment must parse as an integer, and fewer than three segments make
			// the index throw.
			if (schemaName.contains("!!!")) {
				String[] s = schemaName.split("!!!");
				String b64 = s[0];
				schemaName = s[1];
				Integer.parseInt(s[2]);
			}

			Map<AdSpec, SizeProvider> schema;
			try {
				schema = schemaCache.get(schemaName);
			} catch (EncodingException er) {
				// The whole cache is cleared, so the next load retries every schema rather than
				// only this one.
				schemaCache.clear();
				log.error("Couldn't load schema ", er);
				return new SchemaLoadFailure(this);
			}

			log.debug("refreshing getting schema took " + clock.getElapsed() + "ms");

			if (schema == null) {
				log.warn("Couldn't load schema, null from loader");
				return new ConfigHolder(this);
			}

			// The merge order sets precedence. Caller context comes first, then FULL_SLOT_ID (the
			// raw param string) and the build values, and the parsed params come last, so they
			// overwrite any key with the same name.
			Map<String, String> cp = new HashMap<String, String>(ctx);
			cp.put("FULL_SLOT_ID", config.getParams());

			cp.put("BUILD_CV", buildCv);
			cp.put("BUILD_PI",String.valueOf(buildPi));
			cp.putAll(params);

			log.debug("creating highlander");

			HighlanderAd highlander;

			
			// The holder is handed to the click listener before the ad exists and is filled at
			// push below. Events that fire before that point find it empty.
			ValueHolder<HighlanderAd> adHolder = new ValueHolder<HighlanderAd>();

			try {
				HighlanderRequest hr = new HighlanderRequest(env, schema, cp, executor, new ClickPropertyListener(this, adHolder));

				log.debug("loading");

				// The request object is already built, but BUNK=true (case-insensitive) returns
				// before any request is sent.
				if ("true".equalsIgnoreCase(cp.get("BUNK"))) {
					log.error("#############################################BUNK#############################################");
					return new VbAdWrapper(this);
				}
								
				AbstractParamsAd underlying;
				AbstractParamsAd ad = hr.request(spec);

				underlying = ad;
				Map<String, String> adParams = underlying.getParams();
				ResponseHandler handler;
				AdTrackingContext context;

				try {
					context = env.getAdTrackingContext();
					handler = new ResponseHandler(this, ad);
					
					// The creation time is taken at load, after the request has returned.
					highlander = new HighlanderAd(System.currentTimeMillis(),handler, context, adParams);
					adHolder.push(highlander);

					HighlanderImpressionTracker ac = new HighlanderImpressionTracker(this, highlander, context, adParams);
					env.getHandler().post(new AdLoadRunnable2(this, ad, ac));

				} catch (Throwable e) {
					log.error("ERROR:", e);
					return new CallbackWrapper(this);
				}

			} catch (HighlanderException e) {
				log.error("HighlanderException: ", e);
				return new ResourceHolderB(this);
			}
			return highlander;

		} catch (EncodingException e) {
			log.error("ERROR:", e);
		} finally {
			log.debug("refreshing took " + clock.getElapsed() + "ms");
		}
		// Reached only after an EncodingException; it gives the same result as a
		// HighlanderException.
		return new ResourceHolderB(this);

	}

	/**
	 * Splits on semicolons and keeps only pieces that contain an equals sign. The limit of -1
	 * keeps empty values, so A= gives an empty string, while A=b=c keeps only b. A repeated key
	 * keeps its last value. For example, A=1;B;C=2 gives {A=1, C=2}, and a null input throws.
	 */
	public static Map<String, String> parseParams(String fullSlotDate) {
		log.error("parsing params " + fullSlotDate);

		String[] sessions = fullSlotDate.split(";");
		Map<String, String> ret = new HashMap<String, String>();

		for (String i : sessions) {
			if (i.contains("=")) {

				String[] keyVal = i.split("=", -1);

				String key = keyVal[0];
				String val = keyVal[1];

				ret.put(key, val);
				log.debug("key = " + key);
				log.debug("value = " + val);

			}
		}
		return ret;
	}
}
