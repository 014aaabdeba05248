package com.solmevik.home.ui.studyroom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.ScoreChangeNeedRefreshEvent
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.model.todaystudy.TodayTask
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserManager

class StudyRoomFragment2 : BaseFragment() {

    private val exceptionHandler by lazy { MutableLiveData<Exception>() }
    val coroutineExceptionHandler: CoroutineExceptionHandler =
        CustomNetCoroutineExceptionHandler(exceptionHandler)
    var loadingState = mutableStateOf(false)
    var refreshingState = mutableStateOf(false)
    var tipText = mutableStateOf("")
    var targetText = mutableStateOf("")
    var dialogVisible = mutableStateOf(false)
    val scoreText = mutableStateOf("--")
    val studyTimeText = mutableStateOf("--")
    val studyDaysText = mutableStateOf("--")
    val rankText = mutableStateOf("--")
    var learningCapacityStages = mutableStateListOf<LearningCapacityStageRespListAppVO>()
    val todayStudyData = mutableStateOf<TodayStudyData?>(null)
    val targetAdjustBean = mutableStateOf<TargetAdjustBean?>(null)
    val todayTask = mutableStateOf<TodayTask?>(null)
    val studyRoomItems = mutableStateListOf<StudyRoomItem>()

    @Composable
    fun learningCapacityUi() {

        Row(
            modifier = Modifier
                .offset(y = (-15).dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .background(Color(0xFFFFFFFF))
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 9.dp, bottom = 0.dp)
            ) {

                Text(
                    text = "",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )

                Text(
                    text = "",
                    modifier = Modifier
                        .padding(start = 0.dp, top = 13.dp, end = 0.dp, bottom = 0.dp)
                        .clickable {
                            openLearningMain()
                        },
                    style = TextStyle(
                        color = Color(0xFF0F8066),
                        fontSize = 12.sp,
                    )
                )
            }

            var currentScore = scoreText.value.toIntOrNull()

            if (currentScore == null || currentScore < 0) {
                currentScore = 0
            }

            if (learningCapacityStages.isNotEmpty()) {
                val lastIndex = learningCapacityStages[learningCapacityStages.size - 1].stageScore
                    ?.split(*charArrayOf())?.getOrNull(1)?.toIntOrNull()

                // Keep the score below the upper bound of the last stage
                if (lastIndex != null && currentScore >= lastIndex) {
                    currentScore = lastIndex - 1
                }
            }

            if (learningCapacityStages.isNotEmpty()) {
                val listState = rememberLazyListState()

                // Scroll to the stage whose range contains the current score
                LaunchedEffect(Unit) {
                    for (index in 0 until learningCapacityStages.size) {
                        val value0 = learningCapacityStages[index].stageScore
                            ?.split(*charArrayOf())?.getOrNull(1)?.toIntOrNull()
                        val stageCurrent = learningCapacityStages[index].stageScore
                            ?.split(*charArrayOf())?.getOrNull(0)?.toIntOrNull()

                        if (scoreText.value != "--" && value0 != null && stageCurrent != null
                            && currentScore >= stageCurrent && currentScore < value0
                        ) {
                            listState.scrollToItem(index)
                        }
                    }
                }

                LazyRow(
                    state = listState,
                    verticalAlignment = Alignment.Bottom
                ) {
                    items(
                        count = learningCapacityStages.size + 1,
                        key = { index ->
                            when (index) {
                                learningCapacityStages.size -> -1
                                else -> index
                            }
                        }
                    ) { index: Int ->
                        if (index < learningCapacityStages.size) {
                            val isSelect = currentScore in (learningCapacityStages[index].stageScore
                                ?.split(*charArrayOf())?.getOrNull(0)?.toIntOrNull()
                                ?: 0)..<(learningCapacityStages[index].stageScore
                                ?.split(*charArrayOf())?.getOrNull(1)?.toIntOrNull()
                                ?: 0)

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column(
                                    modifier = Modifier
                                        .alpha(if (isSelect) 0.3f else 1.0f)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color(0xFFE9F0ED)),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {

                                    Row {

                                        Text(
                                            text = learningCapacityStages[index].stageScore
                                                ?.split(*charArrayOf())?.getOrNull(0) ?: "",
                                            style = TextStyle(
                                                color = Color(0xff7a9f94),
                                                fontSize = 10.sp,
                                            )
                                        )

                                        if (index == learningCapacityStages.size - 1) {
                                            Text(
                                                text = learningCapacityStages[index].stageScore
                                                    ?.split(*charArrayOf())?.getOrNull(1) ?: "",
                                                style = TextStyle(
                                                    color = Color(0xff7a9f94),
                                                    fontSize = 10.sp,
                                                )
                                            )
                                        }
                                    }

                                    Text(
                                        text = learningCapacityStages[index].stageName ?: "",
                                        style = TextStyle(
                                            color = Color(0xff22705e),
                                            fontSize = 10.sp,
                                        )
                                    )
                                }

                                if (index != learningCapacityStages.size - 1) {
                                    Box(
                                        modifier = Modifier
                                            .clip(RoundedCornerShape(4.dp))
                                            .background(Color(0xFFE9F0ED))
                                            .border(0.8.dp, Color(0xff8ebab0), RoundedCornerShape(4.dp))
                                            .padding(horizontal = 9.dp, vertical = 4.dp)
                                    ) {
                                        Text(
                                            text = "",
                                            style = TextStyle(
                                                color = Color(0xff7a9f94),
                                                fontSize = 9.sp,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        startTimer()
        EventBus.getDefault().register(this)
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            rootView()
        }
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        this.logError(StudyRoomFragment2::class.java.simpleName + "\u6536\u5230\u4e86\u767b\u5f55\u4e8b\u4ef6")
        if (userInfo.userInfo == null) {
            studyTimeText.value = "--"
            scoreText.value = "--"
            studyDaysText.value = "--"
            rankText.value = "--"
        }
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserScoreEvent(userInfo: ScoreChangeNeedRefreshEvent) {
        UserManager.refreshUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }
}
