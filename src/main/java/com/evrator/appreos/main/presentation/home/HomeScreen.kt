package com.evrator.appreos.main.presentation.home

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun HomeScreen(activity: Activity, onIntentToAmples: () -> Unit, onIntentToManual: () -> Unit) {
    BackHandler { activity.finish() }
    Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
        Button(onIntentToAmples) { Text("Choose your phone") }
        Button(onIntentToManual) { Text("Manual") }
    }
}
