/*
 * Drives MainActivity through the Engine harness. engine.backend serves canned bodies by path and
 * records requests, engine.call invokes native entry points by name, and engine.engineCalls()
 * lists what the activity sent back. The tests cover crash and session reporting, start-up after
 * libO7_Init, grid and news views, analytics, special offers, dialogs, the soft keyboard and a
 * support email attachment. Checks are made against views, dialogs, backend requests and the
 * recording lists Adjust.given and FlurryAgent.recorded.
 */
package com.mivefen.talkingtomcamp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.graphics.Insets;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.adjust.sdk.Adjust;
import com.flurry.android.FlurryAgent;
import com.ixtenix.funnetworks.FunNetworks;
import com.ixtenix.funnetworks.ui.dialog.O7PushDialog;
import com.ixtenix.funnetworks.ui.dialog.RateThisAppDialog;
import com.ixtenix.talkingtomcamp.R;

import host.Engine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * In the expected player data, ${udid} in reportingId is replaced by the device id. The
     * "coins" offer has no discountPercentage.
     */
    static final String GRID = "{\"reportingId\":\"rid-${udid}\",\"cc\":\"SI\",\"gridHtmlUrl\":\"https://apps.gamestudio.example/grid.html\","
            + "\"updateUrl\":\"market://details?id=x\",\"buttons\":[{\"id\":1}],\"iapuPacks\":[{\"id\":\"gems\"}],"
            + "\"specialOffers\":[{\"iapPackId\":\"gems\",\"discountPercentage\":30},{\"iapPackId\":\"coins\"}],"
            + "\"news\":{\"id\":\"n1\",\"url\":\"https://apps.gamestudio.example/news/n1.html\"}}";

    Engine<NativeLib> engine = new Engine<>(new NativeLib());
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // News is served before start, but the grid only in init(). This lets
        // playerDataWaitsForTheGrid first see the grid request fail with 404.
        engine.backend.serve("/news/", "text/html", "<p>news</p>");
        engine.start();
        activity = engine.activity.get();
    }

    @After
    public void stop() {
        engine.stop();
    }

    void init() throws Exception {
        engine.backend.serve("/v3/Android/", "application/json", GRID);
        engine.call("libO7_Init", "false", "false", "0", "adjust-token");
    }

    boolean backendGot(String part) {
        // Matches a substring of any recorded request line or body.
        return engine.backend.requests.stream().anyMatch(r -> r.contains(part));
    }

    @Test
    public void startSetsCrashHandlerAndSessions() {
        // The network is marked as a connected WiFi network before the crash is raised.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Calling the default handler directly reports a crash without ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Engine.settle();
        // The crash must arrive both as a debug BigQuery-style event and as a /v1/crash request.
        assertTrue(backendGot("\"gid\":\"debug\",\"eid\":\"debug\",\"data\":\"Crash(Java): java.lang.IllegalStateException: boom"));
        assertTrue(backendGot("/v1/crash"));
        // Pausing must produce both session-start and session-end events.
        engine.activity.pause();
        Engine.settle();
        assertTrue(backendGot("\"eid\":\"session-start\""));
        assertTrue(backendGot("\"eid\":\"session-end\""));
        engine.activity.resume();
    }

    @Test
    public void initInflatesOverlayAndStartsServices() throws Exception {
        init();
        assertNotNull(activity.findViewById(R.id.softViewPlaceholder));
        assertEquals("com.ixtenix.talkingtomcamp", FunNetworks.getPackageName());
        assertTrue(Adjust.given.contains("onCreate adjust-token production"));
        // Start-up fetches the grid for this package and then the news page named in it. News
        // counts as ready once the page has been fetched.
        assertTrue(backendGot("GET /rest/talkingFriends/v3/Android/com.ixtenix.talkingtomcamp/?model="));
        assertTrue(backendGot("GET /news/n1.html"));
        assertEquals(1, engine.call("libO7_isNewsReady"));
        activity.findViewById(R.id.main_settingsbtn).performClick();
        // The settings button opens the Preferences activity.
        assertEquals(com.ixtenix.talkingtomcamp.Preferences.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void playerDataWaitsForTheGrid() throws Exception {
        engine.call("libO7_Init", "false", "false", "0", "adjust-token");
        // The grid fetch fails because nothing is served at the grid path, and the 404 text is
        // passed to the engine.
        assertTrue(engine.engineCalls().contains("native_libO7_ReportGridDownloadErrorToApp(\"404 nothing served at /rest/talkingFriends/v3/Android/com.ixtenix.talkingtomcamp/\")"));
        engine.call("libO7_UpdatePlayerData");
        assertTrue(engine.engineCalls().contains("native_libO7_SendAppIdToApp(\"com.ixtenix.talkingtomcamp\")"));
        assertTrue(engine.engineCalls().contains("native_libO7_SendLvToApp(\"10.10\")"));
        assertTrue(engine.engineCalls().contains("native_libO7_SendWifiToApp(\"0\")"));
        // App id, level and WiFi data are sent without the grid, but the player id is held back
        // until a grid has arrived.
        assertFalse(engine.engineCalls().stream().anyMatch(c -> c.startsWith("native_libO7_SendPlayerUidToApp")));

        engine.backend.serve("/v3/Android/", "application/json", GRID);
        // Once the grid is served and refreshed, the uid, country, expanded reporting id and IAP
        // packs follow.
        engine.call("libO7_ForceGridRefresh");
        String udid = com.ixtenix.funnetworks.util.Util.getUDID(activity);
        assertTrue(engine.engineCalls().contains("native_libO7_SendPlayerUidToApp(\"" + udid + "\")"));
        assertTrue(engine.engineCalls().contains("native_libO7_SendPlayerCountryCodeToApp(\"SI\")"));
        assertTrue(engine.engineCalls().contains("native_libO7_SendPlayerReportingIdToApp(\"rid-" + udid + "\")"));
        assertTrue(engine.engineCalls().contains("native_libO7_SendIAPDataToApp(\"[{\"id\":\"gems\"}]\")"));
    }

    @Test
    public void gridShowsHidesAndPlacesItsButton() throws Exception {
        init();
        engine.call("libO7_ShowGridView");
        ViewGroup placeholder = activity.findViewById(R.id.softViewPlaceholder);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertTrue(placeholder.getChildAt(0) instanceof WebView);
        // Showing the grid sends event 3, and Back hides it and sends event 4.
        assertTrue(engine.engineCalls().contains("native_libO7_SendEventToApp(3)"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, placeholder.getVisibility());
        assertTrue(engine.engineCalls().contains("native_libO7_SendEventToApp(4)"));

        engine.call("libO7_SetPage", "main");
        engine.call("libO7_AddGridButton", "300", "200");
        RelativeLayout button = activity.findViewById(R.id.gridButtonLayout);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.measure(0, 0);
        // The button is centred on x = 300. With a measured width of 80, for example, leftMargin
        // is 260.
        assertEquals(300 - button.getMeasuredWidth() / 2, ((RelativeLayout.LayoutParams) button.getLayoutParams()).leftMargin);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gridButton).getVisibility());
        assertNull("the update view replaced its stub", activity.findViewById(R.id.updateAppViewStub));
        engine.call("libO7_RemoveGridButton");
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void newsShowsOnlyOnItsPages() throws Exception {
        init();
        engine.call("libO7_SetPage", "game");
        // News stays hidden on "game" but shows on "shop". After it is shown, isNewsReady drops to
        // 0.
        engine.call("libO7_ShowNews", "true");
        ViewGroup placeholder = activity.findViewById(R.id.softViewPlaceholder);
        assertEquals(View.GONE, placeholder.getVisibility());
        engine.call("libO7_SetPage", "shop");
        engine.call("libO7_ShowNews", "true");
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertTrue(backendGot("e=news-shown"));
        assertEquals(0, engine.call("libO7_isNewsReady"));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, placeholder.getVisibility());
        assertTrue(engine.engineCalls().contains("native_libO7_SendEventToApp(4)"));
    }

    @Test
    public void analyticsReachTheirBackends() throws Exception {
        init();
        // Params alternate key and value. A numeric value becomes a JSON number: "p3|4" gives
        // "p3":4.
        engine.call("libO7_BQEvent", "level-up", "game", "p1|camp|p3|4|res|12", "true", "true");
        assertTrue(backendGot("\"gid\":\"game\",\"eid\":\"level-up\",\"p1\":\"camp\",\"p3\":4,\"res\":12"));
        // An event whose params are "p3|many|xx|1" never reaches the backend.
        engine.call("libO7_BQEvent", "bad-value", "game", "p3|many|xx|1", "true", "true");
        assertFalse(backendGot("bad-value"));
        engine.call("libO7_AdjustEvent", "abc123");
        assertTrue(Adjust.given.contains("trackEvent abc123"));
        activity.flurryEvent("camp-built", new String[] {"size", "big"});
        assertTrue(FlurryAgent.recorded.contains("event camp-built {size=big}"));
    }

    @Test
    public void specialOffersFollowEventSeven() throws Exception {
        init();
        int before = engine.engineCalls().size();
        engine.call("libO7_UpdateSpecialOffers");
        // Event 7 comes first. Only "gems" follows, with 30, because "coins" has no discount.
        assertEquals(java.util.Arrays.asList("native_libO7_SendEventToApp(7)", "native_libO7_SendSpecialOfferToApp(\"gems\", 30)"),
                engine.engineCalls().subList(before, engine.engineCalls().size()));
    }

    @Test
    public void dialogsAndKeyboardAnswerTheEngine() throws Exception {
        init();
        engine.call("libO7_PushNotificationToken", "token");
        // Clicking the second child of the dialog view's third child leads to
        // isSubscribedToPushNotifications answering 1.
        O7PushDialog push = (O7PushDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) push.getPushDialogView().getChildAt(2)).getChildAt(1).performClick();
        Engine.settle();
        assertEquals(1, engine.call("libO7_isSubscribedToPushNotifications"));

        engine.call("libO7_RateThisApp");
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate instanceof RateThisAppDialog && rate.isShowing());
        // Dismissing the rate dialog sends event 4.
        rate.dismiss();
        Engine.settle();
        assertTrue(engine.engineCalls().contains("native_libO7_SendEventToApp(4)"));

        // The positive button of the engine's dialog sends event 6.
        engine.call("libO7_ShowDialog", "Leave?", "Sure?", "No", "Yes");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Engine.settle();
        assertTrue(engine.engineCalls().contains("native_libO7_SendEventToApp(6)"));
        // An "Error" call must leave a dialog showing.
        engine.call("TestEDK", "Error", "Disk full");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        engine.call("NativeLib_ShowKeyboard", "To");
        CustomEditText text = activity.findViewById(R.id.main_editText);
        assertEquals(View.VISIBLE, text.getVisibility());
        // The typed letter and Enter reach the engine as "m" and "\n", and Enter hides the field.
        // An IME inset of 300 at the bottom is reported as a keyboard height of 300.
        text.append("m");
        activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Engine.settle();
        activity.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build());
        assertTrue(engine.engineCalls().contains("native_NativeLib_SendKeyboardHeightToApp(300)"));
        assertTrue(engine.engineCalls().contains("native_NativeLib_SendKeyboardKeyToApp(\"m\")"));
        assertTrue(engine.engineCalls().contains("native_NativeLib_SendKeyboardKeyToApp(\"\n\")"));
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(1, engine.call("libO7_isOnline"));
    }

    @Test
    public void aSupportEmailsAttachmentLeavesThroughTheAppsProvider() throws Exception {
        File log = new File(activity.getFilesDir(), "log.txt");
        // "crash log" is 9 bytes, which is the size the provider must report in column 1. The file
        // name is in column 0.
        Files.write(log.toPath(), "crash log".getBytes());
        activity.sendSupportEmail("help@example.com", "Help", "Body", log.getParent(), "log.txt");
        // The email is wrapped as EXTRA_INTENT in the intent started. Its attachment must be a
        // content URI, not a file path.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri attachment = email.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", attachment.getScheme());
        try (Cursor file = activity.getContentResolver().query(attachment, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("log.txt", file.getString(0));
            assertEquals(9, file.getLong(1));
        }
    }

    @Test
    public void aReplacedWordReachesTheEngineAsBackspacesAndItsNewLetters() throws Exception {
        init();
        engine.call("NativeLib_ShowKeyboard", "");
        CustomEditText text = activity.findViewById(R.id.main_editText);
        text.append("t");
        text.append("e");
        text.append("h");
        int before = engine.engineCalls().size();
        // Replacing "teh" with "the" keeps the shared "t". The engine gets two backspaces for "eh"
        // and then the letters "h" and "e".
        text.getText().replace(0, 3, "the");
        Engine.settle();
        String key = "native_NativeLib_SendKeyboardKeyToApp";
        assertEquals(java.util.Arrays.asList(key + "(\"\b\")", key + "(\"\b\")", key + "(\"h\")", key + "(\"e\")"),
                engine.engineCalls().subList(before, engine.engineCalls().size()));
    }
}
