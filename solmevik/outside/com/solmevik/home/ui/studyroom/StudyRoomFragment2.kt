package com.solmevik.home.ui.studyroom

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.home.ui.todaystudy.TodayStudyPagerAdapter
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import resource.R
import com.alibaba.android.arouter.launcher.ARouter as ServiceRouter

/**
 * 学习室页面
 */
class StudyRoomFragment2 : BaseFragment() {
    private val errorLiveData: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }
    /**
     * Reading errorLiveData here forces its lazy value when the fragment is constructed, so it is
     * never actually deferred.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CustomNetCoroutineExceptionHandler(errorLiveData)
    /**
     * Created on first access and hosted by this fragment, so it must not be touched before the
     * fragment can host pages.
     */
    val todayStudyPagerAdapter by lazy { TodayStudyPagerAdapter(this) }

    /**
     * Compose state holders: composables that read these recompose when a value is replaced.
     */
    var showLoading = mutableStateOf(false)
    var showError = mutableStateOf(false)
    var targetTitle = mutableStateOf("")
    var targetContent = mutableStateOf("")
    var showTarget = mutableStateOf(false)
    /**
     * The stat texts start as "--" placeholders rather than empty strings.
     */
    val studyTimeText = mutableStateOf("--")
    val studyDaysText = mutableStateOf("--")
    val studyScoreText = mutableStateOf("--")
    val studyRankText = mutableStateOf("--")
    /**
     * A snapshot list, so adding or removing stages also triggers recomposition, not only
     * replacing the list.
     */
    var learningCapacityStages: SnapshotStateList<LearningCapacityStageRespListAppVO> = mutableStateListOf()
    val todayStudyData = mutableStateOf(TodayStudyData())
    val targetAdjustBean = mutableStateOf(TargetAdjustBean())
    val showTargetAdjust = mutableStateOf(false)
    val todayTask = mutableStateOf(TodayTask())
    val topZiYuanList = mutableStateListOf<ZiYuanItem>()
    val middleZiYuanList = mutableStateListOf<ZiYuanItem>()
    val bottomZiYuanList = mutableStateListOf<ZiYuanItem>()
    val showTodayTask = mutableStateOf(false)

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val resources = this.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform defines no such dimen, and then 0 is returned.
        return if (resourceId > 0) {
            // Pixels divided by the system density give dp, truncated by toInt(), so the result is
            // in dp, not pixels. For example, 63 px at density 2.625 gives 24.
            val dpi = (resources.getDimensionPixelSize(resourceId) / (android.content.res.Resources.getSystem().displayMetrics.density))
            dpi.toInt()
        } else 0
    }

    /**
     * 我的书摘
     */
    @Composable
    fun jingang_myBookExcerpt(modifier: Modifier) {
        Column(
            modifier = modifier
                .clickable { },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.my_icon_book),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = "我的书摘",
                style = TextStyle(
                    color = Color(0xFF4E5969),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.siyuanheiti))
                )
            )
        }
    }

    /**
     * 我的每日一读
     */
    @Composable
    fun jingang_myDayRead(modifier: Modifier) {
        Column(
            modifier = modifier
                .clickable {
                    // The same resource-label tracking pattern as the data board entry, under the
                    // "MY" page code.
                    val string = resources.getString(R.string.my_daliy_read)
                    StatisticsTracker.trackClick("MY", "3", "icon", string)
                    ServiceRouter.getInstance().build("/my/EverydayReadActivity").navigation()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.home_ic_my_day_read),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp),
                contentScale = ContentScale.Fit
            )
            Text(
                text = "每日一读",
                style = TextStyle(
                    color = Color(0xFF4E5969),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.siyuanheiti))
                )
            )
        }
    }

    /**
     * 数据看板
     */
    @Composable
    fun jingang_shujukanban(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the icon handles taps here, unlike the other entries where the whole column
            // does, so tapping the label does nothing.
            Image(
                painter = painterResource(R.drawable.studyroom_shujukanban),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clickable {
                        // The tracked label comes from string resources, so it follows the current
                        // locale rather than the hard-coded caption below.
                        val string = resources.getString(R.string.studyroom_data_board)
                        // The click is tracked before navigating, so it is recorded even if the
                        // route cannot be opened.
                        StatisticsTracker.trackClick("ROOM", "1", "icon", string)
                        ServiceRouter.getInstance().build("/studyroom/dataBoardActivity").navigation()
                    },
                contentScale = ContentScale.Fit
            )
            Text(
                text = "数据看板",
                style = TextStyle(
                    color = Color(0xFF4E5969),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.siyuanheiti))
                )
            )
        }
    }

}
