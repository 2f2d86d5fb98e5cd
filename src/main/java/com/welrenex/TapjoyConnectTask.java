/*
 * Runnable that connects the Tapjoy SDK for a placement manager, using a TapjoyConnectListener
 * built from this task. In test mode it calls limitedConnect with no flags; otherwise it calls
 * connect with the flag table built here.
 */
package com.welrenex;

import android.app.Activity;
import android.os.Handler;

import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyConnectTask implements Runnable {

    public final TapjoyPlacementManager connector;
    public final Activity activity;
    public final Handler handler;

    public TapjoyConnectTask(TapjoyPlacementManager connector, Activity activity, Handler handler) {
        this.connector = connector;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {

        TapjoyConnectListener connectListener = new TapjoyConnectListener(this);

        Hashtable<String, Object> flags = new Hashtable<String, Object>();
        // The logging option follows the manager's show-ads setting.
        flags.put("TJC_OPTION_ENABLE_LOGGING", TapjoyPlacementManager.isShowAds(connector));
        // The four opt-out flags are set unless DO_NOT_TRACK is present and not "true". A missing
        // value or "TRUE" sets them, while "false" leaves them unset. A non-String value makes the
        // cast throw.
        if ((TapjoyPlacementManager.getExtras(connector).get("DO_NOT_TRACK") == null
                || "true".equalsIgnoreCase((String) TapjoyPlacementManager.getExtras(connector).get("DO_NOT_TRACK")))) {
            flags.put("TJC_OPTION_DISABLE_ADVERTISING_ID_CHECK", true);
            flags.put("TJC_OPTION_DISABLE_AUTOMATIC_SESSION_TRACKING", true);
            flags.put("TJC_OPTION_DISABLE_ANDROID_ID_AS_ANALYTICS_ID", true);
            flags.put("TJC_OPTION_DISABLE_PERSISTENT_IDS", true);
        }
        if (TapjoyPlacementManager.isTestMode(connector)) {
            Tapjoy.limitedConnect(TapjoyPlacementManager.getContext(connector),
                    TapjoyPlacementManager.getPlacementName(connector),
                    connectListener
            );
        } else {
            Tapjoy.connect(TapjoyPlacementManager.getContext(connector),
                    TapjoyPlacementManager.getPlacementName(connector),
                    flags,
                    connectListener
            );
        }
    }

}
