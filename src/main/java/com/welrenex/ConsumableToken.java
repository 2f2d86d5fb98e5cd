/*
 * Serializable named flag that starts unconsumed and can be marked consumed; nothing resets it
 * afterwards.
 */
package com.welrenex;

import java.io.Serializable;

public class ConsumableToken implements Serializable {
    public static final long serialVersionUID = 0;
    public boolean consumed;
    public final String name;

    public boolean isConsumed() {
        return this.consumed;
    }

    public void markConsumed() {
        this.consumed = true;
    }

    public ConsumableToken(String name) {
        this.name = name;
        // The check runs after the assignment, but a null name still makes construction throw.
        java.util.Objects.requireNonNull(name);
    }

    public String getName() {
        return this.name;
    }
}
