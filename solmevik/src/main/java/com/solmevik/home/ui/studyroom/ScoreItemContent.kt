/*
 * Draws one cell of a score scale built from the outer fragment's learningCapacityStages. Each
 * stage index draws a badge slot, a green bar and the stage's lower bound. An index equal to the
 * stage count draws the last stage's upper bound, which closes the scale. Bounds come from
 * splitting each stageScore on runs of non-digits. The shared currentScore holder and the
 * fragment's scoreText decide which stage's slot shows the badge with the stage name and score.
 */
package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solmevik.home.R

import kotlin.jvm.internal.Ref

/**
 * currentScore is read through a shared mutable holder, so every cell compares against the same
 * value.
 */
class ScoreItemContent(private val outer: StudyRoomFragment2, private val currentScore: Ref.ObjectRef<Int>) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        // Only the extra index past the last stage takes this branch. Reading index - 1 needs at
        // least one stage.
        if (index == outer.learningCapacityStages.size) {
            // Trailing item: shows the upper bound of the last stage
            Column {
                // The second number is the upper bound, so "60-80" gives 80. A missing second
                // piece gives null.
                val score3 =
                    outer.learningCapacityStages[index - 1].stageScore?.split(Regex("\\D+"))?.getOrNull(1)
                        ?.toIntOrNull()

                // This is an empty slot of badge height, so the trailing label lines up with the
                // stage labels.
                Box(modifier = Modifier.size(30.dp, 35.dp), contentAlignment = Alignment.BottomCenter) {
                }

                // This spacer has no background, so no bar is drawn past the last stage.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .width(30.dp)
                        .height(4.dp)
                        .padding(end = 5.dp)
                ) {
                }

                Text(
                    text = score3.toString(),
                    style = TextStyle(color = Color(0xFF666666), fontSize = 12.sp)
                )
            }
        } else {
            // Stage item: shows the lower bound and marks the stage holding the current score
            Column {
                // "60-80" splits to ["60", "80"], so the upper bound is 80 and the lower bound is
                // 60.
                val score3 =
                    outer.learningCapacityStages[index].stageScore?.split(Regex("\\D+"))?.getOrNull(1)
                        ?.toIntOrNull()
                // If stageScore starts with a non-digit, the first piece is empty and the lower
                // bound becomes null.
                val scor =
                    outer.learningCapacityStages[index].stageScore?.split(Regex("\\D+"))?.getOrNull(0)
                        ?.toIntOrNull()
                // The range is half-open, so a score of 80 marks the "80-…" stage, not "60-80". A
                // "--" score text marks no stage.
                if (outer.scoreText.value != "--" && score3 != null && scor != null &&
                    currentScore.element.toInt() >= scor && currentScore.element.toInt() < score3
                ) {
                    Box(modifier = Modifier.size(60.dp, 35.dp), contentAlignment = Alignment.BottomCenter) {
                        Image(
                            painter = painterResource(id = R.mipmap.studyroom_lea),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize()
                        )
                        // The badge text is the stage name followed directly by the displayed
                        // score text.
                        val textscope3 = outer.learningCapacityStages[index].stageName + outer.scoreText.value
                        Text(
                            text = textscope3,
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset(y = (-2).dp),
                            color = Color.White,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // An empty slot of the same size keeps unmarked stages aligned with the marked
                    // one.
                    Box(modifier = Modifier.size(60.dp, 35.dp), contentAlignment = Alignment.BottomCenter) {
                    }
                }

                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(Color(0xFF31B679))
                        .width(60.dp)
                        .height(4.dp)
                        .padding(end = 5.dp)
                ) {
                }

                // Only the lower bound is printed here, and the next cell prints the next bound.
                Text(
                    text = scor.toString(),
                    style = TextStyle(color = Color(0xFF666666), fontSize = 12.sp)
                )
            }
        }
    }
}
