package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.home.model.LearningCapacityStageRespListAppVO

import kotlinx.coroutines.CoroutineExceptionHandler

import app.resource2.DrawableIds2
import resource.ZiYuanItem

class StudyRoomFragment2 : BaseFragment() {
    private val exceptionHandler by lazy { MutableLiveData<Exception>() }
    /**
     * Reading exceptionHandler here forces the lazy value during construction.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(exceptionHandler)
    /**
     * Reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isLoading: MutableState<Boolean>
    lateinit var isDaytime: MutableState<Boolean>
    lateinit var dateText: MutableState<String>
    lateinit var headerSubtitle: MutableState<String>
    lateinit var hasNewContent: MutableState<Boolean>
    lateinit var learningCapacityStages: SnapshotStateList<LearningCapacityStageRespListAppVO>

    @Composable
    fun StudyChecklistEntry(modifier: Modifier) {
        Column(
            modifier = modifier.clickable { openStudyList() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no content description, screen readers skip the icon and rely on the label.
            Image(
                painterResource(DrawableIds2.studyroom_xuexiqingdan),
                null,
                Modifier.size(36.dp),
                contentScale = ContentScale.FillWidth
            )
            Text(
                "学习清单",
                style = TextStyle(
                    color = Color(0xFF4E5969),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(ZiYuanItem.siyuanheiti))
                )
            )
        }
    }

    // Card with two rows of shortcut entries, followed by a small gap
    @Composable
    fun StudyAreaIconSection(modifier: Modifier) {
        // Clip precedes background so the white fill gets rounded corners; padding follows
        // background so the inset is white too.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(start = 14.dp, top = 16.dp, end = 14.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // SpaceBetween puts the outer entries against the 14dp insets and splits the rest
            // evenly between the four.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                mycoursePoint(Modifier)
                JingangTopRowSecondEntry(Modifier)
                JingangTopRowThirdEntry(Modifier)
                JingangDataBoard(Modifier)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                JingangMyBookExcerpt(Modifier)
                StudyChecklistEntry(Modifier)
                JingangMyDayRead(Modifier)
                JingangBottomRowLastEntry(Modifier)
            }
        }
        // This spacer lies outside the clipped white card, so the gap is not white and its
        // direction depends on the caller's layout.
        Spacer(Modifier.size(6.dp))
    }

    @Composable
    fun BlockchainProofNotice() {
        // Offset moves drawing and touch up 15dp without changing measured size, while the 12dp
        // top padding stays measured, so content sits at 12 − 15 = −3dp, overlapping what is above
        // by 3dp. Clickable follows padding, so that 12dp is not tappable.
        Row(
            modifier = Modifier
                .offset(y = (-15).dp)
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clickable { openCertificate() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("学习数据已通过区块链信息存证", color = Color(0xFF4E5969), fontSize = 14.sp)
            // Padding sits inside the 20dp size, so the arrow gets 20 − 8 = 12dp of width.
            Image(
                painterResource(DrawableIds2.iv_block_chain_arrow),
                "区块链存证标识",
                Modifier.size(20.dp).padding(start = 8.dp)
            )
        }
    }
}
