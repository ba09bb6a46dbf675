/*
 * First-run welcome text with one button whose callback decides where to go next.
 */
package com.evrator.appreos.onboarding.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.*
import androidx.compose.runtime.Composable

@Composable
fun OnboardingScreen(onFinished: () -> Unit) = Column {
    Text("Welcome! Use a second phone as your camera, connected over Bluetooth.")
    Button(onFinished) { Text("Get started") }
}
