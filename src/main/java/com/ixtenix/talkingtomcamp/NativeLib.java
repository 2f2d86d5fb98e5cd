/*
 * A bridge between Java and a native game library. Static native methods carry device data, ad,
 * purchase, HTTP, Firebase and keyboard results into native code, and the instance methods take
 * requests the other way. Most instance methods forward to the singleton returned by
 * MainActivity.getInstance(), which must be live before any of them runs. HTTP and Firebase calls
 * go instead to the NativeHttp and FirebaseChat singletons, built from the activity's application
 * context. Results come back as ints, with Java booleans turned into 1 or 0. Most methods return 0
 * whatever happens; the main shared state is the static hasPlayerBoughtAnything flag.
 */
package com.ixtenix.talkingtomcamp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.Log;

import com.ixtenix.funnetworks.GridRefreshReason;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;
import com.ixtenix.talkingtomcamp.billing.NativeBillingClient;
import com.ixtenix.talkingtomcamp.firebase.FirebaseChat;
import com.ixtenix.talkingtomcamp.firebase.FirebaseCredentials;
import com.ixtenix.talkingtomcamp.firebase.FirebaseQuery;
import com.ixtenix.talkingtomcamp.net.NativeHttp;
import com.ixtenix.talkingtomcamp.net.NativeHttpClientRequest;
import com.mivefen.talkingtomcamp.MainActivity;

/**
 * The static native methods are entry points into native code, and the instance methods are entry
 * points native code can call. Names and signatures on both sides must therefore stay in step.
 */
public class NativeLib {
    /**
     * Tag for every android.util.Log call here and for Logger calls that take an explicit tag.
     */
    private static final String TAG = "NativeLib";

    /**
     * Bound through JNI by name and signature. Renaming a method or changing a parameter type
     * breaks the link, and the first call then throws UnsatisfiedLinkError.
     */
    public static native void native_libO7_SendIAPDataToApp(String data);
    public static native void native_libO7_SendModelToApp(String model);
    public static native void native_libO7_SendOsToApp(String os);
    public static native void native_libO7_SendAppVersionToApp(String appVersion);
    public static native void native_libO7_SendAppIdToApp(String appId);
    public static native void native_libO7_SendTimestampToApp(String timestamp);
    public static native void native_libO7_SendPlatformToApp(String platform);
    public static native void native_libO7_SendLvToApp(String lv);
    public static native void native_libO7_SendJbToApp(String jb);
    public static native void native_libO7_SendLcToApp(String lc);
    public static native void native_libO7_SendWifiToApp(String wifi);
    public static native void native_libO7_SendTzoToApp(String tzo);
    public static native void native_libO7_OnVideoRewardedAdShown(boolean status, String currency);
    public static native void native_libO7_ReportGridDownloadErrorToApp(String error);
    public static native void native_libO7_RewardedVideoAdReady();
    public static native void native_libO7_SendSpecialOfferToApp(String data, int dataLen);
    public static native void native_libO7_SendEventToApp(int event);
    public static native void native_libO7_SendGridButtonDataToApp(String data, int dataLen);
    public static native void native_libO7_SendPlayerCountryCodeToApp(String data);
    public static native void native_libO7_SendPlayerUidToApp(String data);
    public static native void native_libO7_SendPlayerReportingIdToApp(String data);
    public static native void native_libO7_SendPlayerUdidHashToApp(String data);
    public static native void native_libO7_SendNotchOffsetsToApp(String data);
    /**
     * Overloaded with the single-String version further down. JNI tells the two apart only by
     * their argument signature, so that signature must match the native side exactly.
     */
    public static native void native_libO7_SendPrivacyBannerAdIdToApp(float jvFloat, float jvFloat2, float jvFloat3, float jvFloat4);

