package com.welrenex;

/**
 * An ad's view as the tracking context hands it around; AdView2 under the name its callers use.
 */
public interface AdViewHolder<R> extends AdView2<R> {
}
