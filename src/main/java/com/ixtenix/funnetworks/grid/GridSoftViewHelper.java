/*
 * Adds rows and cols query parameters, 1 and 1 unless set, to the base helper's page URL. It also
 * turns the show and hide notifications into hooks that subclasses can override.
 */
package com.ixtenix.funnetworks.grid;

import android.app.Activity;

import com.ixtenix.funnetworks.ui.SoftViewHelper;

/** Shows the grid ("more games") page with the given number of rows and columns. */
public class GridSoftViewHelper extends SoftViewHelper {

    private int rows = 1;
    private int cols = 1;

    public GridSoftViewHelper(Activity activity, int placeholderId) {
        super(activity, placeholderId);
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setCols(int cols) {
        this.cols = cols;
    }

    @Override
    protected String getLoadUrl() {
        String url = super.getLoadUrl();
        // Example: ".../grid" with 3 rows and 4 cols becomes ".../grid?rows=3&cols=4". A URL that
        // already has a query gets "&" instead, and null stays null.
        return url == null ? null : url + (url.contains("?") ? "&" : "?") + "rows=" + rows + "&cols=" + cols;
    }

    @Override
    protected final void onShown() {
        notifyGridShown();
    }

    @Override
    protected final void onHidden() {
        notifyGridHidden();
    }

    protected void notifyGridShown() {
    }

    protected void notifyGridHidden() {
    }
}
