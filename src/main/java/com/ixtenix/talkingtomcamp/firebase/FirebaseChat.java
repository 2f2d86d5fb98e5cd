/*
 * Connects a native game library to Firebase Realtime Database through a secondary FirebaseApp
 * named "chat". init must run first, because it registers that app and stores the database URL,
 * and login and addListener both rely on them. login signs in with a custom token and reports the
 * outcome to native code. addListener creates one dispatcher per caller-chosen integer id and
 * keeps it in dispatcherMap, where addEntry, deleteEntry and removeListener find it again. The
 * int-returning methods use 0 for success and 2 for a duplicate or unknown id, and disconnect
 * detaches every dispatcher and clears the URL.
 */
package com.ixtenix.talkingtomcamp.firebase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.ixtenix.funnetworks.util.Logger;
import com.mivefen.talkingtomcamp.MainActivity;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.ixtenix.talkingtomcamp.firebase.dispatcher.ChildValueFirebaseDispatcher;
import com.ixtenix.talkingtomcamp.firebase.dispatcher.FirebaseDispatcher;
import com.ixtenix.talkingtomcamp.firebase.dispatcher.FirebaseDispatcherCommon;
import com.ixtenix.talkingtomcamp.firebase.dispatcher.PresenceFirebaseDispatcher;
import com.ixtenix.talkingtomcamp.firebase.dispatcher.SingleValueFirebaseDispatcher;
import com.ixtenix.talkingtomcamp.firebase.dispatcher.ValueFirebaseDispatcher;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class FirebaseChat {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FirebaseChat mSingleton;
    private static final String TAG = FirebaseChat.class.getSimpleName();

    /**
     * Request code handed to the Play Services error dialog so that a result from that dialog can
     * be told apart from other activity results.
     */
    protected static int PLAY_SERVICES_RESOLUTION_REQUEST = 9003;

    /**
     * SharedPreferences key recording that the update dialog was already shown, so the user is
     * asked only once while the preference is kept.
     */
    private static final String DID_ASK_FOR_PLAY_SERVICES_UPDATE = "play.services.update";

    private boolean inited = false;

    /**
     * Context used for Firebase initialization and toasts
     */
    private Context mContext;
    private String databaseUrl;

    /**
     * Only the first caller's context is stored; a context passed on any later call is ignored.
     */
    public static FirebaseChat getInstance(Context context) {
        if (mSingleton == null) {
            mSingleton = new FirebaseChat(context);
        }

        return mSingleton;
    }

    /**
     * Dispatchers keyed by the id the native side chose; an id stays taken until removeListener or
     * disconnect removes it.
     */
    Map<Integer, FirebaseDispatcher> dispatcherMap = new HashMap<>();
    /**
     * Guards init so the "chat" app is registered only once, since FirebaseApp.initializeApp
     * throws when a name is registered twice.
     */
    boolean isInited = false;

    public FirebaseChat(Context context) {
        this.mContext = context;
    }

    public void init(FirebaseCredentials credentials) {
        // The URL is updated on every call, even when the app is already registered, so calling
        // init after disconnect restores the URL that addListener passes to new dispatchers.
        databaseUrl = credentials.databaseUrl;
        if (!isInited) {

            FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
            builder.setApplicationId(credentials.applicationId);
            builder.setApiKey(credentials.apiKey);
            builder.setDatabaseUrl(credentials.databaseUrl);
            builder.setProjectId(credentials.projectId);
            builder.setStorageBucket(credentials.storageBucket);
            builder.setGcmSenderId(credentials.gcmSenderId);
            FirebaseOptions build = builder.build();

            // Registers the app under the name "chat", which login and every dispatcher later look
            // up with FirebaseApp.getInstance("chat").
            FirebaseApp.initializeApp(mContext, build, "chat");
            isInited = true;
        }
    }

    /**
     * Reports false to native code at once when Play Services are unavailable or the token is
     * null; otherwise the result arrives later in the completion listener. Every report is skipped
     * when MainActivity is absent or its native library is not initialised.
     */
    public void login(Activity activity, String token) {

        // Requires init to have registered "chat" first, because FirebaseApp.getInstance throws
        // for an unknown name.
        FirebaseAuth mAuth = FirebaseAuth.getInstance(FirebaseApp.getInstance("chat"));

        Logger.debug(TAG,"TTFB signInWithCustomToken");

        // The check uses the activity rather than mContext and may also show the one-time update
        // dialog.
        if (!isGooglePlayServicesAvailable(MainActivity.getInstance())) {
            Logger.debug(TAG,"TTFB Firebase: No play services!");
            if (MainActivity.getInstance() != null && MainActivity.getInstance().isLibO7Inited()) {
                NativeLib.native_NativeLib_Firebase_LoggedIn(false);
            }
            return;
        }

        if (token == null) {
            Logger.debug(TAG,"TTFB Firebase: No token is null!");
            if (MainActivity.getInstance() != null && MainActivity.getInstance().isLibO7Inited()) {
                NativeLib.native_NativeLib_Firebase_LoggedIn(false);
            }
            return;
        }

        // Runs asynchronously: login returns before the outcome is known, and the listener reports
        // it to native code later.
        mAuth.signInWithCustomToken(token)
            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(Task<AuthResult> task) {
                    if (task.isSuccessful()) {
                        Logger.debug(TAG,"TTFB signInWithCustomToken:success");
                        mAuth.getCurrentUser();
                        if (MainActivity.getInstance() != null && MainActivity.getInstance().isLibO7Inited()) {
                            NativeLib.native_NativeLib_Firebase_LoggedIn(true);
                        }
                    } else {
                        Logger.warning(TAG,"TTFB signInWithCustomToken:failure", task.getException());
                        // The toast uses the context that was given to getInstance.
                        Toast.makeText(mContext, "Authentication failed.", Toast.LENGTH_SHORT).show();
                        if (MainActivity.getInstance() != null && MainActivity.getInstance().isLibO7Inited()) {
                            NativeLib.native_NativeLib_Firebase_LoggedIn(false);
                        }
                    }
                }
            });


    }

    public void logout() {

    }

    /**
     * The dispatcher's constructor attaches to the database at once, so events for this id may
     * reach native code as soon as this returns. Example: id 5 with listenerType 1 creates a
     * SingleValueFirebaseDispatcher on the channel path.
     */
    public int addListener(int id, int listenerType, String channelId, FirebaseQuery query) {
        Logger.debug(TAG,"[TTFB] Adding listener id=" + id + " listenerType=" + listenerType + " channel=" + channelId);
        // A duplicate id returns 2 and leaves the existing dispatcher untouched, so no second
        // database listener is created.
        if (dispatcherMap.containsKey(id)) {
            Logger.debug(TAG,"[TTFB] Adding listener id=" + id + " listenerType=" + listenerType + " channel=" + channelId);
            return 2; // listener with this id already added!
        }

        FirebaseDispatcherCommon dispatcher  = null;

        // fromListenerTypeId maps an unknown type id, such as 7, to the child listener rather than
        // to null.
        switch(FirebaseListenerType.fromListenerTypeId(listenerType)) {
            case FirebaseListenerType_Child:
                dispatcher = new ChildValueFirebaseDispatcher(id, channelId, query, databaseUrl);
                break;
            case FirebaseListenerType_Value:
                dispatcher = new ValueFirebaseDispatcher(id, channelId, query, databaseUrl);
                break;
            case FirebaseListenerType_SingleValue:
                dispatcher = new SingleValueFirebaseDispatcher(id, channelId, query, databaseUrl);
                break;
            case FirebaseListenerType_PresenceUser:
                dispatcher = new PresenceFirebaseDispatcher(id, channelId, query, databaseUrl);
                break;

            default:
                throw new RuntimeException("No listener type specified!");
        }

        // All four dispatcher classes implement FirebaseDispatcher, so the cast holds for every
        // branch.
        dispatcherMap.put(id, (FirebaseDispatcher) dispatcher);

        return 0;
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. On any other status it queues the resolution
     * dialog on the UI thread, but only if the error is user-resolvable and the flag is unset. The
     * dialog does not change this call's result.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int statusCode = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (statusCode != ConnectionResult.SUCCESS) {
            // Reads the flag from the activity's private "prefs" file rather than through
            // mContext, so MainActivity must exist whenever the status is not SUCCESS.
            final SharedPreferences prefs = MainActivity.getInstance().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            final boolean didAskForPlayServicesUpdate = prefs.getBoolean(DID_ASK_FOR_PLAY_SERVICES_UPDATE, false);

            // Ask the user only once to resolve the play services problem
            if (didAskForPlayServicesUpdate == false && googleApiAvailability.isUserResolvableError(statusCode)) {
                MainActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final Dialog dialog = googleApiAvailability.getErrorDialog(MainActivity.getInstance(),
                                statusCode, PLAY_SERVICES_RESOLUTION_REQUEST);
                        dialog.show();
                        // The flag is written only after the dialog is shown, and commit stores it
                        // synchronously.
                        prefs.edit().putBoolean(DID_ASK_FOR_PLAY_SERVICES_UPDATE, true).commit();
                    }
                });
            }
        }
        return statusCode == ConnectionResult.SUCCESS;
    }

    /**
     * Detaches the dispatcher from the database before dropping it from the map; an unknown id
     * returns 2 and changes nothing.
     */
    public int removeListener(int id) {

        FirebaseDispatcher dispatcher = dispatcherMap.get(id);

        if (dispatcher == null) {
            Logger.warning(TAG,"[TTFB] Removing listener id=" + id + ". Cannot find listener!");
            return 2;
        }

        Logger.debug(TAG,"[TTFB] Removing listener id=" + id + ". Dispatch size=" + dispatcherMap.size());
        dispatcher.remove();

        // Boxing with new Integer still matches the key, because Integer keys compare by value.
        dispatcherMap.remove(new Integer(id));
        Logger.debug(TAG,"[TTFB] Removed listener id=" + id + ". Dispatch size=" + dispatcherMap.size());

        return 0;
    }

    /**
     * Returns 2 for an unknown id. Otherwise the JSON is passed on unchanged, and only the child
     * dispatcher writes it, because the value and presence dispatchers ignore it.
     */
    public int addEntry(int id, String json) {
        FirebaseDispatcher dispatcher = dispatcherMap.get(id);

        if (dispatcher == null) {
            return 2; //Error , no dispatcher found
        }

        dispatcher.addEntry(json);

        return 0;
    }

    /**
     * Returns 2 when no dispatcher has this id. Otherwise forwards the entry's key; only the child
     * dispatcher deletes anything.
     */
    public int deleteEntry(int id, String json) {
        FirebaseDispatcher dispatcher = dispatcherMap.get(id);

        if (dispatcher == null) {
            return 2; //Error , no dispatcher found
        }

        dispatcher.deleteEntry(json);
        return 0;
    }

    /**
     * Detaches every dispatcher first, then clears the map after the loop so the map is not
     * modified while its values are iterated. Always returns 0.
     */
    public int disconnect() {
        Collection<FirebaseDispatcher> listeners = dispatcherMap.values();

        for (FirebaseDispatcher firebaseDispatcher : listeners) {
            firebaseDispatcher.remove();
        }

        dispatcherMap.clear();
        // Until init runs again, addListener passes a null URL to any new dispatcher.
        databaseUrl = null;

        return 0;
    }

}
