// Stand-in for Google Mobile Ads' interstitial (see ../MobileAds.kt).
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.*

class InterstitialAd private constructor() : StandInAd("interstitial") {
    companion object {
        /**
         * Ignores the unit id and request; real loads can fail, but these never do.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            callback.onAdLoaded(InterstitialAd())
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
}
