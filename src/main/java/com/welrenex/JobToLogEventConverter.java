/*
 * Turns an AdCacheEntry into a LogEvent. It builds four named params from the entry and takes the
 * trigger id, params and priority from the entry's source.
 */
package com.welrenex;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the log event of an AdCacheEntry.
 */
public class JobToLogEventConverter implements JobResolver<AdCacheEntry> {

	@Override
	public LogEventRequest.LogEvent resolve(AdCacheEntry job) {
		List<LogEventRequest.LogParam> params = new ArrayList<>();
		params.add(new LogEventRequest.LogParam("PartnerAdSourceId", String.valueOf(job.getSource().getId())));
		params.add(new LogEventRequest.LogParam("ImageUrl", job.getImageUrl()));
		params.add(new LogEventRequest.LogParam("Title", job.getTitle()));
		// Width 320 and height 50 give "320x50@" followed by the density.
		params.add(new LogEventRequest.LogParam("Size", job.getWidth() + "x" + job.getHeight() + "@" + job.getDensity()));
		// The entry's timestamp is converted through LogEventRequest.time.
		return new LogEventRequest.LogEvent(params, job.getSource().getTriggerId(), LogEventRequest.time(job.getTimestamp()),
				20, job.getSource().getParams(), job.getSource().getPriority());
	}
}
