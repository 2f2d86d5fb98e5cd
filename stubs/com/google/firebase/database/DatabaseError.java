/* Stand-in for Firebase Realtime Database's DatabaseError; the in-memory tree denies no reads, so none is raised. */
package com.google.firebase.database;

public class DatabaseError {
}
