package com.welrenex;

/**
 * Fires click and impression URLs through the tracking client.
 */
public class ClickTracker extends TrackingClient {
}
