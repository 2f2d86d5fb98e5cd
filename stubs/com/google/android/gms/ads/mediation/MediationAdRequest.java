/* Stand-in for Google Mobile Ads: the targeting of a mediated request. */
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
