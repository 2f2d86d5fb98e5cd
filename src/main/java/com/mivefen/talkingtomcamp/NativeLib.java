/*
 * Bridges native code and the MainActivity singleton. Most public libO7_ and NativeLib_ methods
 * forward to MainActivity.getInstance() and return 0 as a status code. Queries encode true as 1
 * and false as 0. The static native methods pass events and strings back the other way, and the
 * NATIVELIB_EVENT_ codes name what native_libO7_SendEventToApp carries. Any forwarding method
 * dereferences the singleton, so MainActivity must already exist when it is called.
 * hasPlayerBoughtAnything is static state shared by every instance.
 */
package com.mivefen.talkingtomcamp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.ideaworks3d.marmalade.LoaderAPI;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;

public class NativeLib {
	
	private final static String TAG = "NativeLib";
	
	public NativeLib() {
		
		// Logger.tag is static, so each new NativeLib sets the tag process-wide, not per instance.
		Logger.tag = TAG;
	}
	
	//
	//	Misc
	//
	
	public static boolean hasPlayerBoughtAnything;
	
	public int libO7_Init(boolean isGoogleVersion, boolean pnRegistratedProperly, int startmode, String adjustToken) {
		// The static purchase flag starts as isGoogleVersion until libO7_SetDidUserBuyAnything
		// replaces it.
		hasPlayerBoughtAnything = isGoogleVersion;

		Log.d(TAG, "[TTFB] libO7_Init");
		MainActivity.getInstance().initO7(isGoogleVersion, pnRegistratedProperly, adjustToken);
		return 0;
	}
	
	public int libO7_Debug(String debugmsg) {

		return 0;
	}
	
	public int libO7_SetPage(String nid) {
		MainActivity.getInstance().setPage(nid);
		
		return 0;
	}
	
	public int libO7_ShowLoader(boolean b) {

		
		return 0;
	}
	
	public int libO7_ShowGridView() {

		MainActivity.getInstance().showGrid();
		
		return 0;
	}

	public int libO7_ShowAd() {

		MainActivity.getInstance().showInterstitial();
		
		return 0;
	}
	
	public int libO7_ShowNews(boolean user) {
		
		MainActivity.getInstance().showNews();
		
		return 0;
	}
	
	public int libO7_ShowNews_Real(boolean user) {
		
		return 0;
	}
	
	public int libO7_isAdReady() {
		// Converts the boolean to 1 or 0 because these bridge methods all return int.
		return MainActivity.getInstance().isInterstitialPending() ? 1 : 0;
	}
	
	public int libO7_isNewsReady() {
		return MainActivity.getInstance().isNewsPending() ? 1 : 0;
	}
	
	public int libO7_isOnline() {
		// The check gets the activity's application context rather than the activity itself.
		return Util.isOnline(MainActivity.getInstance().getApplicationContext()) ? 1 : 0;
	}
	
	public int libO7_AddGridButton(final int x, final int y) {

		MainActivity.getInstance().addGridButton(x, y);
		
		return 0;
	}
	
	public int libO7_BQEvent(String eid, String gid, String params, boolean incrementalTracking, boolean silent) {

		Logger.debug(TAG, "BQ eID: " + eid + "BQ gID: " + gid + ", keys: " + params);
		
		// A null params yields an empty key array. Otherwise the pipe is escaped because split
		// takes a regex, where a bare | is alternation. For example "a|b|c" gives three keys,
		// "a|b|" gives two because trailing empties are dropped, and "" gives one empty key.
		String[] keys = new String[0];
		if(params != null) {
			keys = params.split("\\|");
		}
		
		MainActivity.getInstance().sendBQEvent(eid, gid, keys, incrementalTracking, silent);

		return 0;
	}

	public int libO7_AdjustEvent(String eventToken) {

		Logger.debug(TAG, "Adjust " + eventToken);
		MainActivity.getInstance().adjustEvent(eventToken);

		return 0;
	}
	
	public int libO7_RemoveGridButton() {

		MainActivity.getInstance().removeGridButton();
		
		return 0;
	}
	
	//
	//	Lifecycle
	//
	public int libO7_Activated() {
		
		return 0;
	}
	
	public int libO7_Deactivated() {

		
		return 0;
	}
	
