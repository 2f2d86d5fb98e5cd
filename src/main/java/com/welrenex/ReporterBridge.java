/*
 * Holds an IronSourceAdProvider as an AdHandle and adds no behaviour of its own.
 */
package com.welrenex;

public class ReporterBridge implements AdHandle {
    public final IronSourceAdProvider target;

    public ReporterBridge(IronSourceAdProvider target) {
        this.target = target;
    }
}
