/*
 * Serializes a record with the user id read from the queue at send time, then posts it to the
 * primary endpoint, and to the backup only if that post fails. The callback hears true or false
 * before send throws on total failure, so a caller that only watches the callback still learns the
 * outcome.
 */
package com.welrenex;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts log records to the primary endpoint, or to the backup when that fails, and tells the
 * callback whether one took the record.
 */
public class LogSender {

	public final PrimaryEndpoint primary;
	public final BackupEndpoint backup;
	public final Callback2<Void, Boolean> callback;
	public final ObjectQueue<String> user;

	public LogSender(PrimaryEndpoint primary, BackupEndpoint backup, Callback2<Void, Boolean> callback,
			ObjectQueue<String> user) {
		this.primary = primary;
		this.backup = backup;
		this.callback = callback;
		this.user = user;
	}

	public void send(LogRecord record) throws NetworkException {
		String json = record.serialize(user.getValue());
		// The || short-circuits, so the backup is tried only when the primary answered outside
		// 200–299 or its request threw.
		boolean sent = post(primary, json) || post(backup, json);
		callback.call(sent);
		if (!sent) {
			throw new NetworkException("no log endpoint took the record");
		}
	}

	public static boolean post(PrimaryEndpoint endpoint, String json) {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "application/json");
		headers.put("Connection", "close");
		try {
			int status = HttpClient2.request(new URL(endpoint.url), headers, "POST", json, 10000).getStatusCode();
			// Only a 2xx status counts as taken: 204 gives true, while 301 or 500 give false.
			return status >= 200 && status < 300;
		} catch (IOException | NetworkException e) {
			return false;
		}
	}
}
