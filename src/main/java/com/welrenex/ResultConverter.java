/*
 * Converts an ad result to and from a JSON string, nesting the termination type as an object that
 * a TerminationConverter reads and writes. A WrappedRuntimeException in either direction is logged
 * and replaced by an EncodingException carrying only a fixed message.
 */
package com.welrenex;

public class ResultConverter implements Converter<String, AdResult>{

	public static final Logger2 log = LoggerFactory.getLogger(ResultConverter.class);
	
	public final TerminationConverter terminationConverter = new TerminationConverter();
	
	@Override
	public AdResult convert(final String input) throws EncodingException {

		
		try {
			JsonRecord record=new JsonRecord(input);
			
			
			int sequence = record.getInt("sequence");
			
			long timestamp = record.getLong("time");
			
			int adType = record.getInt("adType");
			
			int pi = record.getInt("pi");
			
			String cv = record.getString("cv");
			
			String placementId= record.getString("placementID");
			
			JsonRecord termination=record.getObject("terminationType");
			
			// The nested record is turned back into text because the termination converter takes a
			// JSON string, not a record.
			AdConfig2 termType = terminationConverter.convert(termination.toString());

			return new AdResult(termType, timestamp, sequence, adType, pi, cv, placementId);

		} catch (WrappedRuntimeException e) {
			log.error("ERROR:", e);
			throw new EncodingException("Failed to convert");
		}
	}

	
	@Override
	public String convertBack(final AdResult value) throws EncodingException {

		try {
			
			JsonRecord record=new JsonRecord();

			record.put("sequence", value.getSequence());
			
			record.put("time", value.getTime());
			
			record.put("adType", value.getAdType());
			
			// Formatting to a string and reparsing into a record makes the termination type nest
			// as a JSON object instead of a quoted string.
			record.put("terminationType", new JsonRecord(terminationConverter.format(value.getTerminationType())));
			
			record.put("pi", value.getPi());
			
			record.put("placementID", value.getPlacementId());
					
			record.put("cv", value.getCv());
			
			return record.toString();
			
		} catch (WrappedRuntimeException e) {
			log.error("ERROR:", e);
			throw new EncodingException("Failed to convert");
		}
	}

}
