/*
 * Renders a model's tags as a wrapping block of rounded chips, or nothing when model.tags is
 * empty. Each tag picks one of two chip styles from getSource(). A value of 1 gives a gradient
 * chip that opens a route through ARouter, passing the tag's id and name. Any other value gives a
 * flat chip with no click handler. All content comes from the model, and nothing is remembered
 * between recompositions.
 */
package com.solmevik.commonbusiness.equi

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 标签区域
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BiaoQianView(model: BiaoQianViewModel) {
    // Skipping the FlowRow for an empty list avoids leaving 20dp of vertical padding as blank
    // space.
    if (model.tags.isNotEmpty()) {
        // FlowRow moves chips onto a new line when the width runs out. The gaps come from each
        // chip's own bottom padding and trailing Spacer, not from arrangement spacing.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)

            , horizontalArrangement = Arrangement.Start
            , verticalArrangement = Arrangement.Center
            , content = {
                model.tags.forEach {
                    // Source 1 is the only case that gets a click target. The else branch covers
                    // every other value, including unexpected ones.
                    if (it.getSource() == 1) {
                        // The click builds the path query from getId() and getTagName(). The name
                        // goes through Uri.encode so characters such as '&' or spaces cannot split
                        // the query; for example, 'a&b' becomes 'a%26b'. clickable comes after
                        // clip, so the touch area and ripple follow the rounded 12dp shape.
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    end = 0.dp,
                                    top = 0.dp,
                                    bottom = 10.dp
                                )
                                .clip(RoundedCornerShape(12.dp))
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            Color(4278967457L),
                                            Color(4279205990L)

                                        )
                                    )
                                )
                                .clickable(onClick = {
                                    com.alibaba.android.arouter.launcher.ARouter
                                        .getInstance()
                                        .build(
                                            "/youxihua/YouXiHua"
                                        )
                                        .withString("path", "/gg/ziyuanlist?id=${it.getId()}&name=${android.net.Uri.encode(it.getTagName())}")
                                        .navigation()

                                })
                        ) {
                            // The 5dp horizontal padding keeps the text off the rounded corners,
                            // and white text sits on the gradient fill.
                            Text(
                                text = it.getTagName()
                                , modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp)
                                , color = Color.White
                                , fontSize = 13.sp

                                )
                        }
                        // This 10dp Spacer is the horizontal gap between chips. It also trails the
                        // last chip on each line.
                        Spacer(modifier = Modifier.width(10.dp))
                    } else {
                        // Padding comes before clip and background, so the 10dp bottom gap stays
                        // outside the fill. Both gradient stops are the same color, so this chip
                        // is painted flat.
                        Row(
                            modifier = Modifier
                                .padding(
                                    start = 0.dp,
                                    end = 0.dp,
                                    top = 0.dp,
                                    bottom = 10.dp
                                )
                                .clip(RoundedCornerShape(12.dp))
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            Color(4292401368L),
                                            Color(4292401368L)

                                        )
                                    )
                                )
                        ) {
                            // Text size and padding match the clickable chip, so both styles have
                            // the same height; only the text color differs.
                            Text(
                                text = it.getTagName()
                                , modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp)
                                , color = Color.Black
                                , fontSize = 13.sp

                                )
                        }
                        // This is the same 10dp gap as in the source-1 branch, so mixed chips stay
                        // evenly spaced.
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
            }
        )
    }
}
