/* Stand-in for Google sign-in: this host has one local player, signed in or not. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class GoogleSignIn {

    static GoogleSignInAccount signedIn;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** Signs the local player in, as the sign-in screen does. */
    public static GoogleSignInAccount signIn() {
        return signedIn = new GoogleSignInAccount();
    }
}
