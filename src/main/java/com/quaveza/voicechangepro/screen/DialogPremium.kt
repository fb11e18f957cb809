/*
 * Shows a full-screen subscription offer and records in the "VOICECHANGER" preferences whether the
 * user owns one, under the key is_ads. onCreate reads the "status" extra into show, fills the
 * price text from remote config, starts the arrow animation and then calls initSub. initSub sets
 * up billing and queries the inventory. If either configured SKU is owned, it writes is_ads=1 and
 * closes; otherwise it writes is_ads=0 and wires the buttons to buySubscriptionFree. The purchase
 * result comes back through onActivityResult to the helper, whose listener updates the preference
 * and closes the screen.
 */
package com.quaveza.voicechangepro.screen

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatImageView
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast

import com.quaveza.voicechangepro.R
import com.quaveza.voicechangepro.purchase.helper.IabHelper
import com.quaveza.voicechangepro.purchase.helper.IabResult
import com.quaveza.voicechangepro.purchase.helper.Inventory
import com.quaveza.voicechangepro.purchase.helper.Purchase
import com.quaveza.voicechangepro.utils.RemoteHelper

class DialogPremium : AppCompatActivity() {
    /**
     * Stays null until initSub runs, so buySubscriptionFree and onActivityResult both check it
     * before use.
     */
    internal var mBillingHelper: IabHelper?=null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * When this is 1, the screen only closes after a purchase or an owned subscription, returning
     * to whatever lies beneath. Any other value also opens MainActivity.
     */
    var show: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        sharedPreferences = getSharedPreferences("VOICECHANGER", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        setContentView(R.layout.pop_one)
        // Getting extras throws when the activity was started without any, so show keeps its
        // default 0 in that case.
        try {
            show = this.intent.extras.getInt("status", 0)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        (findViewById<View>(R.id.textSubYear) as TextView).text =
            "3-day free trial. Cancel anytime. Automatic renewal for annual subscription with the price of " + RemoteHelper.getInstance().config.getString("money_year") + " per year."

        // Moves imgRight 30 px to the right and back, forever (REVERSE alternates direction).
        val animation1 = TranslateAnimation(0f, 30f, 0f, 0f)
        animation1.duration = 300
        animation1.repeatCount = Animation.INFINITE
        animation1.repeatMode = Animation.REVERSE
        animation1.fillAfter = false

        findViewById<View>(R.id.imgRight).startAnimation(animation1)

        // This runs after setContentView because the billing callbacks look up views by id.
        initSub()
    }

    private fun initSub() {

        mBillingHelper = IabHelper(
            this,
            "YOUR_BASE64_ENCODED_PUBLIC_KEY"
        )
        try {
            // Setup is asynchronous, so the code after this call runs before the listener does.
            mBillingHelper!!.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                override fun onIabSetupFinished(result: IabResult) {
                    if (!result.isFailure) {
                        mBillingHelper!!.queryInventoryAsync(object : IabHelper.QueryInventoryFinishedListener {
                            override fun onQueryInventoryFinished(result: IabResult?, inventory: Inventory) {
                                // Owning either SKU counts, so a trial subscription under "free"
                                // and the product under "buy" both unlock the app.
                                if (inventory.hasPurchase(RemoteHelper.getInstance().config.getString("free"))
                                    || inventory.hasPurchase(
                                        RemoteHelper.getInstance().config.getString("buy"))) {
                                    editor.putInt("is_ads", 1)
                                    editor.apply()
                                    // With show 0 this starts MainActivity and then finishes. With
                                    // show 1 it only finishes.
                                    if (show != 1) {
                                        startActivity(Intent(this@DialogPremium, MainActivity::class.java))
                                    }
                                    finish()
                                } else {
                                    editor.putInt("is_ads", 0)
                                    editor.apply()
                                    (findViewById<View>(R.id.btnFree) as TextView).setOnClickListener {
                                        try {
                                            buySubscriptionFree()
                                        } catch (e: IabHelper.IabAsyncInProgressException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    (findViewById<View>(R.id.imgRight) as AppCompatImageView).setOnClickListener {
                                        try {
                                            buySubscriptionFree()
                                        } catch (e: IabHelper.IabAsyncInProgressException) {
                                            e.printStackTrace()
                                        }
                                    }
                                    (findViewById<View>(R.id.imgNotNow) as TextView).setOnClickListener {
                                        finish()
                                        startActivity(Intent(this@DialogPremium, MainActivity::class.java))
                                    }
                                }
                            }
                        })
                    } else {
                        // A failed billing setup does not block the user. The screen closes
                        // without writing is_ads.
                        finish()
                        if (show != 1) {
                            startActivity(Intent(this@DialogPremium, MainActivity::class.java))
                        }
                    }
                }
            })
        } catch (e: IabHelper.IabAsyncInProgressException) {
            e.printStackTrace()
        }

    }

    @Throws(IabHelper.IabAsyncInProgressException::class)
    fun buySubscriptionFree() {

        if (mBillingHelper != null) {
            try {
                // Request code 1001 is passed so handleActivityResult in onActivityResult can
                // match the returning result to this flow.
                mBillingHelper!!.launchSubscriptionPurchaseFlow(this, RemoteHelper.getInstance().config.getString("free"),
                    1001, object : IabHelper.OnIabPurchaseFinishedListener {
                        override fun onIabPurchaseFinished(result: IabResult?, purchase: Purchase?) {
                            // A failed or cancelled purchase returns here, leaving the dialog open
                            // and the preference unchanged.
                            if (result!!.isFailure) {
                                return
                            }
                            // Only a purchase of the "free" SKU writes is_ads=1, so any other
                            // returned SKU leaves the dialog open.
                            if (purchase!!.sku == RemoteHelper.getInstance().config.getString("free")) {

                                editor.putInt("is_ads", 1)
                                editor.apply()
                                finish()
                                if (show != 1) {
                                    startActivity(Intent(this@DialogPremium, MainActivity::class.java))
                                }
                            }
                        }
                    })
            } catch (e: IllegalStateException) {
                // This catches the IllegalStateException raised when the flow cannot start.
                // flagEndAsync marks the helper's pending operation as ended, so a later tap can
                // try again.
                Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show()
                mBillingHelper!!.flagEndAsync()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (mBillingHelper == null) return

        // The helper returns false for results that are not its own. Those go to the default
        // handling.
        if (!mBillingHelper!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * The back key is ignored, so the user can leave only through a button or the billing outcome.
     */
    override fun onBackPressed() {}
}
