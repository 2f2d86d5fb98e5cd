/*
 * Builds the full catalogue of ad-network adapters for the inventory code and, separately, single
 * S2S adapters on demand. getAdapters creates one HashSet and passes it to a private register
 * method for each network in a fixed sequence. Each register method constructs adapters from the
 * shared Context, a placement name string and an O7AdType, optionally adjusts them through chained
 * setters, and adds the result to the set. No state is kept between calls, so every call to
 * getAdapters builds new adapter instances and a new set. createS2SAdapter is independent of the
 * set and picks a banner or full-page class from the ad type.
 */
package com.ixtenix.inventory.adapters;

import android.content.Context;
import android.os.Handler;

import com.ixtenix.inventory.configuration.BaseConfig;
import com.ixtenix.inventory.interfaces.O7AdType;
import com.ixtenix.inventory.utils.s2s.DeviceSizeProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds only static factory methods and no fields, so nothing is shared between calls beyond the
 * arguments passed in.
 */
public final class AdapterList {

	/**
	 * Returns a newly built set holding every registered adapter for the given Context. Because
	 * the result is a HashSet, iteration order follows hash codes rather than the order of the
	 * register calls below. A caller that needs a ranking or priority cannot get it from how this
	 * set iterates.
	 */
	public static Set<BaseAdapter> getAdapters(Context context) {
		// Membership is decided by BaseAdapter's equals and hashCode. If two registrations compare
		// equal, add returns false and the set keeps only the one added first, so the earlier
		// register method in this sequence would win.
		Set<BaseAdapter> baseAdapters = new HashSet<>();
		//register adapters
		registerAdmobAdapters(context, baseAdapters);
		// Each register method only appends to the shared set and never reads from it. The
		// sequence therefore matters only for which of two equal adapters survives.
		registerAdmobMediationAdapters(context, baseAdapters);
		registerAdxAdapters(context, baseAdapters);
		registerInmobiAdapters(context, baseAdapters);
		registerFacebookAdapters(context, baseAdapters);
		registerVungleAdapters(context, baseAdapters);
		registerSupersonicAdapters(context, baseAdapters);
		registerSmaatoAdapters(context, baseAdapters);
		registerApplovinAdapters(context, baseAdapters);
		registerApplifierAdapters(context, baseAdapters);
		registerWelrenexAdapters(context, baseAdapters);
		registerChartboostAdapters(context, baseAdapters);
		registerMobvistaAdapters(context, baseAdapters);
		registerSuperawesomeAdapters(context, baseAdapters);
		registerO7Adapters(context, baseAdapters);
		registerMytargetAdapters(context, baseAdapters);
		registerCrosspromoAdapters(context, baseAdapters);
		// Nothing else collects the register methods. A new network's adapters reach the set only
		// if its register method is called from this list.
		registerRTBAdapters(context, baseAdapters);

		// The set is a fresh mutable HashSet on every call. Adding to or removing from it affects
		// only the caller's copy, and the next call to getAdapters starts again from an empty set.
		return baseAdapters;
	}

	/**
	 * Registers the three o7 entries: an offline banner with fingerprint 5, plus NoBanner and
	 * NoClips for the banner and rewarded types. None of them take enableIBAMode or
	 * setNetworkName, unlike most registrations below.
	 */
	private static void registerO7Adapters(Context context, Set<BaseAdapter> baseAdapters) {
		// setFingerPrint returns something assignable to BaseAdapter, which lets the chained
		// expression go straight into add. The same holds for enableIBAMode, setNetworkName and
		// setForceIBAFilters further down.
		baseAdapters.add(new O7OfflineBannerAdapter(context, "o7offline", O7AdType.BANNER).setFingerPrint(5));
		// This banner entry gets no fingerprint, unlike every other banner adapter registered in
		// this class.
		baseAdapters.add(new NoBannerBannerAdapter(context, "NoBanner", O7AdType.BANNER));
		baseAdapters.add(new NoRewardedAdapter(context, "NoClips", O7AdType.REWARDED));
	}

