// Stand-in for the IAB Open Measurement SDK (iqzone build): who reports an event.
package com.iab.omid.library.iqzone.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
