package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TodayTask

import kotlinx.coroutines.CoroutineExceptionHandler

class StudyRoomFragment2 : BaseFragment() {

    private val errorDispatcher: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    /**
     * Building the handler reads errorDispatcher, so the lazy instance is created when the
     * fragment is constructed.
     */
    val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(errorDispatcher)




    /**
     * Compose state, so composables that read these values recompose when they change.
     */
    var isLoading = mutableStateOf(true)
    var isDaytime = mutableStateOf(true)
    var dateText = mutableStateOf("3月17日")
    var headerSubtitle = mutableStateOf("查看你的日常学习进展吧")
    var hasNewContent = mutableStateOf(true)

    val errorText = mutableStateOf<String?>(null)

    val dateText2 = mutableStateOf("")

    val adjustTargetText = mutableStateOf("加载中...")
    /**
     * State lists notify Compose on add, remove and replace, not only on reassignment.
     */
    var learningCapacityStages =
        mutableStateListOf<LearningCapacityStageRespListAppVO>()

    val todayStudyData = mutableStateOf<TodayStudyData?>(null)
    val todayTask = mutableStateOf<TodayTask?>(null)

    val navigateToDetail = mutableStateListOf<LearningStatus>()


    @Composable
    fun drawFilterChip(name: String, selected: Boolean, onClick: () -> Unit) {

        val backgroundColor = if(selected)
            Color(0xFF0DAC82)
        else
            Color(0xFFFFFFFF)

        // A selected chip gets a transparent border, so only its green fill shows.
        val borderColor = if(selected)
            Color.Transparent
        else
            Color(0xFFC9CDD4)

        // Order matters: clip comes before background so the fill follows the 12.dp rounded
        // corners, the border uses the same shape so its outline matches, and padding comes last
        // so it sits inside both.
        Column(
            modifier = Modifier
                .clickable {
                    onClick()
                }
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)
                .border(width = 1.dp,  borderColor, RoundedCornerShape(12.dp))
                .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
        ) {

            // Both branches use the same size and weight and differ only in colour, so toggling
            // selection never changes the chip's size.
            if (selected) {
                // 选中样式
                Text(
                    text = name,
                    fontSize = 12.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                )
            } else {
                // 未选中样式
                Text(
                    text = name,
                    fontSize = 12.sp,
                    color = Color(0xFF4E5969),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

    }






}
