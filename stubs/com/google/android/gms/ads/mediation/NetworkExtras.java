/* Stand-in for Google Mobile Ads: extras a request carries for one network. */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
