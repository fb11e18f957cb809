package com.quaveza.voicechangepro.purchase.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the billing helper: billing is not rebuilt here. It answers unpaid: set-up
 * succeeds, the inventory owns nothing and every purchase flow ends in a failed result. Only a
 * test's own call to setOwnedSkusForTest makes it own a SKU; the app never calls it.
 */
public class IabHelper {
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    private static final Set<String> ownedSkus = new HashSet<>();

    public static void setOwnedSkusForTest(String... skus) {
        ownedSkus.clear();
        Collections.addAll(ownedSkus, skus);
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(true));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(true), new Inventory(ownedSkus));
    }

    public void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode,
                                               OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(false), null);
    }

    /** No purchase activity is ever started, so no result is the helper's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void flagEndAsync() {
    }
}
