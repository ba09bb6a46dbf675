/*
 * Hosts the app's single Compose navigation graph and starts ad consent and the ad SDKs. onCreate
 * first asks the consent platform for an update, then builds the graph without waiting for the
 * answer, so ad state can still be unset when the first screens run. Onboarding, Home and
 * Animation send the user through an app-open or interstitial ad before moving on, and the Camera
 * route embeds a fragment in a Compose-hosted FrameLayout. getConsent can reach loadAds from
 * several callbacks; areAdsInit makes later calls return early, and canShowAds must be set before
 * each call because loadAds reads it.
 */
package com.evrator.appreos.main.presentation

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.evrator.appreos.camera.presentation.CameraFragment
import com.evrator.appreos.main.presentation.animation.AnimationScreen
import com.evrator.appreos.main.presentation.home.HomeScreen
import com.evrator.appreos.onboarding.presentation.OnboardingScreen
import com.evrator.appreos.phones_list.presentation.PhonesScreen
import com.evrator.appreos.ui.theme.DualCameraAdamTheme
import com.evrator.appreos.util.Screen
import com.evrator.appreos.util.Shared
import com.evrator.appreos.util.ads.AdmobAppOpenManager
import com.evrator.appreos.util.ads.InterManager
import com.facebook.ads.AudienceNetworkAds
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Extends Hilt_MainActivity, the base class Hilt generates from this annotation, which performs
 * injection before the body of onCreate runs.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Stays null until loadAds runs with canShowAds true, and the onboarding finish handler checks
     * it to choose between the splash ad and direct navigation.
     */
    private var admobAppOpenManager: AdmobAppOpenManager? = null
    /**
     * Assigned at the start of onCreate before getConsent reads it; any earlier access throws
     * because the field is lateinit.
     */
    private lateinit var consentInformation: ConsentInformation
    /**
     * Holds the outcome of the consent check; loadAds saves it and uses it to decide whether to
     * create the app-open manager.
     */
    private val canShowAds = AtomicBoolean(false)
    /**
     * Set by the first loadAds call so SDK initialization is not repeated when getConsent reaches
     * loadAds by more than one route.
     */
    private val areAdsInit = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // The consent request is asynchronous, so the UI below can appear and onboarding can
        // finish while admobAppOpenManager is still null.
        getConsent()

        setContent {

            DualCameraAdamTheme {
                //Set Bar Color
                SetBarColor(MaterialTheme.colorScheme.background)

                //Initialize the Core NavController
                val coreNavController: NavHostController = rememberNavController()

                NavHost(
                    navController = coreNavController,
                    startDestination = Screen.Onboarding.route,
                ) {

                    composable(Screen.Onboarding.route) {
                        OnboardingScreen(
                            onFinished = {
                                val manager = admobAppOpenManager
                                if (manager != null) {
                                    // Navigation to Home happens only inside this callback, so
                                    // Home appears after the splash ad flow reports completion.
                                    manager.showSplashAd(this@MainActivity){
                                        coreNavController.navigate(Screen.Home.route)
                                    }
                                } else {
                                    // No app-open ad available, go straight on
                                    coreNavController.navigate(Screen.Home.route)
                                }
                            }
                        )
                    }

                    composable(Screen.Home.route) {
                        HomeScreen(
                            activity = this@MainActivity,
                            onIntentToPhones = {
                                InterManager.showInterstitial(
                                    this@MainActivity,
                                    object : InterManager.OnAdClosedListener {
                                        // Reaching the phones list depends entirely on
                                        // InterManager invoking onAdClosed, since no other path
                                        // here navigates there.
                                        override fun onAdClosed() {
                                            coreNavController.navigate(Screen.PhonesList.route)
                                        }
                                    })
                            },
                            onIntentToManual = {
                                coreNavController.navigate(Screen.Manual.route)
                            },
                        )
                    }

                    // Reachable from both Home and Animation, so a back press returns to whichever
                    // screen opened it.
                    composable(Screen.Manual.route) {
                        ManualScreen()
                    }

                    composable(Screen.PhonesList.route) {
                        PhonesScreen(
                            activity = this@MainActivity,
                            onIntentToAnimation = {
                                coreNavController.navigate(Screen.Animation.route)
                            }
                        )
                    }

                    composable(Screen.Animation.route) {
                        AnimationScreen(
                            onIntentToBluetooth = {
                                InterManager.showInterstitial(
                                    this@MainActivity,
                                    object : InterManager.OnAdClosedListener {
                                        override fun onAdClosed() {
                                            // Opens the system Bluetooth settings as a separate
                                            // activity once the interstitial closes, leaving this
                                            // activity's back stack unchanged.
                                            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                                        }
                                    })
                            },
                            onIntentToManual = {
                                coreNavController.navigate(Screen.Manual.route)
                            }
                        )
                    }


                    composable(Screen.Camera.route) {

                        // remember keeps the same fragment manager reference and CameraFragment
                        // instance across recompositions of this destination.
                        val fragmentManager = remember { supportFragmentManager }
                        val cameraFragment = remember { CameraFragment() }


                        // factory builds the container once, while update runs after it and again
                        // on recomposition, each time committing a replace of the same fragment
                        // instance into the frame.
                        AndroidView(
                            factory = { context ->
                                FrameLayout(context).apply {
                                    // A generated id is needed because FragmentTransaction.replace
                                    // finds its container by view id.
                                    id = ViewCompat.generateViewId()
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                }
                            },
                            update = { frameLayout ->
                                fragmentManager.beginTransaction()
                                    .replace(
                                        frameLayout.id,
                                        cameraFragment
                                    )
                                    .commit()
                            }

                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun SetBarColor(color: Color){
        val uiController = rememberSystemUiController()

        // Keyed on color, so the bars are recolored only when the theme background changes, not on
        // every recomposition.
        LaunchedEffect(color){
            uiController.setSystemBarsColor(color = color)
        }
    }
    private fun getConsent() {
        // Create request parameters
        val params = ConsentRequestParameters.Builder().build()
        // The success callback loads the consent form if one is required, and the form callback
        // then reads canRequestAds again instead of relying on the earlier check.
        consentInformation.requestConsentInfoUpdate(this, params, {
            // Consent information updated successfully

            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this
            ) { loadAndShowError: FormError? ->
                // Consent has been gathered.
                if (loadAndShowError != null) {
                    // Handle the error.
                    Timber.tag("tag_admob").d(loadAndShowError.message)
                }
                // Both branches call loadAds; they differ only in canShowAds, which controls
                // whether the app-open manager gets created.
                if (consentInformation.canRequestAds()) {
                    Timber.tag("tag_admob").d("canRequestAds 2")
                    canShowAds.set(true)
                    loadAds()
                } else {
                    canShowAds.set(false)
                    Timber.tag("tag_admob").d("navigate 1")
                    loadAds()
                }
            }
        }, { error: FormError ->
            // Handle the error.
            Timber.tag("tag_admob").d(error.message)
            // Even when the update fails, the SDKs are still initialized, with ads marked as not
            // allowed.
            canShowAds.set(false)
            Timber.tag("tag_admob").d("navigate 2")
            loadAds()
        }
        )


        // Check if you can initialize the Google Mobile Ads SDK in parallel while checking for
        // new consent information. Consent obtained in the previous session can be used to request
        // ads.
        if (consentInformation.canRequestAds()) {
            // Uses consent stored from an earlier session. For a returning user who consented
            // before, this path sets the flag and initializes the SDKs right away, and the later
            // form callback's loadAds returns early.
            canShowAds.set(true)
            Timber.tag("tag_admob").d("canRequestAds 1")
            loadAds()
        }
    }

    /**
     * Initializes the ad SDKs and creates the ad helpers once, using whatever canShowAds holds at
     * the time of the first call.
     */
    private fun loadAds() {
        // Check and set are separate steps, so the guard relies on calls arriving one after
        // another.
        if (areAdsInit.get()) return
        areAdsInit.set(true)

        // Only the first call's value is saved, so consent that changes later in this session is
        // not written under "can_show_ads".
        Shared.setBoolean(this, "can_show_ads", canShowAds.get())
        MobileAds.initialize(this)
        AudienceNetworkAds.initialize(this)

        // The interstitial is loaded whether or not canShowAds is true.
        InterManager.loadInterstitial(this)
        // Without consent the manager stays null, so onboarding goes straight to Home.
        if (canShowAds.get()) admobAppOpenManager = AdmobAppOpenManager(application)
    }
}
