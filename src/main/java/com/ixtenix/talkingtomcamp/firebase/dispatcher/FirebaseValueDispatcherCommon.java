/*
 * Shared callbacks for dispatchers that watch a channel's whole value rather than its individual
 * children. onDataChange sends the full snapshot under the DataChange code, and onCancelled sends
 * the cancel event. Writes and deletes do nothing here. Subclasses decide whether to attach once
 * or continuously, and each must detach itself in remove.
 */
package com.ixtenix.talkingtomcamp.firebase.dispatcher;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.firebase.FirebaseEventType;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;

public abstract class FirebaseValueDispatcherCommon extends FirebaseDispatcherCommon implements FirebaseDispatcher, ValueEventListener {

    private static final String TAG = "ChildValueFirebase";

    public FirebaseValueDispatcherCommon(int listenerId, String channelId, FirebaseQuery query, String databaseUrl) {
        super(listenerId, channelId, query, databaseUrl);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Logger.debug(TAG,"TTFB FirebaseValueDispatcherCommon addChildEventListener().onChildAdded listenerId=" + listenerId + " key=" + dataSnapshot.getKey() + ", value=" + dataSnapshot.getValue());
        // The snapshot is of the channel itself, so the key sent is the last segment of the
        // channel path.
        sendDataToClient(FirebaseEventType.FirebaseEventType_DataChange, dataSnapshot);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Logger.error(TAG,"TTFB FirebaseValueDispatcherCommon addChildEventListener().onChildAdded listenerId=" + listenerId);
        sendErrorToClient(FirebaseEventType.FirebaseEventType_Canceled, databaseError);
    }

    @Override
    public void addEntry(String json) {
        //Not implemented for values
    }

    @Override
    public void deleteEntry(String json) {
        //Not implemented for values
    }

}
