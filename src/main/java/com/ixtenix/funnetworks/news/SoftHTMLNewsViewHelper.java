/*
 * Ties the shared page view to the news flow. When the page shows, the game surface is hidden and
 * the manager is told; when it hides, the surface comes back.
 */
package com.ixtenix.funnetworks.news;

import android.app.Activity;

import com.ixtenix.funnetworks.ui.SoftViewHelper;

/** Shows a news page; the game's surface is hidden while it shows. */
public class SoftHTMLNewsViewHelper extends SoftViewHelper {

    /** The game's drawing surface, hidden while the news covers it. */
    public interface SurfaceViewInterface {
        void hideSurface();

        void showSurface();
    }

    private SurfaceViewInterface surfaceViewInterface;
    /**
     * SoftNewsManager's constructor sets this. While it is null, a shown news is not recorded as
     * shown.
     */
    SoftNewsManager manager;

    public SoftHTMLNewsViewHelper(Activity activity, int placeholderId) {
        super(activity, placeholderId);
    }

    public void setSurfaceViewInterface(SurfaceViewInterface surface) {
        surfaceViewInterface = surface;
    }

    @Override
    protected final void onShown() {
        if (surfaceViewInterface != null) surfaceViewInterface.hideSurface();
        notifyNewsShown();
    }

    @Override
    protected final void onHidden() {
        if (surfaceViewInterface != null) surfaceViewInterface.showSurface();
        notifyNewsHidden();
    }

    protected void notifyNewsShown() {
        if (manager != null) manager.onNewsShown();
    }

    /**
     * Does nothing here. It is protected and not final, so a subclass can add work on hide.
     */
    protected void notifyNewsHidden() {
    }
}
