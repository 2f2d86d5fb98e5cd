/* Stand-in for Firebase Realtime Database's ServerValue: a placeholder the tree replaces with its clock on write. */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
