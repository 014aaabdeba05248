package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.home.ui.todaystudy.complete.TodayStudyCompleteFragment
import com.solmevik.home.ui.todaystudy.must.TodayStudyMustFragment
import com.solmevik.home.ui.todaystudy.special.TodayStudySpecialFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import resource.R

/**
 * Screen state is held as Compose snapshot state on the fragment, so composables that read these
 * fields recompose when the values change.
 */
class StudyRoomFragment2 : BaseFragment() {
    private val exceptionLiveData by lazy { MutableLiveData<Exception>() }
    val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(exceptionLiveData)
    var isLoading: MutableState<Boolean> = mutableStateOf(false)
    var isEmpty: MutableState<Boolean> = mutableStateOf(false)
    var titleText: MutableState<String> = mutableStateOf("")
    var subTitleText: MutableState<String> = mutableStateOf("")
    var isShowTarget: MutableState<Boolean> = mutableStateOf(false)
    val targetTitle: MutableState<String> = mutableStateOf("")
    val targetAdjust: MutableState<String> = mutableStateOf("")
    val scoreText: MutableState<String> = mutableStateOf("")
    var learningCapacityStages: SnapshotStateList<LearningCapacityStageRespListAppVO> = mutableStateListOf()
    val todayStudyData: MutableState<TodayStudyData?> = mutableStateOf(null)
    val hasNewContent: MutableState<Boolean> = mutableStateOf(false)
    val todayTask: MutableState<TodayTask?> = mutableStateOf(null)
    val studyItems: SnapshotStateList<StudyRoomItem> = mutableStateListOf()

    /**
     * This draws the tab header (最近在学 / 我的订阅 with sub-tabs 专题 / 已完成) and below it hosts the
     * fragment for the selected tab. The selection is remembered only for as long as this
     * composable stays in composition.
     */
    @Composable
    fun Lists() {
        val context = LocalContext.current
        // 0：最近在学  1：专题  2：已完成
        val tab = remember { mutableStateOf(0) }
        // clip comes before background so the white fill follows the 10dp rounded corners. With
        // the order swapped, the square background would be drawn outside the rounded shape.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth()
        ) {
            // Bottom padding is zero so the header (or the sub-tab row) sits directly on the
            // content area below.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth()
            ) {
                // 标签页组件
                Row {
                    Column(
                        modifier = Modifier.clickable(onClick = remember { { tab.value = 0 } }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Selected and unselected labels share the same font and size. Only the
                        // color and weight change, so the label width stays stable when switching
                        // tabs.
                        if (tab.value == 0) {
                            Text(
                                "最近在学",
                                color = Color(0xFF1D2129),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold))
                            )
                        } else {
                            Text(
                                "最近在学",
                                color = Color(0xFF4E5969),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold))
                            )
                        }
                        // The 24×4dp green bar under the label marks the active tab. It is
                        // composed only while tab 0 is selected.
                        if (tab.value == 0) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(Color(0xFF0F8066))
                                    .offset(y = (-5).dp)
                            ) {}
                        }
                    }
                    Spacer(modifier = Modifier.size(15.dp))
                    // This sets 1 rather than keeping the current sub-tab, so re-tapping from tab
                    // 2 resets the selection to 专题.
                    Column(
                        modifier = Modifier.clickable(onClick = remember { { tab.value = 1 } }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // This header stays highlighted for both tab 1 and tab 2, because 专题 and
                        // 已完成 are sub-tabs under 我的订阅.
                        if (tab.value != 0) {
                            Text(
                                "我的订阅",
                                color = Color(0xFF1D2129),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold))
                            )
                        } else {
                            Text(
                                "我的订阅",
                                color = Color(0xFF4E5969),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold))
                            )
                        }
                        if (tab.value != 0) {
                            Row(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(2.dp))
                                    .size(24.dp, 4.dp)
                                    .background(Color(0xFF0F8066))
                            ) {}
                        }
                    }
                    // The weight takes up all remaining row width, pushing 调整目标 to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(modifier = Modifier.clickable { }) {
                        Text(
                            "调整目标",
                            color = Color(0xFF0F8066),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.siyuanheiti))
                        )
                    }
                }
                // The sub-tab row appears only while 我的订阅 is active (tab 1 or 2). Tapping the 我的订阅
                // header always sets tab 1, so it returns to 专题 even when 已完成 was selected.
                if (tab.value != 0) {
                    Spacer(modifier = Modifier.size(15.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        TabItem("专题", tab.value == 1, remember { { tab.value = 1 } })
                        Spacer(modifier = Modifier.size(15.dp))
                        TabItem("已完成", tab.value == 2, remember { { tab.value = 2 } })
                    }
                }
            }

            // 标签内容区域 - 根据选中的标签显示不同内容
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(5.dp)
                    .fillMaxWidth()
            ) {
                // Values other than 0, 1 or 2 render an empty content area. The click handlers
                // only ever set those three values.
                when (tab.value) {
                    0 -> {
                        // A new fragment instance is constructed every time this branch
                        // recomposes. Switching tabs swaps in a different fragment class for each
                        // of the values 0, 1 and 2.
                        monitoredFragment(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 300.dp),
                            TodayStudyMustFragment(),
                        )
                    }

                    1 -> {
                        monitoredFragment(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 300.dp),
                            TodayStudySpecialFragment(),
                        )
                    }

                    2 -> {
                        monitoredFragment(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 300.dp),
                            TodayStudyCompleteFragment(),
                        )
                    }

                    else -> {}
                }
            }
            Spacer(
                modifier = Modifier
                    .size(15.dp)
            )
        }
    }
}
