/*
 * Turns an AdMetadata into a LogEventRequest.LogEvent made of a UTC timestamp string, five named
 * string parameters and several metadata values passed straight to the event constructor.
 */
package com.welrenex;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ImpressionEventBuilder implements JobResolver<AdMetadata> {

    public static final Logger2 log = LoggerFactory.getLogger(ImpressionEventBuilder.class);
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    public ImpressionEventBuilder() {
        // The shared static formats are switched to UTC so the text matches the "Z" suffix added
        // in resolve(); each new instance sets them again.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static int toTypeId(AdPlacement format) {
        format.ordinal();
        return 2;
    }

    @Override
    public LogEventRequest.LogEvent resolve(AdMetadata meta) {
        log.trace("logevent Starting impression job");
        // The event time is the metadata's expiry time, read as epoch milliseconds.
        Date eventDate = new Date(meta.getExpiryTime());

        // Two formats are joined around "T"; for example, 0 ms gives "1970-01-01" + "T" +
        // "00:00:00" + "Z", which is "1970-01-01T00:00:00Z".
        String impressionTimeDate = dateFormat.format(eventDate) + "T" + timeFormat.format(eventDate) + "Z";

        List<LogEventRequest.LogParam> params = new ArrayList<>();
        params.add(new LogEventRequest.LogParam("PartnerAdSourceId", String.valueOf(meta.getAdFormat().getId())));
        params.add(new LogEventRequest.LogParam("AdTriggeringEventId", String.valueOf(meta.getMaxLoads())));
        params.add(new LogEventRequest.LogParam("AdTypeId", String.valueOf(meta.getSequence())));
        params.add(new LogEventRequest.LogParam("AdSourceId", String.valueOf(meta.getAdUnitId())));
        // Priorities are joined with commas and no spaces, so [3, 1, 2] becomes "3,1,2", and an
        // empty list gives an empty value.
        params.add(new LogEventRequest.LogParam("AdTypePriorityList", android.text.TextUtils.join(",", meta.getAdFormat().getPriorities())));
        LogEventRequest.LogEvent ret = new LogEventRequest.LogEvent(params, meta.getWeight(), impressionTimeDate, 18, meta.getNetworkName(), meta.getPriority());
        log.trace("logevent made impression event " + ret);
        return ret;

    }
}
