/*
 * Picks and loads one ad for a placement by priority. loadAd runs an initializer under a
 * class-wide lock and builds a map of targeting values from device, locale, network and user data.
 * It then drops configs by the frequency capper's percentage roll and groups the rest by group
 * number. Groups are tried in ascending order; each config in a group gets an AdLoadTask, and
 * polling every 10 ms returns the highest-priority loaded ad once no pending config outranks it.
 * loadAdOfType falls back through a list of ad types for one provider.
 */
package com.welrenex;

import com.welrenex.android.configuration.AdSpec;
import com.welrenex.engine.CoreValues;
import com.welrenex.engine.loader.LoadedAd;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

public class PriorityAdLoader {
	
	public static final Logger2 logger = LoggerFactory.getLogger(PriorityAdLoader.class);
	
	public final FrequencyCapper frequencyCapper;
	
	public final DeviceInfo appInfo;
	
	public final ExecutorService executor;
	
	public final String placementId;
	
	public final AdSlot loadParams;
	
	public final Map<String, String> userData;
	
	public final AdLoadCallback callback;
	
	/**
	 * Cache handed to every AdLoadTask, keyed by config.
	 */
	public final KeyedCache<AdConfig2, AdFactory> adCache;
	
	
	public final PriorityManager.PriorityProvider priorityProvider;
	
	/**
	 * Sent as strings in the GDPR_CONSENT_AVAILABLE and GDPR_APPLIES targets.
	 */
	public boolean gdprConsent, gdprApplies;
	
	/**
	 * Seeded with the creation time; in this class only shouldSkip uses it, for the percentage
	 * roll.
	 */
	public final Random random = new Random(System.currentTimeMillis()); 
	
	public PriorityAdLoader(DeviceInfo appInfo, AdEventListener5 eventListener,
			PriorityManager.PriorityProvider priorityProvider, FrequencyCapper frequencyCapper, KeyedCache<AdConfig2, AdFactory> adCache, Map<String, String> userData,
			ExecutorService executor, boolean gdprApplies, boolean gdprConsent, AdSlot loadParams, AdLoadCallback callback) {
		this.loadParams = loadParams;
		this.callback = callback;
		// The placement id is read once here, so loadParams must not be null.
		this.placementId = loadParams.getPlacementId();
		this.gdprConsent = gdprConsent;
		this.gdprApplies = gdprApplies;
		this.executor = executor;
		this.userData = userData;
		this.adCache = adCache;
		this.frequencyCapper = frequencyCapper;
		this.appInfo = appInfo;
		this.priorityProvider = priorityProvider;
	}
	
	public static PriorityManager.PriorityProvider priorityProvider(PriorityAdLoader loader) {
		return loader.priorityProvider;
	}
		