    public static native void native_libO7_UserServices_SendUserLoggedInStatusToApp(int status, String message);
    public static native void native_libO7_UserServices_SendAuthDataToApp(String authKey, String facebookId, String firstName, String gender, String age, String country, String userType);
    public static native void native_libO7_UserServices_SendSavedGameToApp(String data, String error, int response);
    /**
     * The long argument list is positional, so the order of requestHandle, error, status, headers,
     * body and the two send timestamps must match the native declaration.
     */
    public static native void native_libO7_NativeHttpClient_SendResponseToApp(int requestHandle, int error, int status, String url, int numberOfHeaders, String headers, int bodyType, byte[] macData, int bodyLength, int response, long timeSendStart, long timeSendEnd);
    public static native void native_libO7_SendPrivacyBannerAdIdToApp(String str);
    public static native void native_libO7_SendPrivacyBannerExpirationTimeToApp(int time);
    public static native void native_libO7_SendPrivacyBannerImpCountToApp(int count);
    public static native void native_libO7_SendPrivacyBannerAHTToApp(int aht);
    public static native void native_libO7_SendPrivacyBannerActionUrlToApp(String url);

    public static native void native_NativeLib_DeepLinking_SendDataToApp(String data);
    public static native void native_NativeLib_CountryCodeOverride_SendCountryToApp(String countryCode);
    public static native void native_NativeLib_SendKeyboardKeyToApp(int key);
    public static native void native_NativeLib_SendKeyboardHeightToApp(int height);
    public static native void native_NativeLib_SendNotificationsResponseToApp(int data);

    /**
     * Firebase events are keyed by the same listenerId passed to NativeLib_Firebase_AddListener,
     * and size gives the length of the data bytes.
     */
    public static native void native_NativeLib_Firebase_SendEventToApp(int listenerId, int eventType, String key, byte[] data, int size);
    public static native void native_NativeLib_Firebase_LoggedIn(boolean data);
    public static native void native_NativeLib_IAP_SendEventToApp(int event, String message);

    /**
     * Global and mutable, written by libO7_Init and libO7_SetDidUserBuyAnything. No
     * synchronization surrounds it, so a read from another thread can see an older value.
     */
    public static boolean hasPlayerBoughtAnything;

    /**
     * Integer event codes that both sides must agree on. The numbering skips 25 and 41 through 49,
     * so a new code cannot be derived by counting the existing constants.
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
    public static final int NATIVELIB_EVENT_SendUserLoggedInStatusToApp = 29;
    public static final int NATIVELIB_EVENT_GiveVideoAdReward = 30;
    public static final int NATIVELIB_EVENT_CancelVideoAdReward = 31;
    public static final int NATIVELIB_EVENT_RewardedVideoAdReady = 32;
    public static final int NATIVELIB_EVENT_Chat_ChildAdded = 33;
    public static final int NATIVELIB_EVENT_Chat_ChildChanged = 34;
    public static final int NATIVELIB_EVENT_Chat_ChildRemoved = 35;
    public static final int NATIVELIB_EVENT_IAP_Connected = 36;
    public static final int NATIVELIB_EVENT_IAP_ProductInfoAvailable = 37;
    public static final int NATIVELIB_EVENT_IAP_PurchaseSuccessful = 38;
    public static final int NATIVELIB_EVENT_IAP_PurchaseError = 39;
    public static final int NATIVELIB_EVENT_IAP_Disconected = 40;
    public static final int NATIVELIB_EVENT_IAP_OnConsumePurchase = 50;
    public static final int NATIVELIB_EVENT_IAP_OnRestoreComplete = 51;


    /**
     * Sets the static Logger.tag, so creating any instance changes the default tag for every
     * Logger call in the process.
     */
    public NativeLib() {
        Logger.tag = TAG;
    }

    /**
     * Stores the premium flag before anything else so the static field is set even if initO7
     * fails. The two Base64 strings and the proxy flag are passed straight through to the
     * activity.
     */
    public int libO7_Init(boolean isPremium, boolean proxyFallback, int currencyBase, String currencyBase64, String packageHashBase64) {
        hasPlayerBoughtAnything = isPremium;

        Log.d(TAG,"[TTFB] libO7_Init");
        MainActivity.getInstance().initO7(isPremium,proxyFallback, currencyBase64, packageHashBase64);
        return 0;
    }

    public int libO7_InitAppsFlyer(String devKey, String applicationId, boolean isTablet) {
        MainActivity.getInstance().initAppsFlyer(devKey, applicationId, isTablet);

        return 0;
    }

    /**
     * Logs the message locally with a fixed prefix, then hands the same text to the activity.
     */
    public int libO7_Debug(String msg) {
        Logger.debug("[TTFB] DEBUG: "+msg);
        MainActivity.getInstance().debug(msg);

        return 0;
    }

