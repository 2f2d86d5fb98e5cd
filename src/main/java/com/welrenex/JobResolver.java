/*
 * Maps a serializable job to the log event that represents it.
 */
package com.welrenex;

public interface JobResolver<JobType extends SerializableValue> {

    LogEventRequest.LogEvent resolve(JobType job);

}
