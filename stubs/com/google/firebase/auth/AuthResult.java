/* Stand-in for Firebase Authentication's AuthResult: the outcome of a successful sign-in. */
package com.google.firebase.auth;

public class AuthResult {
}
