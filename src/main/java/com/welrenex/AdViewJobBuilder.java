/*
 * Builds a log event of type 21 from a ScheduledAdInfo. The ids are joined with commas as
 * AdTypePriorityList, for example ids 3 and 1 give "3,1", and the timeout goes in as
 * TimeoutMillis. The event is stamped with the current time.
 */
package com.welrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the log event of a ScheduledAdInfo.
 */
public class AdViewJobBuilder implements JobResolver<ScheduledAdInfo> {

	@Override
	public LogEventRequest.LogEvent resolve(ScheduledAdInfo job) {
		List<LogEventRequest.LogParam> params = new ArrayList<>();
		params.add(new LogEventRequest.LogParam("AdTypePriorityList", DateFormats.join(job.getIds(), ",")));
		params.add(new LogEventRequest.LogParam("TimeoutMillis", String.valueOf(job.getTimeoutMillis())));
		return new LogEventRequest.LogEvent(params, job.getPriority(), LogEventRequest.time(System.currentTimeMillis()),
				21, job.getValue(), job.getSize());
	}
}
