/*
 * Serializable description of an ad format: a visible flag, an optional width and height, a URL, a
 * label and a tag list. Width and height are boxed Integers, so they can be null.
 */
package com.welrenex;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdFormatSpec implements Serializable {

    public static final long serialVersionUID = 0;

    public final boolean visible;
    public final Integer width;
    public final Integer height;
    public final String url;
    public final String label;
    public final ArrayList<String> tags;

    public AdFormatSpec(final boolean visible, final Integer width, final Integer height,
            final String url, final String label, final ArrayList<String> tags) {

        this.visible = visible;
        this.width = width;
        this.height = height;
        this.url = url;
        this.label = label;
        this.tags = tags;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object.
     */
    public List<String> getTags() {
        return tags;
    }

    public Integer getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public boolean isVisible() {
        return visible;
    }

}
