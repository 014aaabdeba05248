/*
 * Draws a 49dp-high white audio bar from the activity's state: a one-line title above a row with a
 * play/pause icon, a slider filling the spare width, and the duration text. The icon and texts
 * read Compose state on the activity, so they recompose when isPlaying or durationText changes.
 * Clicks go to PlayToggleAction, which starts or pauses the activity's player.
 */
package com.solmevik.webview.business

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solmevik.webview.R

/**
 * 底部音频播放栏：标题、播放按钮、进度条与播放时间
 */
class AudioPlayContent(private val activity: RecommendResourceWebViewActivityOld) {

    @Composable
    fun drawContent() {
        // The 17dp title plus the 32dp row exactly fill the 49dp column.
        Column(
            modifier = Modifier
                .height(49.dp)
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 30.dp),
        ) {
            Text(
                text = activity.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(17.dp),
                color = Color(0xFF1D2129),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Row(
                modifier = Modifier
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(
                        id = if (activity.isPlaying.value) {
                            R.drawable.article_audio_pause
                        } else {
                            R.drawable.article_audio_play
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .clickable(onClick = PlayToggleAction(activity)),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.width(10.dp))
                // weightedRow is a RowScope extension, so it must be called inside this Row's
                // receiver to get weight.
                this@AudioPlayContent.apply {
                    weightedRow(activity = activity)
                }

                Spacer(modifier = Modifier.width(10.dp))
                Text(activity.durationText.value, color = Color(0XFF999999))
            }
        }
    }

    /**
     * Weight 1 gives the slider whatever width the icon, spacers and duration text leave.
     */
    @Composable
    private fun RowScope.weightedRow(activity: RecommendResourceWebViewActivityOld) {
        Row(
            modifier = Modifier
                .weight(1f)
        ) {
            activity.CustomSlider()
        }
    }
}
