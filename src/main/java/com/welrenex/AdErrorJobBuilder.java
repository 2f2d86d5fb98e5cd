/*
 * Turns a reward event into a log event. The partner source id and the ad type go in as params,
 * and the trigger id, params string and priority are read from the event's source config.
 */
package com.welrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the log event of an AdRewardEvent.
 */
public class AdErrorJobBuilder implements JobResolver<AdRewardEvent> {

	@Override
	public LogEventRequest.LogEvent resolve(AdRewardEvent job) {
		List<LogEventRequest.LogParam> params = new ArrayList<>();
		params.add(new LogEventRequest.LogParam("PartnerAdSourceId", String.valueOf(job.source.getId())));
		params.add(new LogEventRequest.LogParam("AdTypeId", String.valueOf(job.adType)));
		// The event time goes through LogEventRequest.time, and 22 is the fixed code given to
		// every event this builder makes.
		return new LogEventRequest.LogEvent(params, job.source.getTriggerId(), LogEventRequest.time(job.time), 22,
				job.source.getParams(), job.source.getPriority());
	}
}
