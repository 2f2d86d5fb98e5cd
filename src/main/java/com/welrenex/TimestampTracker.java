/*
 * Holds a start and last nanoTime pair, once globally in static fields and once per instance. Each
 * reset sets both values of its pair to the same current reading.
 */
package com.welrenex;

/**
 * This is to timestamp things in nanos
 *
 */
public class TimestampTracker {
    
    public static long staticStartNanos = 0;
    public static long staticLastNanos = 0;
    
    public static void resetStaticTimes(){
        staticStartNanos = System.nanoTime();
        staticLastNanos = staticStartNanos;
    }
    
    public long startNanos = 0;
    public long lastNanos = 0;
    public void markNow(){
        startNanos = System.nanoTime();
        lastNanos = startNanos;
    }
}
