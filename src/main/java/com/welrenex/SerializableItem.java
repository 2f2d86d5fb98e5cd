/*
 * Serializable abstract base that stores one int and reports it as its height through
 * SizeProvider.
 */
package com.welrenex;

import java.io.Serializable;

public abstract class SerializableItem implements Serializable, SizeProvider {
    public static final long serialVersionUID = 4231138971788339216L;
    
    public final int value;
    
    public SerializableItem(final int value) {
        this.value = value;
    }

    @Override
    public int getHeight() {
        return value;
    }
}
