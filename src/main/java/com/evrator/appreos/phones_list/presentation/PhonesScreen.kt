package com.evrator.appreos.phones_list.presentation

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PhonesScreen(activity: Activity, onIntentToAnimation: () -> Unit) {
    LazyColumn(Modifier.padding(8.dp)) {
        items(listOf("Samsung Galaxy S24", "Google Pixel 8", "Xiaomi 14", "OnePlus 12", "Motorola Edge 50")) {
            Text(it, Modifier.fillMaxWidth().clickable(onClick = onIntentToAnimation).padding(16.dp))
        }
    }
}
