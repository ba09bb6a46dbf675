package com.evrator.appreos.main.presentation.animation

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

@Composable
fun AnimationScreen(onIntentToCamera: () -> Unit, onIntentToManual: () -> Unit) {
    val scale = rememberInfiniteTransition().animateFloat(0.6f, 1f, infiniteRepeatable(tween(800)))
    Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp)) {
        Spacer(Modifier.size(120.dp).scale(scale.value).background(MaterialTheme.colorScheme.primary, CircleShape))
        Button(onIntentToCamera) { Text("Connect") }
        Button(onIntentToManual) { Text("Manual") }
    }
}
