/*
 * Compose view that shows a single line of white invitation text. Tapping it wraps the four
 * arguments in a WenjuanResource and passes that to ResourceNavigator.navigate.
 */
package com.solmevik.commonbusiness.equi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmevik.commonbusiness.manager.ResourceNavigator

@Composable
fun WenjuanView(id: String, url: String, title: String, from: String) {
    // Padding comes before clickable in the modifier chain, so the outer 10 dp margin does not
    // react to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable {
                // A new resource is built on each tap from the arguments of the latest
                // composition.
                ResourceNavigator.navigate(WenjuanResource(id, url, title, from))
            }, verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "欢迎参加问卷调查 >>",
            color = Color.White,
            fontSize = 12.sp
        )
    }
}
