/*
 * Collects event fields into one JSON object through a chained builder. build adds the device
 * UDID, app id, version name and timestamp, then wraps that same object, so the event shares it
 * with the builder rather than holding a copy.
 */
package com.ixtenix.funnetworks.analytics.bigquery;

import android.content.Context;

import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.funnetworks.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/** One analytics event for BigQuery: group and event id, up to five values, and the device. */
public class BigQueryEvent {

    private final JSONObject json;

    private BigQueryEvent(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJSON() {
        return json;
    }

    public static class Builder {
        private final JSONObject json = new JSONObject();

        /**
         * Every event starts with gid and eid.
         */
        public Builder(String gid, String eid) {
            put("gid", gid);
            put("eid", eid);
        }

        public Builder setP1(String p1) {
            return put("p1", p1);
        }

        public Builder setP2(String p2) {
            return put("p2", p2);
        }

        /**
         * p3 and p4 hold numbers, while p1, p2 and p5 hold text.
         */
        public Builder setP3(long p3) {
            return put("p3", p3);
        }

        public Builder setP4(long p4) {
            return put("p4", p4);
        }

        public Builder setP5(String p5) {
            return put("p5", p5);
        }

        public Builder setElapsedTime(long res) {
            return put("res", res);
        }

        public Builder setCustomData(String data) {
            return put("data", data);
        }

        public BigQueryEvent build(Context context) {
            put("uid", Util.getUDID(context));
            // The package name set on FunNetworks wins; without one, the context's own package
            // name is used.
            put("appId", FunNetworks.getPackageName() != null ? FunNetworks.getPackageName() : context.getPackageName());
            put("v", Util.getVersionName(context));
            // Calling build again on the same builder overwrites these fields in the shared object
            // and returns a second event that wraps it.
            put("ts", System.currentTimeMillis());
            return new BigQueryEvent(json);
        }

        private Builder put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (JSONException e) {
                // org.json failures become unchecked, with the key as the message, so the setters
                // can be chained without throws clauses.
                throw new IllegalArgumentException(key, e);
            }
            return this;
        }
    }
}
