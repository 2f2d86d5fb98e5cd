/*
 * Lifecycle callback for a WebAdRenderer. onShown runs the optional dismissal JavaScript, blanks
 * the web view and empties the layout, while onHidden does nothing.
 */
package com.welrenex;

import android.widget.RelativeLayout;

public class DismissListener implements LifecycleCallbacks {
    public final RelativeLayout layout;
    public final WebAdRenderer owner;

    @Override
    public void onHidden() {
    }

    public DismissListener(WebAdRenderer webAdRenderer, RelativeLayout relativeLayout) {
        this.owner = webAdRenderer;
        this.layout = relativeLayout;
    }

    @Override
    public void onShown() {
        // The ON_DISMISSED_JS parameter is optional. Without it, only the web view reset and the
        // layout clearing happen.
        String str = (String) this.owner.getParams().get("ON_DISMISSED_JS");
        if (str != null) {
            JavascriptInjector.inject(str, WebAdRenderer.getWebView(this.owner));
        }
        if (WebAdRenderer.getWebView(this.owner) != null) {
            WebAdRenderer.getWebView(this.owner).loadUrl("");
        }
        if (this.layout.getChildCount() > 0) {
            this.layout.removeAllViews();
        }
    }
}
