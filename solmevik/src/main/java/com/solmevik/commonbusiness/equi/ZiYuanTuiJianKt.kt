/*
 * Renders a resource recommendation block in Compose from a ZiYuanTuiJianViewModel. Cover width
 * and height are chosen from resourceType2. Type 21 lays items out as a vertical list of
 * image-and-title rows with no heading. Any other type shows a bold heading above one horizontal
 * row of cover cards. Each cover loads asynchronously from the item's from field, and a tap wraps
 * the item in a ResourceInfo2 adapter and passes it to ResourceNavigator.
 */
package com.solmevik.commonbusiness.equi

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.solmevik.commonbusiness.manager.ResourceNavigator

/**
 * Holds no state of its own and draws only from model. An empty items list leaves an empty column
 * for type 21, or just the heading and an empty row for other types.
 */
@Composable
fun ZiYuanTuiJianView(model: ZiYuanTuiJianViewModel) {
    // Cover size depends on the resource type
    val width = when (model.resourceType2) {
        21,
        5,
        14,
        18 -> 93

        2 -> 105

        else -> 60
    }
    // Height uses the same branches as width. For example, type 18 gives a 93x127 dp portrait
    // cover, type 2 a 105x62 dp wide cover, and any unlisted type 60x100 dp.
    val height = when (model.resourceType2) {
        21,
        5,
        14,
        18 -> 127

        2 -> 62

        else -> 100
    }
    if (model.resourceType2 == 21) {
        // The padding order is start, top, end, bottom. This gives 16 dp at the start and bottom
        // and none at the end.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp,0.dp,0.dp,16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (it in model.items) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(0.dp,0.dp,0.dp,16.dp).clickable {
                        ResourceNavigator.navigate(ZiYuanRecommendClickInfo(it))
                    }
                ) {
                    AsyncImage(
                        model = it.from,
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .size(width.dp, height.dp),
                        contentScale = ContentScale.Crop
                    )
                    // weight(1f) gives the title the row width left after the fixed cover and the
                    // 10 dp gap. No line limit is set here.
                    Text(
                        text = it.title,
                        modifier = Modifier.padding(start = 10.dp).weight(1f)
                    )
                }
            }
        }
    } else {
        Column {
            Row {
                Text(
                    "资源推荐",
                    modifier = Modifier.padding(16.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            // Cards sit 16 dp apart inside 16 dp side padding, and this Row has no scroll
            // modifier.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp, 0.dp, 16.dp, 0.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                for ((index, it) in model.items.withIndex()) {
                    Column(
                        Modifier.width(width.dp).clickable {
                            ResourceNavigator.navigate(ZiYuanRecommendItemClickInfo(it))
                        },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        AsyncImage(
                            model = it.from,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .size(width.dp, height.dp),
                            contentScale = ContentScale.Crop
                        )
                        Text(
                            text = it.title,
                            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }

                }
            }

        }
    }


}
