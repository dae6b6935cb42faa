package com.applovin.mediation;

/** Stand-in for AppLovin MAX's error. */
public class MaxError {

    public final String message;

    public MaxError(String message) {
        this.message = message;
    }
}
