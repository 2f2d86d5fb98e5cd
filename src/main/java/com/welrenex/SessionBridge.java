/*
 * Holds an AppLovinLogs as an AdHandle and adds no behaviour of its own.
 */
package com.welrenex;

public class SessionBridge implements AdHandle {
    public final AppLovinLogs target;

    public SessionBridge(AppLovinLogs target) {
        this.target = target;
    }

}
