/*
 * Offer wall ad built on HtmlBaseAd with the INAPP_OFFER_WALL placement. It changes the base ad
 * request only by setting the number of ads from PublisherConfig, and after the base class handles
 * a load result it passes the same result to onLoadFinished.
 */
package com.welrenex.sautils.android.publish.ads.offerwall;

import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.PublisherConfig;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;
import com.welrenex.sautils.android.publish.common.model.GetAdRequest;
import com.welrenex.sautils.android.publish.html.HtmlBaseAd;

public final class OfferWallAd extends HtmlBaseAd
{
    public OfferWallAd(Context context, OfferWallLoader loader, AdPreferences adPreferences, AdEventListener mListener)
    {
        super(context, loader, adPreferences, mListener, AdPreferences.Placement.INAPP_OFFER_WALL, true);
    }

    @Override
    protected GetAdRequest buildAdRequest()
    {
        GetAdRequest adRequest = super.buildAdRequest();
        // A null request from the base class is passed on unchanged, without setting the ads
        // number.
        if (adRequest == null)
	    return null;

        adRequest.setAdsNumber(PublisherConfig.getInstance().getAdsNumber());

        return adRequest;
    }

    @Override
    protected void onLoadResult(Boolean result)
    {
        super.onLoadResult(result);
        onLoadFinished(result);
    }
}
