// Stand-in for Google Mobile Ads' app-open ad (see ../MobileAds.kt).
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.*

class AppOpenAd private constructor() : StandInAd("app-open ad") {
    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
    }

    companion object {
        /**
         * Ignores the unit id and request and never reports a load failure.
         */
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            callback.onAdLoaded(AppOpenAd())
    }
}
