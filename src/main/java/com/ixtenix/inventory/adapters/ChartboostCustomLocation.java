package com.ixtenix.inventory.adapters;

/** The Chartboost location each Chartboost entry caches and shows its ads under. */
public enum ChartboostCustomLocation {
    CHARTBOOST, CHARTBOOST_2ND, CHARTBOOST_13PLUS, CHARTBOOST_13PLUS_2ND,
    CHARTBOOST_CLIPS, CHARTBOOST_CLIPS_2ND, CHARTBOOST_CLIPS_13PLUS, CHARTBOOST_CLIPS_13PLUS_2ND
}
