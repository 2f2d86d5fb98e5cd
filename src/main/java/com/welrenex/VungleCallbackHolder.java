/*
 * Holds a Vungle factory reference as an AdHandle and adds no behaviour.
 */
package com.welrenex;

public class VungleCallbackHolder implements AdHandle {

    public final VungleAdFactory factory;

    public VungleCallbackHolder(VungleAdFactory vf) {
        factory = vf;
    }

}
