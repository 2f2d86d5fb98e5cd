/* Stand-in for Google sign-in's account: the local player. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    public String getId() {
        return "local";
    }

    public String getIdToken() {
        return null;
    }

    public String getDisplayName() {
        return "Local Player";
    }

    public String getServerAuthCode() {
        return null;
    }
}
