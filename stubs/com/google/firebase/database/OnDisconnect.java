/* Stand-in for Firebase Realtime Database's OnDisconnect: the in-memory tree never outlives its client's connection, so a queued removal has nothing left to remove. */
package com.google.firebase.database;

public class OnDisconnect {
    public void removeValue() {
    }
}
