/* Stand-in for Firebase Authentication: signs in with a custom token, one signed-in user per app. */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final Map<FirebaseApp, FirebaseAuth> auths = new HashMap<>();

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance(FirebaseApp app) {
        return auths.computeIfAbsent(app, a -> new FirebaseAuth());
    }

    /** A custom token is a JWT whose payload names the user's uid; a token of another shape is the uid itself. */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (token.isEmpty()) {
            source.setException(new IllegalArgumentException("empty custom token"));
        } else {
            currentUser = new FirebaseUser(uidOf(token));
            source.setResult(new AuthResult());
        }
        return source.getTask();
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private static String uidOf(String token) {
        String[] parts = token.split("\\.");
        try {
            if (parts.length == 3) {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
                return new JSONObject(payload).getString("uid");
            }
        } catch (Exception e) {
            // not a JWT with a uid: fall through
        }
        return token;
    }
}
