/*
 * Banner ad whose loads each go through a new StandardBannerLoader given the current offset, which
 * then rises by one, so repeated loads ask for successive offsets. It also stores a fixed-size
 * flag, which only ever goes from false to true, and a banner type for other code to read.
 */
package com.welrenex.sautils.android.publish.ads.banner.bannerstandard;

import android.content.Context;

import com.welrenex.sautils.android.publish.adsCommon.HtmlAd;
import com.welrenex.sautils.android.publish.adsCommon.adListeners.AdEventListener;
import com.welrenex.sautils.android.publish.common.model.AdPreferences;

public final class StandardBannerAd extends HtmlAd
{
    private static final long serialVersionUID = 1L;

    private int offset = 0;

    private boolean fixedSize;

    private int bannerType;

    public StandardBannerAd(Context context, int offset)
    {
	super(context, AdPreferences.Placement.INAPP_BANNER);
        this.offset = offset;
    }

    @Override
    protected void loadAds(AdPreferences adPrefs, AdEventListener mListener)
    {
	// Created with offset 0, the first load passes 0 and getOffset then returns 1.
	new StandardBannerLoader(context, this, offset, adPrefs, mListener).load();
	offset++;
    }

    public int getOffset()
    {
	return offset;
    }

    public void setFixedSize()
    {
	fixedSize = true;
    }

    public boolean isFixedSize()
    {
	return fixedSize;
    }

    public int getBannerType()
    {
	return bannerType;
    }

    public void setBannerType(int bannerType)
    {
	this.bannerType = bannerType;
    }
}
