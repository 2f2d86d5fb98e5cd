/*
 * Provides sign-in, sign-out, auth data and saved games on top of Google Play Games sign-in. Login
 * checks Play Services, then tries a silent sign-in and falls back to the interactive sign-in
 * activity, whose result arrives in onActivityResult. Both paths store the account, start a lookup
 * of the current player and tell the app it is logged in. The stored account is the shared state:
 * isUserLoggedIn, gameSave and gameLoad depend on it, and logout clears it. Auth data reaches the
 * app only after gameAuth sets a one-shot flag, which the next successful player lookup consumes.
 */
package com.ixtenix.talkingtomcamp.userservices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixtenix.funnetworks.util.Logger;
import com.ixtenix.talkingtomcamp.NativeLib;
import com.mivefen.talkingtomcamp.MainActivity;

public class TTCUserServicesImpl extends TTCUserServices{
    private static final String TAG = TTCUserServicesImpl.class.getSimpleName();
    private static final boolean USE_SERVER_AUTH_CODE = false;

    /**
     * Null until a sign-in succeeds and again after userLogout completes; a non-null value means
     * logged in.
     */
    private GoogleSignInAccount acccount;
    /**
     * If gameAuth runs before sign-in, the flag waits, and the player lookup started by the
     * sign-in sends the data.
     */
    private boolean doSendAuthCode;


    public TTCUserServicesImpl( Activity activity ) {
    }

