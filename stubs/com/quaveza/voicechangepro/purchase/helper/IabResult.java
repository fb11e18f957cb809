package com.quaveza.voicechangepro.purchase.helper;

/** Stand-in for the billing helper's result (see IabHelper): whether a call succeeded. */
public class IabResult {
    private final boolean success;

    IabResult(boolean success) {
        this.success = success;
    }

    public boolean isFailure() {
        return !success;
    }
}
