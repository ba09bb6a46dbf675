/*
 * Home screen offering the phone list and the manual, with navigation supplied by the caller
 * through the lambdas.
 */
package com.evrator.appreos.main.presentation.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.*
import androidx.compose.runtime.Composable

@Composable
fun HomeScreen(activity: Activity, onIntentToPhones: () -> Unit, onIntentToManual: () -> Unit) = Column {
    // Back finishes the activity instead of returning to earlier screens such as onboarding.
    BackHandler { activity.finish() }
    Button(onIntentToPhones) { Text("Choose your phone") }
    Button(onIntentToManual) { Text("Manual") }
}
