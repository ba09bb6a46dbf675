/*
 * Scrollable list of fixed phone model names, each shown as a button.
 */
package com.evrator.appreos.phones_list.presentation

import android.app.Activity
import androidx.compose.foundation.lazy.*
import androidx.compose.material3.*
import androidx.compose.runtime.Composable

@Composable
fun PhonesScreen(activity: Activity, onIntentToAnimation: () -> Unit) = LazyColumn {
    // Every entry runs the same callback, and which name was tapped is not passed on.
    items(listOf("Samsung Galaxy S24", "Google Pixel 8", "Xiaomi 14", "OnePlus 12", "Motorola Edge 50")) {
        Button(onIntentToAnimation) { Text(it) }
    }
}
