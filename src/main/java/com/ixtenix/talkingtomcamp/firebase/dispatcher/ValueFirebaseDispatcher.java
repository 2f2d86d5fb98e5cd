/*
 * Streams a channel's value to native code. Attached with addValueEventListener, it sends the
 * current value and then every later change as DataChange events until remove detaches it.
 */
package com.ixtenix.talkingtomcamp.firebase.dispatcher;

import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;

public class ValueFirebaseDispatcher extends FirebaseValueDispatcherCommon {

    public ValueFirebaseDispatcher(int listenerId, String channelId, FirebaseQuery query, String databaseUrl) {
        super(listenerId, channelId, query, databaseUrl);
        mDatabase.addValueEventListener(this);
    }

    @Override
    public boolean connectToDatabase() {return true;}

    public void remove() {
        Logger.debug("TTFB","[TTFB] removeEventListener listener id=" + listenerId);

        mDatabase.removeEventListener(this);
    }
}
