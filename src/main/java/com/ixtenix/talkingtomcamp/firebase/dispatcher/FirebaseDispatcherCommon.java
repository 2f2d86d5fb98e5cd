/*
 * Base for the database dispatchers: it builds the query for one channel path on the "chat" app
 * and turns snapshots into native events. The constructor calls the subclass's connectToDatabase
 * before any subclass field is set. When that returns true, mDatabase becomes the channel
 * reference, narrowed by any positive limits in the query. Subclasses attach listeners to
 * mDatabase and call sendDataToClient or sendErrorToClient from their callbacks.
 */
package com.ixtenix.talkingtomcamp.firebase.dispatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.ixtenix.funnetworks.util.Logger;
import com.mivefen.talkingtomcamp.MainActivity;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.ixtenix.talkingtomcamp.firebase.FirebaseEventType;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public abstract class FirebaseDispatcherCommon {

    private static final String TAG = FirebaseDispatcherCommon.class.getSimpleName();

    protected int listenerId;
    protected Query mDatabase;
    protected String channelId;
    protected String databaseUrl;

    protected ObjectMapper mapper = new ObjectMapper();

    public FirebaseDispatcherCommon(int listenerId, String channelId, FirebaseQuery query, String databaseUrl) {
        this.listenerId = listenerId;
        this.channelId = channelId;
        this.databaseUrl = databaseUrl;
        if (connectToDatabase()) {
            FirebaseDatabase database = FirebaseDatabase.getInstance(FirebaseApp.getInstance("chat"), databaseUrl);
            mDatabase = database.getReference(this.channelId);
            if (query != null) {
                // Limits of 0 or less are ignored, and with a null query the whole channel is
                // used.
                if (query.limitToFirst > 0) mDatabase = mDatabase.limitToFirst(query.limitToFirst);
                if (query.limitToLast > 0) mDatabase = mDatabase.limitToLast(query.limitToLast);
            }
        }
    }

    public abstract boolean connectToDatabase();

    protected void sendDataToClient(FirebaseEventType eventType, DataSnapshot dataSnapshot) {
        try {
            // The snapshot value is serialized to JSON and sent as UTF-8 bytes together with the
            // child key; a null value serializes to the text null.
            byte[] dataBytes = mapper.writeValueAsString(dataSnapshot.getValue()).getBytes("UTF-8");

            // Events are dropped rather than queued when the activity or its native library is not
            // ready.
            if (MainActivity.getInstance() != null && MainActivity.getInstance().isLibO7Inited()) {
                NativeLib.native_NativeLib_Firebase_SendEventToApp(listenerId, eventType.getEventTypeId(),
                        dataSnapshot.getKey(), dataBytes, dataBytes.length);
            }
        } catch (IOException e) {
            Logger.error(TAG,"TTFB could not deserialize json!", e);
        }
    }

    protected void sendErrorToClient(FirebaseEventType eventType, DatabaseError databaseError) {
        // No error details are forwarded: native code always receives the Canceled code, key "0"
        // and a single zero byte, whatever eventType is passed.
        byte[] clone = { 0 };

        if (MainActivity.getInstance() != null && MainActivity.getInstance().isLibO7Inited()) {
            NativeLib.native_NativeLib_Firebase_SendEventToApp(listenerId, FirebaseEventType.FirebaseEventType_Canceled.getEventTypeId(),
                    "0", clone, clone.length);
        }
    }

}
