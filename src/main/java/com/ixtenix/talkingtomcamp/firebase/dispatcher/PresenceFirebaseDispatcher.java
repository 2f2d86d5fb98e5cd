/*
 * Marks the current user as present under the channel path and removes that mark on disconnect or
 * removal. The constructor reads ".info/connected" once, and the callback, whatever the snapshot's
 * value, clears the channel node, registers an onDisconnect removal and then writes a timestamp
 * and an online flag. remove deletes the node and detaches the callback. The query the base class
 * builds on the same path gets no listener here.
 */
package com.ixtenix.talkingtomcamp.firebase.dispatcher;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;

import java.util.HashMap;
import java.util.Map;

public class PresenceFirebaseDispatcher extends FirebaseDispatcherCommon implements FirebaseDispatcher {

    private static final String TAG = "FirebaseDispatcherCommon";

    final DatabaseReference presenceDatabaseReference;
    final DatabaseReference usersDatabaseReference;
    private final ValueEventListener valueEventListener = new ValueEventListener() {

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            Logger.debug(TAG,"TTFB PresenceFirebaseDispatcher onDataChange listenerId=" + listenerId + ", value=" + snapshot.getValue());
            // Reset the user's presence entry and remove it again on disconnect
            usersDatabaseReference.removeValue();
            usersDatabaseReference.onDisconnect().removeValue();

            Map<String, Object> map = new HashMap<>();
            map.put("ts", ServerValue.TIMESTAMP);
            Map status = new HashMap();
            status.put("o", true);
            map.put("eD", status);
            // Writes {"ts": <server time>, "eD": {"o": true}}; the onDisconnect removal registered
            // above still covers it, so the server deletes it when the connection drops.
            usersDatabaseReference.setValue(map);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Logger.error(TAG, "TTFB PresenceFirebaseDispatcher onCancelled listenerId=" + listenerId + " error=" + databaseError);
        }
    };

    public PresenceFirebaseDispatcher(int listenerId, String channelId, FirebaseQuery query, String databaseUrl) {
        super(listenerId, channelId, query, databaseUrl);
        FirebaseDatabase database = FirebaseDatabase.getInstance(FirebaseApp.getInstance("chat"), databaseUrl);
        // ".info/connected" is a special location that reports this client's connection state.
        presenceDatabaseReference = database.getReference().child(".info/connected");
        usersDatabaseReference = database.getReference().child(channelId);
        // A single-value listener fires only once, so the presence entry is written once per
        // dispatcher and is not rewritten after a reconnect.
        presenceDatabaseReference.addListenerForSingleValueEvent(valueEventListener);

    }

    @Override
    public boolean connectToDatabase() {return true;}

    @Override
    public void addEntry(String json) {
        //Not implemented
    }

    @Override
    public void deleteEntry(String json) {
        //Not implemented
    }

    public void remove() {
        Logger.debug(TAG, "[TTFB] PresenceFirebaseDispatcher removeEventListener listener id=" + listenerId);
        if (usersDatabaseReference != null) {
            // Removes the entry immediately instead of waiting for the onDisconnect handler.
            usersDatabaseReference.removeValue();
        }
        if (connectToDatabase()) {
            presenceDatabaseReference.removeEventListener(valueEventListener);
        }
    }
}
