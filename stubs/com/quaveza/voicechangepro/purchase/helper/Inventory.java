package com.quaveza.voicechangepro.purchase.helper;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the billing helper's inventory (see IabHelper): the SKUs owned. */
public class Inventory {
    private final Set<String> ownedSkus;

    Inventory(Set<String> ownedSkus) {
        this.ownedSkus = new HashSet<>(ownedSkus);
    }

    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }
}
