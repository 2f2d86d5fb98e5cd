package com.ixtenix.inventory.adapters;

import com.ixtenix.funnetworks.util.NonObfuscatable;

/** Grid params of a network provider: the network's placement (ad unit, zone) and app ids. */
public class PlacementParams extends BaseAdapter.GridParams implements NonObfuscatable {
    public String placement;
    public String appId;

    /** The placement as a number, for the networks that number theirs; 0 when it is none. */
    long placementNumber() {
        try {
            return Long.parseLong(placement);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected String getParams() {
        return "placement=" + placement + ", appId=" + appId;
    }
}
