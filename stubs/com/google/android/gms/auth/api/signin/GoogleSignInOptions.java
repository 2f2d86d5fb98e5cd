/* Stand-in for Google sign-in's options. */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        /**
         * The given options are ignored; build returns empty options.
         */
        public Builder(GoogleSignInOptions options) {
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
