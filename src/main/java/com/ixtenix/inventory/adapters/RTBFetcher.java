/*
 * Sends a header-bidding request as a JSON POST, parses the response into a Jackson tree and hands
 * it to a callback. getTargetingParams then pulls a string map of targeting keys out of that tree.
 * fetch blocks until the exchange ends and invokes the callback on the calling thread, so it
 * belongs off the Android main thread. The class keeps no state besides its constants.
 */
package com.ixtenix.inventory.adapters;

import com.ixtenix.funnetworks.util.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.type.TypeReference;

public class RTBFetcher {

    private final static String TAG = Logger.createTag(RTBFetcher.class);

    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_ACCEPT = "Accept";

    /**
     * Applied separately to connecting and to reading, so each phase may take up to 10000 ms.
     */
    private static final int TIMEOUT = 10000;

    private static final String TARGETING_PARAMS_KEY_SEABID = "seatbid";
    private static final String TARGETING_PARAMS_KEY_BID = "bid";
    private static final String TARGETING_PARAMS_KEY_EXT = "ext";
    private static final String TARGETING_PARAMS_KEY_PREBID = "prebid";
    private static final String TARGETING_PARAMS_KEY_TARGETING = "targeting";


    /**
     * Receives the outcome of fetch: onLoaded gets the parsed response root, while onFailedToLoad
     * carries no detail because the cause is only logged.
     */
    public interface RTBResponseCallback {

        void onLoaded(JsonNode rtbData);

        void onFailedToLoad();
    }

    public RTBFetcher() {

    }

    /**
     * Posts the body from rtbConfig to its URL and reports through rtbCallback. A null callback is
     * allowed, and every report checks for it. A null config fails at once, with no network work.
     */
    public void fetch(RTBConfig rtbConfig, RTBResponseCallback rtbCallback) {

        if (rtbConfig == null) {

            if (rtbCallback != null) {
                rtbCallback.onFailedToLoad();
            }

            return;
        }

        HttpURLConnection urlConnection = null;
        try {
            String requestBodyData = rtbConfig.getRequestBody();
            // A malformed URL raises MalformedURLException, a subclass of IOException, so it lands
            // in the outer catch and reports failure.
            URL url = new URL(rtbConfig.getUrl());

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setReadTimeout(TIMEOUT);
            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setRequestProperty(HEADER_CONTENT_TYPE, "application/json");
            urlConnection.setRequestProperty(HEADER_ACCEPT, "application/json");

            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);

            // The body must be written and the stream closed before getResponseCode, because
            // reading the status completes the request and no more body can be written after it.
            DataOutputStream outputStream = new DataOutputStream(urlConnection.getOutputStream());
            // Encoded as UTF-8 regardless of the platform default charset.
            outputStream.write(requestBodyData.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            int code = urlConnection.getResponseCode();
            // Only exactly 200 counts as success; any other status, including other 2xx codes,
            // takes the error branch and reports failure.
            if (code == 200) {
                try {
                    InputStream responseStream = urlConnection.getInputStream();
                    String rawData = convertInputStreamToString(responseStream);
                    ObjectMapper mapper = new ObjectMapper();
                    // A body that is not valid JSON throws an IOException here, and the inner
                    // catch turns it into onFailedToLoad.
                    JsonNode node = mapper.readTree(rawData);
                    if (rtbCallback != null) {
                        rtbCallback.onLoaded(node);
                    }
                } catch (IOException e) {
                    Logger.error(TAG, "Error occurred whilst trying to parse RTB JSON", e);

                    if (rtbCallback != null) {
                        rtbCallback.onFailedToLoad();
                    }
                }
            } else {
                // For a non-200 status the server's error body is read only so it can be logged at
                // debug level.
                InputStream errorStream = new BufferedInputStream(urlConnection.getErrorStream());
                String errorStreamContents = convertInputStreamToString(errorStream);

                Logger.debug(TAG, "ErrorStream = %s", errorStreamContents);
                if (rtbCallback != null) {
                    rtbCallback.onFailedToLoad();
                }
            }

        } catch (IOException e) {
            Logger.warning(TAG, "Exception while making hb request.", e);
            if (rtbCallback != null) {
                rtbCallback.onFailedToLoad();
            }
        } finally {
            // The connection is released on every path, after any callback has returned.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Walks seatbid[0].bid[0].ext.prebid.targeting and converts that object into a String map;
     * only the first seat and the first bid are read. Any missing key, empty array or null level
     * falls through to the final null. For
     * {"seatbid":[{"bid":[{"ext":{"prebid":{"targeting":{"k":"v"}}}}]}]} the result is {k=v}.
     */
    public Map<String, String> getTargetingParams(JsonNode hbData) {

        if (hbData == null) {
            return null;
        }

        try {
            if (hbData.has(TARGETING_PARAMS_KEY_SEABID)) {
                // If seatbid or bid holds something other than an array, this cast throws
                // ClassCastException; the catch below absorbs it and the method returns null.
                ArrayNode seatBid = (ArrayNode) hbData.get(TARGETING_PARAMS_KEY_SEABID);

                if (seatBid != null && seatBid.size() != 0) {
                    JsonNode seatBidObject = seatBid.get(0);

                    // 2. seatBid[0]
                    if (seatBidObject.has(TARGETING_PARAMS_KEY_BID)) {
                        ArrayNode bid = (ArrayNode) seatBidObject.get(TARGETING_PARAMS_KEY_BID);

                        if (bid != null && bid.size() != 0) {
                            JsonNode bidObject = bid.get(0);

                            // 3. seatBid[0].bid[0]
                            if (bidObject.has(TARGETING_PARAMS_KEY_EXT)) {
                                JsonNode ext = bidObject.get(TARGETING_PARAMS_KEY_EXT);

                                // 4. seatBid[0].bid[0].ext
                                if (ext != null) {
                                    if (ext.has(TARGETING_PARAMS_KEY_PREBID)) {
                                        JsonNode prebid = ext.get(TARGETING_PARAMS_KEY_PREBID);

                                        // 5. seatBid[0].bid[0].ext.prebid
                                        if (prebid != null) {
                                            if (prebid.has(TARGETING_PARAMS_KEY_TARGETING)) {
                                                JsonNode targeting = prebid.get(TARGETING_PARAMS_KEY_TARGETING);

                                                // 6. seatBid[0].bid[0].ext.prebid.targeting
                                                ObjectMapper mapper = new ObjectMapper();

                                                // Targeting values that cannot be read as strings,
                                                // such as nested objects or arrays, make readValue
                                                // throw, which also ends in null.
                                                return mapper.readValue(targeting, new TypeReference<HashMap<String, String>>() {
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "Error occurred whilst trying to parse ad data", e);
        }

        return null;
    }


    /**
     * Convert {@link InputStream} to {@link String}
     */
    private String convertInputStreamToString(InputStream inputStream) {
        // InputStreamReader built without a charset decodes with the platform default.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        String line;
        StringBuilder rawData = new StringBuilder();
        try {
            // readLine strips line terminators and the lines are appended with no separator, so
            // "{\n"a":1\n}" becomes "{"a":1}". The JSON still parses because newlines there are
            // only whitespace.
            while ((line = bufferedReader.readLine()) != null) {
                rawData.append(line);
            }
        } catch (IOException e) {
            // A read error is logged, and whatever was read before it is returned, so a partial
            // body can reach the parser.
            Logger.error(TAG, "Error occurred whilst trying to convert input stream to string", e);
        }

        return rawData.toString();
    }
}
