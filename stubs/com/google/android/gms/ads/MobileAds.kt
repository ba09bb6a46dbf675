// Stand-in for Google Mobile Ads, not served here: ads load, and are dismissed when shown, at once; logged as "Ads".
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.util.Log

object MobileAds {
    fun initialize(context: Context) = Log.i("Ads", "MobileAds started")
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdError

/**
 * Lacks the real callback's showed, impression and click methods; only dismissal and show failure
 * exist here.
 */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

abstract class StandInAd(private val kind: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    init {
        Log.i("Ads", "$kind loaded")
    }

    fun show(activity: Activity) {
        Log.i("Ads", "$kind shown")
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}
