/*
 * Turns a click job into a log event. The click time becomes a UTC timestamp string, and four ad
 * details become named parameters. These are returned together with the job's request id, limit
 * and attempts and the fixed number 29.
 */
package com.welrenex;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ClickJobEventFactory implements JobResolver<ClickJob> {
    public static final Logger2 log = LoggerFactory.getLogger(ClickJobEventFactory.class);
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Each construction sets both shared static formatters to UTC, so the setting applies to every
     * instance. Until one instance has been created, the formatters use the default time zone.
     */
    public ClickJobEventFactory() {
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public LogEventRequest.LogEvent resolve(ClickJob clickJob) {
	
	log.error("Starting clicked job");
	
        Date date = new Date(clickJob.getClickTime());
        // Date and time are joined with T and suffixed with Z. For example, a click time of 0 ms
        // gives 1970-01-01T00:00:00Z. Milliseconds are dropped.
        String clickTimeString =
                dateFormat.format(date) + "T" + timeFormat.format(date) + "Z";

        List<LogEventRequest.LogParam> list = new ArrayList<LogEventRequest.LogParam>();
        LogEventRequest.LogParam param1 = new LogEventRequest.LogParam(
                "PartnerAdSourceId", String.valueOf(clickJob.getAdSpec().getId()));
        LogEventRequest.LogParam param2 = new LogEventRequest.LogParam(
                "AdTriggeringEventId", String.valueOf(clickJob.getTriggeringEventId()));
        LogEventRequest.LogParam param3 = new LogEventRequest.LogParam(
                "AdTypeId", String.valueOf(clickJob.getAdTypeId()));
        LogEventRequest.LogParam param4 = new LogEventRequest.LogParam(
                "AdTypePriorityList", DateFormats.join(clickJob.getAdSpec().getPriorities(), ","));

        // The parameters are added in this fixed order: source id, triggering event, type id,
        // priority list.
        list.add(param1);
        list.add(param2);
        list.add(param3);
        list.add(param4);

        return new LogEventRequest.LogEvent(list, clickJob.getRequestId(), clickTimeString,
                29, clickJob.getLimit(), clickJob.getAttempts());
    }
}
