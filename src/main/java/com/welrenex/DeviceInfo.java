package com.welrenex;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.iab.omid.library.iqzone.adsession.Partner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's context and what the SDK reports about the device, the app and the network. The
 * engine fills in the advertising id and the do-not-track choice when it has them.
 */
public class DeviceInfo {

	public final Context context;
	public final Handler handler = new Handler(Looper.getMainLooper());
	public volatile String advertisingId = "";
	public volatile boolean doNotTrack;
	public volatile boolean eventLoggingEnabled = true;

	public DeviceInfo(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public Context getContext() {
		return context;
	}

	public Handler getHandler() {
		return handler;
	}

	public String getAdvertisingId() {
		return advertisingId;
	}

	/** The advertising id, as the networks' requests carry it. */
	public String getAdId() {
		return advertisingId;
	}

	public boolean isDoNotTrack() {
		return doNotTrack;
	}

	public int[] getScreenSize() {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		return new int[] {m.widthPixels, m.heightPixels};
	}

	public int[] getScreenSizeDp() {
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		return new int[] {Math.round(m.widthPixels / m.density), Math.round(m.heightPixels / m.density)};
	}

	public String getDensity() {
		return String.valueOf(context.getResources().getDisplayMetrics().density);
	}

	public boolean isTablet() {
		return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}

	public String getCountryThreeDigit() {
		try {
			return Locale.getDefault().getISO3Country();
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** The network's country code, upper case, or null when the phone has none. */
	public String getCountry() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String iso = tm == null ? null : tm.getNetworkCountryIso();
		return iso == null || iso.isEmpty() ? null : iso.toUpperCase(Locale.US);
	}

	public String getCarrier() {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String name = tm == null ? null : tm.getNetworkOperatorName();
		return name == null ? "" : name;
	}

	/** The last known position when the app may read it; GPS_FOUND tells whether there is one. */
	public Map<String, String> getLocation() {
		Location location = null;
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (lm != null && (PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				|| PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION))) {
			for (String provider : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(provider);
				if (l != null && (location == null || l.getTime() > location.getTime())) {
					location = l;
				}
			}
		}
		Map<String, String> gps = new HashMap<>();
		gps.put("GPS_FOUND", String.valueOf(location != null));
		gps.put("GPS_LAT", location != null ? String.valueOf(location.getLatitude()) : "");
		gps.put("GPS_LONG", location != null ? String.valueOf(location.getLongitude()) : "");
		gps.put("GPS_COUNTRY", "");
		return gps;
	}

	/** "wifi", "mobile", "other" or "none", by the active network. */
	public String getNetworkConnection() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "none";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
				: info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
	}

	/** The active network's downstream bandwidth in kbps, or "" when unknown. */
	public String getMaxDownloadSpeed() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
		return caps == null ? "" : String.valueOf(caps.getLinkDownstreamBandwidthKbps());
	}

	public String getApplicationName() {
		ApplicationInfo info = context.getApplicationInfo();
		return String.valueOf(context.getPackageManager().getApplicationLabel(info));
	}

	public String getPackageName() {
		return context.getPackageName();
	}

	public String getAppLanguage() {
		Configuration c = context.getResources().getConfiguration();
		return c.getLocales().get(0).getLanguage();
	}

	public String getAppVersionNumber() {
		PackageInfo info = packageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	public String getAppBuildNumber() {
		PackageInfo info = packageInfo();
		return info == null ? "" : String.valueOf(info.getLongVersionCode());
	}

	private PackageInfo packageInfo() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			return null;
		}
	}

	public String getDeviceMake() {
		return Build.BRAND;
	}

	public String getDeviceManufacturer() {
		return Build.MANUFACTURER;
	}

	public String getDeviceProduct() {
		return Build.PRODUCT;
	}

	public String getDeviceModel() {
		return Build.MODEL;
	}

	public String getDeviceModelRaw() {
		return Build.MODEL;
	}

	public String getDevice() {
		return Build.DEVICE;
	}

	public String getDeviceOs() {
		return "Android";
	}

	public String getDeviceOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public String getDeviceOsVersionName() {
		return Build.VERSION.CODENAME;
	}

	/** The API level, such as "19". */
	public String getOsVersion() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public String getAndroidId() {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** On Android the id shared by one vendor's apps is the Android id. */
	public String getIdentifierForVendor() {
		return getAndroidId();
	}

	public String getUserAgent() {
		try {
			return WebSettings.getDefaultUserAgent(context);
		} catch (RuntimeException e) {
			return System.getProperty("http.agent");
		}
	}

	/** The user logs are filed under: the advertising id. */
	public String getUserId() {
		return advertisingId;
	}

	public OmSdkProvider getOmSdkProvider() {
		return new OmSdkProvider(context);
	}

	/** Images may be kept on external storage when the app may write there and it is mounted. */
	public boolean useExternalStorage() {
		return PermissionHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				&& Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public File getExternalStorageDir() {
		return Environment.getExternalStorageDirectory();
	}

	/** An image file as a drawable; null for a file that is missing or not an image. */
	public AssetFile readAsset(File file) {
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		return bitmap == null ? null : new BitmapDrawableHolder(new BitmapDrawable(context.getResources(), bitmap));
	}

	/** The SDK's Open Measurement partner. */
	public Partner getPartner() {
		return getOmSdkProvider().getPartner();
	}

	public String getPartnerName() {
		return getPartner().name;
	}

	/** A new slot for a Highlander ad's view. */
	public AdTrackingContext getAdTrackingContext() {
		return new AdViewContainer(this, new FrameLayout(context));
	}

	/** "" where the platform withholds the IMEI from the app. */
	public String getImei() {
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
			return imei == null ? "" : imei;
		} catch (RuntimeException e) {
			return "";
		}
	}

	public List<String> getSystemPackages() {
		List<String> names = new ArrayList<String>();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			names.add(info.packageName);
		}
		return names;
	}

	/** Render type 1. */
	public AdRenderer createOrmmaRenderer(DeviceInfo env, Map<String, String> params, AdListener2 listener) throws AdException {
		return new RenderHost(env, params, listener);
	}

	/** Render types 2 and 6: VAST. */
	public AdRenderer createVideoRenderer(DeviceInfo env, Map<String, String> params, AdListener2 listener) throws AdException {
		return new VideoRenderer(new VastAdController(env.getContext(), env, params, listener, ThreadPools.getInstance().getExecutor()));
	}

	/** Render type 3. */
	public AdRenderer createMraidRenderer(DeviceInfo env, Map<String, String> params, AdListener2 listener) throws AdException {
		return new MraidAd(env.getContext(), env, params, listener, ThreadPools.getInstance().getExecutor());
	}

	/** Render type 5: a video URL (video_src_url). */
	public AdRenderer createAdControllerRenderer(DeviceInfo env, Map<String, String> params, AdListener2 listener) throws AdException {
		return new VideoRenderer(new VideoAdController(env.getContext(), env, params, listener, ThreadPools.getInstance().getExecutor()));
	}

	public boolean isEventLoggingEnabled() {
		return eventLoggingEnabled;
	}
}
