/*
 * Hilt application class that plants a Timber debug tree at startup so Timber log calls print to
 * logcat.
 */
package com.evrator.appreos

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
    }
}