	/**
	 * Mobvista follows the layout most networks here use: a plain placement and a matching
	 * '-13plus' placement per ad type. Only the '-13plus' one is passed through enableIBAMode with
	 * the network's AdNetworkName. Its banners take fingerprints 65 and 103.
	 */
	private static void registerMobvistaAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new MobvistaNativeBannerAdapter(context, "mobvista", O7AdType.BANNER).setFingerPrint(65));
		baseAdapters.add(new MobvistaNativeBannerAdapter(context, "mobvista-13plus", O7AdType.BANNER).enableIBAMode(AdNetworkName.MOBVISTA).setFingerPrint(103));

		baseAdapters.add(new MobvistaInterstitialAdapter(context, "mobvista", O7AdType.INTERSTITIAL));
		baseAdapters.add(new MobvistaInterstitialAdapter(context, "mobvista-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.MOBVISTA));
		// Two different adapter classes both serve O7AdType.INTERSTITIAL, told apart by the
		// 'mobvista-video' names. Meanwhile 'mobvista-13plus' is reused as the name of the banner,
		// interstitial and rewarded '-13plus' entries.
		baseAdapters.add(new MobvistaNonRewardedAdapter(context, "mobvista-video", O7AdType.INTERSTITIAL));
		baseAdapters.add(new MobvistaNonRewardedAdapter(context, "mobvista-video-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.MOBVISTA));

		baseAdapters.add(new MobvistaRewardedAdapter(context, "mobvistaclips", O7AdType.REWARDED));
		baseAdapters.add(new MobvistaRewardedAdapter(context, "mobvista-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.MOBVISTA));
	}

	/**
	 * Chartboost adapters take an extra ChartboostCustomLocation argument. Each of the eight
	 * registrations gets its own constant matching its placement suffix, for example
	 * 'chartboost-13plus-2nd' pairs with CHARTBOOST_13PLUS_2ND. Chartboost registers no banner
	 * adapter.
	 */
	private static void registerChartboostAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new ChartboostNonRewardedAdapter(context, "chartboost", O7AdType.INTERSTITIAL, ChartboostCustomLocation.CHARTBOOST));
		baseAdapters.add(new ChartboostNonRewardedAdapter(context, "chartboost-2nd", O7AdType.INTERSTITIAL, ChartboostCustomLocation.CHARTBOOST_2ND));
		// As with other networks, only the '-13plus' placements call enableIBAMode, here with
		// AdNetworkName.CHARTBOOST.
		baseAdapters.add(new ChartboostNonRewardedAdapter(context, "chartboost-13plus", O7AdType.INTERSTITIAL, ChartboostCustomLocation.CHARTBOOST_13PLUS).enableIBAMode(AdNetworkName.CHARTBOOST));
		baseAdapters.add(new ChartboostNonRewardedAdapter(context, "chartboost-13plus-2nd", O7AdType.INTERSTITIAL, ChartboostCustomLocation.CHARTBOOST_13PLUS_2ND).enableIBAMode(AdNetworkName.CHARTBOOST));

		// Rewarded placements use 'Clips' names with mixed capitalization, such as
		// 'ChartboostClips' versus 'chartboostclips-13plus'. The strings are passed exactly as
		// written.
		baseAdapters.add(new ChartboostRewardedAdapter(context, "ChartboostClips", O7AdType.REWARDED, ChartboostCustomLocation.CHARTBOOST_CLIPS));
		baseAdapters.add(new ChartboostRewardedAdapter(context, "ChartboostClips-2nd", O7AdType.REWARDED, ChartboostCustomLocation.CHARTBOOST_CLIPS_2ND));
		baseAdapters.add(new ChartboostRewardedAdapter(context, "chartboostclips-13plus", O7AdType.REWARDED, ChartboostCustomLocation.CHARTBOOST_CLIPS_13PLUS).enableIBAMode(AdNetworkName.CHARTBOOST));
		baseAdapters.add(new ChartboostRewardedAdapter(context, "chartboostclips-13plus-2nd", O7AdType.REWARDED, ChartboostCustomLocation.CHARTBOOST_CLIPS_13PLUS_2ND).enableIBAMode(AdNetworkName.CHARTBOOST));
	}

	/**
	 * Welrenex registers four banners, four interstitials, four rewarded and three native
	 * adapters; the native group has no '-13plus-2nd' entry.
	 */
	private static void registerWelrenexAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		// Every setFingerPrint call in this class uses a different number, ranging from 1 up to
		// 107. All of them sit on banner adapters.
		baseAdapters.add(new WelreNexBannerAdapter(context, "welrenex", O7AdType.BANNER).setFingerPrint(31));
		baseAdapters.add(new WelreNexBannerAdapter(context, "welrenex-2nd", O7AdType.BANNER).setFingerPrint(32));
		// The '-13plus' banners take fingerprints 82 and 100 and are the only Welrenex banners
		// passed through enableIBAMode.
		baseAdapters.add(new WelreNexBannerAdapter(context, "welrenex-13plus", O7AdType.BANNER).setFingerPrint(82).enableIBAMode(AdNetworkName.WELRENEX));
		baseAdapters.add(new WelreNexBannerAdapter(context, "welrenex-13plus-2nd", O7AdType.BANNER).setFingerPrint(100).enableIBAMode(AdNetworkName.WELRENEX));

		baseAdapters.add(new WelreNexNonRewardedAdapter(context, "welrenex", O7AdType.INTERSTITIAL));
		baseAdapters.add(new WelreNexNonRewardedAdapter(context, "welrenex-2nd", O7AdType.INTERSTITIAL));
		baseAdapters.add(new WelreNexNonRewardedAdapter(context, "welrenex-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.WELRENEX));
		baseAdapters.add(new WelreNexNonRewardedAdapter(context, "welrenex-13plus-2nd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.WELRENEX));

		// Rewarded placements use 'WelrenexClips' names, while the interstitials reuse the banner
		// names 'welrenex' and 'welrenex-2nd'.
		baseAdapters.add(new WelreNexRewardedAdapter(context, "WelrenexClips", O7AdType.REWARDED));
		baseAdapters.add(new WelreNexRewardedAdapter(context, "WelrenexClips-2nd", O7AdType.REWARDED));
		// The '-13plus' rewarded placements are named 'iqzoneclips-13plus' and
		// 'iqzoneclips-13plus-2nd', yet they are still WelreNexRewardedAdapter instances enabled
		// with AdNetworkName.WELRENEX.
		baseAdapters.add(new WelreNexRewardedAdapter(context, "iqzoneclips-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.WELRENEX));
		baseAdapters.add(new WelreNexRewardedAdapter(context, "iqzoneclips-13plus-2nd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.WELRENEX));

		// Native adapters reuse the placement strings of the banners and interstitials. The
		// O7AdType and adapter class are what separate these entries.
		baseAdapters.add(new WelreNexNativeAdapter(context, "welrenex", O7AdType.NATIVE_AD));
		baseAdapters.add(new WelreNexNativeAdapter(context, "welrenex-2nd", O7AdType.NATIVE_AD));
		baseAdapters.add(new WelreNexNativeAdapter(context, "welrenex-13plus", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.WELRENEX));
	}

	/**
	 * Applifier registers three interstitial and three rewarded placements with no '-13plus'
	 * variant, so none of its adapters pass through enableIBAMode or setNetworkName.
	 */
	private static void registerApplifierAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new ApplifierNonRewardedAdapter(context, "applifier", O7AdType.INTERSTITIAL));
		baseAdapters.add(new ApplifierNonRewardedAdapter(context, "applifier-2nd", O7AdType.INTERSTITIAL));
		baseAdapters.add(new ApplifierNonRewardedAdapter(context, "applifier-3rd", O7AdType.INTERSTITIAL));
		baseAdapters.add(new ApplifierRewardedAdapter(context, "ApplifierClips", O7AdType.REWARDED));
		baseAdapters.add(new ApplifierRewardedAdapter(context, "ApplifierClips-2nd", O7AdType.REWARDED));
		baseAdapters.add(new ApplifierRewardedAdapter(context, "ApplifierClips-3rd", O7AdType.REWARDED));
	}

	/**
	 * Applovin has a plain, '-2nd' and '-13plus' placement for each of banner, interstitial and
	 * rewarded. The banners take fingerprints 73, 74 and 75, and only the '-13plus' entries call
	 * enableIBAMode.
	 */
	private static void registerApplovinAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new ApplovinBannerAdapter(context, "applovin", O7AdType.BANNER).setFingerPrint(73));
		baseAdapters.add(new ApplovinBannerAdapter(context, "applovin-2nd", O7AdType.BANNER).setFingerPrint(74));
		baseAdapters.add(new ApplovinBannerAdapter(context, "applovin-13plus", O7AdType.BANNER).setFingerPrint(75).enableIBAMode(AdNetworkName.APPLOVIN));

		baseAdapters.add(new ApplovinNonRewardedAdapter(context, "applovin", O7AdType.INTERSTITIAL));
		baseAdapters.add(new ApplovinNonRewardedAdapter(context, "applovin-2nd", O7AdType.INTERSTITIAL));
		baseAdapters.add(new ApplovinNonRewardedAdapter(context, "applovin-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.APPLOVIN));
		// Rewarded names use 'ApplovinClips', including the '-13plus' one, while interstitials
		// share the banner names.
		baseAdapters.add(new ApplovinRewardedAdapter(context, "ApplovinClips", O7AdType.REWARDED));
		baseAdapters.add(new ApplovinRewardedAdapter(context, "ApplovinClips-2nd", O7AdType.REWARDED));
		baseAdapters.add(new ApplovinRewardedAdapter(context, "ApplovinClips-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.APPLOVIN));
	}

	/**
	 * Smaato registers four placements for each of interstitial, rewarded and banner. As
	 * elsewhere, fingerprints go only on the banners: 52, 60, 61 and 81.
	 */
	private static void registerSmaatoAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new SmaatoNonRewardedAdapter(context, "smaato", O7AdType.INTERSTITIAL));
		baseAdapters.add(new SmaatoNonRewardedAdapter(context, "smaato-2nd", O7AdType.INTERSTITIAL));
		baseAdapters.add(new SmaatoNonRewardedAdapter(context, "smaato-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.SMAATO));
		baseAdapters.add(new SmaatoNonRewardedAdapter(context, "smaato-13plus-2nd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.SMAATO));

		baseAdapters.add(new SmaatoRewardedAdapter(context, "SmaatoClips", O7AdType.REWARDED));
		baseAdapters.add(new SmaatoRewardedAdapter(context, "SmaatoClips-2nd", O7AdType.REWARDED));
		baseAdapters.add(new SmaatoRewardedAdapter(context, "SmaatoClips-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.SMAATO));
		baseAdapters.add(new SmaatoRewardedAdapter(context, "SmaatoClips-13plus-2nd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.SMAATO));

		// These banners are registered after Smaato's full-page adapters. With a HashSet that
		// order does not carry into iteration.
		baseAdapters.add(new SmaatoBannerAdapter(context, "smaato", O7AdType.BANNER).setFingerPrint(52));
		baseAdapters.add(new SmaatoBannerAdapter(context, "smaato-2nd", O7AdType.BANNER).setFingerPrint(60));
		baseAdapters.add(new SmaatoBannerAdapter(context, "smaato-13plus", O7AdType.BANNER).setFingerPrint(61).enableIBAMode(AdNetworkName.SMAATO));
		baseAdapters.add(new SmaatoBannerAdapter(context, "smaato-13plus-2nd", O7AdType.BANNER).setFingerPrint(81).enableIBAMode(AdNetworkName.SMAATO));
	}

	/**
	 * Facebook is the only network here whose every adapter, plain and numbered alike, is passed
	 * through enableIBAMode. It has no separate '-13plus' placement. It registers six placements
	 * for each of banner, interstitial, rewarded and native.
	 */
	private static void registerFacebookAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		// Facebook banner fingerprints are 12, 71 and 104 through 107.
		baseAdapters.add(new FacebookBannerAdapter(context, "facebook", O7AdType.BANNER).setFingerPrint(12).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookBannerAdapter(context, "facebook-2nd", O7AdType.BANNER).setFingerPrint(71).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookBannerAdapter(context, "facebook-3rd", O7AdType.BANNER).setFingerPrint(104).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookBannerAdapter(context, "facebook-4th", O7AdType.BANNER).setFingerPrint(105).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookBannerAdapter(context, "facebook-5th", O7AdType.BANNER).setFingerPrint(106).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookBannerAdapter(context, "facebook-6th", O7AdType.BANNER).setFingerPrint(107).enableIBAMode(AdNetworkName.FACEBOOK));

		baseAdapters.add(new FacebookNonRewardedAdapter(context, "facebook", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNonRewardedAdapter(context, "facebook-2nd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNonRewardedAdapter(context, "facebook-3rd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNonRewardedAdapter(context, "facebook-4th", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNonRewardedAdapter(context, "facebook-5th", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNonRewardedAdapter(context, "facebook-6th", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.FACEBOOK));

		// The first two rewarded placements use 'FacebookClips' names.
		baseAdapters.add(new FacebookRewardedAdapter(context, "FacebookClips", O7AdType.REWARDED).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookRewardedAdapter(context, "FacebookClips-2nd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.FACEBOOK));
		// From the third rewarded placement onward, the names switch to the same 'facebook-3rd'
		// through 'facebook-6th' strings used by the other ad types.
		baseAdapters.add(new FacebookRewardedAdapter(context, "facebook-3rd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookRewardedAdapter(context, "facebook-4th", O7AdType.REWARDED).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookRewardedAdapter(context, "facebook-5th", O7AdType.REWARDED).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookRewardedAdapter(context, "facebook-6th", O7AdType.REWARDED).enableIBAMode(AdNetworkName.FACEBOOK));

		baseAdapters.add(new FacebookNativeAdapter(context, "facebook", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNativeAdapter(context, "facebook-2nd", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNativeAdapter(context, "facebook-3rd", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNativeAdapter(context, "facebook-4th", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNativeAdapter(context, "facebook-5th", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.FACEBOOK));
		baseAdapters.add(new FacebookNativeAdapter(context, "facebook-6th", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.FACEBOOK));
	}

	/**
	 * InMobi calls setNetworkName with AdNetworkName.INMOBI on every adapter. The '-13plus'
	 * entries also call enableIBAMode with the same name.
	 */
	private static void registerInmobiAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new InMobiBannerAdapter(context, "InMobi", O7AdType.BANNER).setFingerPrint(2).setNetworkName(AdNetworkName.INMOBI));
		// The '-13plus' banner takes fingerprint 35 and the plain one takes 2.
		baseAdapters.add(new InMobiBannerAdapter(context, "InMobi-13plus", O7AdType.BANNER).setFingerPrint(35).setNetworkName(AdNetworkName.INMOBI).enableIBAMode(AdNetworkName.INMOBI));

		baseAdapters.add(new InMobiNonRewardedAdapter(context, "inmobi", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.INMOBI));
		baseAdapters.add(new InMobiNonRewardedAdapter(context, "inmobi-13plus", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.INMOBI).enableIBAMode(AdNetworkName.INMOBI));

		baseAdapters.add(new InMobiRewardedAdapter(context, "InmobiClips", O7AdType.REWARDED).setNetworkName(AdNetworkName.INMOBI));
		baseAdapters.add(new InMobiRewardedAdapter(context, "InmobiClips-2nd", O7AdType.REWARDED).setNetworkName(AdNetworkName.INMOBI));
		baseAdapters.add(new InMobiRewardedAdapter(context, "InmobiClips-13plus", O7AdType.REWARDED).setNetworkName(AdNetworkName.INMOBI).enableIBAMode(AdNetworkName.INMOBI));
	}

	/**
	 * AdMob registers three plain and three '-13plus' placements for each of banner, interstitial,
	 * rewarded and native. Plain entries call setNetworkName(ADMOB), while '-13plus' entries call
	 * enableIBAMode(ADMOB) instead, so no AdMob registration chains both.
	 */
	private static void registerAdmobAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new AdmobBannerAdapter(context, "adMob", O7AdType.BANNER).setFingerPrint(1).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobBannerAdapter(context, "admob-2nd", O7AdType.BANNER).setFingerPrint(70).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobBannerAdapter(context, "admob-3rd", O7AdType.BANNER).setFingerPrint(85).setNetworkName(AdNetworkName.ADMOB));
		// The '-13plus' banners take fingerprints 69, 83 and 86; the plain ones above take 1, 70
		// and 85.
		baseAdapters.add(new AdmobBannerAdapter(context, "admob-13plus", O7AdType.BANNER).setFingerPrint(69).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobBannerAdapter(context, "admob-13plus-2nd", O7AdType.BANNER).setFingerPrint(83).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobBannerAdapter(context, "admob-13plus-3rd", O7AdType.BANNER).setFingerPrint(86).enableIBAMode(AdNetworkName.ADMOB));

		baseAdapters.add(new AdmobNonRewardedAdapter(context, "admob", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNonRewardedAdapter(context, "admob-2nd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNonRewardedAdapter(context, "admob-3rd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNonRewardedAdapter(context, "admob-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNonRewardedAdapter(context, "admob-13plus-2nd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNonRewardedAdapter(context, "admob-13plus-3rd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADMOB));

		// Rewarded names mix 'AdMobClips' and lower-case 'admobclips' spellings, passed exactly as
		// written.
		baseAdapters.add(new AdmobRewardedAdapter(context, "AdMobClips", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobRewardedAdapter(context, "AdMobClips-2nd", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobRewardedAdapter(context, "admobclips-3rd", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobRewardedAdapter(context, "AdMobClips-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobRewardedAdapter(context, "admobclips-13plus-2nd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobRewardedAdapter(context, "admobclips-13plus-3rd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADMOB));

		baseAdapters.add(new AdmobNativeAdapter(context, "admob", O7AdType.NATIVE_AD).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNativeAdapter(context, "admob-2nd", O7AdType.NATIVE_AD).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNativeAdapter(context, "admob-3rd", O7AdType.NATIVE_AD).setNetworkName(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNativeAdapter(context, "admob-13plus", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNativeAdapter(context, "admob-13plus-2nd", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.ADMOB));
		baseAdapters.add(new AdmobNativeAdapter(context, "admob-13plus-3rd", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.ADMOB));
	}

	/**
	 * AdMob mediation has three variants per ad type. The plain one sets no network name. The
	 * '-optout' one sets AdNetworkName.ADMOB and calls setForceIBAFilters. The '-13plus' one calls
	 * enableIBAMode(ADMOB).
	 */
	private static void registerAdmobMediationAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new AdmobMediationBannerAdapter(context, "admobmediation", O7AdType.BANNER).setFingerPrint(94));
		// The '-optout' placements are the only callers of setForceIBAFilters in this class.
		baseAdapters.add(new AdmobMediationBannerAdapter(context, "admobmediation-optout", O7AdType.BANNER).setFingerPrint(95).setNetworkName(AdNetworkName.ADMOB).setForceIBAFilters());
		baseAdapters.add(new AdmobMediationBannerAdapter(context, "admobmediation-13plus", O7AdType.BANNER).setFingerPrint(96).enableIBAMode(AdNetworkName.ADMOB));

		baseAdapters.add(new AdmobMediationNonRewardedAdapter(context, "admobmediation", O7AdType.INTERSTITIAL));
		baseAdapters.add(new AdmobMediationNonRewardedAdapter(context, "admobmediation-optout", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADMOB).setForceIBAFilters());
		baseAdapters.add(new AdmobMediationNonRewardedAdapter(context, "admobmediation-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADMOB));

		baseAdapters.add(new AdmobMediationRewardedAdapter(context, "admobmediation", O7AdType.REWARDED));
		baseAdapters.add(new AdmobMediationRewardedAdapter(context, "admobmediation-optout", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADMOB).setForceIBAFilters());
		baseAdapters.add(new AdmobMediationRewardedAdapter(context, "admobmediation-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADMOB));
	}

	/**
	 * Adx mirrors the AdMob layout for banner, interstitial and rewarded, with no native type.
	 * Plain placements set AdNetworkName.ADX, while '-13plus' placements call enableIBAMode(ADX)
	 * instead.
	 */
	private static void registerAdxAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new AdxBannerAdapter(context, "adx", O7AdType.BANNER).setFingerPrint(13).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxBannerAdapter(context, "adx-2nd", O7AdType.BANNER).setFingerPrint(36).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxBannerAdapter(context, "adx-3rd", O7AdType.BANNER).setFingerPrint(87).setNetworkName(AdNetworkName.ADX));
		// The '-13plus' banners take fingerprints 44, 84 and 88; the plain ones above take 13, 36
		// and 87.
		baseAdapters.add(new AdxBannerAdapter(context, "adx-13plus", O7AdType.BANNER).setFingerPrint(44).enableIBAMode(AdNetworkName.ADX));
		baseAdapters.add(new AdxBannerAdapter(context, "adx-13plus-2nd", O7AdType.BANNER).setFingerPrint(84).enableIBAMode(AdNetworkName.ADX));
		baseAdapters.add(new AdxBannerAdapter(context, "adx-13plus-3rd", O7AdType.BANNER).setFingerPrint(88).enableIBAMode(AdNetworkName.ADX));

		baseAdapters.add(new AdxNonRewardedAdapter(context, "adx", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxNonRewardedAdapter(context, "adx-2nd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxNonRewardedAdapter(context, "adx-3rd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxNonRewardedAdapter(context, "adx-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADX));
		baseAdapters.add(new AdxNonRewardedAdapter(context, "adx-13plus-2nd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADX));
		baseAdapters.add(new AdxNonRewardedAdapter(context, "adx-13plus-3rd", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.ADX));

		baseAdapters.add(new AdxRewardedAdapter(context, "adx", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxRewardedAdapter(context, "adx-2nd", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxRewardedAdapter(context, "adx-3rd", O7AdType.REWARDED).setNetworkName(AdNetworkName.ADX));
		baseAdapters.add(new AdxRewardedAdapter(context, "adx-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADX));
		baseAdapters.add(new AdxRewardedAdapter(context, "adx-13plus-2nd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADX));
		baseAdapters.add(new AdxRewardedAdapter(context, "adx-13plus-3rd", O7AdType.REWARDED).enableIBAMode(AdNetworkName.ADX));
	}

	/**
	 * The RTB adapters register under 'o7hb' and 'o7hb-13plus' for banner and interstitial only.
	 */
	private static void registerRTBAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new RTBBannerAdapter(context, "o7hb", O7AdType.BANNER).setFingerPrint(90).setNetworkName(AdNetworkName.O7HB));
		// Both RTB banners set AdNetworkName.O7HB, and only this '-13plus' one also calls
		// enableIBAMode. The fingerprints are 90 and 91.
		baseAdapters.add(new RTBBannerAdapter(context, "o7hb-13plus", O7AdType.BANNER).setFingerPrint(91).setNetworkName(AdNetworkName.O7HB).enableIBAMode(AdNetworkName.O7HB));

		baseAdapters.add(new RTBInterstitialAdapter(context, "o7hb", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.O7HB));
		baseAdapters.add(new RTBInterstitialAdapter(context, "o7hb-13plus", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.O7HB).enableIBAMode(AdNetworkName.O7HB));
	}

	/**
	 * Vungle registers two interstitial and two rewarded placements with no chained setters.
	 */
	private static void registerVungleAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new VungleNonRewardedAdapter(context, "vungle", O7AdType.INTERSTITIAL));
		baseAdapters.add(new VungleNonRewardedAdapter(context, "vungle-2nd", O7AdType.INTERSTITIAL));
		baseAdapters.add(new VungleRewardedAdapter(context, "VungleClips", O7AdType.REWARDED));
		baseAdapters.add(new VungleRewardedAdapter(context, "VungleClips-2nd", O7AdType.REWARDED));
	}

	/**
	 * Supersonic has four plain and four '-13plus' placements each for interstitial and rewarded.
	 * Every one sets AdNetworkName.SUPERSONICADS, and the '-13plus' ones also call enableIBAMode
	 * with it.
	 */
	private static void registerSupersonicAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-2nd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-3rd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-4th", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-13plus", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-13plus-2nd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-13plus-3rd", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicNonRewardedAdapter(context, "supersonic-13plus-4th", O7AdType.INTERSTITIAL).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "SupersonicClips", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "SupersonicClips-2nd", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS));
		// The third and fourth rewarded placements reuse the interstitial strings 'supersonic-3rd'
		// and 'supersonic-4th' instead of a 'Clips' name.
		baseAdapters.add(new SupersonicRewardedAdapter(context, "supersonic-3rd", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "supersonic-4th", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "supersonic-13plus", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "supersonic-13plus-2nd", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "supersonic-13plus-3rd", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
		baseAdapters.add(new SupersonicRewardedAdapter(context, "supersonic-13plus-4th", O7AdType.REWARDED).setNetworkName(AdNetworkName.SUPERSONICADS).enableIBAMode(AdNetworkName.SUPERSONICADS));
	}

	/**
	 * Superawesome registers one adapter each for banner, interstitial and rewarded, with
	 * fingerprint 76 on the banner and no '-13plus' variants.
	 */
	private static void registerSuperawesomeAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new SuperawesomeBannerAdapter(context, "superawesome", O7AdType.BANNER).setFingerPrint(76));
		baseAdapters.add(new SuperawesomeNonRewardedAdapter(context, "superawesome", O7AdType.INTERSTITIAL));
		baseAdapters.add(new SuperawesomeRewardedAdapter(context, "SuperawesomeClips", O7AdType.REWARDED));
	}

	/**
	 * Mytarget pairs each of banner, interstitial, rewarded and native with a '-13plus'
	 * counterpart enabled through enableIBAMode(MYTARGET). The banners take fingerprints 78 and
	 * 80.
	 */
	private static void registerMytargetAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new MytargetBannerAdapter(context, "mytarget", O7AdType.BANNER).setFingerPrint(78));
		baseAdapters.add(new MytargetBannerAdapter(context, "mytarget-13plus", O7AdType.BANNER).setFingerPrint(80).enableIBAMode(AdNetworkName.MYTARGET));
		baseAdapters.add(new MytargetNonRewardedAdapter(context, "mytarget", O7AdType.INTERSTITIAL));
		baseAdapters.add(new MytargetNonRewardedAdapter(context, "mytarget-13plus", O7AdType.INTERSTITIAL).enableIBAMode(AdNetworkName.MYTARGET));
		baseAdapters.add(new MytargetRewardedAdapter(context, "mytargetclips", O7AdType.REWARDED));
		baseAdapters.add(new MytargetRewardedAdapter(context, "mytargetclips-13plus", O7AdType.REWARDED).enableIBAMode(AdNetworkName.MYTARGET));
		baseAdapters.add(new MytargetNativeAdapter(context, "mytarget", O7AdType.NATIVE_AD));
		baseAdapters.add(new MytargetNativeAdapter(context, "mytarget-13plus", O7AdType.NATIVE_AD).enableIBAMode(AdNetworkName.MYTARGET));
	}

	/**
	 * Crosspromo registers a single interstitial adapter under 'o7promo' with no chained setters.
	 */
	private static void registerCrosspromoAdapters(Context context, Set<BaseAdapter> baseAdapters) {
		baseAdapters.add(new CrosspromoNonRewardedAdapter(context, "o7promo", O7AdType.INTERSTITIAL));
	}

	/**
	 * Builds one S2S adapter from a placement name and its response data; unlike getAdapters, the
	 * result is not added to any set. Returns null when placementName or responseData is null, so
	 * callers must check before use. Only those two arguments are checked; the context, handler,
	 * config and size provider are passed through as given.
	 */
	public static BaseAdapter createS2SAdapter(Context context, Handler handler, BaseConfig baseConfig, DeviceSizeProvider deviceSizeProvider, String placementName, String responseData, O7AdType adType) {
		if (placementName == null || responseData == null) {
			return null;
		}
		// Only BANNER gets S2SBannerAdapter. Every other value goes to S2SFullpageAdapter,
		// including INTERSTITIAL, REWARDED, NATIVE_AD and a null adType (null == BANNER is false).
		// For example, a REWARDED request with a non-null name and response yields an
		// S2SFullpageAdapter carrying type REWARDED.
		if (adType == O7AdType.BANNER) {
			return new S2SBannerAdapter(context, placementName, adType, handler, responseData, baseConfig, deviceSizeProvider);
		} else {
			return new S2SFullpageAdapter(context, placementName, adType, handler, responseData, baseConfig, deviceSizeProvider);
		}
	}
}
