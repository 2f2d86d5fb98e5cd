/*
 * Loads an ad in up to two network steps and then renders it. load first solicits properties for
 * the ad unit. Unless those properties say to skip it, it then fetches the REDIRECT URL, stores
 * the response body, and merges the properties a ConditionalParser extracts from it back into the
 * same map. The final map goes to the render engine, and the result is an AdViewListener over that
 * renderer and map.
 */
package com.welrenex;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class RedirectingAdLoader extends AdSolicitor<PendingAdRequest>{
	public static final Logger2 log = LoggerFactory.getLogger(RedirectingAdLoader.class);
	public RedirectingAdLoader(DeviceInfo info,Map<String, String> params, RenderTypeDispatcher dispatcher, PendingAdRequest pendingAdRequest, ExecutorService runnableExecutor) {
		super(info,params,dispatcher,pendingAdRequest,runnableExecutor);
	}

	@Override
	public AbstractParamsAd load(final PendingAdRequest adRequest, final AdListener2 loadAdCall) throws IllegalArgumentException,AdException {
		Map<String,String> data = solicit(adRequest.getAdUnit(),getParams());
		String noadsStr = data.get("ERROR_NO_ADS");
		// An ERROR_NO_ADS value of "true", in any case, stops the load here, before any redirect
		// request.
		if(!DateFormats.isEmpty(noadsStr) && noadsStr.equalsIgnoreCase("true")){
			throw new HighlanderException("NO ADS");
		}
		try {
			// Any SKIP_REDIRECT value other than exactly "true" (case matters here), or no value
			// at all, performs the redirect.
			if(!"true".equals(data.get("SKIP_REDIRECT"))){
				Map<String, String> redirectHeaders = new HashMap<String,String>();
				redirectHeaders.put("Connection", "close");
				String redirectResponse = HttpClient2.get(new URL(data.get("REDIRECT")), redirectHeaders);
				log.debug("LOADADCALL REQUEST URL: " + new URL(data.get("REDIRECT")));
				log.debug("LOADADCALL REQUEST HEADERS: " + Arrays.toString(redirectHeaders.entrySet().toArray()));
				log.debug("LOADADCALL RESPONSE: " + redirectResponse);
				data.put("REDIRECT_RESPONSE", redirectResponse);
				// Default split pattern for the conditional parser; a CONDITIONAL_DELIMITER
				// property replaces it.
				String textToSplit = "<-!.*?->";
				if(data.containsKey("CONDITIONAL_DELIMITER")){
					textToSplit = data.get("CONDITIONAL_DELIMITER");
				}
				for(Map.Entry<String,String> prop : data.entrySet()){
					log.debug("INPUT PROPERTY: " + prop.getKey() + " : " + prop.getValue());
				}
				Map<String, String> redirectConditionalProcessedMap = new ConditionalParser("REDIRECT_IDENTIFIERS", data, textToSplit).parse();
				// putAll lets parsed values overwrite solicited keys with the same name.
				data.putAll(redirectConditionalProcessedMap);
				
				for(Map.Entry<String,String> prop : data.entrySet()){
					log.debug("POST REDIRECT CONDITIONAL PROPERTY: " + prop.getKey() + " : " + prop.getValue());
				}
				
				
			}
			AdRenderer render = renderEngineFactory.render(data, loadAdCall);
			return new AdViewListener(render, data);
		} catch (MalformedURLException e) {
			log.error("ERROR:",e);
			throw new HighlanderException("malformed");
		} catch (NetworkException g) {
			log.error("ERROR:",g);
			throw new HighlanderException("FourOhOneException");
		} catch (IOException e) {
			log.error("ERROR:",e);
			throw new HighlanderException("FourOhOneException 2");
		}
	}

}
