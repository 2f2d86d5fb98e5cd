/*
 * An AdHandle that only carries a reference to its AdProvider.
 */
package com.welrenex;

public class GenericAdHandle implements AdHandle {

    public GenericAdHandle(AdProvider owner) {

        this.owner = owner;
    }

    public final AdProvider owner;
}
