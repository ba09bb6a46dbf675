// Stand-in for Audience Network, which no registry here serves: initialize only logs that it ran.
package com.facebook.ads

import android.content.Context
import android.util.Log

object AudienceNetworkAds {
    fun initialize(context: Context) = Log.i("Ads", "Audience Network started")
}
