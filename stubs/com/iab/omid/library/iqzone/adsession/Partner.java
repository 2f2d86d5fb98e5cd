// Stand-in for the IAB Open Measurement SDK (iqzone build): the integration partner.
package com.iab.omid.library.iqzone.adsession;

public final class Partner {
    public final String name, version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner createPartner(String name, String version) {
        return new Partner(name, version);
    }
}
