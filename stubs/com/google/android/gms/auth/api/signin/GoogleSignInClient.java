/*
 * Stand-in for Google sign-in's client: silent sign-in succeeds once the local player has signed
 * in on the sign-in screen, until sign-out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {

    public Task<GoogleSignInAccount> silentSignIn() {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (GoogleSignIn.signedIn != null) {
            source.setResult(GoogleSignIn.signedIn);
        } else {
            source.setException(new IllegalStateException("Sign in required"));
        }
        return source.getTask();
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = null;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
