/*
 * Starts loading one app-open ad as soon as the manager is constructed and shows that ad at most
 * once. showSplashAd always ends in onAdClosed: at once if no ad has loaded yet, otherwise when
 * the ad is dismissed or fails to show.
 */
package com.evrator.appreos.util.ads

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

class AdmobAppOpenManager(application: Application) {

    private var appOpenAd: AppOpenAd? = null

    init {
        AppOpenAd.load(application, "ca-app-pub-3940256099942544/9257395921", AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    fun showSplashAd(activity: Activity, onAdClosed: () -> Unit) {
        val ad = appOpenAd ?: return onAdClosed()
        // Cleared before showing, so a second call falls straight through to onAdClosed; nothing
        // loads a new ad.
        appOpenAd = null
        ad.fullScreenContentCallback = closedCallback(onAdClosed)
        ad.show(activity)
    }
}
