/*
 * Connect screen with a pulsing circle above two buttons; navigation is handed back to the caller
 * through the given lambdas.
 */
package com.evrator.appreos.main.presentation.animation

import androidx.compose.animation.core.*
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

@Composable
fun AnimationScreen(onIntentToBluetooth: () -> Unit, onIntentToManual: () -> Unit) = Column {
    // Scale runs from 0.6 to 1 over 800 ms and, with the default restart mode, jumps back to 0.6
    // at the start of each cycle.
    val scale = rememberInfiniteTransition().animateFloat(0.6f, 1f, infiniteRepeatable(tween(800)))
    Spacer(Modifier.size(120.dp).scale(scale.value).background(MaterialTheme.colorScheme.primary, CircleShape))
    Button(onIntentToBluetooth) { Text("Connect") }
    Button(onIntentToManual) { Text("Manual") }
}
