/*
 * Lifecycle callback whose onShown logs, records ON_DISMISSED as "true" in the reporter map and,
 * when a layout was supplied, posts itself to the main looper so that run clears the layout's
 * child views there; onHidden does nothing.
 */
package com.welrenex;

import android.os.Looper;
import android.widget.RelativeLayout;

public class AppLovinDismissListener implements LifecycleCallbacks, Runnable {

    public final AppLovinAdSession host;
    public final ObservableStringMap reporter;
    public final RelativeLayout layout;

    public AppLovinDismissListener(final AppLovinAdSession host,
        final ObservableStringMap reporter, final RelativeLayout layout) {
        this.host = host;
        this.reporter = reporter;
        this.layout = layout;
    }

    @Override
    public void onShown() {
        AppLovinAdSession.getLog().log("WelreNex AppLovin", "onDismissed called");
        reporter.put("ON_DISMISSED", "true");
        if (layout != null) {
            // Android views are changed on the main thread, which is why the clearing is posted
            // instead of done inline.
            new SafeHandler(Looper.getMainLooper()).post(this);
        }
    }

    @Override
    public void onHidden() { }

    @Override
    public void run() {
        layout.removeAllViews();
    }

}
