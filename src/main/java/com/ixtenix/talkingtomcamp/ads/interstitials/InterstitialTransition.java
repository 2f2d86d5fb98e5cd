package com.ixtenix.talkingtomcamp.ads.interstitials;

/** A screen change on which an interstitial may show. */
public class InterstitialTransition {

    private String transitionFrom;
    private String transitionTo;

    public void setTransitionFrom(String from) {
        transitionFrom = from;
    }

    public void setTransitionTo(String to) {
        transitionTo = to;
    }

    public boolean transitionEqualsTo(String from, String to) {
        return transitionFrom != null && transitionFrom.equals(from) && transitionTo != null && transitionTo.equals(to);
    }
}
