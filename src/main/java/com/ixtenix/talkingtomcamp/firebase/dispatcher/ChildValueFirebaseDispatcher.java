/*
 * Streams the child events of one channel path to native code and writes or deletes single
 * children there. The constructor attaches this object as a ChildEventListener once the base class
 * has built the query, which may be limited. Each added, changed, removed or moved child is
 * forwarded with its own event code, and a cancellation sends the cancel code. addEntry and
 * deleteEntry act on the unlimited reference behind the query, and remove detaches the listener.
 */
package com.ixtenix.talkingtomcamp.firebase.dispatcher;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ServerValue;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.firebase.FirebaseEventType;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.codehaus.jackson.type.TypeReference;

public class ChildValueFirebaseDispatcher extends FirebaseDispatcherCommon implements FirebaseDispatcher, ChildEventListener {

    private static final String TAG = "ChildValueFirebase";

    public ChildValueFirebaseDispatcher(int listenerId, String channelId, FirebaseQuery query, String databaseUrl) {
        super(listenerId, channelId, query, databaseUrl);
        // Relies on the base constructor having set mDatabase, which happens because
        // connectToDatabase returns true.
        mDatabase.addChildEventListener(this);
    }

    /**
     * Called from the base constructor before this class's fields exist, so it returns a constant.
     */
    @Override
    public boolean connectToDatabase() {return true;}

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildKey) {
        Logger.debug(TAG,"TTFB ChildValueFirebaseDispatcher addChildEventListener().onChildAdded listenerId=" + listenerId + " key=" + dataSnapshot.getKey() + ", value=" + dataSnapshot.getValue());
        sendDataToClient(FirebaseEventType.FirebaseEventType_ChildAdded, dataSnapshot);
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildKey) {
        Logger.debug(TAG,"TTFB ChildValueFirebaseDispatcher addChildEventListener().onChildChanged listenerId=" + listenerId + "key=" + dataSnapshot.getKey() + ", value=" + dataSnapshot.getValue());
        sendDataToClient(FirebaseEventType.FirebaseEventType_ChildChanged, dataSnapshot);
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        Logger.debug(TAG,"TTFB ChildValueFirebaseDispatcher addChildEventListener().onChildRemoved listenerId=" + listenerId + " key=" + dataSnapshot.getKey() + ", value=" + dataSnapshot.getValue());
        sendDataToClient(FirebaseEventType.FirebaseEventType_ChildRemove, dataSnapshot);
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildKey) {
        Logger.debug(TAG,"TTFB ChildValueFirebaseDispatcher addChildEventListener().onChildMoved listenerId=" + listenerId + " key=" + dataSnapshot.getKey() + ", value=" + dataSnapshot.getValue());
        sendDataToClient(FirebaseEventType.FirebaseEventType_ChildMove, dataSnapshot );
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Logger.error(TAG,"TTFB ChildValueFirebaseDispatcher addChildEventListener().onCancelled listenerId=" + listenerId + " error=" + databaseError);
        sendErrorToClient(FirebaseEventType.FirebaseEventType_Canceled, databaseError);
    }

    @Override
    public void addEntry(String json) {

        try {
            // push().getKey() only generates a unique, time-ordered child key locally; nothing is
            // written yet.
            String key = mDatabase.getRef().push().getKey();

            TypeReference jsonTypeRef = new TypeReference<HashMap<String,Object>>() {};
            HashMap<String, Object> dataMap = mapper.readValue(json, jsonTypeRef);

            // ServerValue.TIMESTAMP is a placeholder that the server replaces with its own time on
            // write; it overwrites any "ts" already in the JSON.
            dataMap.put("ts", ServerValue.TIMESTAMP);
            LinkedHashMap<String, Object> objectObjectHashMap = new LinkedHashMap<>();
            objectObjectHashMap.put(key, dataMap);

            // Example: json {"m":"hi"} becomes {<pushKey>: {"m":"hi","ts":<server time>}}, adding
            // one child under the channel. A parse failure throws IOException, which is printed,
            // and nothing is written.
            mDatabase.getRef().updateChildren(objectObjectHashMap);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteEntry(String json) {
        // The argument is used as a child key, not parsed as JSON, so "abc" removes <channel>/abc.
        mDatabase.getRef().child(json).removeValue();
    }

    public void remove() {
        Logger.debug(TAG,"[TTFB] removeEventListener listener id=" + listenerId);

        mDatabase.removeEventListener(this);
    }
}
