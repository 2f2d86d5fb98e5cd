/*
 * Converts a triggered job into a log event with a UTC timestamp and with the triggering event id
 * as its single parameter.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class JobRequestBuilder implements JobResolver<TriggeredJob> {

    public static final Logger2 log = LoggerFactory.getLogger(JobRequestBuilder.class);
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * The formatters are static, so each construction sets the same shared pair to UTC again.
     */
    public JobRequestBuilder() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public LogEventRequest.LogEvent resolve(TriggeredJob je) {

        log.info("Starting requested job");

        String timestamp;
        Date date = new Date(je.getTimestamp());
        // Date and time are formatted separately and then joined; a timestamp of 0 gives
        // "1970-01-01T00:00:00Z".
        timestamp = dateFormat.format(date) + "T" + timeFormat.format(date) + "Z";

        List<LogEventRequest.LogParam> lp = new ArrayList<>();
        // The id is sent as its decimal string.
        lp.add(new LogEventRequest.LogParam("AdTriggeringEventId", String.valueOf(je.getTriggeringEventId())));

        return new LogEventRequest.LogEvent(lp, je.getName(), timestamp, 1, CoreValues.getCV(), CoreValues.getPI());

    }

}