    public int libO7_ShowNews(boolean isManual) {
        MainActivity.getInstance().showNews();

        return 0;
    }

    /**
     * Does the same as libO7_ShowNews; both end in the activity's showNews().
     */
    public int libO7_ShowNews_Real(boolean isManual) {
        MainActivity.getInstance().showNews();

        return 0;
    }

    public int libO7_SetPage(String page) {
        MainActivity.getInstance().setPage(page);

        return 0;
    }

    public int libO7_ManualNewsButtonShown() {
        MainActivity.getInstance().manualNewsButtonShown();

        return 0;
    }

    public int libO7_Quit() {
        MainActivity.getInstance().quit();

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

    public int libO7_ShowAdWithTransitions(String transitionIn, String transitionOut) {
        MainActivity.getInstance().showInterstitialWithTransitions(transitionIn, transitionOut);

        return 0;
    }

    public int libO7_SimulatorInit(String saveData, String dialogInData, String dialogOutData, String mailData) {
        return 0;
    }

    public int libO7_Activated() {
        return 0;
    }

    public int libO7_Deactivated() {
        return 0;
    }

    /**
     * The first argument is passed through to showBanner unchanged, along with alignment and
     * bottom padding.
     */
    public int libO7_ShowBanner(String somethingWeird, int alignment, int paddingBottom) {
        MainActivity.getInstance().showBanner(somethingWeird, alignment, paddingBottom);

        return 0;
    }

    public int libO7_HideBanner() {
        MainActivity.getInstance().hideBanner();

        return 0;
    }

    /**
     * The banner size is whatever the activity reports; no conversion happens here.
     */
    public int libO7_GetBannerAdWidth() {
        return MainActivity.getInstance().getBannerAdWidth();
    }

    public int libO7_GetBannerAdHeight() {
        return MainActivity.getInstance().getBannerAdHeight();
    }

    /**
     * Turns the activity's boolean into 1 or 0, because the native side reads these checks as
     * ints.
     */
    public int libO7_isAdReady() {
        if (MainActivity.getInstance().isInterstitialPending()) {
            return 1;
        } else {
            return 0;
        }
    }

    public int libO7_isNewsReady() {
        if (MainActivity.getInstance().isNewsPending()) {
            return  1;
        } else {
            return 0;
        }
    }

    /**
     * Network state is checked with the application context rather than the activity, so the check
     * does not depend on the activity's own context.
     */
    public int libO7_isOnline() {
        if (Util.isOnline(MainActivity.getInstance().getApplicationContext())) {
            return 1;
        } else {
            return 0;
        }
    }

    public int libO7_AddGridButton(int button, int x) {
        MainActivity.getInstance().addGridButton(button, x);
        return 0;
    }

    /**
     * tomCloudId is split on '|' into a key array before forwarding; for example "a|b" becomes
     * {"a","b"}. The two upload flags are passed along as given.
     */
    public int libO7_BQEvent(String eventId, String eventPayload, String tomCloudId, boolean asapUpload, boolean canUploadOnMobile) {
        Logger.debug(TAG, "BQ eID: " + eventId + "BQ gID: " + eventPayload + ", keys: " + tomCloudId);
        String[] bqParams = convertParams(tomCloudId);
        MainActivity.getInstance().sendBQEvent(eventId, eventPayload, bqParams, asapUpload, canUploadOnMobile);
        return 0;
    }

    /**
     * Unlike most calls, this one returns the activity's own int result from bqSetPid.
     */
    public int libO7_BQSetPid(String pid) {
        Logger.debug(TAG, "BQ pid: " + pid);

        return MainActivity.getInstance().bqSetPid(pid);
    }

    public int libO7_AppsFlyerEvent(String eventId, String keys) {
        Logger.debug(TAG, "[TTFB] AppsFlyer eID: " + eventId + ", keys: " + keys);
        String[] afParams = convertParams(keys);
        MainActivity.getInstance().sendAppsFlyerEvent(eventId, afParams);

        return 0;
    }

    /**
     * Every argument but otherKeys goes to the activity as is; only otherKeys is split into an
     * array by convertParams.
     */
    public int libO7_AppsFlyerPurchaseEvent(String teID, String tonsOfDataAsOneParam, String transactionID, String value, String currencyCode, String otherKeys) {
        Logger.debug(TAG, "[TTFB] AppsFlyer purchase signature: " + tonsOfDataAsOneParam + ", purchaseData: " + transactionID + ", price: " + value + ", currency: " + currencyCode + ", keys: " + otherKeys);
        String[] afPurchaseParams = convertParams(otherKeys);
        MainActivity.getInstance().sendAppsFlyerPurchaseEvent(teID, tonsOfDataAsOneParam, transactionID, value, currencyCode, afPurchaseParams);
        return 0;
    }

    /**
     * Splits a '|'-separated key list. A null input gives an empty array. The pipe is escaped
     * because split takes a regex, where a bare | means alternation. String.split keeps empty
     * strings in the middle but drops trailing ones, so "a||b|" gives {"a","","b"}.
     */
    public static String[] convertParams(String keys) {
        String[] bqParams = new String[0];
        if (keys != null) {
            bqParams = keys.split("\\|"); // keys should be given like "firstKey|secondKey"
        }
        return bqParams;
    }

    /**
     * Kept only for callers that still use it: it logs the id and returns 0.
     */
    @Deprecated
    public int libO7_AdjustEvent(String tomCloudId) {
        Logger.debug(TAG, "Adjust " + tomCloudId);

        return 0;
    }

    public int libO7_AgeSelected(int age) {
        MainActivity.getInstance().ageSelected(age);

        return 0;
    }

    public int libO7_GenderSelected(int gender) {
        MainActivity.getInstance().genderSelected(gender);

        return 0;
    }

    /**
     * Passes the activity's int through directly, whereas the gender-gate check next to it
     * converts a boolean.
     */
    public int libO7_isMustShowAgeGateSet() {
        return MainActivity.getInstance().mustShowAgeGate();
    }

    public int libO7_isMustShowGenderGateSet() {
        if (MainActivity.getInstance().mustShowGenderGate()) {
            return 1;
        }

        return 0;
    }

    public int libO7_didUserPassAgeGate() {
        if (MainActivity.getInstance().didUserPassAgeGate()) {
            return 1;
        }

        return 0;
    }

    public int libO7_GetUserBirthYear() {
        return MainActivity.getInstance().getUserBirthYear();
    }

    public int libO7_GetUserGender() {
        return MainActivity.getInstance().getUserGender();
    }

    /**
     * A Java String is immutable and cannot carry a result back, so this buffer-style call returns
     * 0. The path text comes from libO7_getDocumentsPathString.
     */
    public int libO7_getDocumentsPath(String s, int maxLen) {
        return 0;
    }

    public String libO7_getDocumentsPathString() {
        return "";
    }

    /**
     * Returns the activity's int unchanged, while libO7_IsGdprConsentRequired converts a boolean
     * to 1 or 0.
     */
    public int libO7_MustShowGdprConsent() {
        return MainActivity.getInstance().mustShowGdprConsent();
    }

    public int libO7_IsGdprConsentRequired() {
        return MainActivity.getInstance().isGdprConsentRequired() ? 1 : 0;
    }

    /**
     * Buffer-style variant that returns 0. The provider list itself comes from
     * libO7_GetGdprConsentProvidersString with the same flag.
     */
    public int libO7_GetGdprConsentProviders(int length, String data, int flag) {
        return 0;
    }

    public String libO7_GetGdprConsentProvidersString(int flag) {
        return MainActivity.getInstance().getGdprConsentProviders(flag);
    }

    /**
     * Returns 1, not the usual 0, once the data has been handed to the activity.
     */
    public int libO7_SetGdprConsentProviders(String data) {
        MainActivity.getInstance().setGdprConsentProviders(data);
        return 1;
    }

    public int libO7_HaveConsentForProvider(String providerName) {
        return MainActivity.getInstance().haveConsentForProvider(providerName) ? 1 : 0;
    }

    /**
     * The three country-code override calls pass the activity's int results straight back.
     */
    public int libO7_SetCountryCodeOverride(String lt) {
        return MainActivity.getInstance().setCountryCodeOverride(lt);
    }

    public int libO7_IsCountryCodeOverrideEnabled() {
        return MainActivity.getInstance().isCountryCodeOverrideEnabled();
    }

    public int libO7_UpdateCountryCodeOverride() {
        return MainActivity.getInstance().updateCountryCodeOverride();
    }

    public int libO7_AddGridRequestBodyParameter(String key, String val) {
        MainActivity.getInstance().AddGridRequestBodyParameter(key, val);

        return 0;
    }

    public int libO7_UserServices_UserLogin() {
        MainActivity.getInstance().userLogin();

        return 0;
    }

    public int libO7_UserServices_UserLogout() {
        MainActivity.getInstance().userLogout();

        return 0;
    }

    public int libO7_UserServices_SimulatorInit(String data, String error) {
        return 0;
    }

    public int libO7_UserServices_isUserLoggedIn() {
        return MainActivity.getInstance().isUserLoggedIn();
    }

    /**
     * Forwards only data and error to gameSave.
     */
    public int libO7_UserServices_GameSave(String data, String error, int response) {
        MainActivity.getInstance().gameSave(data, error);

        return 0;
    }

    public int libO7_UserServices_GameLoad(String error) {
        MainActivity.getInstance().gameLoad(error);

        return 0;
    }

    public int libO7_UserServices_GetAuthData() {
        MainActivity.getInstance().gameAuth();

        return 0;
    }

    public int libO7_UserServices_AddGridRequestQueryParameter(String key, String val) {
        MainActivity.getInstance().AddGridRequestQueryParameter(key, val);

        return 0;
    }

    /**
     * Returns the result of NativeHttp.init(). The NativeHttp instance comes from the application
     * context, so every HTTP call in this class reaches the same getInstance path.
     */
    public int libO7_NativeHttpClient_Init() {
        Logger.debug(TAG, "[TTFB] libO7_NativeHttpClient_Init");

        return NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).init();
    }

