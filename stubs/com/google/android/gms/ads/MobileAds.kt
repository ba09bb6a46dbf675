// Stand-in for Google Mobile Ads, which no registry here serves: the members this app calls. Ads load at
// once and are dismissed at once when shown; each step is logged under the tag "Ads".
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.util.Log

object MobileAds {
    fun initialize(context: Context) = Log.i("Ads", "MobileAds initialized")
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdError

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

/** The stand-in ads' common part. */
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
