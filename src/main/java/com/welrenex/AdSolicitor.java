/*
 * Fetches the properties of one ad for a pending request and hands them to a renderer. The
 * constructor merges the ad-unit parameters with the caller's parameters and picks a composite
 * device identifier. load calls solicit, which works on a per-request copy of those parameters.
 * solicit runs the pre-request conditional rules, fills placeholders into the headers, URL, method
 * and body, makes the HTTP call and writes the response back into the copy. It then extracts an
 * auction price, runs the post-request rules and applies the tracking settings. LoadEvents is told
 * before the request, around the network call and after it.
 */
package com.welrenex;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

public class AdSolicitor<T extends PendingAdRequest> implements AdLoader<T> {
	
	public static final Logger2 logger = LoggerFactory.getLogger(AdSolicitor.class);
	public final RenderTypeDispatcher renderEngineFactory;
	public final DeviceInfo deviceInfo;
	/**
	 * Built from a copy of the caller's map, then extended in the constructor with the ad-unit
	 * keys and the three COMPOSITE_PARAMETER_* keys. solicit only reads it.
	 */
	public final Map<String, String> params;
	public final Executor executor;
	public final T adConfig;
	
	public AdSolicitor(DeviceInfo deviceInfo,
			Map<String, String> params,
			RenderTypeDispatcher renderEngineFactory,
			T adConfig,
			Executor executor
			) {
		super();
		this.renderEngineFactory = renderEngineFactory;
		this.deviceInfo = deviceInfo;
		this.params = new HashMap<String, String>(params);
		this.executor = new ExecutorAdapter(executor);
		this.adConfig = adConfig;
		
		// After both putAll calls, p and params hold the same union, and the caller's values win
		// on shared keys. For example, unit {A=1,B=2} and caller {A=9} both become {A=9,B=2}.
		Map<String, String> p = adConfig.getAdUnit().getParams();
		p.putAll(getParams());
		getParams().putAll(p);
		String keyAndroid = valueOrDefault("ANDROID_ID_PARAMETER_NAME", "", getParams());
		String valueAndroid = valueOrDefault("ANDROID_ID", "", getParams());
		String keyAndroidMd5 = valueOrDefault("ANDROID_ID_MD5_PARAMETER_NAME", "", getParams());
		String valueAndroidMd5 = valueOrDefault("ANDROID_ID_MD5", "", getParams());
		
		String keyGIDParamName = valueOrDefault("GOOGLE_ID_PARAMETER_NAME", "", getParams());
		String valueGAID = valueOrDefault("GOOGLE_ID", "", getParams());
		String compositeParamValueIdentitier= "";
		String compositeParamValue = "";
		String compositeParamKey = "";
		// Priority runs GOOGLE_ID, then ANDROID_ID, then ANDROID_ID_MD5. Each of the first two
		// needs both the name and the value to be non-blank. The MD5 pair is taken unchecked, so
		// all three keys may end up empty. For example, GOOGLE_ID_PARAMETER_NAME "gid" and
		// GOOGLE_ID "abc" give identifier "gidabc", key "gid" and value "abc".
		if (!valueGAID.trim().equals("") && !keyGIDParamName.trim().equals("")) {
			compositeParamValueIdentitier = keyGIDParamName + valueGAID;
			compositeParamKey = keyGIDParamName;
			compositeParamValue = valueGAID;
		} else if(!valueAndroid.trim().equals("") && !keyAndroid.trim().equals("")){
			compositeParamValueIdentitier = keyAndroid + valueAndroid;
			compositeParamKey =keyAndroid;
			compositeParamValue = valueAndroid;
		}
		else{
			compositeParamValueIdentitier = keyAndroidMd5 + valueAndroidMd5;
			compositeParamKey =keyAndroidMd5;
			compositeParamValue = valueAndroidMd5;
		}
		getParams().put("COMPOSITE_PARAMETER_VALUE_IDENTIFIER",compositeParamValueIdentitier);
		getParams().put("COMPOSITE_PARAMETER_VALUE", compositeParamValue);
		getParams().put("COMPOSITE_PARAMETER_KEY",compositeParamKey);
	}
	
