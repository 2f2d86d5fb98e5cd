/*
 * Immutable record of one cached ad image: its source configuration, creation time, pixel size,
 * density, image URL and title. The cache key goes up to SerializableValue. Every field is public
 * and final, and each getter simply returns its field.
 */
package com.welrenex;

import java.io.Serializable;

public class AdCacheEntry extends SerializableValue implements Serializable {

    public final String title;
    public final int width;
    public final String imageUrl;
    public final int height;
    public final AdConfig2 source;
    public final long timestamp;
    public final int density;

    public AdCacheEntry(AdConfig2 source, long timestamp, int height, int density, int width, String imageUrl, String title,
                        String key) {
        // The key is handed to the superclass rather than stored here. The constructor takes its
        // arguments in a different order from the field declarations, so check positions when
        // calling it.
        super(key);
        this.title = title;
        this.width = width;
        this.imageUrl = imageUrl;
        this.height = height;
        this.source = source;
        this.timestamp = timestamp;
        this.density = density;
    }

    public int getDensity() {
        return density;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getTitle() {
        return title;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdConfig2 getSource() {
        return source;
    }

    public static final long serialVersionUID = 3586287403391411082L;
}
