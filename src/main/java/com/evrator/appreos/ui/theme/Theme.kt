/*
 * App theme that picks the light or dark Material 3 default color scheme from the system setting
 * and places all content on a full-size surface with 24 dp padding.
 */
package com.evrator.appreos.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DualCameraAdamTheme(content: @Composable () -> Unit) =
    MaterialTheme(if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        // The Surface supplies the scheme's background and content colors, and the Box adds the
        // padding.
        Surface(Modifier.fillMaxSize()) { Box(Modifier.padding(24.dp)) { content() } }
    }
