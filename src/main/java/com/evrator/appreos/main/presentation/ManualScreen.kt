/*
 * Static manual page giving the three steps for connecting two phones, shown as one Text.
 */
package com.evrator.appreos.main.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ManualScreen() = Text(
    "How to connect\n\n1. Choose your phone in the list.\n2. Turn on Bluetooth on both phones.\n" +
        "3. Tap Connect and pair the phones in the Bluetooth settings."
)