	/**
	 * Writes each byte as two lowercase hex digits, high nibble first; 48 is '0' and 97 is 'a', so
	 * nibble 11 becomes 11 - 10 + 97 = 98, 'b', and byte 0x3F gives "3f". The unsigned shift and
	 * the mask keep negative bytes in 0..15.
	 */
	public static String bytesToHex(byte[] digest)  {
		StringBuilder sb = new StringBuilder();
		for (byte d : digest) {
			int ch1 = (d >>> 4) & 0x0f;
			int ch2 = d & 0x0f;
			for (int j = 0; j < 2; j++) {
				int c = j == 0 ? ch1 : ch2;
				if (c >= 0 && c <= 9) {
					c = c + 48;
				} else {
					c -= 10;
					c = c + 97;
				}
				sb.append((char) c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Hashes the ISO-8859-1 bytes of s with SHA-1 and returns 40 hex characters; that charset has
	 * one byte per char, so s.length() matches the byte count.
	 */
	public static String sha1Hex(String s) throws NoSuchAlgorithmException, UnsupportedEncodingException  {
		MessageDigest md = MessageDigest.getInstance("SHA-1");
		md.update(s.getBytes("iso-8859-1"), 0, s.length());
		return bytesToHex(md.digest());
	}
	
	/**
	 * Hashes the UTF-8 bytes with MD5. OR-ing 0x100 forces three hex digits, so substring(1, 3)
	 * keeps a zero-padded pair; byte 0x0A gives "10a" and then "0a".
	 */
	public static String md5Hex(String s) throws NoSuchAlgorithmException, UnsupportedEncodingException  {
		MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
		byte[] hash = digest.digest(s.getBytes("UTF-8"));
		StringBuffer hexString = new StringBuffer();

		for (int i = 0; i < hash.length; i++) {
			hexString.append(Integer.toHexString(0xFF & hash[i] | 0x100).substring(1, 3));
		}
		return hexString.toString();
	}

	/**
	 * Returns the chosen ad, a SkippedAdResult when every config is skipped, or a
	 * DefaultAdapterBase when no group loads or the thread is interrupted. It throws
	 * ConfigException when the provider gives no priorities.
	 */
	public AdResult loadAd() throws ConfigException {
		logger.debug("priorityAdLoader.loadAd() " + System.currentTimeMillis());
		// The class lock makes loaders run the initializer one at a time, and run() is called
		// directly, so it finishes before priorities are read.
		synchronized (PriorityAdLoader.class) {
			new AdInitializer(appInfo, new AdInitializerCallback(this)).run();
		}
		
		final List<AdConfig2> byPriority = priorityProvider.getPriorities();
		
		if(byPriority.size() == 0) {
			throw new ConfigException("priority size 0");
		}

		Stopwatch sw = new Stopwatch();
		sw.start();
		
		// Refreshes the stored IP address when it does not look valid, before it is copied into
		// the targets below.
		if(!ErrorLogger.isValidIpAddress(IpAddressUpdater.getIpAddress())) {
			IpAddressUpdater.updateIpAddress(false);
		}

		logger.debug("TIMINGLOGS getpublicip: " + sw.getElapsed());
		
		
		String advertisingId = appInfo.getAdvertisingId();
		
		// Targeting values shared by every AdLoadTask; user data keys get a USER_DATA_ prefix, so
		// a key "age" becomes USER_DATA_age and cannot clash with the built-in keys.
		Map<String,String> targets =  new HashMap<>();

		try {
			for(Map.Entry<String,String> ud: userData.entrySet()) {
				targets.put("USER_DATA_" + ud.getKey(), ud.getValue());
			}
			targets.put("DEVICE_IP_ADDRESS", IpAddressUpdater.getIpAddress());
			targets.put("DEVICE_IP_ADDRESS_SECONDARY", IpAddressUpdater.getIpAddress());
			// A screen dimension of -1 is sent as an empty string.
			targets.put("SCREEN_WIDTH", appInfo.getScreenSize()[0] != -1 ? Integer.toString(appInfo.getScreenSize()[0]) : "");//device x resolution
			targets.put("SCREEN_HEIGHT", appInfo.getScreenSize()[1] != -1 ? Integer.toString(appInfo.getScreenSize()[1]) : "");//device y resolution
			targets.put("SCREEN_WIDTH_DP", appInfo.getScreenSizeDp()[0] != -1 ? Integer.toString(appInfo.getScreenSizeDp()[0]) : "");//device x resolution
			targets.put("SCREEN_HEIGHT_DP", appInfo.getScreenSizeDp()[1] != -1 ? Integer.toString(appInfo.getScreenSizeDp()[1]) : "");//device y resolution
			targets.put("DEVICE_DENSITY", appInfo.getDensity());
			targets.put("PLACEMENT_ID", placementId);
			targets.put("COUNTRY_THREE_DIGIT", appInfo.getCountryThreeDigit());
			targets.put("GDPR_CONSENT_AVAILABLE",String.valueOf(gdprConsent));
			targets.put("GDPR_APPLIES", String.valueOf(gdprApplies));
			
			//GPS info
			Map<String, String> gpsdata = appInfo.getLocation();
			targets.put("GPS_FOUND", gpsdata.get("GPS_FOUND"));
			targets.put("GPS_LAT", gpsdata.get("GPS_LAT"));
			targets.put("GPS_LONG", gpsdata.get("GPS_LONG"));

			// Country falls back from the GPS country to the device info country to the default
			// locale's country; the location map must hold GPS_COUNTRY, since trim() is called on
			// it.
			if(!gpsdata.get("GPS_COUNTRY").trim().equals("")) {
				targets.put("COUNTRY", gpsdata.get("GPS_COUNTRY"));
			} else if (appInfo.getCountry() != null) {
				targets.put("COUNTRY", appInfo.getCountry());
			} else {
				targets.put("COUNTRY", Locale.getDefault().getCountry());
			}
			targets.put("LOCALE_COUNTRY", Locale.getDefault().getCountry());
			targets.put("DO_NOT_TRACK_SETTING", String.valueOf(appInfo.isDoNotTrack() ? 1 : 0));
			
			String nwConn = appInfo.getNetworkConnection();
			targets.put("NETWORK_CONNECTION", nwConn);
			// Any connection other than "wifi", ignoring case, is sent as type 3; wifi is sent as
			// 2.
			targets.put("NETWORK_TYPE", nwConn.equalsIgnoreCase("wifi") ? "2" : "3" );
			targets.put("CARRIER", appInfo.getCarrier());
			targets.put("MAX_DL_SPEED", appInfo.getMaxDownloadSpeed());
			targets.put("APPLICATION_NAME", appInfo.getApplicationName());
			targets.put("UNHASHED_APPLE_IDFA_OR_GOOGLE_ADID", advertisingId);
			targets.put("GOOGLE_ID", advertisingId);
			targets.put("LOCALE", Locale.getDefault().toString());
			String timeZoneInMS = "";
			
			String timeZoneString = "";
			try {
				TimeZone td = TimeZone.getDefault();
				// The offset is taken at the current instant, so it includes daylight saving;
				// UTC+2 gives "7200000". If this fails, both time zone values stay empty.
				timeZoneInMS = String.valueOf(td.getOffset(System.currentTimeMillis()));
				timeZoneString = td.getDisplayName(false, TimeZone.SHORT) + " " + td.getID();
			}catch(Exception e) {
				e.printStackTrace();
			}
			targets.put("TIMEZONE", timeZoneInMS);
			targets.put("TIMEZONE_DISPLAYNAME", timeZoneString);
			
			targets.put("LANGUAGE", Locale.getDefault().getLanguage());
			targets.put("APP_LANGUAGE", appInfo.getAppLanguage());
			targets.put("APP_VERSION_NUMBER", appInfo.getAppVersionNumber());
			targets.put("APP_BUILD_NUMBER", appInfo.getAppBuildNumber());
			targets.put("DEVICE_MAKE", appInfo.getDeviceMake());
			targets.put("DEVICE_MANUFACTURER", appInfo.getDeviceManufacturer());
			targets.put("DEVICE_PRODUCT", appInfo.getDeviceProduct());
			targets.put("DEVICE_MODEL", appInfo.getDeviceModel());
			targets.put("DEVICE", appInfo.getDevice());
			targets.put("DEVICE_OS", appInfo.getDeviceOs());
			targets.put("DEVICE_OSV", appInfo.getDeviceOsVersion());
			targets.put("DEVICE_OSV_NAME", appInfo.getDeviceOsVersionName());
			targets.put("DEVICE_TYPE", appInfo.isTablet() ? "tablet" : "phone");
			targets.put("PACKAGE_NAME", appInfo.getPackageName());
			
			targets.put("IOS_IDA", advertisingId);
			targets.put("IOS_IDV", appInfo.getIdentifierForVendor());
			// nextInt(1000000) gives 0..999999, so the value ranges from 100 to 1000099.
			targets.put("CACHEBUSTER", Integer.toString(new Random().nextInt(1000000) + 100));
			
			String androidId = appInfo.getAndroidId();
			targets.put("ANDROID_ID", androidId);
			targets.put("CORE_CV", CoreValues.getCV());
			targets.put("CORE_PI", String.valueOf(CoreValues.getPI()));
			try {
				targets.put("ANDROID_ID_SHA1", sha1Hex(androidId));
			} catch (NoSuchAlgorithmException e) {
				logger.error("ERROR: ",e);
			} catch (UnsupportedEncodingException e) {
				logger.error("ERROR: ",e);
			}
			try {
				targets.put("ANDROID_ID_MD5", md5Hex(androidId));
			} catch (NoSuchAlgorithmException e) {
				logger.error("ERROR: ",e);
			} catch (UnsupportedEncodingException e) {
				logger.error("ERROR: ",e);
			}
			
			// If encoding fails, all three encoded values are reset to empty, while USER_AGENT
			// keeps the raw string.
			String encoded="";
			String encodedAlt="";
			String userAgent="";
			String encodedDevice="";
			try {
				UrlCodec codec = new UrlCodec();
				UrlCodec2 codec_alt = new UrlCodec2();
				userAgent = appInfo.getUserAgent();
				if(userAgent == null) {
					userAgent = "";
				}
				encoded = codec.convert(userAgent);
				encodedAlt = codec_alt.convert(userAgent);
				logger.debug("USERAGENT = " + encoded);
				
				encodedDevice = codec.convert(appInfo.getDeviceModel());
			} catch (EncodingException uee) {
				logger.error("ERROR:",uee);
				encoded = "";
				encodedAlt = "";
				encodedDevice = "";
			}
			targets.put("DEVICE_MODEL_ENCODED", encodedDevice);
			targets.put("ENCODED_USER_AGENT", encoded);
			targets.put("ENCODED_USER_AGENT_ALT", encodedAlt);
			targets.put("USER_AGENT", userAgent);
			
			 
			}catch(Throwable t) {
				// Any failure while building targets is logged and rethrown, so no group starts
				// with partial targets.
				logger.error("ERROR", t);
				throw t;
			}
		// Configs that survive the skip roll, keyed by group number.
		Map<Integer, Set<AdConfig2>> passedFrequencyLimiting = new HashMap<>();
		
		for (AdConfig2 c : byPriority) {
			logger.debug("determining group " + c.getGroup()  + " " + c.getPriority());
			// A skipped config is left out of its group; only when every config is skipped does the
			// load end with SkippedAdResult. Each skip is recorded with the frequency capper.
			if(shouldSkip(c)) {
				logger.debug("skipping " + c.getParams());
				continue;
			}

			Set<AdConfig2> s = passedFrequencyLimiting.get(c.getGroup());
			if(s == null) {
				s = new HashSet<>();
				passedFrequencyLimiting.put(c.getGroup(), s);
			}
			s.add(c);
		}
		if (passedFrequencyLimiting.isEmpty()) {
			return new SkippedAdResult();
		}
				
		// Groups run from the lowest number up; a later group is reached only when every config in
		// the current group ends as DefaultAdapterBase.
		List<Integer> groups = new ArrayList<>(passedFrequencyLimiting.keySet());
		Collections.sort(groups);
		
		// onStart is called only when at least one config passed, and before the first group
		// starts.
		callback.onStart(loadParams.getRequestKey());
		for (Integer s : groups) {
			
			try {
				LoadEvents.getInstance().groupStarted(placementId, s.toString());
			} catch (Throwable t) {
				logger.error("ERROR", t);
			}
			
			Stopwatch sgw = new Stopwatch();
			sgw.start();
			
			try {
				Set<AdConfig2> configs = passedFrequencyLimiting.get(s);
				Map<AdConfig2, AdLoadTask> tt = new HashMap<>();
							
				Stopwatch tsw = new Stopwatch();
				tsw.start();
				try {			
					
					
					for(AdConfig2 config:  configs) {
						// Each config in the group gets its own task; all tasks share the same
						// targets map and executor.
						tt.put(config, new AdLoadTask(appInfo, config,adCache, targets, executor, placementId, s.toString()));
					}
					
					logger.debug("group creation took "+  sgw.getElapsed() + "ms types "+ configs.size());
	
					// poll until the best loaded ad outranks every ad still loading, or none can load
					while(true) {
						try {
							// Pauses 10 ms between polls. An interrupt ends the whole load with a
							// DefaultAdapterBase, and the finally blocks still flush the tasks and
							// report the group end.
							Thread.sleep(10L);
						} catch (InterruptedException e) {
							logger.debug("Interrupted, thread probably shut down", e);
							return new DefaultAdapterBase();
						}
						AdConfig2 maxSlot = null;
						int maxNull = Integer.MIN_VALUE;
						// wontLoad stays true only while every result so far is a non-null
						// DefaultAdapterBase; one null (still loading) or one real ad clears it.
						boolean wontLoad = true;
						for(AdConfig2 c: configs) {
							AdResult al = tt.get(c).load();
		
							if(wontLoad && al != null && al instanceof DefaultAdapterBase) {
								wontLoad = true;
							} else {
								wontLoad = false;
							}
							
							// A null result means still loading, and maxNull keeps the highest
							// priority among those; other non-DefaultAdapterBase results are
							// loaded ads, and maxSlot keeps the highest, the first one seen on
							// ties.
							if(al == null && c.getPriority() > maxNull) {
								maxNull = c.getPriority();
							} else if(al != null && !(al instanceof DefaultAdapterBase )) {
								if (maxSlot == null || maxSlot.getPriority() < c.getPriority()) {
									maxSlot = c;
								}
							}
						}
						
						if(wontLoad) {
							break;
						}else if (maxSlot != null && maxSlot.getPriority() >= maxNull) {
							AdLoadTask t = tt.get(maxSlot);
							logger.debug("heaviest loaded is : " + maxSlot.getParams() );
							logger.debug("priorityAdLoader.loadAd() returning " + System.currentTimeMillis());
							// load() is called again on the winning task to get its result.
							return t.load();
						}
					}
				} finally {
					// Runs on every exit from the group, returns included, so the group's tasks
					// always reach CacheEntriesFlusher on the executor.
					executor.execute(new CacheEntriesFlusher(this, tt));
				}
			} finally {
				try {
					// groupEnded is reported whether the group returned an ad, gave up or threw.
					LoadEvents.getInstance().groupEnded(placementId, s.toString());
				} catch (Throwable t) {
					logger.error("ERROR", t);
				}
				logger.debug("group took " + sgw.getElapsed());
			}
		}
		logger.debug("priorityAdLoader.loadAd() noAd " + System.currentTimeMillis());
		// Reached only when the configs of every group all ended as DefaultAdapterBase.
		return new DefaultAdapterBase();
	}
		
	/**
	 * Load ad of typ.
	 *
	 * @param ap the ap
	 * @param at the at
	 * @param the config
	 * @param r the r
	 * @param targets the targets
	 * @return the generic ad
	 */
	public static AdResult loadAdOfType(AdProvider ap, Integer at, AdConfig2 the, List<Integer> r, Map<String, String> targets) {
		try {
			// Each attempt works on a copy of targets, so AD_TYPE and AD_TYPE_NAME do not leak
			// into the caller's map.
			Map<String, String> ntargets = new HashMap<String, String>(targets);
			AdSpec as = AdSpecs.forType(at);
			ntargets.put("AD_TYPE", String.valueOf(at));
			ntargets.put("AD_TYPE_NAME", as.toString());
			EmptyMarker3 ga = ap.loadAd(as, ntargets);
			// Only an AdContainer counts as loaded; any other result or any throwable falls
			// through to the next type.
			if (ga instanceof AdContainer) {
				return new LoadedAd((AdContainer) ga, the, at);
			}
		} catch (Throwable t) {
			t.printStackTrace();
			logger.fatal("UNCAUGHT EXCEPTION " + t.getMessage(), t);
		}

		// The head of r is removed and tried next, so the caller's list is consumed in place; at=1
		// with r=[2,3] tries 1, then 2, then 3, then returns DefaultAdapterBase.
		int next = 0;
		if ((next = r.size()) > 0) {
			List<Integer> nl = r;
			Integer nt = nl.remove(0);
			return loadAdOfType(ap, nt, the, nl, new HashMap<String, String>(targets));
		}
		return new DefaultAdapterBase();
	}
	
	/**
	 * Should skip.
	 *
	 * @param config the config
	 * @return true, if successful
	 */
	public final synchronized boolean shouldSkip(AdConfig2 config) {
		
		// The method is synchronized, so the shared random and the capper see one roll at a time
		// for this loader.
		int probability;
		
		if(frequencyCapper.getCapMode(config) == FrequencyCapper.CapMode.FIRST_POSSIBILITY) {
			probability = config.getFirstPercentage();
		} else {
			probability = config.getSubsequentPercentage();
		}
		
		boolean doShow = false;
		// 0 and 100 skip the roll; values outside 0..100 still roll, so a negative one always
		// skips and one above 100 always shows.
		if(probability == 0){
			doShow = false;
		} else if(probability == 100){
			doShow = true;
		} else {
			// The roll is 1 to 100. The config shows when roll <= probability, so a probability of
			// 50 shows on 50 of the 100 values.
			doShow = random.nextInt(100)+1 <= probability;
		}

		if(doShow){
			return false;
		} else {
			// A config that shows is not recorded here.
			frequencyCapper.recordSkip(config);
			return true;
		}
	}	
}
