/*
 * Sends queued analytics jobs to the server in batches through the JobQueue base class.
 * processBatch turns each job into a LogEvent using the resolver registered for the job's exact
 * class. It groups the events by the job's getValue() key and sends one LogEventRequest per key,
 * using the session and device ids cached for that key. The returned list holds the jobs treated
 * as done; onBatchFailed only logs how many failed.
 */
package com.welrenex;

import com.welrenex.engine.CoreValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Executor;

public class LogEventBatchRunner extends JobQueue<SerializableValue> {
    public static final Logger2 logger = LoggerFactory.getLogger(LogEventBatchRunner.class);

    public final Callback2<Void, String> resultCallback;
    public final KeyedCache<String, PropertyStore.Holder> responseCache;

    public final RemoteApi client;
    /**
     * Looked up by exact runtime class through job.getClass(), so a subclass of a registered type
     * finds no resolver.
     */
    public final Map<Class<? extends SerializableValue>, JobResolver<?>> jobHandlers = new HashMap<>();

    public LogEventBatchRunner(
            final Executor externalExecutor,
            Queue<SerializableValue> queue,
            RemoteApi client,
            KeyedCache<String, PropertyStore.Holder> responseCache,
            Callback2<Void, String> resultCallback

    ) {
        // These arguments go to JobQueue unchanged; (int)(0.75 * 1000) evaluates to 750.
        super(
                queue,
                1,
                (int) (0.75 * 1000),
                25,
                externalExecutor,
                true) ;
        jobHandlers.put(AdMetadata.class, new ImpressionEventBuilder());
        jobHandlers.put(TriggeredJob.class,new JobRequestBuilder());
        jobHandlers.put(AdCacheEntry.class, new JobToLogEventConverter());
        jobHandlers.put(ScheduledAdInfo.class, new AdViewJobBuilder());
        jobHandlers.put(AdRewardEvent.class, new AdErrorJobBuilder());
        jobHandlers.put(ClickJob.class, new ClickJobEventFactory());

        this.resultCallback = resultCallback;
        this.responseCache = responseCache;
        this.client = client;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() throws JobException {
    }

    @Override
    public List<SerializableValue> processBatch(List<SerializableValue> batch) throws JobException {
        List<SerializableValue> ret = new ArrayList<>();

        // In demo mode every job is returned as done and no request is sent.
        if (CoreValues.isDemoMode()) {
            return batch;
        }

        try {
            logger.info("Starting logevent batched jobs " + batch.size());

            // group jobs by key
            Map<Object, List<LogEventRequest.LogEvent>> resolvedJobs = new HashMap<>();
            Map<Object, List<SerializableValue>> originalJobs =  new HashMap<>();
            // Example: jobs with keys k1, k1 and k2 form two groups, so two requests go out and
            // the first carries two events.
            for (SerializableValue job : batch) {
                List<LogEventRequest.LogEvent> resolved = resolvedJobs.get(job.getValue());
                List<SerializableValue> original = originalJobs.get(job.getValue());
                // Both maps get a list for a key at the same time, so testing one of them is
                // enough.
                if (resolved == null) {
                    original = new ArrayList<>();
                    resolved = new ArrayList<>();
                    resolvedJobs.put(job.getValue(), resolved);
                    originalJobs.put(job.getValue(), original);
                }
                original.add(job);
                // An unregistered class yields a null resolver. The resulting NullPointerException
                // is caught by the Throwable clause and rethrown as JobException, which fails the
                // whole batch.
                resolved.add(((JobResolver<SerializableValue>) jobHandlers.get(job.getClass())).resolve(job));
            }

            for (Map.Entry<Object, List<LogEventRequest.LogEvent>> entry : resolvedJobs.entrySet()) {
                List<LogEventRequest.LogEvent> batchedJobs = entry.getValue();
                // The key is cast to String for the cache lookup. The session must already be
                // cached, because its ids are read without a null check.
                PropertyStore.Holder session = responseCache.get((String) entry.getKey());
                logger.info("log event made events " + batchedJobs.size());

                LogEventRequest request = new LogEventRequest(
                        session.getSessionId(),
                        batchedJobs,
                        (String) entry.getKey(),
                        CoreValues.getPI(),
                        CoreValues.getCV(),
                        session.getDeviceId(),
                        "2"
                );

                // The request is serialized before it is sent so the response body can be compared
                // with it below.
                String serialized = request.serialize();
                LogEventResponse response = client.send(request);
                logger.debug("config refresh just ran log event");
                // The callback runs once per key, after each send returns and before the response
                // body is read.
                resultCallback.call((String) entry.getKey());
                try {
                    String body = response.getBody();
                    // A body that differs from the serialized request is stored as the new session
                    // id; an equal body leaves the session unchanged.
                    if (!body.equals(serialized)) {
                        session.setSessionId(body);
                    }
                } catch (NumberFormatException e) {
                    logger.error("ERROR:", e);
                }

                logger.info("Log event response: " + response);

                // this job is done!
                ret.addAll(originalJobs.get(entry.getKey()));
            }
        } catch (AdRequestException e) {
            // An invalid response stops the remaining keys but still returns the jobs of keys
            // already sent, so only those count as done.
            logger.error("<LogImpressionRunner><1>, Invalid response: ", e);
        } catch (SdkException e) {
            logger.error("<LogImpressionRunner><2>, ERROR:", e);
            // SDK errors and any other failure become a JobException, so no job from this batch is
            // returned as done.
            throw new JobException("<LogImpressionRunner><3>, ERROR");
        } catch (Throwable t) {
            throw new JobException("<LogImpressionRunner><3>, ", t);
        }

        return ret;
    }

    @Override
    public void onBatchFailed(List<SerializableValue> failedJobs) {
        logger.warn("Failed to send jobs " + failedJobs.size());
    }
}