	public int libO7_RateThisApp() {

		MainActivity.getInstance().showRate();
		return 0;
	}
	

	/**
	 * button1 is placed as the negative button and button2 as the positive one, which
	 * s3eDialogListener maps back to DialogBtn1 and DialogBtn2. With setCancelable(false), Back
	 * and outside touches do not dismiss the dialog, so the user must pick a button.
	 */
	public int libO7_ShowDialog(final String title, final String message, final String button1, final String button2) {
		s3eDialogListener dlg = new s3eDialogListener();
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LoaderAPI.getActivity());
		builder.setTitle(title)
		.setMessage(message)
		.setCancelable(false)
		.setNegativeButton(button1, dlg)
		.setPositiveButton(button2, dlg);
		
		builder.create();
		builder.show();
		return 0;
	}

	/**
	 * Inner class, so each listener is tied to the NativeLib that created it; one instance serves
	 * both buttons.
	 */
	class s3eDialogListener implements android.content.DialogInterface.OnClickListener
	{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Only BUTTON_NEGATIVE maps to DialogBtn1 (5); every other button index, including
			// positive, sends DialogBtn2 (6).
			native_libO7_SendEventToApp(which == DialogInterface.BUTTON_NEGATIVE ? NATIVELIB_EVENT_DialogBtn1 : NATIVELIB_EVENT_DialogBtn2);
		}
	}
	
	/**
	 * These values cross to native code as plain ints, so each number must stay as it is. They run
	 * from 1 to 28 with 25 unassigned.
	 */
	public static final int NATIVELIB_EVENT_GridButtonLoaded = 1;
	public static final int NATIVELIB_EVENT_ShowGridView = 2;
	public static final int NATIVELIB_EVENT_PauseApp = 3;
	public static final int NATIVELIB_EVENT_RestoreApp = 4;
	public static final int NATIVELIB_EVENT_DialogBtn1 = 5;
	public static final int NATIVELIB_EVENT_DialogBtn2 = 6;
	public static final int NATIVELIB_EVENT_SpecialOffersClear = 7;
	public static final int NATIVELIB_EVENT_SpecialOffersAdd = 8;
	public static final int NATIVELIB_EVENT_PushNotificationsEnabled = 9;
	public static final int NATIVELIB_EVENT_PushNotificationsReceived = 10;
	public static final int NATIVELIB_EVENT_ShowNews = 11;
	public static final int NATIVELIB_EVENT_PlayerCountryCode = 12;
	public static final int NATIVELIB_EVENT_PlayerUid = 13;
	public static final int NATIVELIB_EVENT_ReportingId = 14;
	public static final int NATIVELIB_EVENT_GridDownloadError = 15;
	public static final int NATIVELIB_EVENT_KeyboardKey = 16;
	public static final int NATIVELIB_EVENT_SendIAPDataToApp = 17;
	public static final int NATIVELIB_EVENT_SendModelToApp = 18;
	public static final int NATIVELIB_EVENT_SendOsToApp = 19;
	public static final int NATIVELIB_EVENT_SendAppVersionToApp = 20;
	public static final int NATIVELIB_EVENT_SendAppIdToApp = 21;
	public static final int NATIVELIB_EVENT_SendTimestampToApp = 22;
	public static final int NATIVELIB_EVENT_SendPlatformToApp = 23;
	public static final int NATIVELIB_EVENT_SendLvToApp = 24;
	public static final int NATIVELIB_EVENT_SendLcToApp = 26;
	public static final int NATIVELIB_EVENT_SendWifiToApp = 27;
	public static final int NATIVELIB_EVENT_SendTzoToApp = 28;
	
	
	
	/**
	 * Bodies come through JNI. Calling one before its native library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void native_libO7_SendEventToApp(int event);
	public static native void native_libO7_SendSpecialOfferToApp(String AppID, int NumberOfOffers);
	public static native void native_libO7_SendJbToApp(String jb);
	public static native void native_libO7_ReportGridDownloadErrorToApp(String gridDownloadFailReason);
	
	public static native void native_libO7_SendPlayerCountryCodeToApp(String countryCode);
	public static native void native_libO7_SendPlayerUidToApp(String playerUid);
	public static native void native_libO7_SendPlayerReportingIdToApp(String reportingId);
	
	public static native void native_NativeLib_SendKeyboardKeyToApp(String key);
	
	public static native void native_libO7_SendIAPDataToApp(String data);
	public static native void native_libO7_SendModelToApp(String data);
	public static native void native_libO7_SendOsToApp(String version);
	public static native void native_libO7_SendAppVersionToApp(String version);
	public static native void native_libO7_SendAppIdToApp(String appId);
	public static native void native_libO7_SendTimestampToApp(String timestamp);
	public static native void native_libO7_SendPlatformToApp(String platform);
	public static native void native_libO7_SendLvToApp(String lv);
	public static native void native_libO7_SendLcToApp(String lc);
	public static native void native_libO7_SendWifiToApp(String wifi);
	public static native void native_libO7_SendTzoToApp(String tzo);
	
	

	
	

	public int libO7_isProxyFallbackActive() {
		
		return 0;
	}
	
	public int libO7_PushNotificationToken(String gcmToken) {

		MainActivity.getInstance().registerPush();
		return 0;
	}
	
	public int libO7_EnablePushNotifications(boolean enable) {

		MainActivity.getInstance().enablePushNotifications(enable);
		return 0;
	}
	
	public int libO7_isSubscribedToPushNotifications() {
		
		// The activity is both the receiver and the context argument of the subscription check.
		return MainActivity.getInstance().isSubscribedToPushNotifications(MainActivity.getInstance()) ? 1 : 0;
	}

	public int libO7_UpdateSpecialOffers() {

		MainActivity.getInstance().updateSpecialOffers();
		return 0;
	}

	public int libO7_UpdatePlayerData() {

		MainActivity.getInstance().updatePlayerData();
		return 0;
	}

	public int libO7_ForceGridRefresh() {

		MainActivity.getInstance().forceGridRefresh();
		return 0;
	}

	public int libO7_SetDidUserBuyAnything(boolean isPurchased) {
		
		// The static flag is updated before forwarding, so it matches what MainActivity is told.
		hasPlayerBoughtAnything = isPurchased;

		MainActivity.getInstance().setDidUserBuyAnything(isPurchased);
		
		return 0;
	}

	public int libO7_ReportPurchase(int price, String currency) {
		
		// price is in thousandths of a currency unit: 4990 becomes 4.99f. The float divisor keeps
		// the fraction, which integer division would drop.
		float f = price / 1000f;

		MainActivity.getInstance().reportPuchase(f, currency);
		return 0;
	}

	public int libO7_CreateNotification(String title, String message, int delay) {
		
		// delay is in milliseconds and is added to wall-clock time: 60000 schedules the
		// notification one minute from now. As an int, the delay can be at most about 24.8 days.
		MainActivity.getInstance().createNotification(title, message, System.currentTimeMillis() + delay);
		
		return 0;
	}

	public int libO7_EraseAllNotifications() {

		MainActivity.getInstance().eraseNotifications();
		
		return 0;
	}
	
	public int libO7_GetTimeSinceBoot() {
		
		// elapsedRealtime counts milliseconds since boot, deep sleep included. Dividing by 60000
		// truncates to whole minutes: 150000 ms returns 2.
		return (int) (SystemClock.elapsedRealtime() / (1000 * 60));
	}
	
	public long NativeLib_HiResTimer() {
	
		return 0;
	}








	public int NativeLib_ShowKeyboard(String text) {
		Log.d(TAG, "[TTFB] Native lib show keyboard with text: " + text);
		// The text goes to MainActivity, which shows the keyboard; it is logged first.
		MainActivity.getInstance().showKeyboard(text);
		return 0;
	}
	
	public int NativeLib_HideKeyboard() {
		MainActivity.getInstance().hideKeyboard();
		return 0;
	}

	/**
	 * Shows a single positive "OK" button, so its click always sends DialogBtn2 through
	 * s3eDialogListener.
	 */
	public int TestEDK(final String title, final String message) {
		s3eDialogListener dlg = new s3eDialogListener();
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(LoaderAPI.getActivity());
		builder.setTitle(title)
		.setMessage(message)
		.setCancelable(false)
		.setPositiveButton("OK", dlg);
		builder.create();
		builder.show();
		return 0;
	}
	
}
