/* Stand-in for Google Mobile Ads: an adapter its mediation loads by class name and destroys when done. */
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();
}
