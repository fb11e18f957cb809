/*
 * Robolectric tests for the premium dialog screen, which reads the billing inventory on start and
 * writes the result to the "is_ads" preference. When nothing is owned, the screen shows the yearly
 * price, records 0, and stays open on back or the free button; "not now" closes it and opens the
 * main screen. When the configured SKU is owned, it records 1 and closes, opening the main screen
 * unless the intent carries status 1.
 */
package com.quaveza.voicechangepro.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.purchase.helper.IabHelper;
import com.quaveza.voicechangepro.utils.RemoteHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogPremiumTest {

    @After
    public void ownNothing() {
        // Called with no arguments, this empties the billing helper's static owned-SKU set so a
        // purchase granted in one test cannot carry into the next.
        IabHelper.setOwnedSkusForTest();
    }

    private static DialogPremium start(Intent intent) {
        return Robolectric.buildActivity(DialogPremium.class, intent).setup().get();
    }

    /**
     * -1 is the fallback for a key the screen never wrote, so it is distinguishable from the 0 and
     * 1 the screen stores.
     */
    private static int isAds(DialogPremium activity) {
        return activity.getSharedPreferences("VOICECHANGER", Context.MODE_PRIVATE).getInt("is_ads", -1);
    }

    @Test
    public void unpaidShowsPriceAndOffersTrialOrNotNow() {
        DialogPremium activity = start(null);
        // The expected price is read from the config rather than hard-coded, so the check follows
        // whatever default the config holds.
        String price = RemoteHelper.getInstance().getConfig().getString("money_year");
        assertTrue(((TextView) activity.findViewById(R.id.textSubYear)).getText().toString()
                .contains(" " + price + " per year"));
        assertEquals(0, isAds(activity));

        // Neither back nor the free button may close the screen or start anything.
        activity.onBackPressed();
        activity.findViewById(R.id.btnFree).performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.imgNotNow).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownedSkuWritesIsAdsAndGoesHomeUnlessStatusOne() {
        // Owning the SKU named by the config key "buy" is what makes the inventory report a
        // purchase.
        IabHelper.setOwnedSkusForTest(RemoteHelper.getInstance().getConfig().getString("buy"));
        DialogPremium activity = start(null);
        assertEquals(1, isAds(activity));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The owned SKU is still set, so this second launch again takes the owned path, but status
        // 1 means it closes without opening the main screen.
        activity = start(new Intent().putExtra("status", 1));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