    @Override
    public void userLogin(){
        loginGameCenter();
    }
    @Override
    public void userLogout(){
        // onComplete runs whether sign-out succeeded or failed, so the account is cleared and
        // status 0 is sent in both cases.
        getSignInClient().signOut().addOnCompleteListener(MainActivity.getInstance(),
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        sendUserLoggedInStatusToApp(0, "");
                        acccount = null;
                    }
                });

    }

    /**
     * When Play Services are unavailable, this only shows a resolution dialog, and the app
     * receives no status callback.
     */
    private void loginGameCenter() {
        Log.d(TAG, "[TTFB] mGoogleApiClient loginGameCenter");
        if (isGooglePlayServicesAvailable(MainActivity.getInstance())){
            startSignInIntent();
        }
    }

    public void startSignInIntent() {
        Log.d(TAG, "[TTFB] mGoogleApiClient startSignInIntent");

        final GoogleSignInClient signInClient = getSignInClient();
        // silentSignIn succeeds without any UI when a previously granted account is still valid.
        Task<GoogleSignInAccount> task = signInClient.silentSignIn();
        task.addOnCompleteListener(MainActivity.getInstance(), new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                Log.d(TAG, "[TTFB] mGoogleApiClient silentSignIn complete.");

                if (task.isSuccessful()) {
                    GoogleSignInAccount signedInAcc = task.getResult();

                    GamesClient gamesClient = Games.getGamesClient(MainActivity.getInstance(), signedInAcc);
                    // Play Games pop-ups are shown over the activity's root view.
                    gamesClient.setViewForPopups(MainActivity.getInstance().getRootView());

                    Log.d(TAG, "[TTFB] mGoogleApiClient googleSignInResult.isSuccess() true");

                    acccount = signedInAcc;
                    extractAuthCode(acccount);
                    // Status 1 is sent at once, while the player lookup started by extractAuthCode
                    // is still pending.
                    sendUserLoggedInStatusToApp( 1, "");
                } else {
                    // No silently signed-in account, so start the interactive sign-in flow.
                    Log.d(TAG, "[TTFB] mGoogleApiClient googleSignInResult.isSuccess() false");
                    // The result is handled in onActivityResult under RC_SIGN_IN.
                    MainActivity.getInstance().startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
                }
            }
        });
    }

    @Override
    public int isUserLoggedIn(){
        // Returns 1 or 0 rather than a boolean, matching the int status that is sent to the app.
        int ret = 0;

        if(acccount != null){
            ret = 1;
        }

        Log.i(TAG, "[TTFB] mGoogleApiClient isUserLoggedIn returning " + (ret == 1));
        return ret;
    }

    private GoogleSignInClient getSignInClient() {
        // A new client is built on each call with the same default games sign-in options, so
        // silent sign-in, interactive sign-in and sign-out share one configuration.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();

        return GoogleSignIn.getClient(MainActivity.getInstance(), gso);
    }

    @Override
    public void gameAuth() {
        Logger.info(TAG, "[TTFB] mGoogleApiClient gameAuth");
        doSendAuthCode = true;
        if(acccount != null){
            extractAuthCode(acccount);
        }
    }

    @Override
    public void gameSave(String data, String error) {
        if (acccount != null) {
            // The data is stored under the account id and replaces any earlier save; with no
            // account, nothing is stored. apply() writes to disk asynchronously, but a later
            // getString on the same preferences sees the new value at once.
            savedGames().edit().putString(acccount.getId(), data).apply();
        }
    }

    @Override
    public void gameLoad(String error) {
        // Sends the saved data with status 1. Otherwise, when there is no account or no save, it
        // sends an empty string, the caller's error text and 0.
        String data = acccount != null ? savedGames().getString(acccount.getId(), null) : null;
        if (data != null) {
            NativeLib.native_libO7_UserServices_SendSavedGameToApp(data, "", 1);
        } else {
            NativeLib.native_libO7_UserServices_SendSavedGameToApp("", error, 0);
        }
    }

    /** The signed-in players' saved games, by account id. */
    private SharedPreferences savedGames() {
        return MainActivity.getInstance().getSharedPreferences("savedGames", Context.MODE_PRIVATE);
    }

    public boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        // Returns true only for SUCCESS. A user-fixable problem also posts the resolution dialog
        // on the UI thread, and any other problem just returns false.
        final int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                final GoogleApiAvailability availability = googleApiAvailability;

                MainActivity.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        availability.getErrorDialog(MainActivity.getInstance(), resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                    }
                });
            }

            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        Log.i(TAG, "[TTFB] mGoogleApiClient onActivityResult request=" + requestCode);
         // Other request codes are ignored. A null or failed result sends status 0 and leaves the
         // stored account unchanged.
         if (requestCode == RC_SIGN_IN) {
            Log.i(TAG, "[TTFB] mGoogleApiClient onActivityResult sign in");
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                if (result.isSuccess()) {
                    // Sign in was successful
                    Log.i(TAG, "[TTFB] mGoogleApiClient onActivityResult logged in.");

                    acccount = result.getSignInAccount();
                    // Called before the status is sent, so the asynchronous player lookup is
                    // already under way when status 1 goes out.
                    extractAuthCode(acccount);

                    GamesClient gamesClient = Games.getGamesClient(MainActivity.getInstance(), acccount);
                    gamesClient.setViewForPopups(MainActivity.getInstance().getRootView());

                    String id = acccount.getId();
                    String playerIdToken = acccount.getIdToken();
                    String username = acccount.getDisplayName();

                    // Only whether the ID token is present is logged, never its value.
                    Log.i(TAG, "[TTFB] mGoogleApiClient native_libO7_UserServices_SendUserLoggedInStatusToApp( 1 ) id=" + id + ", playerIdToken=" + (playerIdToken != null ? "[hidden]" : "null") + ", displayName=" + username);
                    sendUserLoggedInStatusToApp(1, "");
                } else {
                    Log.i(TAG, "[TTFB] mGoogleApiClient result != success native_libO7_UserServices_SendUserLoggedInStatusToApp( 0 ).");
                    sendUserLoggedInStatusToApp( 0, "");
                }
            } else {
                Log.i(TAG, "[TTFB] mGoogleApiClient onActivityResult result == null");
                sendUserLoggedInStatusToApp(0, "");
            }
        }
    }

    /**
     * Looks up the current Games player for the account. If doSendAuthCode is set, it sends the
     * player id, the fixed string held in code and the account's display name, not the player's
     * nickname. The callback runs on the main thread, tied to MainActivity.
     */
    private void extractAuthCode(GoogleSignInAccount acc) {
        if (acc != null) {
            String serverAuthCode = acc.getServerAuthCode();
            final String username = acc.getDisplayName();

            Log.i(TAG, "[TTFB] mGoogleApiClient username: " + username);

            PlayersClient client = Games.getPlayersClient(MainActivity.getInstance(), acc);
            client.getCurrentPlayer().addOnCompleteListener(MainActivity.getInstance(), new OnCompleteListener<Player>() {
                @Override
                public void onComplete(Task<Player> task) {
                    Log.i(TAG, "[TTFB] mGoogleApiClient extractAuthCode onComplete");

                    // A failed lookup is only logged and the flag stays set, so the next
                    // successful lookup after another sign-in or gameAuth sends the data.
                    if (task.isSuccessful()) {
                        Player player = task.getResult();
                        String nickname = player.getDisplayName();
                        String playerId = player.getPlayerId();
                        Log.i(TAG, "[TTFB] mGoogleApiClient player.dislayName: " + player.getDisplayName());
                        Log.i(TAG, "[TTFB] mGoogleApiClient player.name: " + player.getName());
                        Log.i(TAG, "[TTFB] mGoogleApiClient playerId: " + playerId);

                        String code = "pid";

                        // Cleared after sending, so later sign-ins don't send the data again until
                        // gameAuth sets the flag once more.
                        if (doSendAuthCode){
                            sendAuthDataToApp( playerId, code, username );
                            doSendAuthCode = false;
                        }
                    } else {
                        Log.i(TAG, "[TTFB] mGoogleApiClient Could not get player data!");
                    }
                }
            });
        } else {
            Log.e(TAG, "[TTFB] mGoogleApiClient acc is null!");
        }
    }
}
