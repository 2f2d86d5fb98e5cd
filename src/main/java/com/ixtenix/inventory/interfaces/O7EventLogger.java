/*
 * Gives access to the BigQuery event tracker.
 */
package com.ixtenix.inventory.interfaces;

import com.ixtenix.funnetworks.tracker.BigQueryTracker;

public interface O7EventLogger {
    BigQueryTracker getBQTracker();
}
