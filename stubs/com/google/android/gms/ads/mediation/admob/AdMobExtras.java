/* Stand-in for Google Mobile Ads: the AdMob network's extras (such as "npa"). */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

public final class AdMobExtras implements NetworkExtras {
    public AdMobExtras(Bundle extras) {
    }
}
