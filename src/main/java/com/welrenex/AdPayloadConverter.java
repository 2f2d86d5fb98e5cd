package com.welrenex;

/**
 * String to {@link AdPayload} converter.
 */
public class AdPayloadConverter implements Converter<String, AdPayload> {

    /**
     * Class logger.
     */
    public static final Logger2 log = LoggerFactory.getLogger(AdPayloadConverter.class);

    /**
     * Provides means of conversion from string to {@link AdPayload}.
     *
     * @param source Object string representation.
     * @return Destination object.
     * @throws EncodingException Thrown if it is not possible to convert source instance
     *                                       to destination type.
     */
    @Override
    public AdPayload convert(final String source) throws EncodingException {
        try {
            // All four fields are read. Any WrappedRuntimeException becomes an EncodingException;
            // the cause is logged but not attached.
            final JsonObjectWrapper o = new JsonObjectWrapper(source);

            final int sequence = o.getInt("sequence");
            final long time = o.getLong("time");

            final int launchType = o.getInt("launchType");
            final String placementID = o.getString("placementID");


            // The AdPayload constructor takes time before sequence, unlike the order the fields
            // are read above.
            return new AdPayload(time, sequence, launchType, placementID);
        } catch (final WrappedRuntimeException e) {
            log.error("ERROR:", e);
            throw new EncodingException("Failed to convert");
        }
    }

    /**
     * Provides means of conversion from {@link AdPayload} to its string representation.
     *
     * @param source Source object.
     * @return Object string representation.
     * @throws EncodingException Thrown if it is not possible to convert source instance
     *                                       to destination type.
     */
    @Override
    public String convertBack(final AdPayload source) throws EncodingException {
        try {
            final JsonObjectWrapper o = new JsonObjectWrapper();

            // These keys must match the names read in convert, so that a round trip restores every
            // field.
            o.put("sequence", source.getSequence());
            o.put("time", source.getTime());
            o.put("placementID", source.getPlacementId());
            o.put("launchType", source.getLaunchType());

            
            
            return o.toString();
        } catch (final WrappedRuntimeException e) {
            log.error("ERROR:", e);
            // As in convert, the cause is logged here and not chained.
            throw new EncodingException("Failed to convert");
        }
    }
}
