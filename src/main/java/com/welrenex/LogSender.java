package com.welrenex;

import java.net.URL;
import java.util.HashMap;

/**
 * Posts log records to the primary endpoint, and to the backup one when that fails.
 */
public class LogSender {
	public final PrimaryEndpoint primary;
	public final BackupEndpoint backup;
	public final Callback2<Void, Object> callback;
	public final ObjectQueue<String> failover;

	public LogSender(PrimaryEndpoint primary, BackupEndpoint backup, Callback2<Void, Object> callback,
			ObjectQueue<String> failover) {
		this.primary = primary;
		this.backup = backup;
		this.callback = callback;
		this.failover = failover;
	}

	public void send(LogRecord record) throws Exception {
		try {
			post(primary.url, record);
		} catch (Exception e) {
			post(backup.url, record);
		}
		callback.call(record);
	}

	public static void post(String url, LogRecord record) throws Exception {
		HttpClient2.Response r = HttpClient2.request(new URL(url), new HashMap<String, String>(), "POST", record.toString(), 10000);
		if (r.getStatusCode() >= 300) {
			throw new NetworkException("HTTP " + r.getStatusCode() + " from " + url);
		}
	}
}
