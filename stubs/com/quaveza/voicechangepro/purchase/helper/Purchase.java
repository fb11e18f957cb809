package com.quaveza.voicechangepro.purchase.helper;

/** Stand-in for the billing helper's purchase (see IabHelper), which never makes one. */
public class Purchase {
    private String sku;

    public String getSku() {
        return sku;
    }
}
