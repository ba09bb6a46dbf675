/*
 * Keeps one interstitial ad in process-wide state. loadInterstitial fills it only while the
 * "can_show_ads" flag in Shared is true. showInterstitial takes the ad out, shows it, and once it
 * closes calls the listener and loads the next one, so a load must come before the first show for
 * any ad to appear.
 */
package com.evrator.appreos.util.ads

import android.app.Activity
import android.content.Context
import com.evrator.appreos.util.Shared
import com.google.android.gms.ads.*
import com.google.android.gms.ads.interstitial.*

object InterManager {

    private var interstitialAd: InterstitialAd? = null

    interface OnAdClosedListener {
        fun onAdClosed()
    }

    fun loadInterstitial(context: Context) {
        if (Shared.getBoolean(context, "can_show_ads")) InterstitialAd.load(context, "ca-app-pub-3940256099942544/1033173712",
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                }
            })
    }

    fun showInterstitial(activity: Activity, listener: OnAdClosedListener) {
        // With no ad loaded, the listener runs straight away, so callers continue either way.
        val ad = interstitialAd ?: return listener.onAdClosed()
        interstitialAd = null
        ad.fullScreenContentCallback = closedCallback {
            listener.onAdClosed()
            // The reload goes through the flag check again, so clearing the flag stops further
            // loads.
            loadInterstitial(activity)
        }
        ad.show(activity)
    }
}

/**
 * Dismissal and failure to show both run block, so the caller continues whether the ad closes or
 * cannot be shown.
 */
internal fun closedCallback(block: () -> Unit) = object : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() = block()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = block()
}
