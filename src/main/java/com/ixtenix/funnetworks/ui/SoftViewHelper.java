/*
 * Builds the page view on demand and tears it down on hide. show clears the placeholder, adds a
 * new WebView for the load URL and a Close button, makes the placeholder visible and calls
 * onShown. hide removes and destroys the WebView, hides the placeholder and calls onHidden.
 * Subclasses set the URL with setLoadUrl and react in the two hooks. Close and Back go through
 * hideImpl, which a subclass may override.
 */
package com.ixtenix.funnetworks.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Shows an HTML page over the game, in a placeholder view of the activity, with a Close button.
 * Back or Close hides it through hideImpl.
 */
public abstract class SoftViewHelper {

    protected final Activity activity;
    private final int placeholderId;
    private String loadUrl;
    private boolean shown;
    /**
     * The orientation when the page was shown, compared by isRotated.
     */
    private int shownOrientation;
    /**
     * The WebView on screen, kept so that hide can stop and destroy it; null while hidden.
     */
    private WebView pageView;

    protected SoftViewHelper(Activity activity, int placeholderId) {
        this.activity = activity;
        this.placeholderId = placeholderId;
    }

    public void setLoadUrl(String url) {
        loadUrl = url;
    }

    protected String getLoadUrl() {
        return loadUrl;
    }

    public boolean isShown() {
        return shown;
    }

    public void show() {
        // Nothing happens until a URL is set, and a second show while the page is shown does
        // nothing.
        if (shown || getLoadUrl() == null) return;
        ViewGroup placeholder = (ViewGroup) activity.findViewById(placeholderId);
        // Clears views left over from an earlier page, so only one page and one button sit in the
        // placeholder.
        placeholder.removeAllViews();
        WebView page = new WebView(activity);
        pageView = page;
        page.loadUrl(getLoadUrl());
        placeholder.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideImpl();
            }
        });
        // Added after the page, so the button draws on top of it in the top end corner.
        placeholder.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        placeholder.setVisibility(View.VISIBLE);
        // shown and shownOrientation are set before onShown, so hook code already sees isShown as
        // true.
        shown = true;
        shownOrientation = activity.getResources().getConfiguration().orientation;
        onShown();
    }

    public void hide() {
        if (!shown) return;
        ViewGroup placeholder = (ViewGroup) activity.findViewById(placeholderId);
        placeholder.removeAllViews();
        // Destroying the WebView frees it; the next show makes a new one.
        if (pageView != null) {
            pageView.stopLoading();
            pageView.destroy();
            pageView = null;
        }
        placeholder.setVisibility(View.GONE);
        // Cleared before onHidden, so a hook that calls show again is not blocked.
        shown = false;
        onHidden();
    }

    protected void hideImpl() {
        hide();
    }

    /** Back closes the page while it shows; returns whether Back was used. */
    public boolean onBackPressed() {
        if (!shown) return false;
        hideImpl();
        return true;
    }

    /** Whether the screen turned since the page was shown. */
    public boolean isRotated() {
        return shown && activity.getResources().getConfiguration().orientation != shownOrientation;
    }

    protected abstract void onShown();

    protected abstract void onHidden();
}
