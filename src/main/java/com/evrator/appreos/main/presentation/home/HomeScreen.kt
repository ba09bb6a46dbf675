package com.evrator.appreos.main.presentation.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.*
import androidx.compose.runtime.Composable

@Composable
fun HomeScreen(activity: Activity, onIntentToAmples: () -> Unit, onIntentToManual: () -> Unit) = Column {
    BackHandler { activity.finish() }
    Button(onIntentToAmples) { Text("Choose your phone") }
    Button(onIntentToManual) { Text("Manual") }
}