	public static Logger2 getLogger() {
		return logger;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * The default is returned only when the key is absent or mapped to null, so a stored empty
	 * string is returned as is.
	 */
	public final String valueOrDefault(String key, String def, Map<String, String> p) {
		String value = p.get(key);
		if (value == null) {
			return def;
		}
		return value;
	}

	/**
	 * ERROR_NO_ADS equal to "true" in any case ends the load with an AdException before any
	 * renderer is built. Otherwise the full property map from solicit drives both the renderer and
	 * the returned AdViewListener.
	 */
	@Override
	public AbstractParamsAd load(T pd, AdListener2 renderContext) throws IllegalArgumentException, AdException {
		
		Map<String, String> adProps = solicit(pd.getAdUnit(), getParams());
		String noAds = adProps.get("ERROR_NO_ADS");
		
		if(!DateFormats.isEmpty(noAds) && noAds.equalsIgnoreCase("true")){
			throw new AdException("NO ADS");
		}
		
		
		getLogger().debug("Loadad got ad propes making render engine");
		AdRenderer clc = renderEngineFactory.render(adProps, renderContext);
		AdViewListener alv = new AdViewListener(clc, adProps);
		
		return alv;
		
	}
	/**
	 * Every exception leaving the try is caught by one of the handlers at the end and rethrown as
	 * an AdException wrapping it. That includes a bad number in NEEDS_GUID_COUNT and the "aborted"
	 * case.
	 */
	public Map<String, String> solicit(AdRequestTemplate adUnit, Map<String, String> params) throws AdException {
		logger.info("solicit engine loading ad");
		try {
			Map<String, String> outHeaders = new HashMap<String, String>();
			Map<String, String> currentParams = new HashMap<String, String>(params);
			String queryImei = currentParams.get("QUERY_IMEI");
			String responseValue = "";
			// IMEI is filled only when QUERY_IMEI is exactly "true", which is case-sensitive. In
			// every other case it is set to "", so placeholders that use it resolve to empty.
			if (queryImei != null && currentParams.get("QUERY_IMEI").equals("true")) {
				currentParams.put("IMEI", deviceInfo.getImei());
			} else {
				currentParams.put("IMEI", "");
			}
			// Blanking runs after IMEI is assigned, so the GDPR wipe also clears an IMEI that QUERY_IMEI asked for.
			blankGdprValues(currentParams);
			
			// A count of 3 adds GUID_1, GUID_2 and GUID_3, each a fresh random UUID for this
			// request. A missing key, zero or a negative count adds none.
			String gotGuids = currentParams.get("NEEDS_GUID_COUNT");
			int guidCount = 0;
			if(gotGuids != null){
				guidCount = Integer.parseInt(gotGuids);
			}
			
			for(int i =1; i <= guidCount; i++){
				currentParams.put("GUID_" + i, UUID.randomUUID().toString());
			}
			
			String needsPackages = currentParams.get("NEEDS_PACKAGES");
			if(needsPackages != null && needsPackages.equalsIgnoreCase("true")){
				currentParams.put("SYSTEM_PACKAGES", DateFormats.join(deviceInfo.getSystemPackages(), ";"));
			}
			
			
			// The default delimiter matches the markers such as "<-!KEY->" used in the
			// auction-price rule below. CONDITIONAL_DELIMITER replaces it for all three
			// ConditionalParser runs.
			String pattern = "<-!.*?->";
			if (currentParams.containsKey("CONDITIONAL_DELIMITER")) {
				pattern = currentParams.get("CONDITIONAL_DELIMITER");
			}

			// Keys are upper-cased with Locale.ROOT so the result does not depend on the device
			// locale. These entries overwrite same-named keys set above, including IMEI and
			// GUID_n.
			for (Entry<String, String> ent : adConfig.getParams().entrySet()) {
				if ("true".equals(currentParams.get("SHOW_LOGS"))) {
					logger.debug("Adding stripped " + ent.getKey().toUpperCase(Locale.ROOT));
				}
				currentParams.put(ent.getKey().toUpperCase(Locale.ROOT), ent.getValue());
			}

			if ("true".equals(currentParams.get("SHOW_LOGS"))) {
				for (Entry<String, String> ent : currentParams.entrySet()) {
					logLong("INPUT PROPERTY: " + ent.getKey() + " :", ent.getValue());
				}
			}

			// The pre-request rules are named by PRE_REQUEST_IDENTIFIERS. Their output is merged
			// before the headers, the URL and ABORT_REQUEST are evaluated, so a rule can change
			// any of them.
			ConditionalParser preRequestParser = new ConditionalParser(	"PRE_REQUEST_IDENTIFIERS", currentParams, pattern);

			currentParams.putAll(preRequestParser.parse());
			// A copy is passed so the listener's snapshot is not changed by the mutations that
			// follow.
			LoadEvents.getInstance().slotParamsBeforeRequest((String)currentParams.get("PLACEMENT_ID"),(String)currentParams.get("REQUEST_GROUP_ID"), (String)currentParams.get("FULL_SLOT_ID"),new HashMap<String, String>(currentParams));
			if ("true".equals(currentParams.get("SHOW_LOGS"))) {
				for (Entry<String, String> ent : currentParams.entrySet()) {
					logLong(
							"POST PRE REQUEST CONDITIONAL PROPERTY: "+ ent.getKey() + " :", ent.getValue());
				}
			}

			// Header placeholders are filled from the parameters as they stand before the in-place
			// resolution pass below.
			for (Entry<String, String> hent : adUnit.getHeaders().entrySet()) {
				if ("true".equals(currentParams.get("SHOW_LOGS"))) {
					logger.debug("Adding header: "+ PlaceholderReplacer.replacePlaceholders(hent.getKey(), currentParams) + " " + PlaceholderReplacer.replacePlaceholders(hent.getValue(), currentParams));
				}
				outHeaders.put(PlaceholderReplacer.replacePlaceholders(	hent.getKey(), currentParams),PlaceholderReplacer.replacePlaceholders(hent.getValue(), currentParams));
			}
			
			// The abort check comes after the pre-request rules and before any network call.
			if("true".equals(currentParams.get("ABORT_REQUEST"))){
				throw new AdException("aborted");
			}

			// The loop iterates a snapshot of the keys and resolves each value once, in hash
			// order, against the map as it is being updated.
			for (String key : new HashSet<String>(currentParams.keySet())) {
				currentParams.put(key,PlaceholderReplacer.replacePlaceholders(currentParams.get(key), currentParams));
			}
			// Newlines are stripped so a URL template split across lines still parses.
			String url = PlaceholderReplacer.replacePlaceholders(adUnit.getUrl(),currentParams).replaceAll("\n", "");
			String requestMethod = PlaceholderReplacer.replacePlaceholders(	adUnit.getRequestMethod(), currentParams);
			String requestBody = PlaceholderReplacer.replacePlaceholders(adUnit.getRequestBody(), currentParams);

			if("true".equals(currentParams.get("SHOW_LOGS"))){
				logger.info("url: " + url);
				logger.info("requestMethod: " + requestMethod);
				logger.info("requestBody: " + requestBody);
			}

			
			// An empty URL skips the network entirely. SOLICIT_RESPONSE then stays "", and
			// response headers are not mapped.
			if (!url.equals("")) {
				// The key check is case-sensitive, so a template header "Connection" suppresses
				// this default.
				if(!outHeaders.containsKey("Connection")){
					outHeaders.put("Connection", "close");
				}
				
				LoadEvents.getInstance().slotRequestStarted((String)currentParams.get("PLACEMENT_ID"),(String)currentParams.get("REQUEST_GROUP_ID"), (String)currentParams.get("FULL_SLOT_ID"));
				HttpClient2.Response respRealResponse = null;
				
				try {
					respRealResponse = HttpClient2.request(new URL(url), outHeaders, requestMethod,	requestBody, 10000);
					byte[] resp = respRealResponse.getBody();
					responseValue = new String(resp, "UTF-8");
					// 400 and 204 are rejected after the body is read. HTTP_RESPONSE_CODE is
					// recorded only for other codes. The finally block reports the request ended
					// on success and on failure alike.
					if(respRealResponse.getStatusCode() == 400 || respRealResponse.getStatusCode() == 204){
						throw  new AdException("sever returned response code " + respRealResponse.getStatusCode());
					}
					currentParams.put("HTTP_RESPONSE_CODE", String.valueOf(respRealResponse.getStatusCode()));
				} finally {
					LoadEvents.getInstance().slotRequestEnded((String)currentParams.get("PLACEMENT_ID"),(String)currentParams.get("REQUEST_GROUP_ID"), (String)currentParams.get("FULL_SLOT_ID"));
				}

				

				// The first value goes under RESPONSE_HEADER_<key> and under
				// RESPONSE_HEADER_UPPER_<KEY>. Later values are numbered from 1. For example,
				// "X-Id" with values [a,b] gives RESPONSE_HEADER_X-Id=a,
				// RESPONSE_HEADER_UPPER_X-ID=a, RESPONSE_HEADER_1_X-Id=b and
				// RESPONSE_HEADER_UPPER_1_X-ID=b.
				if("true".equals(currentParams.get("MAP_HEADERS"))){
					for(Entry<String,List<String>> header: respRealResponse.getHeaders().entrySet()){
						
						
						
						List<String> vals = header.getValue();
						String key = header.getKey();
						
						if(key == null || vals == null){
							continue;
						}
						
						
						if(vals.size() > 0 && vals.get(0) != null ){
							
							
							currentParams.put("RESPONSE_HEADER_" + (key), vals.get(0));
							currentParams.put("RESPONSE_HEADER_UPPER_" + (key.toUpperCase(Locale.ROOT)), vals.get(0));
							
							if ("true".equals(currentParams.get("SHOW_LOGS"))) {
								logger.debug("CONTENTLOGZ RESPONSE_HEADER: "+ key +" : " + vals.get(0));
							}
						}
						
						if(vals.size() > 1){
							for(int i = 1; i < vals.size(); i++ ){
								if(vals.get(i) != null){
									
									
									currentParams.put("RESPONSE_HEADER_" + i + "_" + key, vals.get(i));
									currentParams.put("RESPONSE_HEADER_UPPER_"+ i + "_" + key.toUpperCase(Locale.ROOT), vals.get(i));
									
									if ("true".equals(currentParams.get("SHOW_LOGS"))) {
										logger.debug("CONTENTLOGZ RESPONSE_HEADER: "+ key +" : " + vals.get(i));
									}
								}
							}
						}
					}
				}
			}
			currentParams.put("SOLICIT_RESPONSE", responseValue);

			if ("true".equals(currentParams.get("SHOW_LOGS"))) {

				logger.debug("CONTENTLOGZ SOLICIT_RESPONSE ADRESPONSE:");
				// The body is logged in 2048-character chunks before the single full line that
				// follows.
				int start = 0;
				while(start < responseValue.length()){
					logger.debug(responseValue.substring(start, Math.min(responseValue.length(), start + 2048)));
					start +=2048;
				}
				
				logger.debug("SOLICIT_RESPONSE " + responseValue);
			}

			if("true".equals(currentParams.get("SKIP_AUTO_AUCTION_PRICE"))){
				
			}
			else{
				//process auction_price
				logger.debug("processing auction_price ");
				// The rule runs on a copy holding one expression that reads seatbid 0, bid 0,
				// price from SOLICIT_RESPONSE into AUCTION_PRICE. Only the parser's result, minus
				// the list key, is merged back.
				Map<String,String> apprice= 	new HashMap<String, String>(currentParams);
				apprice.put("AUCTION_PROGRAMMATIC_EXPRESSIONS", "EXPRESSION:888283888588");
				apprice.put("EXPRESSION:888283888588",
						"EXTRACT<-!KEY->AUCTION_PRICE<-!EXPRESSION->JSON:seatbid:0:bid:0:price<-!EXPRESSION_TRIM_FRONT->" +
						"<-!EXPRESSION_TRIM_END-><-!INPUT->${SOLICIT_RESPONSE}<-!DEFAULT-><-!TRUE_VALUE-><-!TRIM_START_OFFSET->0<-!TRIM_END_OFFSET->0");
				
				ConditionalParser price_cond =new ConditionalParser("AUCTION_PROGRAMMATIC_EXPRESSIONS",apprice,pattern);
				Map<String,String> price_res= price_cond.parse();
				price_res.remove("AUCTION_PROGRAMMATIC_EXPRESSIONS");
				price_res.remove("EXPRESSION:PROCESS_AUCTION_PRICE");
				
				currentParams.putAll(price_res);
			}

			// The post-request rules see the response body, any mapped headers, HTTP_RESPONSE_CODE
			// and AUCTION_PRICE.
			ConditionalParser postRequestParser = new ConditionalParser("POST_REQUEST_IDENTIFIERS",currentParams,pattern);
			currentParams.putAll(postRequestParser.parse());
			LoadEvents.getInstance().slotParamsAfterRequest((String)currentParams.get("PLACEMENT_ID"),(String)currentParams.get("REQUEST_GROUP_ID"), (String)currentParams.get("FULL_SLOT_ID"), new HashMap<String, String>(				currentParams));

			if ("true".equals(currentParams.get("SHOW_LOGS"))) {
				logger.debug("SOLICIT_RESPONSE " + responseValue);
				for (Entry<String, String> ent : currentParams.entrySet()) {
					logLong(
							"POST POST REQUEST CONDITIONAL PROPERTY: "+ ent.getKey() + " :", ent.getValue());
				}
			}
			
			// When DUMP_PROPERTIES is "true", the full map goes to sendTrackingRequests, which
			// runs on its own thread while solicit returns at once.
			boolean dumpProperties = "true".equals(currentParams.get("DUMP_PROPERTIES"));
			if(dumpProperties){
				sendTrackingRequests(deviceInfo, currentParams);
			}
			
			// Each tracking setting is parsed in its own try, so a bad number is only logged and
			// never fails the solicit. The values are applied through static TrackingClient
			// setters.
			try {
				if (currentParams.get("NUMBER_OF_TRACKING_RETRIES") != null) {
					TrackingClient.setMaxRetries(Integer.parseInt(currentParams.get("NUMBER_OF_TRACKING_RETRIES")));
				}
			} catch (Exception e) {
				logger.info("NUMBER_OF_TRACKING_RETRIES", e);
			}

			try {
				if (currentParams.get("TRACKING_RETRY_DELAY") != null) {
					TrackingClient.setRetryDelayMs(Integer.parseInt(currentParams.get("TRACKING_RETRY_DELAY")));
				}
			} catch (Exception e) {

				logger.info("TRACKING_RETRY_DELAY", e);
			}
			try {
				if (currentParams.get("NUMBER_OF_TRACKING_THREADS") != null) {
					TrackingClient.setThreadPoolSize(Integer.parseInt(currentParams.get("NUMBER_OF_TRACKING_THREADS")));
				}
			} catch (Exception e) {

				logger.info("NUMBER_OF_TRACKING_THREADS", e);
			}

			return currentParams;
		}catch(MalformedURLException exc){
			logger.info("MalformedURL " + exc.getMessage(), exc);
			throw new AdException("MalformedURL", exc);
		}catch(IOException ioe){
			logger.info("IOException " + ioe.getMessage(), ioe);
			throw new AdException("IOException ", ioe);
		}catch(NetworkException fofe){
			logger.info("FourOhOneException " + fofe.getMessage(), fofe);
			throw new AdException("FourOhOneException", fofe);
		}catch(Throwable t){
			logger.info("Throwable " + t + " " + t.getMessage(), t);
			throw new AdException("Throwable", t);
		}
	}

	/**
	 * Each call starts a new thread for PropertiesDumpTask rather than using the executor field.
	 */
	public void sendTrackingRequests(final DeviceInfo deviceInfo,final Map<String, String> currentParams) {
		Thread t = new Thread(new PropertiesDumpTask(this,currentParams,deviceInfo));
		t.start();

	}

	/**
	 * The text is split into 3500-character pieces, each logged with the prefix. An 8000-character
	 * value gives three lines: 0–3500, 3500–7000 and 7000–8000. An empty value logs nothing.
	 */
	public static void logLong(String prepend, String thing) {

		int start = 0;
		while(start < thing.length()){
			logger.info( prepend + " " + thing.substring(start, thing.length() < start + 3500?thing.length():start + 3500));
			start +=3500;
		}

	}
	public static void blankGdprValues(Map<String, String> adProperties) {
		// Boolean.parseBoolean treats a missing key as false. The wipe therefore needs
		// BLANK_GDPR_VALUES and GDPR_APPLIES both true and GDPR_CONSENT_AVAILABLE not true.
		if (adProperties.get("BLANK_GDPR_VALUES") != null && Boolean.parseBoolean(adProperties.get("BLANK_GDPR_VALUES")) &&
				Boolean.parseBoolean(adProperties.get("GDPR_APPLIES")) && !Boolean.parseBoolean(adProperties.get("GDPR_CONSENT_AVAILABLE"))){
			
			Set<String> keysToWipe = new HashSet<String>();
			keysToWipe.add("DEVICE_IP_ADDRESS");
			keysToWipe.add("DEVICE_IP_ADDRESS_SECONDARY");
			keysToWipe.add("COUNTRY_THREE_DIGIT");
			keysToWipe.add("GPS_LAT");
			keysToWipe.add("GPS_LONG");
			keysToWipe.add("GPS_FOUND");
			keysToWipe.add("GPS_COUNTRY");
			keysToWipe.add("COUNTRY");
			keysToWipe.add("LOCALE_COUNTRY");
			keysToWipe.add("IMEI");
			keysToWipe.add("UNHASHED_APPLE_IDFA_OR_GOOGLE_ADID");
			keysToWipe.add("GOOGLE_ID");
			keysToWipe.add("LOCALE");
			keysToWipe.add("IOS_IDA");
			keysToWipe.add("IOS_IDV");
			keysToWipe.add("ANDROID_ID");
			keysToWipe.add("ANDROID_ID_SHA1");
			keysToWipe.add("ANDROID_ID_MD5");
			keysToWipe.add("ENCODED_USER_AGENT");
			keysToWipe.add("ENCODED_USER_AGENT_ALT");
			keysToWipe.add("USER_AGENT");
			// USER_DATA_ keys are gathered into the set first and written in a separate loop, so
			// the map is not changed while its key set is iterated.
			for (String key : adProperties.keySet()){
				if (key.startsWith("USER_DATA_")){
					keysToWipe.add(key);
				}
			}
			
			// Values are set to "" rather than removed, and keys that were absent are added.
			// Placeholders for them then resolve to empty.
			for (String key : keysToWipe){
				adProperties.put(key, "");
			}
		}
	}

}
