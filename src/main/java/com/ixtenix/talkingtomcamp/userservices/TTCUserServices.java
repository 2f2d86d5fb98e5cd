/*
 * Base for the user-services layer, which passes sign-in state and auth data to the app's native
 * code. Both send methods post a Runnable to the UI thread and call MainActivity's native-backed
 * method there. If the native method cannot be linked, the UnsatisfiedLinkError is caught, logged
 * and reported through sendBQEvent instead of crashing the UI thread. The request codes are shared
 * with subclasses for startActivityForResult and the Play Services error dialog.
 */
package com.ixtenix.talkingtomcamp.userservices;

import android.util.Log;

import com.ixtenix.funnetworks.util.Logger;
import com.mivefen.talkingtomcamp.MainActivity;

public abstract class TTCUserServices implements TTCUserServicesInterface {
    private static final String TAG = TTCUserServices.class.getSimpleName();

    /**
     * Subclasses pass these request codes to startActivityForResult and getErrorDialog, and
     * onActivityResult compares against them to route results.
     */
    protected static int RC_SIGN_IN = 9001;
    protected static int RC_SIGN_IN_GAMES = 9002;
    protected static int PLAY_SERVICES_RESOLUTION_REQUEST = 9003;

    public void sendUserLoggedInStatusToApp(int loggedIn, final String playerId){
        Logger.info(TAG, "[TTFB] mGoogleClientApi userservices sendUserLoggedInStatusToApp status=" + loggedIn + " playerId=" + playerId);

        //Sending data on main thread
        final int status = loggedIn;
        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MainActivity.getInstance().sendUserLoggedInStatusToApp(status, playerId);
                } catch (UnsatisfiedLinkError e) {
                    Log.e(TAG, "Could not send login data to client!", e);
                    String[] events = {
                            "p5",
                            "native",
                            "data",
                            "Could not send native_libO7_UserServices_SendUserLoggedInStatusToApp."};
                    sendBQEvent("debug", "debug", events, false, true);
                }
            }
        });
    }

    public void sendAuthDataToApp(final String playerId, final String serverAuthCode, final String username){
        // The server auth code itself is never logged, only whether it is null.
        Logger.info(TAG, "[TTFB] mGoogleClientApi userservices sendAuthDataToApp playerId=" + playerId + " serverAuthCode=" + (serverAuthCode != null ? "[hidden]" : "null") + " username=" + username);

        MainActivity.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    MainActivity.getInstance().sendAuthDataToApp(playerId, serverAuthCode, username);
                } catch (UnsatisfiedLinkError e) {
                    Log.e(TAG, "Could not send auth data to client!", e);
                    String[] events = {
                            "p5",
                            "native",
                            "data",
                            "Could not send native_libO7_UserServices_SendAuthDataToApp."};
                    sendBQEvent("debug", "debug", events, false, true);
                }
            }
        });
    }

    public void sendBQEvent(String action, String paramName, String[] paramValues, boolean forwardType, boolean addDeviceInfo){
        MainActivity.getInstance().sendBQEvent("debug", "debug", paramValues, false, true);
    }
}
