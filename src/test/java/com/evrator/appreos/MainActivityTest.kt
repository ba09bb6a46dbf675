/*
 * Robolectric tests of MainActivity's flow, run against the ad and consent stubs. start sets the
 * stubbed consent answer, launches the activity, keeps it and clicks the given texts in order.
 * ads() joins the stored "can_show_ads" flag with every message logged under the "Ads" tag, so one
 * list checks both the consent outcome and the order in which ads loaded and showed. The camera
 * test drives CameraFragment's surface and permission callbacks by hand.
 */
package com.evrator.appreos

import android.Manifest.permission.CAMERA
import android.hardware.Camera
import android.provider.Settings.ACTION_BLUETOOTH_SETTINGS
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrator.appreos.camera.presentation.CameraFragment
import com.evrator.appreos.main.presentation.MainActivity
import com.evrator.appreos.util.Shared
import com.google.android.ump.UserMessagingPlatform
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var activity: MainActivity

    private fun start(consent: Boolean?, vararg texts: String): ActivityScenario<MainActivity> {
        // Set before launch so the stub already holds the answer when the activity starts.
        UserMessagingPlatform.consentGiven = consent
        // onActivity keeps the instance for later assertions, and the clicks run after launch.
        return ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }.also { click(*texts) }
    }

    /**
     * Each text must match exactly one node, or the lookup fails the test.
     */
    private fun click(vararg texts: String) = texts.forEach { compose.onNodeWithText(it).performClick() }
    /**
     * Substring matching lets a short word such as "Welcome" find the longer onboarding sentence.
     */
    private fun shows(text: String) = compose.onNodeWithText(text, substring = true).assertExists()
    /**
     * The first element is the flag, followed by the log messages in the order they were written.
     */
    private fun ads() = listOf(Shared.getBoolean(activity, "can_show_ads")) + ShadowLog.getLogsForTag("Ads").map { it.msg }
    /**
     * Both SDK start messages, expected ahead of any ad message.
     */
    private val started = arrayOf("MobileAds started", "Audience Network started")

    @Test fun start() {
        start(false)
        shows("Welcome")
        assertEquals(true, activity.application is App && Timber.forest().any { it is Timber.DebugTree })
        // Expects the status bar to match the light scheme's background, since the test runs in
        // the default non-night configuration.
        assertEquals(lightColorScheme().background.toArgb(), activity.window.statusBarColor)
    }

    @Test fun consentGiven() {
        start(true, "Get started", "Choose your phone")
        shows("Google Pixel 8")
        // Expected trace: the flag is true, both SDKs start, the interstitial and app-open ads
        // load, the app-open ad shows, then the interstitial shows and, because the stub dismisses
        // it at once, the next one loads.
        assertEquals(listOf(true, *started, "interstitial loaded", "app-open ad loaded", "app-open ad shown",
            "interstitial shown", "interstitial loaded"), ads())
    }

    private fun noConsent(consent: Boolean?) {
        start(consent, "Get started")
        shows("Choose your phone")
        // Only the start messages appear: with the flag false, no ad loads or shows.
        assertEquals(listOf(false, *started), ads())
        click("Choose your phone")
        // Navigation still reaches the phone list without any ad.
        shows("Google Pixel 8")
    }

    @Test fun consentRefused() = noConsent(false)

    /**
     * Null makes the stub's consent update take its failure path.
     */
    @Test fun consentUpdateFailed() = noConsent(null)

    @Test fun home() {
        start(false, "Get started", "Manual")
        shows("How to connect")
        // The first back leaves Manual for Home; the second reaches HomeScreen's BackHandler,
        // which finishes the activity.
        activity.onBackPressed()
        shows("Choose your phone")
        activity.onBackPressed()
        assertEquals(true, activity.isFinishing)
    }

    @Test fun phonesAndAnimation() {
        start(false, "Get started", "Choose your phone", "Google Pixel 8", "Connect")
        // Tapping Connect is expected to start the system Bluetooth settings screen.
        assertEquals(ACTION_BLUETOOTH_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        click("Manual")
        shows("How to connect")
    }

    @Test fun camera() {
        val scenario = start(false)
        val fragment = CameraFragment()
        // Replaces the content with a container whose id 7 is the target of the fragment
        // transaction below.
        activity.setContentView(FrameLayout(activity).apply { id = 7 })
        activity.supportFragmentManager.beginTransaction().replace(7, fragment).commitNow()
        // Permission is not granted yet, so onCreateView requested CAMERA.
        assertEquals(CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        val holder = shadowOf(fragment.view as SurfaceView).fakeSurfaceHolder
        // The surface arrives first; without permission, startPreview leaves camera null.
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        shadowOf(activity.application).grantPermissions(CAMERA)
        // Grant results are empty because the fragment ignores them and checks the permission
        // itself.
        fragment.onRequestPermissionsResult(0, arrayOf(CAMERA), intArrayOf())
        // Reflection reads the private camera field so its shadow can be inspected.
        val camera = shadowOf(CameraFragment::class.java.getDeclaredField("camera").also { it.isAccessible = true }
            .get(fragment) as Camera)
        assertEquals(true, camera.isPreviewing)
        // Dropping from RESUMED to STARTED runs onPause, which releases the camera.
        scenario.moveToState(STARTED)
        assertEquals(true, camera.isReleased)
    }
}
