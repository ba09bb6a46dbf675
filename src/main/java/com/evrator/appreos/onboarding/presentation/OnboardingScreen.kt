package com.evrator.appreos.onboarding.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OnboardingScreen(onFinished: () -> Unit) {
    Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
        Text("Welcome! Use a second phone as your camera, connected over Bluetooth.")
        Button(onFinished) { Text("Get started") }
    }
}
