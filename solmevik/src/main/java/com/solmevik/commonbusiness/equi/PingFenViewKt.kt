/*
 * Lays out one rating row: a bold label, a five-star bar showing model.score.value, the numeric
 * score, and a tag link at the far end. The label, the stars and the score share one navigation
 * lambda that opens the rating route through ARouter with model.userId and model.resourceId. The
 * tag link opens a separate route with the same two query values. The row only displays the score
 * and never writes it back to the model.
 */
package com.solmevik.commonbusiness.equi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarConfig
import com.gowtham.ratingbar.RatingBarStyle

/**
 * 评分
 */


@Composable
fun PingFenView(model: PingFenViewModel) {
    // The content lambda runs in RowScope, which is what lets the later Spacer use weight(1f) and
    // take all leftover width, pushing the tag link to the right edge. onRatingClick is defined
    // once so the three clickable parts always open the same path. onValueChange is empty, so
    // tapping or dragging the stars leaves them showing model.score, and only the navigation in
    // onRatingChanged takes effect. userId and resourceId are placed in the query as they are,
    // without encoding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            // 评价文字、星级和分数都跳转到评分页
            val onRatingClick = {
                com.alibaba.android.arouter.launcher.ARouter
                    .getInstance()
                    .build(
                        "/youxihua/YouXiHua"
                    )
                    .withString("path", "/gg/pingfen?id=${model.userId}&type=${model.resourceId}")
                    .navigation()
            }
            Text(
                text = "评价",
                modifier = Modifier.clickable(
                    onClick = {
                        onRatingClick()
                    }
                ),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.width(10.dp))
            RatingBar(
                value = model.score.value.toFloat()
                , config = RatingBarConfig()
                    .style(RatingBarStyle.HighLighted)
                    .numStars(5)
                    .size(20.dp)
                    .activeColor(Color.Red)
                , onRatingChanged = {
                    onRatingClick()
                }
                , onValueChange = {}
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = "${model.score.value}分"
                , color = Color.Black, fontSize = 13.sp, modifier = Modifier
                    .clickable(
                        onClick = {
                            onRatingClick()
                        }
                    )
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = "打标签>"
                , color = Color(4279205990L), fontSize = 13.sp
                , modifier = Modifier.clickable(onClick = {
                    com.alibaba.android.arouter.launcher.ARouter
                        .getInstance()
                        .build(
                            "/youxihua/YouXiHua"
                        )
                        .withString("path", "/gg/biaoqian?id=${model.userId}&type=${model.resourceId}")
                        .navigation()

                })
            )
        }
    )
}