    public int libO7_NativeHttpClient_Cleanup() {
        NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).cleanup();
        return 0;
    }

    /**
     * Logs the handle, then returns NativeHttp's cancel result unchanged.
     */
    public int libO7_NativeHttpClient_RequestCancel(int handle) {
        Logger.info(TAG, "NHC cancel request " + handle);

        return NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).requestCancel(handle);
    }

    /**
     * Options set here are global to NativeHttp, not tied to one request, and GetOption reads them
     * back by the same option id.
     */
    public int libO7_NativeHttpClient_SetOption(int option, int val) {
        return NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).setGlobalOption(option, val);
    }

    public int libO7_NativeHttpClient_GetOption(int option) {
        return NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).getGlobalOption(option);
    }

    /**
     * Logs the whole request, body included, then returns requestSubmit's int unchanged.
     */
    public int libO7_NativeHttpClient_RequestSubmit(NativeHttpClientRequest client) {
        Logger.info(TAG, "NHC REQ got request" +
                " operation: " + client.operation +
                " url: " + client.url +
                " headers: " + client.headers +
                " body: " + client.body +
                " bodyLen: " + client.bodyLen +
                " options: " + client.options);

        return NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).requestSubmit(client);
    }

    public int libO7_NativeHttpClient_GetQueueSize() {
        return NativeHttp.getInstance(MainActivity.getInstance().getApplicationContext()).getQueueSize();
    }

    /**
     * Only logs the pointer value; no memory is released on the Java side.
     */
    public int libO7_NativeHttpClient_FreeResponse(long ptr) {
        Logger.info(TAG, "[TTFB] libO7_NativeHttpClient_FreeResponse response: " + ptr);

        return 0;
    }

    public String libO7_getBaseUrlString() {
        return MainActivity.getInstance().getBaseUrl();
    }

    /**
     * Buffer-style call that returns 0, because the String argument cannot be written. The URL
     * comes from libO7_getBaseUrlString.
     */
    public int libO7_getBaseUrl(String baseUrl, int maxLen) {
        return 0;
    }

    /**
     * Hands the credentials to the FirebaseChat singleton, built from the application context like
     * the other Firebase calls.
     */
    public int NativeLib_Firebase_Init(FirebaseCredentials credentials) {
        FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).init(credentials);

        return 0;
    }

    /**
     * login gets both the activity and the token, so the activity must exist when this runs.
     */
    public int NativeLib_Firebase_Login(String authToken) {
        FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).login(MainActivity.getInstance(), authToken);

        return 0;
    }

    public int NativeLib_Firebase_Logout() {
        FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).logout();

        return 0;
    }

    /**
     * Registers a listener under the caller's listenerID. Later RemoveListener, AddEntry and
     * DeleteEntry calls and the native Firebase events refer to the same id.
     */
    public int NativeLib_Firebase_AddListener(int listenerID, int type, String ref, FirebaseQuery query) {
        return FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).addListener(listenerID, type, ref, query);
    }

    public int NativeLib_Firebase_RemoveListener(int listenerID) {
        return FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).removeListener(listenerID);
    }

    public int NativeLib_Firebase_AddEntry(int listenerID, String key) {
        return FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).addEntry(listenerID, key);
    }

    public int NativeLib_Firebase_DeleteEntry(int listenerID, String key) {
        return FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).deleteEntry(listenerID, key);
    }

    /**
     * Returns 0 without freeing anything on the Java side.
     */
    public int NativeLib_Firebase_FreeEventValue(long ptr) {
        return 0;
    }

    public int NativeLib_Firebase_Disconnect() {
        return FirebaseChat.getInstance(MainActivity.getInstance().getApplicationContext()).disconnect();
    }

    public int libO7_RemoveGridButton() {
        MainActivity.getInstance().removeGridButton();

        return 0;
    }

    public int libO7_RateThisApp() {
        MainActivity.getInstance().showRate();

        return 0;
    }

    public int libO7_ShowDialog(String title, String text, String cancelBtnText, String goBtnText) {
        MainActivity.getInstance().showDialog(title, text, cancelBtnText, goBtnText);

        return 0;
    }

    public int libO7_UpdatePlayerData() {
        MainActivity.getInstance().updateO7Data();

        return 0;
    }

    /**
     * Asks for a grid refresh with GridRefreshReason.NONE, meaning no specific reason is given.
     */
    public int libO7_ForceGridRefresh() {
        MainActivity.getInstance().forceGridRefresh(GridRefreshReason.NONE);

        return 0;
    }

    public int libO7_isProxyFallbackActive() {
        if (MainActivity.getInstance().isProxyFallbackActive()) {
            return 1;
        }

        return 0;
    }

    /**
     * Buffer-style call that returns 0. The URL comes from libO7_GetPrivacyURLString.
     */
    public int libO7_GetPrivacyURL(boolean isTablet, String url, int maxSize) {
        return 0;
    }

    /**
     * Uses MainActivity's static getPrivacyURL, so unlike its neighbours it does not go through
     * getInstance().
     */
    public String libO7_GetPrivacyURLString(boolean isTablet) {
        return MainActivity.getPrivacyURL(isTablet);
    }

    /**
     * Returns 0 here; the JSON text comes from libO7_GetCustomPostJSONString.
     */
    public int libO7_GetCustomPostJSON(String customPostJSON, int maxSize) {
        return 0;
    }

    public String libO7_GetCustomPostJSONString() {
        return MainActivity.getInstance().getCustomPostJSON();
    }

    /**
     * Returns 0 here; the configuration text comes from libO7_GetAdLabelViewsString.
     */
    public int libO7_GetAdLabelViews(String result, int maxSize) {
        return 0;
    }

    public String libO7_GetAdLabelViewsString() {
        return MainActivity.getInstance().getAdLabelConfigString();
    }

    public int libO7_GetAdLabel(String text) {
        return MainActivity.getInstance().getAdLabel(text);
    }

    public int libO7_RequestPushNotificationToken() {
        return 0;
    }

    /**
     * Does not forward the token argument; it only asks the activity to registerPush().
     */
    public int libO7_PushNotificationToken(String token) {
        MainActivity.getInstance().registerPush();

        return 0;
    }

    public int libO7_EnablePushNotifications(boolean enabled) {
        MainActivity.getInstance().enablePushNotifications(enabled);

        return 0;
    }

    /**
     * The activity is passed in as its own context argument.
     */
    public int libO7_isSubscribedToPushNotifications() {
        if (MainActivity.getInstance().isSubscribedToPushNotifications(MainActivity.getInstance())) {
            return 1;
        }

        return 0;
    }

    public int libO7_areNotificationsEnabled() {
        if (MainActivity.getInstance().areNotificationsEnabled()) {
            return 1;
        }

        return 0;
    }

    public int libO7_UpdateSpecialOffers() {
        MainActivity.getInstance().updateSpecialOffers();

        return 0;
    }

    /**
     * Updates the static flag first, so the field and the activity's own setting move together.
     */
    public int libO7_SetDidUserBuyAnything(boolean isPremium) {
        hasPlayerBoughtAnything = isPremium;
        MainActivity.getInstance().setDidUserBuyAnything(isPremium);

        return 0;
    }

    /**
     * The price arrives as an int in thousandths and is divided by 1000. For example, 4990 becomes
     * 4.99f, which float stores only approximately.
     */
    public int libO7_ReportPurchase(int mPrice, String mID) {
        float price = (float)mPrice / 1000.0f;
        MainActivity.getInstance().reportPuchase(price, mID);

        return 0;
    }

    public int libO7_ShowLoader(boolean isLoading) {
        return 0;
    }

    /**
     * The delay is turned into an absolute epoch time in milliseconds. Multiplying the int by a
     * long widens it first, so large delays do not overflow. For example, 3600 seconds adds
     * 3,600,000 ms to the current time.
     */
    public int libO7_CreateNotification(String title, String message, int delayInSeconds) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeSeconds = 1000;
        long diff = delayInSeconds * currentTimeSeconds;
        long desiredUnixtime = currentTimeMillis + diff;

        MainActivity.getInstance().createNotification(title, message, desiredUnixtime);

        return 0;
    }

    public int libO7_EraseAllNotifications() {
        MainActivity.getInstance().eraseNotifications();

        return 0;
    }

    /**
     * Returns 0; the offsets come as text from NativeLib_GetNotchOffsetString.
     */
    public int NativeLib_GetNotchOffset() {
        return 0;
    }

    public String NativeLib_GetNotchOffsetString() {
        return MainActivity.getInstance().GetNotchOffset();
    }

    /**
     * Returns whole minutes since boot, truncated by integer division. For example, 119,999 ms
     * gives 1. elapsedRealtime keeps counting while the device sleeps.
     */
    public int libO7_GetTimeSinceBoot() {
        int min = (int)(SystemClock.elapsedRealtime() / 60000);
        return min;
    }

    /**
     * Casts the application context to TalkingTomCampApplication, which throws ClassCastException
     * if the application is a different class. Returns 1 after passing the trace to the exception
     * handler.
     */
    public int libO7_CrashReporting_SendStackTrace(String stackTrace) {
        TalkingTomCampApplication application =
                (TalkingTomCampApplication) MainActivity.getInstance().getApplicationContext();
        application.getExceptionHandler().writeStackTraceToFileAndSendIt(stackTrace);

        return 1;
    }

    public int libO7_isEprivacyEnabled() {
        if(MainActivity.getInstance().isEprivacyEnabled()) {
            return 1;
        }

        return 0;
    }

    /**
     * Converts the activity's boolean to 1 or 0, like the other yes/no checks.
     */
    public int libO7_isChildSafeEnabled() {
        if(MainActivity.getInstance().isChildSafeEnabled()) {
            return 1;
        }

        return 0;
    }

    /**
     * A non-static inner class, so each listener holds a reference to its NativeLib. Its empty
     * onClick means a button press does nothing beyond the dialog's default dismiss.
     */
    class s3eDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {}
    }

    /**
     * The keyboard calls below forward to the activity and convert its shown state to 1 or 0.
     */
    public int NativeLib_ShowKeyboard(String text) {
        MainActivity.getInstance().showKeyboard(text);

        return 0;
    }

    public int NativeLib_HideKeyboard() {

        MainActivity.getInstance().hideKeyboard();

        return 0;
    }

    public int NativeLib_isKeyboardShown() {
        if(MainActivity.getInstance().isKeyboardShown()) {
            return 1;
        }

        return 0;
    }

    public int NativeLib_OnDeviceUnpause() {
        MainActivity.getInstance().OnDeviceUnpause();

        return 0;
    }

    public int NativeLib_SimulatorInit(String data) {
        return 0;
    }

    public long NativeLib_HiResTimer() {
        return 0;
    }

    /**
     * The argument order here (title, yes, no, text) differs from libO7_ShowDialog's (title, text,
     * cancel, go), so callers must follow each method's own order.
     */
    public int NativeLib_ShowConfirmDialog(String title, String yesButton, String noButton, String text) {

        MainActivity.getInstance().showConfirmDialog(title, yesButton, noButton, text);

        return 0;
    }

    /**
     * Returns the activity's haveClip() int as is, with no boolean conversion.
     */
    public int libO7_isVideoRewardedAdReady() {
        return MainActivity.getInstance().haveClip();
    }

    public int libO7_ShowVideoRewardedAd() {
        MainActivity.getInstance().showClip();

        return 0;
    }

    public int libO7_LoadVideoRewardedAd() {
        MainActivity.getInstance().loadClip();

        return 0;
    }

    /**
     * Returns 1 only when the activity's setter reports true, and 0 otherwise.
     */
    public int libO7_SetInterestBasedAdsDisabled(boolean disabled) {
        if(MainActivity.getInstance().setInterestBasedAdsDisabled(disabled)) {
            return 1;
        }

        return 0;
    }

    public int libO7_AreInterestBasedAdsDisabled() {
        if(MainActivity.getInstance().areInterestBasedAdsDisabled()) {
            return 1;
        }

        return 0;
    }

    public int NativeLib_Team_Invite(String title, String text) {
        MainActivity.getInstance().sendInvite(title, text);

        return 0;
    }

    /**
     * Shows a modal alert whose only exit is the OK button, because setCancelable(false) blocks
     * back-press and outside-touch dismissal. AlertDialog.Builder.show() needs a thread with a
     * Looper, so calling this from a plain native thread throws.
     */
    public int TestEDK(String errorTitle, String errorMessage) {
        s3eDialogListener listener = new s3eDialogListener();

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getInstance());
        builder.setTitle(errorTitle)
                .setMessage(errorMessage)
                .setCancelable(false)
                .setPositiveButton("OK", listener);
        builder.create();
        builder.show();
        return 0;
    }

    public int NativeLib_IAP_Buy(String data) {
        MainActivity.getInstance().buy(data);
        return 0;
    }

    /**
     * The data argument is not used. Prices come from the static NativeBillingClient.gridIAP, and
     * when that is empty only an error is logged. The method returns 0 in both cases, so the
     * caller cannot tell whether an update happened.
     */
    public int NativeLib_IAP_UpdatePrices(String data) {
        if(NativeBillingClient.gridIAP.size() > 0) {
            MainActivity.getInstance().updatePrices(NativeBillingClient.gridIAP);
    	} else {
    	    Log.e(TAG, "Error NativeLib_IAP_UpdatePrices but NativeBillingClient.gridIAP.size() < 1 ");
    	}
        return 0;
    }

    public int NativeLib_IAP_Connect() {
        MainActivity.getInstance().connect();
        return 0;
    }

    /**
     * Converts the activity's billing connection state to 1 or 0.
     */
    public int NativeLib_IAP_IsConnected() {
        return MainActivity.getInstance().isConnected() ? 1 : 0;
    }

    /**
     * Returns 0 without freeing anything on the Java side.
     */
    public int NativeLib_IAP_FreeEventValue(long value) {
        return 0;
    }

    public int NativeLib_IAP_RestoreTransactions() {
        Log.d(TAG, "NativeLib_IAP_RestoreTransactions");
        MainActivity.getInstance().restoreTransactions();

        return 0;
    }

    /**
     * Logs the call, then passes the data string to the activity's consume unchanged.
     */
    public int NativeLib_IAP_ConsumeProduct(String data) {
        Log.d(TAG, "NativeLib_IAP_ConsumeProduct");
        MainActivity.getInstance().consume(data);

        return 0;
    }

    /**
     * The URL string goes to the activity unchanged; any parsing or launching happens there.
     */
    public int NativeLib_OpenUrl(String data) {
        Log.d(TAG, "NativeLib_OpenUrl");
        MainActivity.getInstance().OpenUrl(data);

        return 0;
    }

    /**
     * All five email fields, including the attachment directory and file name, are passed through
     * without checks.
     */
    public int NativeLib_Support_SendEmail(String to, String subject, String body, String attachment_dir, String attachment_name) {
        MainActivity.getInstance().sendSupportEmail(to, subject, body, attachment_dir, attachment_name);

        return 0;
    }


}
