package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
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
import androidx.compose.ui.zIndex
import androidx.lifecycle.MutableLiveData
import coil.compose.AsyncImage
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.R
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TodayTask
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Study room screen whose UI state lives in Compose state holders on the fragment, so any write to
 * them recomposes RootView.
 */
class StudyRoomFragment2 : BaseFragment() {
    private val composeErrorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData<Exception>() }

    /**
     * Building the handler here reads composeErrorLiveData, so its lazy value is created during
     * construction, not on first use.
     */
    val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(composeErrorLiveData)
    var isLoading = mutableStateOf(false)
    var isDaytime = mutableStateOf(false)
    var message = mutableStateOf("")
    var avatarUrl = mutableStateOf("")
    var hasNewContent = mutableStateOf(false)
    val dateText = mutableStateOf("")
    val headerSubtitle = mutableStateOf("")
    val currentScore = mutableStateOf("")
    var learningCapacityStages = mutableStateListOf<LearningCapacityStageRespListAppVO>()

    // 今日学习数据
    val todayStudyData = mutableStateOf(TodayStudyData())
    val showStudyAnalysis = mutableStateOf(false)

    /** —— 今日待办 —— */
    val todayTask = mutableStateOf(TodayTask())

    /**
     * With a message, the bubble is drawn and the later sections are shifted up to overlap it.
     * Offset moves drawing only, so their layout slots stay where they were.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RootView() {
        val tiantina = if (isDaytime.value) {
            R.drawable.studyroom_baitian_bg
        } else {
            R.drawable.studyroom_heitian_bg
        }

        //下拉刷新
        val refreshListener = {
            loadData()
            CommonViewModel().getXiaoxi()
        }
        //下拉刷新状态定义
        val state = rememberPullRefreshState(isLoading.value, refreshListener)

        Box(
            modifier = Modifier
                .background(Color(0xFFF7F8FA))
                .fillMaxSize()
                .pullRefresh(state)
        ) {
            Image(
                painter = painterResource(id = tiantina),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Top padding keeps content below the status bar, while the background image is drawn
            // under it.
            Column(
                modifier = Modifier
                    .padding(16.dp, statusBarHeight.dp, 16.dp, 0.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                if (message.value != "") {
                    dakuanshuo()
                    // 气泡下方的两条连接线
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp)
                            .offset(y = (-15).dp)
                            .height(34.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.studyroom_line),
                            contentDescription = null,
                            modifier = Modifier.width(8.dp).height(34.dp)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.studyroom_line),
                            contentDescription = null,
                            modifier = Modifier.width(8.dp).height(34.dp)
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // Shifts the section up by 25dp to meet the connector lines. Without a message,
                // the spacers above and below take that room instead.
                StudyAreaIconSection(Modifier.offset(y = if (message.value != "") (-25).dp else 0.dp))
                if (message.value == "") {
                    Spacer(modifier = Modifier.size(10.dp))
                }
                Lists(Modifier.offset(y = if (message.value != "") (-10).dp else 0.dp))
                if (showStudyAnalysis.value) {
                    StudyAnalysisSection()
                }
                Spacer(modifier = Modifier.size(16.dp))
            }
            // Declared after the Column so it is drawn above the scrolling content.
            PullRefreshIndicator(
                refreshing = isLoading.value,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF0DAC82)
            )
        }
    }

    /**
     * The first run has zero delay, so the day or night background is right at once. After that it
     * is rechecked every 1000 ms.
     */
    fun startTimer() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the state write is posted to the
                // main thread.
                runOnMainThread { isDaytime.value = UpdateDaytimeFlag }
            }
        }, 0, 1000)
    }

    @Composable
    fun dakuanshuo() {
        Row(
            modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box {
                if (avatarUrl.value != "") {
                    // zIndex 1 draws the avatar above the bubble, which is a later sibling in the
                    // same Box. The negative offset lets it stick out past the bubble's top-left
                    // corner.
                    AsyncImage(
                        model = avatarUrl.value,
                        contentDescription = "",
                        modifier = Modifier
                            .height(80.dp)
                            .offset((-10).dp, (-10).dp)
                            .zIndex(1f),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.home_icon_todaystudy_wang),
                        contentDescription = null,
                        modifier = Modifier
                            .height(80.dp)
                            .offset((-10).dp, (-10).dp)
                            .zIndex(1f),
                        contentScale = ContentScale.Fit
                    )
                }
                // 文案气泡，左侧留出头像位置
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x4CFFFFFF))
                        .padding(65.dp, 0.dp, 10.dp, 0.dp)
                        .fillMaxWidth()
                        .heightIn(min = 88.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // White text on the dark night background, grey on the light day one.
                    val textColor = if (!isDaytime.value) Color(0xFFFFFFFF) else Color(0xFF666666)
                    Text(
                        text = message.value,
                        fontFamily = FontFamily(Font(R.font.siyuansongti)),
                        style = TextStyle(color = textColor, fontSize = 15.sp)
                    )
                }
            }
        }
    }
}

private val UpdateDaytimeFlag: Boolean
    get() {
        // 6 点到 18 点视为白天
        val h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The range is inclusive, so 18:59 gives true and 19:00 and 5:59 give false.
        return h in 6..18
    }
