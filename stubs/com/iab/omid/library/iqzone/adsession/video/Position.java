// Stand-in for the IAB Open Measurement SDK (iqzone build): where a video ad plays.
package com.iab.omid.library.iqzone.adsession.video;

public enum Position {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
