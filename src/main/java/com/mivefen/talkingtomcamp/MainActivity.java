/*
 * Hosts the native game engine's loader activity and bridges it to the Java services: the engine
 * calls the public methods, most of which post their work to the main-thread handler, and results
 * and events go back through NativeLib's static native calls. Startup has two stages: onCreate
 * sets up event tracking, billing, immersive mode and inset reporting, while the grid, news, ads,
 * analytics and Adjust start only when the engine calls initO7. initO7 sets mIsInitialized and
 * then replays the create, start and resume hooks, and every *O7 hook returns early until that
 * flag is set. Once the grid manager reports the grid ready, the text stored under "jsonResponse"
 * feeds the player data, the IAP packs and the ad setup. Typed text reaches the engine one key at
 * a time from a hidden edit field.
 */
package com.mivefen.talkingtomcamp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.appsflyer.AppsFlyerLib;
import com.ideaworks3d.marmalade.LoaderActivity;
import com.ixtenix.funnetworks.Analytics;
import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.funnetworks.GridRefreshReason;
import com.ixtenix.funnetworks.ReportingAPI;
import com.ixtenix.funnetworks.agegate.AgeGateInfo;
import com.ixtenix.funnetworks.analytics.bigquery.BigQueryEvent;
import com.ixtenix.funnetworks.consent.ConsentTool;
import com.ixtenix.funnetworks.grid.GridManager;
import com.ixtenix.funnetworks.grid.GridSoftViewHelper;
import com.ixtenix.funnetworks.news.NewsLoadedCallback;
import com.ixtenix.funnetworks.news.SoftHTMLNewsViewHelper;
import com.ixtenix.funnetworks.news.SoftNewsManager;
import com.ixtenix.funnetworks.push.PushNotifications;
import com.ixtenix.funnetworks.tracker.EventTracker;
import com.ixtenix.funnetworks.ui.YesNoDialogCallback;
import com.ixtenix.funnetworks.ui.dialog.O7PushDialog;
import com.ixtenix.funnetworks.ui.dialog.O7PushDialogView;
import com.ixtenix.funnetworks.ui.dialog.RateThisAppDialog;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.funnetworks.util.Util;
import com.ixtenix.talkingtomcamp.AppsFlyerTracker;
import com.ixtenix.talkingtomcamp.Preferences;
import com.ixtenix.talkingtomcamp.R;
import com.ixtenix.talkingtomcamp.TalkingTomCampApplication;
import com.ixtenix.talkingtomcamp.ads.O7AdsManager;
import com.ixtenix.talkingtomcamp.billing.NativeBillingClient;
import com.ixtenix.talkingtomcamp.localreminder.LocalReminderReceiver;
import com.ixtenix.talkingtomcamp.userservices.TTCUserServicesImpl;
import com.ixtenix.talkingtomcamp.userservices.TTCUserServicesInterface;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends LoaderActivity implements SoftNewsManager.NewsReportingClient
{
   /**
    * Also assigned to Logger.tag in the static block, so library log lines carry the same tag.
    */
   private static final String TAG = MainActivity.class.getSimpleName();
   /**
    * Static, so isVisible() can read it without an instance; true from onResume until the next
    * onPause.
    */
   private static boolean mIsVisible;
   private EventTracker mEventTracker;
   /**
    * Points at the activity that most recently ran onCreate; getInstance returns null until the
    * first onCreate.
    */
   private static MainActivity mSingleton;
   /**
    * Key passed to Analytics.startSession on each initialized resume.
    */
   private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
   /**
    * How long showUpdateApp leaves the update view up before its own runnable hides it: 10000 ms,
    * that is 10 seconds.
    */
   private static final int HIDE_UPDATE_APP_VIEW_TIMEOUT = 10000; // in ms
   /**
    * Hex colour given to the text of the rate dialog and of the push-subscription dialog.
    */
   private static final String O7_DIALOG_TEXT_COLOR = "#731702";
   /**
    * Filled from initO7's token argument just before the Adjust config is built; the four-argument
    * initO7 passes null here.
    */
   private static String ADJUST_TOKEN;
   /**
    * Created and started in initNews; onGridDownloaded runs setup and startSession on it again,
    * this time with the push flag.
    */
   protected ReportingAPI mReport;

   /**
    * Bound to the main looper, so engine calls arriving on other threads can post view work that
    * must run on the UI thread.
    */
   private final Handler mHandler = new Handler(Looper.getMainLooper());
   private ViewGroup mRootView;
   /**
    * Written inside initO7's posted runnable on the main thread and read from engine calls such as
    * isLibO7Inited; volatile makes the write visible to those readers.
    */
   private volatile boolean mIsInitialized;
   /**
    * Last value passed to setDidUserBuyAnything; handed to the Preferences screen when the
    * settings button is clicked.
    */
   private boolean mIsPurchased;

   //fun variables
   private GridManager mGridManager;
   /**
    * Created only by onCreateO7 after initialization, which is why the ad entry points check it
    * for null.
    */
   private O7AdsManager mAdsManager;
   /**
    * The grid and news helpers are built on the same placeholder id, R.id.softViewPlaceholder.
    */
   private GridSoftViewHelper mGridViewHelper;
   private SoftHTMLNewsViewHelper mNewsHTMLViewHelper;
   private SoftNewsManager mSoftNewsManager;
   /**
    * Inflated from its ViewStub on the first showUpdateApp and reused afterwards, because a stub
    * can be inflated only once.
    */
   private View mUpdateAppView;
   /**
    * The pending auto-hide posted by showUpdateApp, kept so hideUpdateApp can cancel it.
    */
   private Runnable mUpdateAppRunnable;

   private PushNotifications mPush;

   /**
    * registerPush offers the subscription dialog only while this is false; onYes and
    * enablePushNotifications change it.
    */
   private boolean mArePushNotificationsEnabled;

   /**
    * One-shot flag: checkAndShowUpdateAppPopUp clears it the first time it shows the view, so the
    * popup appears at most once per activity instance.
    */
   private boolean mShowUpdateApp = true;

   /**
    * Hidden input field; looked up by id on the first showKeyboard and reused afterwards.
    */
   private CustomEditText mEditText;
   /**
    * Set when a soft view consumed BACK in onKeyDown; while true, onKeyUp consumes every key
    * release, until an onKeyDown that reaches the non-consumed branch clears it.
    */
   private boolean mBackPressHandled;

   private static final String GRID_DOWNLOADED_PREF = "com.mivefen.grid.downloaded";

   /**
    * Looked up once by addSettingsBtn; null until then.
    */
   private Button mSettingsBtn;

   /**
    * Screen name last sent by the engine through setPage; showNews needs it to be "main", "shop"
    * or "select_level", and the update popup is offered on "main".
    */
   private String mPage = "";

   /**
    * Built by a field initializer, so it exists before onCreate and already receives every
    * onActivityResult.
    */
   private final TTCUserServicesInterface mUserServices = new TTCUserServicesImpl(this);
   /**
    * Null until initAppsFlyer; consent, age and ad-tracking changes refresh its device tracking
    * only once it exists.
    */
   private AppsFlyerTracker mAppsFlyerTracker;
   /**
    * Created in onCreate; the billing entry points near the end use it without a null check, so
    * they need onCreate to have run.
    */
   private NativeBillingClient mBilling;
   /**
    * Set by the four-argument initO7 and reported by isProxyFallbackActive.
    */
   private boolean mProxyFallback;
   /**
    * Runs once when the class loads: library logs take this class's tag and Logger output starts
    * switched off.
    */
   static
   {
      Logger.tag = TAG;
      Logger.disableLogging();
   }

   /**
    * Goes through Logger.info, so it obeys the same logging switch as every other Logger call.
    */
   private static void log(String msg)
   {
      Logger.info(TAG, msg);
   }

   /**
    * Returns the activity that last ran onCreate, or null before any has.
    */
   public static MainActivity getInstance()
   {
      if (mSingleton == null)
      {
      }

      return mSingleton;
   }

   /**
    * Engine entry point that finishes startup. Everything runs in one runnable on the main thread
    * because it inflates views and builds view helpers. initNews runs before initGrid because the
    * grid-downloaded callback uses mReport and mSoftNewsManager, which initNews creates. The flag
    * is set before the O7 hooks are replayed since each of them returns early while it is false.
    */
   @MarmaladeCallback
   public void initO7(final boolean isPurchased, final boolean arePushNotificationsEnabled, String appAdjustToken)
   {
      mHandler.post(new Runnable()
      {
         @SuppressLint("NewApi")
         @Override
         public void run()
         {
            // Besides storing the flag, this forwards it to FunNetworks.setIapu.
            setDidUserBuyAnything(isPurchased);
            mArePushNotificationsEnabled = arePushNotificationsEnabled;
            mPush = new PushNotifications(MainActivity.this);

            // The engine's own view is the first child of the content frame; activity_main is
            // inflated into it, and its size is later used to place banners.
            mRootView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            View.inflate(MainActivity.this, R.layout.activity_main, mRootView);
            // Comes after the inflate because the button is looked up by id in the view tree.
            addSettingsBtn();

            Analytics.createSessionNotifier(MainActivity.this);

            // Every occurrence of one fixed substring is swapped for another before the name goes
            // to FunNetworks; a package name without that substring passes through unchanged.
            String pkgName = getPackageName().replace("amo2", "outfit7");
            FunNetworks.setPackageName(pkgName);
            log("[TTFB] fun: " + pkgName);
            log("[TTFB] FunNetworks package name: " + FunNetworks.getPackageName());

            FunNetworks.setUserAgent(Util.getUserAgent(MainActivity.this, "TalkingTomCamp", ""));
            log("[TTFB] fun: " + Util.getUserAgent(MainActivity.this, "TalkingTomCamp", ""));
            FunNetworks.setUseUid(true);

            FunNetworks.setUDID(Util.getUDID(MainActivity.this));
            log("[TTFB] fun: " + Util.getUDID(MainActivity.this));

            FunNetworks.setVersion(Util.getVersionName(MainActivity.this));
            log("[TTFB] fun: " + Util.getVersionName(MainActivity.this));

            FunNetworks.setGridURLPrefix("https://apps.gamestudio.example/rest/talkingFriends/v3/Android");
            FunNetworks.setPingURLPrefix("https://apps.gamestudio.example/rest/talkingFriends/v1/ping");

            Util.getReportingID(MainActivity.this);
            ConsentTool.updateGdprCountry(MainActivity.this);

            // init adjust
            ADJUST_TOKEN = appAdjustToken;
            String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
            AdjustConfig config = new AdjustConfig(MainActivity.this, ADJUST_TOKEN, environment);
            Adjust.onCreate(config);
            Adjust.onResume();

            // Must precede initGrid: the grid-downloaded callback calls mReport and
            // mSoftNewsManager, which initNews creates.
            initNews();

            initGrid();

            Logger.debug(TAG, "[TTFB] initO7::Ads enabled: " + !isPurchased);

            // Set before the hooks below because each returns early while it is false; onCreateO7
            // then builds mAdsManager, which onResumeO7 uses, so the three calls must keep this
            // order.
            mIsInitialized = true;

            onCreateO7();
            onStartO7();
            onResumeO7();
            mRootView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
               @Override
               public void onSystemUiVisibilityChange(int visibility) {
                  Logger.debug(TAG, "[TTFB] setOnSystemUiVisibilityChangeListener!");
               }
            });
         }
      });
   }

   /**
    * Scales a density-independent value by the display density; for example 10 dp on a screen with
    * density 2.0 gives 20 px.
    */
   public static float dpToPx(Context context, float valueInDp)
   {
      DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, displayMetrics);
   }

   /**
    * Passes the grid server's raw error text to the engine; an exception from the native call is
    * caught and only logged, so the grid error callback that calls this never sees it.
    */
   public void sendGridErrorToClient(String responseText)
   {
      try
      {
         Logger.debug(TAG, "[TTFB] Send error to client: " + responseText);
         NativeLib.native_libO7_ReportGridDownloadErrorToApp(responseText);
      }
      catch (Exception e)
      {
         Logger.warning(TAG, "[TTFB] updatePlayerData() failed.");
      }
   }

   /**
    * Runs off the main thread through AsyncTask.execute. The first try block reads device and app
    * parameters from the grid URL's query and fills gaps with local fallbacks; the second sends
    * the player ids. They are separate so a failure in the first still lets the ids go out. For
    * example "...?model=X&wifi=true" yields model "X" and wifi "1".
    */
   @MarmaladeCallback
   public void updatePlayerData()
   {
      AsyncTask.execute(new Runnable()
      {
         @Override
         public void run()
         {
            try
            {
               String model = null;
               String os = null;
               String v = null;
               String appId = null;
               String ts = null;
               String platfrom = null;
               String lv = null;
               String lc = null;
               String wifi = null;
               String tzo = null;
               // May be null, and then every parameter comes from the fallbacks below.
               String url = FunNetworks.getGridUrl(MainActivity.this);
               if(url != null){
                  URI uri = URI.create(url);
                  Map<String, String> urlParameters = splitQuery(uri);
                  // Keys are compared exactly, including the spelling "platfrom"; unknown keys are
                  // only logged.
                  for(String key: urlParameters.keySet()) {
                     log("TTFB Found url param key: " + key + " and value: " + urlParameters.get(key));
                     if ("model".equals(key)){
                        model = urlParameters.get(key);
                        log("TTFB set model from grid " + model);
                     }
                     else if ("os".equals(key)){
                        os = urlParameters.get(key);
                        log("TTFB set os from grid " + os);
                     }
                     else if ("v".equals(key)){
                        v = urlParameters.get(key);
                        log("TTFB set v from grid " + v);
                     }
                     else if ("appId".equals(key)){
                        appId = urlParameters.get(key);
                        log("TTFB set appId from grid " + appId);
                     }
                     else if ("ts".equals(key)){
                        ts = urlParameters.get(key);
                        log("TTFB set ts from grid " + ts);
                     }
                     else if ("platfrom".equals(key)){
                        platfrom = urlParameters.get(key);
                        log("TTFB set platfrom from grid " + platfrom);
                     }
                     else if ("lv".equals(key)){
                        lv = urlParameters.get(key);
                        log("TTFB set lv from grid " + lv);
                     }
                     else if ("lc".equals(key)){
                        lc = urlParameters.get(key);
                        log("TTFB set lc from grid " + lc);
                     }
                     else if ("wifi".equals(key)){
                        // Only the exact text "true" becomes "1"; "false" and any other value
                        // become "0".
                        wifi = urlParameters.get(key);
                        if ("false".equals(wifi)){
                           wifi = "0";
                        }else if("true".equals(wifi)){
                           wifi = "1";
                        }else{
                           wifi = "0";
                        }
                        log("TTFB set wifi from grid " + wifi);
                     }
                     else if ("tzo".equals(key)){
                        tzo = urlParameters.get(key);
                        log("TTFB set tzo from grid " + tzo);
                     }
                  }
               }
               // The fallbacks cover seven of the ten values: model is UTF-8 encoded, ts is the
               // current epoch time in milliseconds as a decimal string, and lc, wifi and tzo get
               // none.
               if(model == null){
                  model = URLEncoder.encode(Build.MODEL, "UTF-8");
                  log("TTFB could not set model from grid. Set from code to: " + model);
               }
               if(os == null){
                  os = URLEncoder.encode(Build.VERSION.RELEASE);
                  log("TTFB could not set os from grid. Set from code to: " + os);
               }
               if(v == null){
                  v = "";
                  log("TTFB could not set v from grid. Set from code to: " + v);
               }
               if(appId == null){
                  appId = FunNetworks.getPackageName();
                  log("TTFB could not set appId from grid. Set from code to: " + appId);
               }
               if(ts == null){
                  ts = System.currentTimeMillis() + "";
                  log("TTFB could not set ts from grid. Set from code to: " + ts);
               }
               if(platfrom == null){
                  platfrom = FunNetworks.getGridURLPrefix();
                  log("TTFB could not set platfrom from grid. Set from code to: " + platfrom);
               }
               if(lv == null){
                  lv = "10.10";
                  log("TTFB could not set lv from grid. Set from code to: " + lv);
               }

               // These seven are always sent, from the URL or from a fallback.
               NativeLib.native_libO7_SendModelToApp(model);
               NativeLib.native_libO7_SendOsToApp(os);
               NativeLib.native_libO7_SendAppVersionToApp(v);
               NativeLib.native_libO7_SendAppIdToApp(appId);
               NativeLib.native_libO7_SendTimestampToApp(ts);
               NativeLib.native_libO7_SendPlatformToApp(platfrom);
               NativeLib.native_libO7_SendLvToApp(lv);
               // lc, wifi and tzo go to the engine only when the grid URL's query held them.
               if(lc != null)
                  NativeLib.native_libO7_SendLcToApp(lc);
               if(wifi != null)
                  NativeLib.native_libO7_SendWifiToApp(wifi);
               if(tzo != null)
                  NativeLib.native_libO7_SendTzoToApp(tzo);
            } catch (Exception e) {
               Logger.error(TAG, "[TTFB] updateParamsData() failed. ", e);
            }
            try
            {
               Logger.debug(TAG, "[TTFB] Send player uid to client.");
               String uid = getDeviceUid();
               String countryCode = getCountryCode();
               String reportingId = getReportingId();
               // Nothing is sent when there is neither a reporting id nor a stored grid response,
               // which is taken to mean the grid has not been downloaded yet.
               if(reportingId == null && Util.retrieveData(MainActivity.this, "jsonResponse") == null) {
                  Logger.debug(TAG, "[TTFB] grid not downloaded yet!");
               } else {
                  String iapuString = getIAPUString();
                  Logger.debug(TAG, "[TTFB] Send player uid to client. Device uid is: " + uid);
                  Logger.debug(TAG, "[TTFB] Send player country code to client. Country code is: " + countryCode);
                  Logger.debug(TAG, "[TTFB] Send player reportingId to client. ReportingId is: " + reportingId);
                  Logger.debug(TAG, "[TTFB] Send iapuString: " + iapuString);
                  NativeLib.native_libO7_SendPlayerUidToApp(uid);
                  NativeLib.native_libO7_SendPlayerCountryCodeToApp(countryCode);
                  NativeLib.native_libO7_SendPlayerReportingIdToApp(reportingId);
                  // getIAPUString gives null when the stored response has no packs, and then no
                  // IAP data is sent.
                  if (iapuString != null)
                     NativeLib.native_libO7_SendIAPDataToApp(iapuString);
               }
            }
            catch (Exception e)
            {
               Logger.error(TAG, "[TTFB] updatePlayerData() failed. ", e);
            }
         }
      });
   }

   /**
    * Splits "a=1&b=x%20y" into {a=1, b="x y"}, decoding both names and values. LinkedHashMap keeps
    * query order, and a repeated name keeps its last value. A URL with no query gives an empty
    * map, and a pair without "=" is skipped.
    */
   public static Map<String, String> splitQuery(URI url) throws UnsupportedEncodingException {
      Map<String, String> query_pairs = new LinkedHashMap<String, String>();
      String query = url.getQuery();
      if (query == null) {
         return query_pairs;
      }
      String[] pairs = query.split("&");
      for (String pair : pairs) {
         // Only the first "=" splits the pair, so "a=b=c" maps a to "b=c".
         int idx = pair.indexOf("=");
         if (idx < 0) {
            continue;
         }
         query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
      }
      return query_pairs;
   }

   /**
    * Does not start a refresh itself; it sets the custom grid parameter string to "dids=" plus the
    * form-encoded id, so "a b" becomes "dids=a+b".
    */
   public void forceGridRefresh(String adid) {
      try {
         FunNetworks.setCustomGridParams("dids=" + URLEncoder.encode(adid, "UTF-8"));
      }
      catch (UnsupportedEncodingException e) {
         Logger.error(TAG, "Unsupported encoding while forceGridRefresh", e);
      }
   }

   /**
    * Asks the grid manager for a check with no reason; before initGrid the manager is null and
    * this does nothing, and any exception from the check is caught and logged.
    */
   public void forceGridRefresh()
   {
      Logger.debug(TAG, "[TTFB] forceGridRefresh");
      try
      {
         if (mGridManager != null) {
            mGridManager.gridCheck(false, null, true);
         }
      }
      catch (Exception e) {
         Logger.error(TAG, "[TTFB] forceGridRefresh() failed!");
      }
   }

   // Called when the activity is first created.
   @Override protected void onCreate(Bundle savedInstanceState)
   {
      if (mSingleton != null)
      {
      }
      Logger.info(TAG, "[TTFB] onCreate Talking Tom Camp");
      mSingleton = this;
      super.onCreate(savedInstanceState);

      // mHideHandler queues the hide message, so the system bars are hidden once the main thread
      // gets to it after onCreate returns.
      delayedHide(0);

      // Records the UI thread for Util.
      Util.mainThread = Thread.currentThread();
      mEventTracker = new EventTracker(this);
      // Created here, before initO7, so buy, connect and the other billing calls work before the
      // engine has initialized the services.
      mBilling = new NativeBillingClient(this);
      // The notch offsets each time the window's insets arrive, the keyboard's height when it changes.
      getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
      {
         // Last keyboard height sent, starting at 0; only changes are forwarded, so 0 to 840 sends
         // 840, a repeated 840 sends nothing and closing the keyboard sends 0.
         private int mKeyboardHeight;

         @Override
         public android.view.WindowInsets onApplyWindowInsets(View v, android.view.WindowInsets insets)
         {
            com.ixtenix.talkingtomcamp.NativeLib.native_libO7_SendNotchOffsetsToApp(GetNotchOffset());
            int keyboardHeight = insets.getInsets(android.view.WindowInsets.Type.ime()).bottom;
            if (keyboardHeight != mKeyboardHeight) {
               com.ixtenix.talkingtomcamp.NativeLib.native_NativeLib_SendKeyboardHeightToApp(mKeyboardHeight = keyboardHeight);
            }
            // Hands the insets on to the view's own handling so the default inset dispatch still
            // takes place.
            return v.onApplyWindowInsets(insets);
         }
      });
      // At first creation mIsInitialized is still false, so this does nothing; initO7 calls it
      // again once the flag is set.
      onCreateO7();
   }

   /**
    * Builds the ads manager with the grid manager, so initGrid must already have run, which
    * initO7's order ensures.
    */
   protected void onCreateO7()
   {
      if (mIsInitialized)
      {
         mAdsManager = new O7AdsManager();
         mAdsManager.onCreate(this, mEventTracker, mGridManager);
      }
   }

   /**
    * Replacing the stored intent lets checkIsLaunchedFromLocalNotification, run on the next
    * initialized resume, see the notification extras of the newest launch.
    */
   @Override protected void onNewIntent(Intent intent)
   {
      super.onNewIntent(intent);
      setIntent(intent);
   }

   /**
    * Every result, including the one from the Preferences screen, is forwarded to the user
    * services after the base class has seen it.
    */
   @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);
      mUserServices.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Reads the long extra "launchedViaNotification", where -1 means absent and any value of 0 or
    * more counts, and removes it once seen so later resumes of the same intent skip it. The
    * "swamp" entry in "prefs" is cleared on every call, whether or not the extra was present.
    */
   private void checkIsLaunchedFromLocalNotification()
   {
      Intent intent = getIntent();
      SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
      String key;
      String id = null;
      if (intent.getExtras() != null)
      {
         key = "launchedViaNotification";
         long creationTime = intent.getLongExtra(key, -1);
         if (creationTime > -1)
         {
            id = settings.getString("swamp", null);
            intent.removeExtra(key);
         }
      }
      settings.edit().remove("swamp").commit();
   }

   /**
    * params is a flat list of names and values: each recognised name takes the next element as its
    * value, so ["p1","a","p3","42"] sets P1 to "a" and P3 to 42. p3, p4 and res are parsed as
    * longs; a non-numeric value or a name in last place throws, the outer catch logs it and the
    * event is not added. A name that is not recognised does not take a value, so the element after
    * it is read as the next name.
    */
   public void sendBQEvent(String eid, String gid, String[] params, boolean sendNow, boolean onDemand) {
      try {
         BigQueryEvent.Builder builder = new BigQueryEvent.Builder(gid, eid);

         if (params != null) {
            Logger.info(TAG, "Sending BigQuery event onDemand: " + onDemand + " sendNow: " + sendNow + " with gid: " + gid + ", eid: " + eid + ", params: " + Arrays.toString(params) + ", BuildConfig.DEBUG: false");

            for (int i = 0; i < params.length; i++) {
               switch (params[i]) {
                  case "p1":
                     builder.setP1(params[++i]);
                     break;
                  case "p2":
                     builder.setP2(params[++i]);
                     break;
                  case "p3":
                     builder.setP3(Long.parseLong(params[++i]));
                     break;
                  case "p4":
                     builder.setP4(Long.parseLong(params[++i]));
                     break;
                  case "p5":
                     builder.setP5(params[++i]);
                     break;
                  case "res":
                     builder.setElapsedTime(Long.parseLong(params[++i]));
                     break;
                  case "data":
                     builder.setCustomData(params[++i]);
                     break;
                  // An empty name is only warned about and takes no value.
                  case "":
                     Logger.warning("This is not the behaviour we want. Please send an empty array instead.");
                     break;
                  default:
                     Logger.error(TAG, "BigQuery event wrong param name: " + params[i]);
                     break;
               }
            }

         }
         // The second argument to addEvent is the inverse of onDemand.
         mEventTracker.getBQTracker().addEvent(builder.build(this), !onDemand );
         mEventTracker.getBQTracker().sendEventsToBackend(sendNow);
         mEventTracker.getBQTracker().sendEventsToBackend();
      }
      catch (Exception e) {
         Logger.error(TAG, "BigQuery event ERROR:" + e.getMessage());
      }

   }


   @Override protected void onStart()
   {
      super.onStart();
      onStartO7();
   }

   protected void onStartO7()
   {
      if (mIsInitialized)
      {
      }
   }

   // Called when the activity will start interacting with the user.
   @Override protected void onResume()
   {
      super.onResume();

      Logger.debug(TAG, "onResume");
      mIsVisible = true;
      if (mEventTracker != null)
      {
         mEventTracker.startSession();
      }
      onResumeO7();
      Adjust.onResume();
   }

   /**
    * Also called directly by initO7 and OnDeviceUnpause, so it can run more than once per
    * foreground period; each run checks the notification launch, starts an analytics session,
    * rechecks the grid, resumes and preloads news, and resumes ads.
    */
   protected void onResumeO7()
   {
      Logger.debug(TAG, "[TTFB] onResumeO7");
      if (mIsInitialized)
      {
         checkIsLaunchedFromLocalNotification();

         Analytics.startSession(this, FLURRY_API_KEY, false);

         // Consumes the stored push flag, so a push-triggered launch is reported to the grid only
         // once.
         gridCheck();

         mSoftNewsManager.onResume();

         mSoftNewsManager.preloadNewsAsync();

         mAdsManager.onResume(this);
      }
   }

   /**
    * Locks the activity to portrait when either soft view reports that it is rotated.
    */
   private void checkIfRotationNeedsChanging()
   {
      if(mGridViewHelper.isRotated() || mNewsHTMLViewHelper.isRotated())
      {
         Logger.debug(TAG, "setting orientation to portrait");
         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      }
   }

   /**
    * Mirrors onResume: the tracker session ends on every pause and the O7 services pause only when
    * initialized.
    */
   @Override protected void onPause()
   {
      super.onPause();
      Logger.debug(TAG, "onPause");
      mIsVisible = false;
      if (mEventTracker != null)
      {
         mEventTracker.endSession();
      }
      onPauseO7();
      // hideKeyboard only posts its work, so the field and the IME are hidden shortly after the
      // pause.
      if (mKeyboardShown) {
         hideKeyboard();
      }
      Adjust.onPause();
   }

   /**
    * Ends the analytics session and pauses ads, matching the start and resume done in onResumeO7.
    */
   protected void onPauseO7()
   {
      if (mIsInitialized)
      {
         Logger.debug(TAG, "");
         Analytics.endSession(this);
         mAdsManager.onPause(this);
      }
   }

   @Override protected void onStop()
   {
      super.onStop();
      Logger.debug(TAG, "onStop");
      onStopO7();
   }

   protected void onStopO7()
   {
      if (mIsInitialized)
      {
         Logger.debug(TAG, "onStopO7");
      }
   }

   @Override protected void onDestroy()
   {
      super.onDestroy();
      Logger.debug(TAG, "onDestroy");
      onDestroyO7();
   }

   protected void onDestroyO7()
   {
      if (mIsInitialized)
      {
         Logger.debug(TAG, "onDestroyO7");
      }
   }
   /**
    * Set true by showKeyboard's posted runnable and cleared by hideKeyboard(false); while true,
    * onKeyDown sends every key to the engine.
    */
   private boolean mKeyboardShown;

   /**
    * Every BACK event, both press and release, first triggers hideKeyboard before normal dispatch,
    * so BACK closes the text field even when a soft view then consumes the key.
    */
   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      Logger.debug(TAG, "[TTFB] dispatchKeyEvent");
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
         Log.d(TAG, "[TTFB] keyboard hide pressed!");
         hideKeyboard();
      }
      return super.dispatchKeyEvent(event);
   }

   /**
    * While the keyboard is shown every key is consumed: Enter hides the keyboard and sends a
    * newline, and other keys send their Unicode character when it is non-zero. Backspace sends
    * "\b" only when the field is already empty, because deleting from a non-empty field changes
    * its text and the watcher sends the backspaces then.
    */
   @Override
   public boolean onKeyDown(final int keycode, KeyEvent keyEvent)
   {
      // 66, 67 and 4 are the values of KeyEvent.KEYCODE_ENTER, KEYCODE_DEL and KEYCODE_BACK.
      final int enterKey = 66;
      final int backspaceKey = 67;
      final int backButtonKey = 4;
      Logger.debug(TAG, "[TTFB] key down received: " + keycode);
      if (mKeyboardShown) {
         if (keycode == enterKey) {
            hideKeyboard();
            NativeLib.native_NativeLib_SendKeyboardKeyToApp("\n");
         } else if (keycode == backspaceKey) {
            if (mEditText != null && mEditText.getText() != null && mEditText.getText().length() == 0) {
               NativeLib.native_NativeLib_SendKeyboardKeyToApp("\b");
            }
         } else {
            int unicodeChar = keyEvent.getUnicodeChar();
            if (unicodeChar != 0) {
               String key = String.valueOf((char) unicodeChar);
               NativeLib.native_NativeLib_SendKeyboardKeyToApp(key);
            }
         }
      } else {
         // With no keyboard, BACK is offered to the soft views first; if one consumes it, the
         // press and the matching release are both swallowed.
         if (keycode == backButtonKey && isBackPressedO7()) {
            Logger.debug(TAG, "[TTFB] mBackPressHandle = true");
            mBackPressHandled = true;
            return true;
         } else {
            mBackPressHandled = false;
            return super.onKeyDown(keycode, keyEvent);
         }
      }
      return true;
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      if (mBackPressHandled) {
         return true;
      }
      else {
         return super.onKeyUp(keyCode, event);
      }
   }

   /**
    * The news view is asked before the grid view, and the grid is not asked at all when news
    * consumes the press. Before initialization the helpers are null, the NullPointerException is
    * caught and the result is false.
    */
   private boolean isBackPressedO7()
   {
      String className = null;
      try {
         if (mNewsHTMLViewHelper.onBackPressed()) {
            className = mNewsHTMLViewHelper.getClass().getName();
         } else if (mGridViewHelper.onBackPressed()) {
            className = mGridViewHelper.getClass().getName();
         }
         Logger.debug(TAG, "onBackPressed is consumed by: " + className);
      }
      catch (NullPointerException npe)
      {
         Logger.warning(TAG, "one or more of the views were NULL");
      }

      return className != null;
   }

   /**
    * Builds the grid view helper with its hide and show hooks, sizes it at 2 rows by 4 columns,
    * creates the grid manager on it and registers the error, download and ready callbacks.
    */
   private void initGrid()
   {
      Logger.debug(TAG, "[TTFB] initGrid.");
      mGridViewHelper = new GridSoftViewHelper(this, R.id.softViewPlaceholder) {

         // After hiding, if a "buttons" array is stored, a saved "gridPage" that no longer fits is
         // dropped: page 3 with 3 buttons is removed, since the valid pages are 0 to 2. A parse
         // failure is only printed, and the grid button is still shown afterwards.
         @Override
         protected void hideImpl() {
            hide();
            final SharedPreferences prefs = MainActivity.this.getSharedPreferences("prefs", MODE_PRIVATE);
            if (prefs.contains("buttons"))
            {
               try
               {
                  //check to see if gridPage is still in bounds
                  JSONArray buttons = new JSONArray(prefs.getString("buttons", null));
                  if (prefs.contains("gridPage"))
                  {
                     int curPage = prefs.getInt("gridPage", 0);
                     if (curPage >= buttons.length())
                     {
                        prefs.edit().remove("gridPage").commit();
                     }
                  }
               }
               catch (Exception e)
               {
                  e.printStackTrace();
               }
               // showGridButton is called on a new background thread, and only when the grid
               // manager exists.
               new Thread()
               {
                  public void run()
                  {
                     if (mGridManager != null)
                     {
                        mGridManager.getGridSetup().showGridButton();
                     }
                  }
               }.start();
            }
         }

         // The engine is paused while the grid is up and resumed when it hides, each before the
         // helper's own notification.
         @Override
         protected void notifyGridShown()
         {
            log("[TTFB] grid shown");
            MainActivity.pauseApp();
            super.notifyGridShown();
         }

         @Override
         protected void notifyGridHidden()
         {
            log("[TTFB] grid hidden");
            MainActivity.resumeApp();
            super.notifyGridHidden();
         }
      };

         mGridViewHelper.setRows(2);
         mGridViewHelper.setCols(4);

         mGridManager = new GridManager(this, R.id.gridButton, mGridViewHelper);

         // The server's response text goes to the engine unchanged through sendGridErrorToClient.
         mGridManager.setOnGridErrorCallback(new GridManager.OnGridErrorCallback()
         {
            @Override
            public void onGridError(String response)
            {
               Logger.error(TAG, "[TTFB] grid dowload error! S: " + response);
               sendGridErrorToClient(response);
            }
         });

         // loadingStarted records the start time, and onGridDownloaded measures the "got-news"
         // duration in milliseconds from it.
         mGridManager.setOnGridDownloadedCallback(new GridManager.OnGridDownloadedCallback()
         {
            private long loadStartTime;

            @Override
            public void loadingStarted()
            {
               log("[TTFB] loadingStarted.");
               loadStartTime = System.currentTimeMillis();
            }

            @Override
            public void onGridDownloaded(boolean isFirstInstall, boolean pushNotif)
            {
               log("[TTFB] onGridDownloaded");
               // The reporting session is set up again and restarted with the push flag; only when
               // news came with the grid is the timing event logged and the news state reset, but
               // news is preloaded on every download.
               mReport.setup();
               mReport.startSession(pushNotif);
               if (mReport.gotNews())
               {
                  mReport.logEvent("got-news", "duration", "" + (System.currentTimeMillis() - loadStartTime), "first-install", "" + isFirstInstall);
                  mSoftNewsManager.resetNewsState();
               }
               mSoftNewsManager.preloadNewsAsync();
            }
         });

         // When the grid is ready, the engine is told that the grid button has loaded, then gets
         // fresh player data, billing gets the IAP packs, and ads are configured from the stored
         // grid response if the ads manager exists.
         mGridManager.setOnGridReadyCallback(new GridManager.OnGridReadyCallback()
         {
            @Override
            public void onGridReady()
            {
               log("[TTFB] onGridReady.");
               Logger.debug("grid", "");
               log("[TTFB] Calling native send event: grid button loaded");
               NativeLib.native_libO7_SendEventToApp(NativeLib.NATIVELIB_EVENT_GridButtonLoaded);
               updatePlayerData();
               NativeBillingClient.setGridIAP(getIAPUString());
               if (mAdsManager != null) {
                  mAdsManager.setupAdProviders(getSharedPreferences("prefs", MODE_PRIVATE).getString("jsonResponse", null), true);
                  mAdsManager.setIsLegacyAdsProviderForced();
                  mAdsManager.initializeInterstitialManager(MainActivity.this);
               }
            }
         });

         Logger.debug(TAG, "[TTFB] setting BigQuery tracker.");

         // Static setter, so the grid code shares this activity's BigQuery tracker.
         GridManager.setBigQueryTracker(mEventTracker.getBQTracker());

   }

   /**
    * Reads and clears the "gotNotification" flag, then runs a grid check with it.
    */
   private void gridCheck()
   {
      boolean pushNotif = checkAndResetGotPushNotification("gotNotification");
      Logger.debug("[TTFB] we have push notification: " + pushNotif);
      mGridManager.gridCheck(pushNotif);
      mGridManager.getGridSetup();
   }

   /**
    * Returns the stored response's "iapuPacks" as JSON array text. When the value is a single
    * object, getJSONArray throws and the object is wrapped, so {"id":1} becomes [{"id":1}]. Null
    * comes back when nothing is stored, the key is missing or parsing fails, including a pack
    * value that is neither array nor object, which the outer catch takes.
    */
   private String getIAPUString() {
      try {
         String jsonString = Util.retrieveData(this, "jsonResponse");
         if (jsonString == null) {
            return null;
         }
         JSONObject json = new JSONObject(jsonString);
         if (json.has("iapuPacks")) {
            try {
               JSONArray iapuPacks = json.getJSONArray("iapuPacks");
               return iapuPacks.toString();
            } catch (org.json.JSONException e) {
               e.printStackTrace();
               // a single pack is wrapped into an array
               JSONObject jObject = json.getJSONObject("iapuPacks");
               JSONArray aArray = new JSONArray();
               aArray.put(jObject);
               return aArray.toString();
            }
         }
         else {
            Logger.debug("[TTFB] could not get iapu pack!");
         }
      } catch (IOException e) {
         e.printStackTrace();
      } catch (org.json.JSONException e) {
         e.printStackTrace();
      }
      return null;
   }

   /**
    * Checks if app was woken up from a push notification and resets the flag.
    * @param preference key of the flag in the "prefs" preferences
    * @return true if we have push
    */
   private boolean checkAndResetGotPushNotification(String preference)
   {
      boolean gotPush = false;
      SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
      boolean gotNotif = settings.getBoolean(preference,false);
      if (gotNotif)
      {
         // commit writes synchronously, so a second call straight after this one already reads
         // false.
         SharedPreferences.Editor ed = settings.edit();
         ed.putBoolean(preference, false);
         ed.commit();
         gotPush = true;
      }

      return gotPush;
   }

   /**
    * Starts the reporting session, then builds the news view helper with its hide and show hooks,
    * a surface interface that only logs, and the news manager whose load callback logs each load's
    * duration in milliseconds.
    */
   private void initNews()
   {
      Logger.debug(TAG, "[TTFB] initNews.");

      mReport = new ReportingAPI(this);
      mReport.setup();
      mReport.startSession();

      Logger.debug(TAG, "[TTFB] mNewsHTMLViewHelper.");
      mNewsHTMLViewHelper = new SoftHTMLNewsViewHelper(this, R.id.softViewPlaceholder)
      {

         @Override
         protected void hideImpl()
         {
            hide();
            Logger.debug(TAG, "[TTFB] mNewsHTMLViewHelper hideImpl.");
            // The update-popup check is posted to run after the hide, and only when the current
            // page is "main".
            mHandler.post(new Runnable()
            {
               public void run()
               {
                  if (mPage != null && mPage.equals("main"))
                  {
                     checkAndShowUpdateAppPopUp();
                  }
               }
            });
         }

         // Like the grid, news pauses the engine while shown and resumes it when hidden.
         @Override
         protected void notifyNewsShown()
         {
            Logger.debug(TAG, "[TTFB] mNewsHTMLViewHelper notifyNewsShown.");
            pauseApp();
            super.notifyNewsShown();
            log("news shown");
         }

         @Override
         protected void notifyNewsHidden()
         {
            Logger.debug(TAG, "[TTFB] mNewsHTMLViewHelper notifyNewsHidden.");
            resumeApp();
            super.notifyNewsHidden();
            log("news hidden");
         }
      };

      Logger.debug(TAG, "[TTFB] mNewsHTMLViewHelper.setSurfaceViewInterface.");
      mNewsHTMLViewHelper.setSurfaceViewInterface(new SoftHTMLNewsViewHelper.SurfaceViewInterface()
      {
         @Override
         public void hideSurface()
         {
            Logger.debug(TAG, "[TTFB] mNewsHTMLViewHelper hideSurface.");
         }

         @Override
         public void showSurface()
         {
            Logger.debug(TAG, "");
         }
      });

      mSoftNewsManager = new SoftNewsManager(this, mNewsHTMLViewHelper);
      // Called once here, at initialization.
      mSoftNewsManager.onGamePlayStart();
      mSoftNewsManager.setNewsLoadedCallback(new NewsLoadedCallback()
      {
         private long loadStartTime;

         @Override
         public void loadingStarted()
         {
            loadStartTime = System.currentTimeMillis();
         }

         @Override
         public void onNewsLoaded()
         {
            log("onNewsLaoded");
            mReport.logEvent("load", "duration", "" + (System.currentTimeMillis() - loadStartTime));
         }
      });
   }

   /**
    * False before initNews has created the news manager.
    */
   @MarmaladeCallback
   public boolean isNewsPending()
   {
      return mSoftNewsManager != null && mSoftNewsManager.isNewsPending();
   }

   public void setPage(String page)
   {
      mPage = page;
   }

   /**
    * News shows only when initialized, news is pending and the page is one of three names; matches
    * needs the whole string to match, so "main_menu" does not qualify.
    */
   @MarmaladeCallback
   public void showNews()
   {
      Logger.debug(TAG, "[TTFB] showNews.");
      mHandler.post(new Runnable()
      {
         @Override
         public void run()
         {
            if (mIsInitialized)
            {
               boolean isNewsPending = isNewsPending();
               if (mNewsHTMLViewHelper != null && isNewsPending && mPage != null && !mPage.isEmpty() && mPage.matches("main|shop|select_level"))
               {
                  mNewsHTMLViewHelper.show();
               }
               Logger.debug("showNews::News shown: " + isNewsPending);
            }
         }
      });
   }

   /**
    * Sets the grid page URL again on each call before showing it, and hides the update view so the
    * two do not overlap.
    */
   @MarmaladeCallback
   public void showGrid()
   {
      Logger.debug(TAG, "[TTFB] showGrid.");
      mHandler.post(new Runnable()
      {
         @Override
         public void run()
         {
            if (mIsInitialized)
            {
               Logger.debug(TAG, "showGrid::");
               mGridViewHelper.setLoadUrl(GridManager.getGridHtmlUrl(MainActivity.this));
               mGridViewHelper.show();
               hideUpdateApp();
            }
         }
      });
   }

   /**
    * The dialog pauses the engine when it shows and resumes it when dismissed; the minimum star
    * count for the store is set to 0.
    */
   @MarmaladeCallback
   public void showRate()
   {
      Logger.debug(TAG, "[TTFB] showRate.");
      mHandler.post(new Runnable()
      {
         @Override
         public void run()
         {
            if (mIsInitialized)
            {
               RateThisAppDialog dlg = new RateThisAppDialog(MainActivity.this, getString(R.string.rate_can_you_also_rate_it));
               dlg.setOnShowListener(new DialogInterface.OnShowListener()
               {
                  @Override
                  public void onShow(DialogInterface dialog)
                  {
                     pauseApp();
                  }
               });
               dlg.setOnDismissListener(new DialogInterface.OnDismissListener()
               {
                  @Override
                  public void onDismiss(DialogInterface dialog)
                  {
                     resumeApp();
                  }
               });
               dlg.getRateThisAppView().setMinimumStarsForGPlay(0);
               dlg.getRateThisAppView().setTextColor(O7_DIALOG_TEXT_COLOR);
               dlg.show();
            }
         }
      });
   }

   /**
    * Both interstitial calls are false or no-ops until onCreateO7 has built the ads manager.
    */
   @MarmaladeCallback
   public boolean isInterstitialPending()
   {
      return mAdsManager != null && mAdsManager.haveInterstitial();
   }

   @MarmaladeCallback
   public void showInterstitial()
   {
      if (mAdsManager != null) mAdsManager.showInterstitial(this);
   }

   /**
    * Used by the news manager as its reporting client; null before initNews.
    */
   @Override
   public ReportingAPI getReport()
   {
      return mReport;
   }

   @Override
   public void setNewsShownTime(long time)
   {
   }

   @MarmaladeCallback
   public void reportPuchase(final Float price, final String currencyCode)
   {
   }

   /**
    * x and y give the button's centre. measure(0, 0) asks for the unconstrained natural size, and
    * the top-left margins are offset by half of it: a 120 x 80 button at (500, 300) gets margins
    * 440 and 260. The update popup is then offered when the page is null or "main".
    */
   @MarmaladeCallback
   public void addGridButton(final int x, final int y)
   {
      Logger.debug(TAG, "[TTFB] addGridButton.");
      mHandler.post(new Runnable()
      {
         @Override
         public void run()
         {
            if (mIsInitialized)
            {
               RelativeLayout gridBtn = (RelativeLayout) findViewById(R.id.gridButtonLayout);
               if (gridBtn != null)
               {
                  gridBtn.measure(0, 0);
                  int btnWidth = gridBtn.getMeasuredWidth();
                  int btnHeight = gridBtn.getMeasuredHeight();
                  Logger.debug(TAG, "addGridButton::gridBtn widthxheight: " + btnWidth + " x " + btnHeight);

                  final int localX = x - btnWidth / 2;
                  final int localY = y - btnHeight / 2;
                  RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gridBtn.getLayoutParams();
                  lp.setMargins(localX, localY, 0, 0);
                  gridBtn.setLayoutParams(lp);
                  gridBtn.setVisibility(View.VISIBLE);

                  if(mPage == null || mPage.equals("main")){
                     MainActivity.this.checkAndShowUpdateAppPopUp();
                  }
               }
            }
         }
      });
   }

   /**
    * GONE frees the button's layout space; unlike addGridButton this does not wait for
    * initialization.
    */
   @MarmaladeCallback
   public void removeGridButton()
   {
      Logger.debug(TAG, "[TTFB] removeGridButton.");
      mHandler.post(new Runnable()
      {
         @Override
         public void run()
         {
            log("removeGridButton");
            View v = findViewById(R.id.gridButtonLayout);
            if (v != null)
            {
               v.setVisibility(View.GONE);
            }
            else
            {
               log("addGridButton button is null");
            }
            log("grid button is invisible");
         }
      });
   }

   /**
    * The click listener is attached only on the first call; later calls just make the button
    * visible again. The Preferences screen is opened for a result, which reaches onActivityResult.
    */
   private void addSettingsBtn()
   {
      if (mSettingsBtn == null)
      {
         mSettingsBtn = (Button) findViewById(R.id.main_settingsbtn);
         mSettingsBtn.setOnClickListener(new View.OnClickListener()
         {
            public void onClick(View v)
            {
               Intent i = new Intent(MainActivity.this, Preferences.class);
               i.putExtra(Preferences.KEY_PURCHASE, mIsPurchased);
               startActivityForResult(i, Preferences.RC_ACTIVITY);
            }
         });
      }
      mSettingsBtn.setVisibility(View.VISIBLE);
   }

   private void removeSettingsBtn()
   {
      if (mSettingsBtn != null)
      {
         mSettingsBtn.setVisibility(View.GONE);
      }
   }

   /**
    * The DATA array is passed as the varargs of Analytics.logEvent; the call is logged even before
    * initialization but sent only after.
    */
   @MarmaladeCallback
   public void flurryEvent(String ID, String[] DATA)
   {
      Logger.debug("flurry ID: " + ID + ", keys: " + Arrays.toString(DATA));
      if (mIsInitialized)
      {
         Analytics.logEvent(ID, (Object[]) DATA);
      }
   }

   /**
    * Called by initO7 with its argument and callable by the engine at any time; it does not check
    * initialization.
    */
   @MarmaladeCallback
   public void setDidUserBuyAnything(boolean isPurchased)
   {
      Logger.debug(TAG, "[TTFB] Have purchase" + isPurchased);
      mIsPurchased = isPurchased;
      FunNetworks.setIapu(isPurchased);
   }

   /**
    * When initialized, event 7 is sent even when there are no offers. Each element with both
    * "iapPackId" and "discountPercentage" then sends its id and integer discount, and elements
    * missing either are skipped. On a JSON error the failure is logged and offers already sent
    * stay sent.
    */
   @MarmaladeCallback
   public void updateSpecialOffers()
   {
      Logger.debug(TAG, "[TTFB] updateSpecialOffers.");
      if (mIsInitialized)
      {
         String onSale = getSharedPreferences("prefs", MODE_PRIVATE).getString("specialOffers", null);
         NativeLib.native_libO7_SendEventToApp(7);
         if (onSale != null && !onSale.isEmpty())
         {
            log("Received sales offer: " + onSale);
            try
            {
               JSONArray sales = new JSONArray(onSale);
               for (int i = 0; i < sales.length(); i++)
               {
                  JSONObject item = (JSONObject) sales.get(i);
                  if (item.has("iapPackId") && item.has("discountPercentage"))
                  {
                     log("Sending special offer: " + item.toString());
                     NativeLib.native_libO7_SendSpecialOfferToApp(item.getString("iapPackId"), item.getInt("discountPercentage"));
                  }
               }
            }
            catch (JSONException e)
            {
               log("Failed to parse to JSON:" + onSale);
            }
         }
      }
   }

   /**
    * pauseApp sends event 3 and resumeApp event 4; every overlay here, whether grid, news, rate or
    * push dialog, sends one when shown and the other when hidden.
    */
   public static void pauseApp()
   {
      Logger.debug(TAG, "");
      NativeLib.native_libO7_SendEventToApp(3);
   }

   public static void resumeApp()
   {
      Logger.debug(TAG, "");
      NativeLib.native_libO7_SendEventToApp(4);
   }

   /**
    * Offers the subscription dialog only when initialized and not yet enabled; the push helper may
    * return no dialog, and then nothing is shown. onYes sets the flag, so later calls skip the
    * offer. The show and dismiss listeners are set before the show is posted, so the engine is
    * paused and resumed around the dialog.
    */
   @MarmaladeCallback
   public void registerPush()
   {
      Logger.debug(TAG, "[TTFB] registerPush.");
      if (mIsInitialized && !mArePushNotificationsEnabled)
      {
         YesNoDialogCallback callback = new YesNoDialogCallback()
         {
            @Override
            public void onYes()
            {
               mArePushNotificationsEnabled = true;
               MainActivity.log("Sending event for push notification dialog");
            }

            @Override public void onNo()
            {

            }

            @Override public void onCancel()
            {

            }
         };
         Dialog dialog = mPush.checkSubscribeToPushNotifications(callback);
         log("is dialog null: " + (dialog == null));
         if (dialog != null)
         {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
            {
               @Override
               public void onDismiss(DialogInterface arg0)
               {
                  resumeApp();
               }
            });

            dialog.setOnShowListener(new DialogInterface.OnShowListener()
            {
               @Override public void onShow(DialogInterface dialog)
               {
                  pauseApp();
               }
            });

            mHandler.post(new Runnable()
            {
               @Override
               public void run()
               {
                  if (dialog != null)
                  {
                     // The text colours are applied only for this dialog type.
                     if (dialog instanceof O7PushDialog)
                     {
                        O7PushDialogView pushDialogView = ((O7PushDialog) dialog).getPushDialogView();
                        pushDialogView.setTitleColor(O7_DIALOG_TEXT_COLOR);
                        pushDialogView.setMessageColor(O7_DIALOG_TEXT_COLOR);
                     }
                     dialog.show();
                  }
               }
            });
         }
      }
   }

   /**
    * Reads the "notifications" flag from the preferences file named after the given context's
    * package with "_preferences"; absent counts as false.
    */
   @SuppressLint("NewApi") @MarmaladeCallback
   public boolean isSubscribedToPushNotifications(Context context)
   {
      Logger.debug(TAG, "[TTFB] isSubscribedToPushNotifications.");
      SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);

      return prefs.contains("notifications") && prefs.getBoolean("notifications", false);
   }

   /**
    * Only changes the flag that registerPush checks; nothing is subscribed or unsubscribed here.
    */
   @MarmaladeCallback
   public void enablePushNotifications(boolean enable)
   {
      Logger.debug(TAG, "[TTFB] enablePushNotifications.");
      mArePushNotificationsEnabled = enable;
   }

   /**
    * Hands the id, message and time in milliseconds to the local reminder receiver.
    */
   @MarmaladeCallback
   public void createNotification(String id, String msg, long timeInMilliseconds)
   {
      LocalReminderReceiver.setReminder(this, id, msg, timeInMilliseconds);
   }

   @MarmaladeCallback
   public void eraseNotifications()
   {
      Logger.debug(TAG, "");
      LocalReminderReceiver.clearReminders(this);
   }

   /**
    * Needs an update URL, the one-shot flag and a network connection; the flag is cleared before
    * showing, so later checks skip the popup.
    */
   private void checkAndShowUpdateAppPopUp()
   {
      Logger.debug(TAG, "[TTFB] checkAndShowUpdateAppPopUp.");
      if (GridManager.getUpdateUrl(this, false) != null && mShowUpdateApp && Util.isOnline(this))
      {
         mShowUpdateApp = false;
         showUpdateApp();
      }
   }

   /**
    * Each call fades the view in and schedules a hide after 10 seconds. A click reads the update
    * URL, hides the view and, when a URL exists, opens it with ACTION_VIEW.
    */
   public void showUpdateApp()
   {
      Logger.debug(TAG, "[TTFB] showUpdateApp.");
      if (mUpdateAppView == null)
      {
         mUpdateAppView = ((ViewStub) findViewById(R.id.updateAppViewStub)).inflate();
         mUpdateAppView.setOnClickListener(new View.OnClickListener()
         {
            @Override
            public void onClick(View v)
            {
               String url = GridManager.getUpdateUrl(MainActivity.this, true);
               hideUpdateApp();
               if (url != null)
               {
                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
               }
            }
         });
      }

      mUpdateAppView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
      mUpdateAppView.setVisibility(View.VISIBLE);

      mUpdateAppRunnable = new Runnable()
      {
         @Override
         public void run()
         {
            hideUpdateApp();
         }
      };

      mUpdateAppView.postDelayed(mUpdateAppRunnable, HIDE_UPDATE_APP_VIEW_TIMEOUT);
   }

   /**
    * Acts only while the view is visible. The fade-out runs only when the view is really on
    * screen, since isShown also checks its ancestors. The pending auto-hide is cancelled so it
    * cannot run after a manual hide.
    */
   public void hideUpdateApp()
   {
      Logger.debug(TAG, "[TTFB] hideUpdateApp.");
      if (mUpdateAppView != null && mUpdateAppView.getVisibility() == View.VISIBLE)
      {
         if (mUpdateAppView.isShown())
         {
            mUpdateAppView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
         }
         mUpdateAppView.setVisibility(View.GONE);
         if (mUpdateAppRunnable != null)
         {
            mUpdateAppView.removeCallbacks(mUpdateAppRunnable);
            mUpdateAppRunnable = null;
         }
      }
   }

   /**
    * Text the field shows when it reopens: seeded from showKeyboard's argument only while null,
    * then replaced by the watcher after every change.
    */
   String currentText = null;

   /**
    * Runs on the main thread. The first call looks up the field and installs an editor-action
    * listener that sends a newline on Done or Enter, plus a hide callback. The watcher is removed
    * while the saved text is put back, so restoring "Tom" sends no keys to the engine, and it is
    * added again afterwards.
    */
   public void showKeyboard(final String newText) {
      mHandler.post(new Runnable() {
         @Override
         public void run() {
            mKeyboardShown = true;
            if (mEditText == null) {
               mEditText = (CustomEditText) findViewById(R.id.main_editText);
               mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                  @Override
                  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                     Logger.debug(TAG, "[TTFB] onEditorAction: " + actionId);
                     if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        Logger.debug(TAG, "[TTFB] onEditorAction enter");
                        NativeLib.native_NativeLib_SendKeyboardKeyToApp("\n");
                     }
                     // Returning false leaves the editor action to the default handling as well.
                     return false;
                  }
               });
               mEditText.setHideCallback(new CustomEditText.HideCallback() {
                  @Override
                  public void hideUI() {
                     Logger.debug(TAG, "[TTFB] hideUI");
                     hideKeyboard();
                  }
               });
            }
            mEditText.setVisibility(View.VISIBLE);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            mEditText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_FULLSCREEN);
            mEditText.removeTextChangedListener(watcher);
            // Once currentText holds text, later arguments are ignored.
            if (newText != null && currentText == null) {
               currentText = newText;
            }
            if (currentText != null) {
               mEditText.setText(currentText);
               mEditText.setSelection(mEditText.getText().length());
            }
            mEditText.addTextChangedListener(watcher);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
         }
      });
   }

   TextWatcher watcher = new TextWatcher() {

      @Override
      public void afterTextChanged(Editable s) {
      }

      private String mReplaced = "";

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         // Keeps the text about to be replaced, so onTextChanged can tell which leading characters
         // survived.
         mReplaced = s.subSequence(start, start + count).toString();
      }

      // The field's text is not forwarded as a whole. After the part that the old and new text
      // share, one backspace is sent per removed character and then the inserted characters:
      // start=4, before=3, count=1 keeping the first character sends 2 backspaces, and start=5,
      // before=0, count=2 sends the characters at 5 and 6.
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
         Logger.debug(TAG, "[TTFB] text changed: " + s + ", start " + start + ", before " + before + ", count " + count);
         int keep = 0;
         // keep counts the leading characters that the replacement left as they were: replacing
         // "abc" with "abd" at the same start gives keep 2, so one backspace and then "d" are
         // sent.
         while (keep < before && keep < count && keep < mReplaced.length() && mReplaced.charAt(keep) == s.charAt(start + keep)) {
            keep++;
         }
         for (int i = start + keep; i < start + before; i++) {
            Logger.debug(TAG, "[TTFB] text changed: send backspace. ");
            NativeLib.native_NativeLib_SendKeyboardKeyToApp("\b");
         }
         for (int i = start + keep; i < start + count; i++) {
            Logger.debug(TAG, "[TTFB] text changed: send char: " + s.charAt(i));
            NativeLib.native_NativeLib_SendKeyboardKeyToApp(s.charAt(i) + "");
         }

         // Stored so showKeyboard can restore the same text the next time the field opens.
         currentText = s.toString();
      }  
   };  

   /**
    * Passing true hides the field and the IME but leaves mKeyboardShown set, so onKeyDown keeps
    * sending keys to the engine; false clears it. The system bars are hidden again 100 ms later,
    * replacing any pending hide.
    */
   public void hideKeyboard(final boolean keyboardVisible) {
      mHandler.post(new Runnable() {
         @Override
         public void run() {
            if (!keyboardVisible) {
               mKeyboardShown = false;
            }
            delayedHide(100);
            if (mEditText != null) {
               mEditText.setVisibility(View.GONE);
               InputMethodManager mgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
               mgr.hideSoftInputFromWindow(mEditText.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
               Logger.debug(TAG, "[TTFB] hideKeyboard");			}
         }
      });
   }

   public void hideKeyboard() {
      hideKeyboard(false);
   }

   public static boolean isVisible()
   {
      return mIsVisible;
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      Logger.debug(TAG, "orientation is: " + newConfig.orientation);
   }

   public void showToast(String feedback)
   {
   }

   public String getCountryCode()
   {
      Logger.debug(TAG, "country code is: " + FunNetworks.getCC(this));
      return FunNetworks.getCC(this);
   }

   /**
    * The unique user id is only logged; the UDID is what is returned and sent to the engine.
    */
   public String getDeviceUid()
   {
      String userId = Util.getUniqueUserID(this);
      Logger.debug(TAG, "[TTFB] userId: " + userId);

      String uid = Util.getUDID(this);
      return uid;
   }

   public String getReportingId()
   {
      String rid = Util.getReportingID(this);
      return rid;
   }

   /**
    * Tracks an Adjust event for the token the engine passes.
    */
   public void adjustEvent(String token) {
      Logger.debug(TAG, "[TTFB] got adjust event: " + token);
      AdjustEvent event = new AdjustEvent(token);
      Adjust.trackEvent(event);
   }

   public boolean isLibO7Inited()
   {
      return mIsInitialized;
   }

   // The methods below answer com.ixtenix.talkingtomcamp.NativeLib.

   @MarmaladeCallback
   public void initO7(boolean isPurchased, boolean proxyFallback, String currencyBase64, String packageHashBase64)
   {
      // Stores the proxy flag, then runs the main initO7 with the current push flag and a null
      // Adjust token.
      mProxyFallback = proxyFallback;
      initO7(isPurchased, mArePushNotificationsEnabled, (String) null);
   }

   public boolean isProxyFallbackActive()
   {
      return mProxyFallback;
   }

   /**
    * Like the no-argument version, but passes the engine's refresh reason to the grid check.
    */
   public void forceGridRefresh(GridRefreshReason reason)
   {
      if (mGridManager != null) {
         mGridManager.gridCheck(false, reason, true);
      }
   }

   public void updateO7Data()
   {
      updatePlayerData();
   }

   public void debug(String msg)
   {
      Logger.debug(TAG, msg);
   }

   /**
    * Preloads news only after initialization; before that the news manager does not exist.
    */
   public void manualNewsButtonShown()
   {
      if (mIsInitialized) {
         mSoftNewsManager.preloadNewsAsync();
      }
   }

   public void quit()
   {
      finish();
   }

   /**
    * Stores the pid on the application object and always returns 0.
    */
   public int bqSetPid(String pid)
   {
      ((TalkingTomCampApplication) getApplication()).setPid(pid);
      return 0;
   }

   public void showInterstitialWithTransitions(String from, String to)
   {
      if (mAdsManager != null) mAdsManager.showInterstitialWithTransitions(from, to);
   }

   /** The banner's bottom sits paddingBottom above the screen's; alignment 0 puts it at the left (past the notch), others centre it. */
   public void showBanner(String screen, int alignment, int paddingBottom)
   {
      // With a 1080 x 1920 root and paddingBottom 50, a centred banner gets x 540 and y 1870;
      // alignment 0 uses the notch's left inset as x.
      if (mAdsManager != null) mAdsManager.showBannerOnScreen(screen, this, alignment == 0 ? GetNotchOffsetX() : mRootView.getWidth() / 2, mRootView.getHeight() - paddingBottom);
   }

   public void hideBanner()
   {
      if (mAdsManager != null) mAdsManager.hideBanners(this);
   }

   /**
    * Banner width and height are 0 until the ads manager exists.
    */
   public int getBannerAdWidth()
   {
      return mAdsManager == null ? 0 : mAdsManager.getBannerContainerWidth();
   }

   public int getBannerAdHeight()
   {
      return mAdsManager == null ? 0 : mAdsManager.getBannerContainerHeight();
   }

   /**
    * Answers 1 or 0 rather than a boolean; 0 also before the ads manager exists.
    */
   public int haveClip()
   {
      return mAdsManager != null && mAdsManager.haveRewarded() ? 1 : 0;
   }

   public void showClip()
   {
      if (mAdsManager != null) mAdsManager.showRewarded(this);
   }

   public void loadClip()
   {
      if (mAdsManager != null) mAdsManager.fetchRewarded(this);
   }

   /** The grid's "adLabelViews": a JSON object of view name to the label it carries; "" without one. */
   public String getAdLabelConfigString()
   {
      String config = GridManager.getAdLabelViews(this);
      return config == null ? "" : config;
   }

   /** The label of the view named text in the grid's "adLabelViews", 0 for none. */
   public int getAdLabel(String text)
   {
      // A config that is not a JSON object lands in the catch and gives 0; optInt also converts a
      // numeric string value.
      try {
         return new JSONObject(getAdLabelConfigString()).optInt(text, 0);
      }
      catch (JSONException e) {
         return 0;
      }
   }

   /**
    * The stored ad-tracking status is the inverse of the argument; AppsFlyer tracking is refreshed
    * when its tracker exists, and the result is always true.
    */
   public boolean setInterestBasedAdsDisabled(boolean disabled)
   {
      AgeGateInfo.setAdTrackingEnabledStatus(this, !disabled);
      if (mAdsManager != null) mAdsManager.setInterestBasedAdsEnabledToAdManager(disabled);
      if (mAppsFlyerTracker != null) {
         mAppsFlyerTracker.setDeviceTracking();
      }
      return true;
   }

   /**
    * Inverse of the stored ad-tracking status, matching setInterestBasedAdsDisabled.
    */
   public boolean areInterestBasedAdsDisabled()
   {
      return !AgeGateInfo.getAdTrackingEnabledStatus(this);
   }

   /**
    * After the age is stored, AppsFlyer's device tracking is refreshed, because it may depend on
    * it.
    */
   public void ageSelected(int age)
   {
      AgeGateInfo.setUserAge(this, age);
      if (mAppsFlyerTracker != null) {
         mAppsFlyerTracker.setDeviceTracking();
      }
   }

   public void genderSelected(int gender)
   {
      AgeGateInfo.setUserGender(this, gender);
   }

   /**
    * 1 until the stored age gate reports passed, then 0.
    */
   public int mustShowAgeGate()
   {
      return AgeGateInfo.isAgeGatePassed(this) ? 0 : 1;
   }

   /**
    * A negative stored gender means none has been chosen yet.
    */
   public boolean mustShowGenderGate()
   {
      return AgeGateInfo.getUserGender(this) < 0;
   }

   public boolean didUserPassAgeGate()
   {
      return AgeGateInfo.isAgeGatePassed(this);
   }

   public int getUserBirthYear()
   {
      return AgeGateInfo.getUserBirthYear(this);
   }

   public int getUserGender()
   {
      return AgeGateInfo.getUserGender(this);
   }

   /** Child-safe once the age gate says the user is under 13. */
   public boolean isChildSafeEnabled()
   {
      // A birth year of 0 or less counts as unknown and gives false; otherwise a difference of 12
      // from the current year gives true and 13 gives false.
      int birthYear = AgeGateInfo.getUserBirthYear(this);
      return birthYear > 0 && java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - birthYear < 13;
   }

   /**
    * 1 only in a GDPR country where consent has not yet been given.
    */
   public int mustShowGdprConsent()
   {
      ConsentTool consent = ConsentTool.getInstance(this);
      return consent.isGdprCountry() && !consent.isConsentGiven() ? 1 : 0;
   }

   public boolean isGdprConsentRequired()
   {
      return ConsentTool.getInstance(this).isGdprCountry();
   }

   public boolean isEprivacyEnabled()
   {
      return ConsentTool.getInstance(this).isGdprCountry();
   }

   /**
    * Falls back to an empty JSON object when the providers cannot be read.
    */
   public String getGdprConsentProviders(int flag)
   {
      try {
         return ConsentTool.getInstance(this).getProviders();
      }
      catch (JSONException e) {
         return "{}";
      }
   }

   /**
    * Invalid JSON is logged and not stored, but AppsFlyer tracking is refreshed in either case.
    */
   public void setGdprConsentProviders(String json)
   {
      try {
         ConsentTool.getInstance(this).setProviders(json);
      }
      catch (JSONException e) {
         Logger.error(TAG, "Bad consent providers: " + json, e);
      }
      if (mAppsFlyerTracker != null) {
         mAppsFlyerTracker.setDeviceTracking();
      }
   }

   public boolean haveConsentForProvider(String provider)
   {
      return ConsentTool.getInstance(this).hasConsent(provider);
   }

   /**
    * Stores the override and always returns 0.
    */
   public int setCountryCodeOverride(String countryCode)
   {
      FunNetworks.setCountryCodeOverride(this, countryCode);
      return 0;
   }

   public int isCountryCodeOverrideEnabled()
   {
      return FunNetworks.isCountryCodeOverridden(this) ? 1 : 0;
   }

   /**
    * Sends the country code now in effect, overridden or not, and returns 0.
    */
   public int updateCountryCodeOverride()
   {
      com.ixtenix.talkingtomcamp.NativeLib.native_NativeLib_CountryCodeOverride_SendCountryToApp(getCountryCode());
      return 0;
   }

   /**
    * Both add one key and value to later grid requests, in the body or in the query.
    */
   public void AddGridRequestBodyParameter(String key, String value)
   {
      FunNetworks.addGridRequestBodyParameter(key, value);
   }

   public void AddGridRequestQueryParameter(String key, String value)
   {
      FunNetworks.addGridRequestQueryParameter(key, value);
   }

   public String getCustomPostJSON()
   {
      return FunNetworks.getCustomPostJSON();
   }

   /** The grid request, to which the engine posts getCustomPostJSON. */
   public String getBaseUrl()
   {
      return FunNetworks.getGridUrl(this);
   }

   /**
    * Static; the device type picks the final path segment, "tablet" or "phone".
    */
   public static String getPrivacyURL(boolean isTablet)
   {
      return "https://apps.gamestudio.example/privacy/" + (isTablet ? "tablet" : "phone");
   }

   /**
    * The app-level notification switch from NotificationManager, separate from the "notifications"
    * preference.
    */
   public boolean areNotificationsEnabled()
   {
      return ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).areNotificationsEnabled();
   }

   /** The display cutout's safe insets, "left,top,right,bottom" in pixels. */
   public String GetNotchOffset()
   {
      // getRootWindowInsets is null while the view is not attached, and that also gives zeros.
      android.view.WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
      android.view.DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
      return cutout == null ? "0,0,0,0" : cutout.getSafeInsetLeft() + "," + cutout.getSafeInsetTop() + "," + cutout.getSafeInsetRight() + "," + cutout.getSafeInsetBottom();
   }

   /** The left edge of the screen's safe area (0 without a notch there). */
   public int GetNotchOffsetX()
   {
      android.view.WindowInsets insets = getWindow().getDecorView().getRootWindowInsets();
      android.view.DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
      return cutout == null ? 0 : cutout.getSafeInsetLeft();
   }

   public boolean isKeyboardShown()
   {
      return mKeyboardShown;
   }

   /**
    * Reruns only the O7 resume work; the event tracker session and Adjust are not resumed here.
    */
   public void OnDeviceUnpause()
   {
      onResumeO7();
   }

   /** Button 1 is the negative button and button 2 the positive one; each reports its event. */
   public void showDialog(final String title, final String text, final String button1, final String button2)
   {
      // Posted to the main thread; the dialog cannot be cancelled, so only a button closes it, and
      // the negative button sends the Btn1 event while the positive one sends Btn2.
      mHandler.post(new Runnable()
      {
         @Override
         public void run()
         {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
            {
               @Override
               public void onClick(DialogInterface dialog, int which)
               {
                  NativeLib.native_libO7_SendEventToApp(which == DialogInterface.BUTTON_NEGATIVE ? NativeLib.NATIVELIB_EVENT_DialogBtn1 : NativeLib.NATIVELIB_EVENT_DialogBtn2);
               }
            };
            new AlertDialog.Builder(MainActivity.this).setTitle(title).setMessage(text).setCancelable(false)
                    .setNegativeButton(button1, listener).setPositiveButton(button2, listener).show();
         }
      });
   }

   /**
    * Reorders the arguments: noButton becomes the negative first button and yesButton the positive
    * second one.
    */
   public void showConfirmDialog(String title, String yesButton, String noButton, String text)
   {
      showDialog(title, text, noButton, yesButton);
   }

   /**
    * startActivity throws when no installed app can view the URL.
    */
   public void OpenUrl(String url)
   {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
   }

   /**
    * The chooser lets the user pick a sharing app, with title as its heading.
    */
   public void sendInvite(String title, String text)
   {
      Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
      startActivity(Intent.createChooser(send, title));
   }

   /**
    * The attachment is added only when both the directory and the name are non-null, shared as an
    * AttachmentProvider content URI with a read grant for the receiving app.
    */
   public void sendSupportEmail(String to, String subject, String body, String attachmentDir, String attachmentName)
   {
      Intent email = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
              .putExtra(Intent.EXTRA_EMAIL, new String[] {to})
              .putExtra(Intent.EXTRA_SUBJECT, subject)
              .putExtra(Intent.EXTRA_TEXT, body);
      if (attachmentDir != null && attachmentName != null) {
         email.putExtra(Intent.EXTRA_STREAM, AttachmentProvider.uriFor(this, new File(attachmentDir, attachmentName)))
                 .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      }
      startActivity(Intent.createChooser(email, subject));
   }

   public View getRootView()
   {
      return mRootView;
   }

   public void sendUserLoggedInStatusToApp(int status, String message)
   {
      com.ixtenix.talkingtomcamp.NativeLib.native_libO7_UserServices_SendUserLoggedInStatusToApp(status, message);
   }

   /** The auth code goes as the auth key, the player id as the account id, the name as first name. */
   public void sendAuthDataToApp(String playerId, String authCode, String displayName)
   {
      // The four trailing fields are sent as empty strings.
      com.ixtenix.talkingtomcamp.NativeLib.native_libO7_UserServices_SendAuthDataToApp(authCode, playerId, displayName, "", "", "", "");
   }

   /**
    * The save, load, login and auth calls below are passed straight to the user services.
    */
   public void userLogin()
   {
      mUserServices.userLogin();
   }

   public void userLogout()
   {
      mUserServices.userLogout();
   }

   public int isUserLoggedIn()
   {
      return mUserServices.isUserLoggedIn();
   }

   public void gameSave(String data, String error)
   {
      mUserServices.gameSave(data, error);
   }

   public void gameLoad(String error)
   {
      mUserServices.gameLoad(error);
   }

   public void gameAuth()
   {
      mUserServices.gameAuth();
   }

   /**
    * Each call creates a new tracker and replaces the previous one.
    */
   public void initAppsFlyer(String devKey, String applicationId, boolean isTablet)
   {
      mAppsFlyerTracker = new AppsFlyerTracker(this);
      mAppsFlyerTracker.setupAppsFlyerTracking(devKey);
   }

   /**
    * Events are dropped until the tracker exists and reports AppsFlyer as initialized.
    */
   public void sendAppsFlyerEvent(String eventId, String[] params)
   {
      if (mAppsFlyerTracker != null && mAppsFlyerTracker.isAppsFlyerInited()) {
         AppsFlyerLib.getInstance().trackEvent(this, eventId, appsFlyerValues(params));
      }
   }

   /**
    * Revenue and currency are put after the params, so they override any params with the same
    * names.
    */
   public void sendAppsFlyerPurchaseEvent(String eventId, String signature, String purchaseData, String price, String currencyCode, String[] params)
   {
      if (mAppsFlyerTracker != null && mAppsFlyerTracker.isAppsFlyerInited()) {
         Map<String, Object> values = appsFlyerValues(params);
         values.put("af_revenue", price);
         values.put("af_currency", currencyCode);
         AppsFlyerLib.getInstance().trackEvent(this, eventId, values);
      }
   }

   /** params is a flat list of name/value pairs, as for sendBQEvent. */
   private static Map<String, Object> appsFlyerValues(String[] params)
   {
      // Any odd trailing name is dropped: ["a","1","b"] gives {a=1}.
      Map<String, Object> values = new HashMap<>();
      for (int i = 0; i + 1 < params.length; i += 2) {
         values.put(params[i], params[i + 1]);
      }
      return values;
   }

   /**
    * The billing calls below use the client created in onCreate.
    */
   public void buy(String productId)
   {
      mBilling.buy(productId);
   }

   public void updatePrices(List<String> productIds)
   {
      mBilling.updatePrices(productIds);
   }

   public void connect()
   {
      mBilling.connect();
   }

   public boolean isConnected()
   {
      return mBilling.isConnected();
   }

   public void restoreTransactions()
   {
      mBilling.restoreTransactions();
   }

   public void consume(String purchaseToken)
   {
      mBilling.consume(purchaseToken);
   }

   /**
    * True from API 19, where sticky immersive mode exists.
    */
   public boolean isImmersiveSupported() {
      return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
   }

   /**
    * Built during construction on the main thread, so it uses the main looper; any message it
    * receives hides the system bars.
    */
   private final Handler mHideHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         hideSystemUI();
      }
   };

   /**
    * Removing pending messages first makes rapid calls collapse into one hide, at the last delay
    * requested.
    */
   private void delayedHide(int delayMillis) {
      mHideHandler.removeMessages(0);
      mHideHandler.sendEmptyMessageDelayed(0, delayMillis);
   }

   /**
    * Regaining focus hides the bars at once; losing it cancels any pending hide, so none runs
    * while another window has focus.
    */
   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      Logger.debug(TAG, "[TTFB] onWindowFocusChanged");
      super.onWindowFocusChanged(hasFocus);

      if (hasFocus) {
         delayedHide(0);
      } else {
         mHideHandler.removeMessages(0);
      }
   }

   /**
    * Sticky immersive mode: a swipe shows the bars only briefly and they then hide again.
    */
   @SuppressLint("InlinedApi")
   private void hideSystemUI() {
      if (isImmersiveSupported()) {
         getWindow().getDecorView().setSystemUiVisibility(
                 View.SYSTEM_UI_FLAG_LOW_PROFILE
                         | View.SYSTEM_UI_FLAG_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                         | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                         | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                         | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                         | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
   }
}
