package com.applovin.mediation;

/** Stand-in for AppLovin MAX's ad info (the SDK can't run here). */
public class MaxAd {

    public final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
