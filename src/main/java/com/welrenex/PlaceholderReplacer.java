/*
 * Fills time placeholders in tracking paths. The constructor reads each placeholder token from
 * params. markStart records when playback began, and replacePlaceholders substitutes the current
 * time, the clock's playback time, the start time and the time since start. The static overload
 * does a separate ${KEY} substitution from a map.
 */
package com.welrenex;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class PlaceholderReplacer {

	public final static Logger2 log = LoggerFactory.getLogger(PlaceholderReplacer.class);
	
	/**
	 * Supplies the current playback position in milliseconds; a call may throw EncodingException.
	 */
	public final ThrowingSupplier<Long> clock;
	
	public final String playbackTimeMsPlaceholder;
	
	public final String playbackTimeSPlaceholder;
	
	public final String startTimeMsPlaceholder;
	
	public final String startTimeSPlaceholder;
	
	public final String unixTimeMsPlaceholder;
	
	public final String timeSinceStartMsPlaceholder;
	
	public final String timeSinceStartSPlaceholder;
	
	/**
	 * A blank or missing param falls back to a fixed token. Every field is therefore non-null,
	 * which replaceAll needs. The tokens are used as regular expressions, so regex metacharacters
	 * in a param act as a pattern.
	 */
	public PlaceholderReplacer(Map<String,String> params,ThrowingSupplier<Long> clock){
		this.clock = clock;
		
		if (!DateFormats.isBlank(params.get("UNIX_TIME_MS_PLACEHOLDER"))) {
			unixTimeMsPlaceholder = params.get("UNIX_TIME_MS_PLACEHOLDER");
		} else {
			unixTimeMsPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
		if (!DateFormats.isBlank(params.get("PLAYBACK_TIME_MS_PLACEHOLDER"))) {
			playbackTimeMsPlaceholder = params.get("PLAYBACK_TIME_MS_PLACEHOLDER");
		} else {
			playbackTimeMsPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
		if (!DateFormats.isBlank(params.get("PLAYBACK_TIME_S_PLACEHOLDER"))) {
			playbackTimeSPlaceholder = params.get("PLAYBACK_TIME_S_PLACEHOLDER");
		} else {
			playbackTimeSPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
		if (!DateFormats.isBlank(params.get("START_TIME_MS_PLACEHOLDER"))) {
			startTimeMsPlaceholder = params.get("START_TIME_MS_PLACEHOLDER");
		} else {
			startTimeMsPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
		if (!DateFormats.isBlank(params.get("START_TIME_S_PLACEHOLDER"))) {
			startTimeSPlaceholder = params.get("START_TIME_S_PLACEHOLDER");
		} else {
			startTimeSPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
		if (!DateFormats.isBlank(params.get("TIME_SINCE_START_MS_PLACEHOLDER"))) {
			timeSinceStartMsPlaceholder = params.get("TIME_SINCE_START_MS_PLACEHOLDER");
		} else {
			timeSinceStartMsPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
		if (!DateFormats.isBlank(params.get("TIME_SINCE_START_S_PLACEHOLDER"))) {
			timeSinceStartSPlaceholder = params.get("TIME_SINCE_START_S_PLACEHOLDER");
		} else {
			timeSinceStartSPlaceholder = "aksaldsdaskmdlasdmslkdmalkmdslaksmlUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERUNDEFINED_PLACEHOLDERamslksamdlasmd";
		}
		
	}
	
	/**
	 * Zero means markStart has not been called.
	 */
	public long playbackStartMs = 0;
	
	public void markStart(){
		playbackStartMs = System.currentTimeMillis();
	}
	
	
	public String replacePlaceholders(String path){
		
		// Null passes through unchanged, and replaceAllPlaceholders relies on this.
		if (path == null){
			return path;
		}
		
		path=path.replaceAll(unixTimeMsPlaceholder, String.valueOf(System.currentTimeMillis()));
		
		long playbackTime;
		
		try {
			// If the clock throws, only the two playback placeholders stay unreplaced; the rest
			// are still filled.
			playbackTime = clock.get();
			
			path=path.replaceAll(playbackTimeMsPlaceholder, String.valueOf(playbackTime));
			// Integer division truncates, so 12345 ms becomes 12 s.
			path=path.replaceAll(playbackTimeSPlaceholder, String.valueOf(playbackTime/1000));
			
		} catch (final EncodingException e) {
			log.error("ERROR", e);
		}
		
		// Each replacement reads the clock again, so values in one path can differ by a
		// millisecond. For example, with a start of 1000000 and a current time of 1004500, the
		// elapsed values are 4500 ms and 4 s.
		if (playbackStartMs!=0)
		{
			path = path.replaceAll(startTimeSPlaceholder, String.valueOf(playbackStartMs/1000))
					.replaceAll(startTimeMsPlaceholder, String.valueOf(playbackStartMs))
					.replaceAll(timeSinceStartMsPlaceholder, String.valueOf(System.currentTimeMillis()-playbackStartMs))
					.replaceAll(timeSinceStartSPlaceholder, String.valueOf((System.currentTimeMillis()-playbackStartMs)/1000));
		}else
		{
			// Before markStart, the start placeholders get the current time and both elapsed
			// placeholders get 0.
			path=path.replaceAll(startTimeSPlaceholder, String.valueOf(System.currentTimeMillis()/1000))
					.replaceAll(startTimeMsPlaceholder, String.valueOf(System.currentTimeMillis()))
					.replaceAll(timeSinceStartMsPlaceholder, String.valueOf(0))
					.replaceAll(timeSinceStartSPlaceholder, String.valueOf(0));
		}
		
		return path;
		
	}
	
	public Collection<String> replaceAllPlaceholders(Collection<String> paths){
		// A HashSet drops input order, and two paths that yield the same string collapse into one
		// entry.
		Collection<String> toRet = new HashSet<String>();
		
		for (String path:paths){
			toRet.add(replacePlaceholders(path));
		}
		
		return toRet;
	}
	
	/**
	 * Puts the value of each ${KEY} found in params in its place; unknown keys stay as they are.
	 */
	public static String replacePlaceholders(String template, Map<String, String> params) {
		if (template == null) {
			return null;
		}
		StringBuilder out = new StringBuilder();
		int from = 0;
		// The scan resumes after each closing brace. For example, a${X}b${Y} with X=1 gives
		// a1b${Y}.
		for (int start; (start = template.indexOf("${", from)) >= 0;) {
			int end = template.indexOf('}', start);
			if (end < 0) {
				// An opening ${ with no later } stops the scan, and the rest of the template is
				// appended as it is.
				break;
			}
			String value = params.get(template.substring(start + 2, end));
			out.append(template, from, start).append(value != null ? value : template.substring(start, end + 1));
			from = end + 1;
		}
		return out.append(template.substring(from)).toString();
	}

}
