/*
 * Handles a click on a native ad campaign. It reports the click to the host's listener and runs
 * the host's extra click runnable if one is set. It then either opens the store page for the ad's
 * package or launches the installed app for that package.
 */
package com.welrenex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.welrenex.sautils.android.publish.ads.nativead.NativeAdDetails;
import com.welrenex.sautils.android.publish.ads.nativead.saNativeAd;

public class CampaignOpenRunnable implements Runnable {

	public final saNativeAd.CampaignAction action;
	public final NativeAdDetails details;
	public final NativeAdPresenter owner;
	
	public CampaignOpenRunnable(NativeAdPresenter h, NativeAdDetails d, saNativeAd.CampaignAction a) {
		owner = h;
		details=d;
		action=a;
	}

	@Override
	public void run() {
		
		ErrorReporter.getListener(owner.host).adClicked();
		if(ErrorReporter.getClickRunnable(owner.host)!=null){
			ErrorReporter.getClickRunnable(owner.host).run();
		}
		
		String packagePath = details.getPackacgeName();
		
		// OPEN_MARKET tries the market: scheme first and falls back to the Play Store web URL when
		// no activity handles it; every other action launches the app.
		if(saNativeAd.CampaignAction.OPEN_MARKET.equals(action)){
			
			try {
	            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(amarket + packagePath));
	            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
	            // context that is not an Activity.
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            ErrorReporter.getContext(owner.host).startActivity(i);
	        } 
			catch (ActivityNotFoundException anfe) {
				// no market app installed, fall back to the web store
	            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(googlemarket + packagePath));
	            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            ErrorReporter.getContext(owner.host).startActivity(i);
	        }
			
		}else{
			PackageManager pm = ErrorReporter.getContext(owner.host).getPackageManager();
			Intent myIntent = pm.getLaunchIntentForPackage(packagePath);
			// getLaunchIntentForPackage returns null when the package has no launcher entry or
			// isn't installed, and the click then stops after reporting.
			if(myIntent!=null){
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ErrorReporter.getContext(owner.host).startActivity(myIntent);
			}
		}
		
	}
	
	private static final String googlemarket = "https://play.google.com/store/apps/details?id=";
	private static final String amarket = "market://details?id=";

}
