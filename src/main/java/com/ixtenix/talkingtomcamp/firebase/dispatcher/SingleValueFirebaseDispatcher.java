/*
 * Reads a channel's current value once and sends it to native code as a DataChange event. The
 * listener is attached only after the base constructor has built mDatabase. remove detaches the
 * listener if the read is still pending.
 */
package com.ixtenix.talkingtomcamp.firebase.dispatcher;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;

public class SingleValueFirebaseDispatcher extends FirebaseValueDispatcherCommon {

    public SingleValueFirebaseDispatcher(int listenerId, String channelId, FirebaseQuery query, String databaseUrl) {
        super(listenerId, channelId, query, databaseUrl);
        mDatabase.addListenerForSingleValueEvent(this);
    }

    @Override
    public boolean connectToDatabase() {return true;}

    public void remove() {
        Logger.debug("TTFB","[TTFB] removeEventListener listener id=" + listenerId);

        mDatabase.removeEventListener(this);
    }
}
