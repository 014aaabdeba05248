/*
 * Builds the study-room screen as a fragment that hosts one ComposeView and draws everything from
 * Compose state fields kept on the fragment. getData starts several network requests in parallel
 * coroutines. Each result, together with the fragment, goes to an updater object that runs on the
 * main thread. getData runs when the view is created, on pull-to-refresh and on every login-state
 * event. A one-second timer, started in onCreateView and cancelled in onDestroyView, posts
 * UpdateDaytimeFlag, and isDaytime picks the background image and text colours. RootView stacks
 * the greeting bubble, the shortcut card, the tabbed task lists and, while showStudyAnalysis is
 * true, the statistics card with the learning-ability stage row.
 */
package com.solmevik.home.ui.studyroom

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.StudyApi
import app.resource2.DrawableIds2
import app.resource2.StringIds
import app.user.UserManager
import coil.compose.AsyncImage
import com.solmevik.common.ktextends.logError
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.model.eventbus.ScoreChangeNeedRefreshEvent
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.home.R
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.home.ui.studyroom.business.HomeStudyApi
import com.solmevik.home.ui.todaystudy.TodayStudyPagerAdapter
import com.solmevik.home.ui.todaystudy.complete.TodayStudyCompleteFragment
import com.solmevik.home.ui.todaystudy.must.TodayStudyMustFragment
import com.solmevik.home.ui.todaystudy.special.TodayStudySpecialFragment
import com.solmevik.statistics.StatisticsTracker
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 学习室页面
 *
 * Screen state is held as Compose snapshot state on the fragment, so composables that read these
 * fields recompose when the values change.
 */
class StudyRoomFragment2 : BaseFragment() {
    /**
     * Receives the exceptions that exceptionHandler catches from getData's coroutines. It is
     * created on first access.
     */
    private val errorLiveData: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }
    /**
     * Every coroutine launched in getData uses this handler. An uncaught exception therefore ends
     * only that coroutine and goes here instead of to the thread's default handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        CustomNetCoroutineExceptionHandler(errorLiveData)
    /**
     * Created on first access, with this fragment passed as its owner.
     */
    val todayStudyPagerAdapter by lazy { TodayStudyPagerAdapter(this) }

    /**
     * Feeds both the pull-refresh state and the indicator in RootView. getData sets it to true at
     * the start of every load.
     */
    var isLoading = mutableStateOf(false)
    /**
     * When false, RootView shows the night header image, and the statistics card and greeting
     * bubble switch their text to white. The timer posts UpdateDaytimeFlag every second.
     */
    var isDaytime = mutableStateOf(true)
    /**
     * Text of the greeting bubble. While it is empty, RootView leaves out the bubble and its
     * connector lines and uses plain spacers. Otherwise the shortcut card is drawn 25 dp higher
     * and the list 10 dp higher.
     */
    var message = mutableStateOf("")
    /**
     * Avatar URL for the bubble, taken from getImgData's img_url in getData. An empty string makes
     * dakuanshuo fall back to a bundled image.
     */
    var avatarUrl = mutableStateOf("")
    /**
     * When true, the statistics card ends with the blockchain proof notice under the stage row.
     */
    var hasNewContent = mutableStateOf(false)
    /**
     * The statistics card: total study days, total points and learned resources. getData sets
     * them to "--" placeholders until each result replaces them.
     */
    val errorText = mutableStateOf("")
    /**
     * Shown under 总积分 in the statistics card. getData and a logout event both reset it to "--".
     */
    val dateText2 = mutableStateOf("")
    /**
     * Shown under 已学资源数. It is reset to "--" at the same times as dateText2.
     */
    val adjustTargetText = mutableStateOf("")
    /** The learning ability score; the stage row scrolls to the stage that holds it. */
    val scoreText = mutableStateOf("--")
    /**
     * Stages in display order. learningCapacityUi reads each stageScore as a lower and an upper
     * bound and treats the last entry as the top of the scale, so the order of the list matters.
     */
    var learningCapacityStages: SnapshotStateList<LearningCapacityStageRespListAppVO> = mutableStateListOf()

    // 今日学习数据
    val todayStudyData = mutableStateOf(TodayStudyData())
    /** Shows the statistics card once today's task data has been applied. */
    val showStudyAnalysis = mutableStateOf(false)

    /** —— 今日待办 —— */
    val todayTask = mutableStateOf(TodayTask())
    val targetAdjust: MutableState<TargetAdjustBean> = mutableStateOf(TargetAdjustBean())
    /** Today's progress per kind (电子书, 任务, 课程), per special and per column. */
    val navigateToStudyPlan: SnapshotStateList<LearningStatus> = mutableStateListOf()
    val navigateToTargetAdjust = mutableStateListOf<LearningStatus>()
    val navigateToDetail = mutableStateListOf<LearningStatus>()

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(): Int {
        val resources = this.resources
        // Looks up the platform's own status_bar_height dimension by name. An id of 0 means the
        // resource was not found, and the method then returns 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            // Converts pixels to dp with the system display density and truncates with toInt. For
            // example, 96 px at density 3.0 gives 32, and 100 px at density 2.75 gives 36.36,
            // returned as 36. RootView uses the result as its top padding in dp.
            val dpi = (resources.getDimensionPixelSize(resourceId) / (android.content.res.Resources.getSystem().displayMetrics.density))
            dpi.toInt()
        } else 0
    }

    /**
     * 我的书摘
     */
    @Composable
    fun jingang_myBookExcerpt(modifier: Modifier) {
        // The clickable wraps the whole column, so both the icon and the label hand the tap to
        // OpenResourceCardList.
        Column(
            modifier = modifier
                .clickable(onClick = OpenResourceCardList),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.my_icon_book),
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
                    // The tracked label is read from a string resource at tap time, while the text
                    // drawn below is a literal. Tracking runs before the navigation call.
                    val string = resources.getString(R.string.my_daliy_read)
                    StatisticsTracker.trackClick("MY", "3", "icon", string)
                    // Opens the daily-read screen by its ARouter path, with no extras.
                    ARouter.getInstance().build("/my/EverydayReadActivity").navigation()
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.home_ic_my_day_read),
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
        // Unlike the book-excerpt entry, only the icon is clickable here, so tapping the label
        // does nothing.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.mipmap.studyroom_shujukanban),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clickable {
                        val string = resources.getString(R.string.studyroom_data_board)
                        // Reports the tap under the ROOM page code with position 1, then opens the
                        // data-board route.
                        StatisticsTracker.trackClick("ROOM", "1", "icon", string)
                        ARouter.getInstance().build("/studyroom/dataBoardActivity").navigation()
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


    /**
     * Only the icon takes taps, and the label does nothing. The tap is always logged first, before
     * the permission check decides what happens.
     */
    @Composable
    fun MyDownloadSection(
        modifier: Modifier,
    ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(DrawableIds2.studyroom_wodexiazai),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable {
                            StatisticsTracker.logEvent(
                                "ROOM",
                                "3",
                                "icon",
                                resources.getString(StringIds.studyroom_my_download)
                            )
                            // Storage permission is requested before opening the download list
                            if (!ImagePicker.hasStoragePermission(requireActivity())) {
                                // When permission is missing but ImagePicker returns no
                                // permissions to ask for, the download list opens directly. This
                                // is the same outcome as when permission is already held.
                                val permissions = ImagePicker.storagePermissions()
                                if (permissions.isNotEmpty()) {
                                    // Starts the permission screen with request code 0. This
                                    // branch does not navigate itself; whatever follows a grant or
                                    // a refusal is left to PermissionCallback.
                                    PermissionApplyActivity.start(requireActivity(), permissions, 0, PermissionCallback())
                                } else {
                                    ARouter.getInstance()
                                        .build("/studyroom/myDownloadActivity")
                                        .navigation()
                                }
                            } else {
                                ARouter.getInstance()
                                    .build("/studyroom/myDownloadActivity")
                                    .navigation()
                            }
                        },
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = "我的下载",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.siyuanheiti)),
                    )
                )
            }
    }

    @Composable
    fun StudyArchiveSection(
        modifier: Modifier,
    ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the icon is clickable and hands the tap to OpenStudyArchive; the label
                // ignores taps.
                Image(
                    painter = painterResource(DrawableIds2.iv_study_archive),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(onClick = OpenStudyArchive),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = "学习档案",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.siyuanheiti)),
                    )
                )
            }
    }

    @Composable
    fun LearningReportSection(
        modifier: Modifier,
    ) {
        // The clickable wraps the whole column here, so the icon and the label both start
        // OpenLearningReport.
        Column(
            modifier = modifier.clickable(onClick = OpenLearningReport),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(DrawableIds2.studyroom_xuexibaogao),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                contentScale = ContentScale.Fit,
            )
            Text(
                text = "学习报告",
                style = TextStyle(
                    color = Color(0xFF4E5969),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.siyuanheiti)),
                )
            )
        }
    }

    @Composable
    fun LearningRecordSection(
        modifier: Modifier,
    ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                // As with the archive entry, only the icon takes taps, and these go to
                // OpenStudyHistory.
                Image(
                    painter = painterResource(DrawableIds2.studyroom_xuexidangan),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable(onClick = OpenStudyHistory),
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = "学习记录",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(R.font.siyuanheiti)),
                    ),
                )
            }
    }


    @Composable
    fun StudyChecklistEntry(modifier: Modifier) {
        // The whole column is the tap target and runs OpenStudyList.
        Column(
            modifier = modifier.clickable(onClick = OpenStudyList),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // FillWidth scales the image to the 36 dp width, whereas the other entries use Fit
            // inside the same box.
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
                    fontFamily = FontFamily(Font(R.font.siyuanheiti))
                )
            )
        }
    }

    // Card with two rows of shortcut entries, followed by a small gap
    @Composable
    fun StudyAreaIconSection(modifier: Modifier) {
        // clip comes before background, so the white fill takes the 10 dp rounded corners. The
        // padding after it keeps the fill under the padded area, with the entries inset 14 dp at
        // the sides and 16 dp at top and bottom.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(start = 14.dp, top = 16.dp, end = 14.dp, bottom = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // SpaceBetween pins the first and last entries to the card edges and spreads the
            // middle two evenly. Both rows hold four entries.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                LearningRecordSection(Modifier)
                StudyArchiveSection(Modifier)
                LearningReportSection(Modifier)
                jingang_shujukanban(Modifier)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                jingang_myBookExcerpt(Modifier)
                StudyChecklistEntry(Modifier)
                jingang_myDayRead(Modifier)
                MyDownloadSection(Modifier)
            }
        }
        Spacer(Modifier.size(6.dp))
    }

    @Composable
    fun BlockchainProofNotice() {
        // The offset moves the padded row as a whole, so the text is drawn 3 dp above its layout
        // slot (12 − 15). Because learningCapacityUi is also drawn 15 dp up, the visible gap
        // between them stays the 12 dp of padding.
        Row(
            modifier = Modifier
                .offset(y = (-15).dp)
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clickable(onClick = OpenCertificateDetail),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("学习数据已通过区块链信息存证", color = Color(0xFF4E5969), fontSize = 14.sp)
            // Size is applied before padding, so the arrow is drawn in the 12 dp of width left
            // after the 8 dp start padding, at a height of 20 dp.
            Image(
                painterResource(DrawableIds2.iv_block_chain_arrow),
                "区块链存证标识",
                Modifier.size(20.dp).padding(start = 8.dp)
            )
        }
    }

    /**
     * Draws one rounded filter chip for the subscription tab. A selected chip is filled with
     * colour and its border turns transparent. An unselected chip is white with a grey outline.
     */
    @Composable
    fun drawFilterChip(name: String, selected: Boolean, onClick: () -> Unit) {

        val backgroundColor = if(selected)
            Color(0xFF0DAC82)
        else
            Color(0xFFFFFFFF)

        val borderColor = if(selected)
            Color.Transparent
        else
            Color(0xFFC9CDD4)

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

            // The two branches differ only in text colour: white on the filled chip, a darker grey
            // on the white one. Size and weight are the same.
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







    /**
     * Statistics card on a translucent white background (alpha 102 of 255, about 40 %). It holds
     * three equal columns of counters, then the stage row and, optionally, the blockchain notice.
     */
    @Composable
    fun tongjishuju(modifier: Modifier){
        // The 16 dp offset comes after padding, so the whole padded content is drawn lower without
        // changing the card's measured size.
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color(255, 255, 255, 102))
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
                .offset(y = 16.dp)
        ) {
            Row {
                // Labels use color2 and values use color1. When isDaytime is false, both become
                // white.
                var color1 = Color(0xFF333333)
                var color2 = Color(0xFF666666)
                if(!isDaytime.value) {
                    color2 = Color(0xFFFFFFFF)
                    color1 = Color(0xFFFFFFFF)
                }
                Column(
                    modifier = Modifier
                        .weight(1F),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "学习总天数",
                        fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                        style = TextStyle(color = color2, fontSize = 13.sp)
                    )
                    // Each value box is drawn 15 dp higher to sit near its label. Offset does not
                    // change layout, so the column keeps its full measured height.
                    Box(
                        modifier = Modifier
                            .offset(y = (-15).dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This column shows errorText as the total-study-days value.
                            Text(
                                text = errorText.value,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                                style = TextStyle(color = color1, fontSize = 18.sp)
                            )
                        }
                    }
                }
                // Only this middle column reacts to taps, and it hands them to OpenScoreDetail.
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .clickable(onClick = OpenScoreDetail),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "总积分",
                        fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                        style = TextStyle(color = color2, fontSize = 13.sp)
                    )
                    Box(
                        modifier = Modifier
                            .offset(y = (-15).dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "" + dateText2.value,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                                style = TextStyle(color = color1, fontSize = 18.sp)
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(1F),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "已学资源数",
                        fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                        style = TextStyle(color = color2, fontSize = 13.sp)
                    )
                    Box(
                        modifier = Modifier
                            .offset(y = (-15).dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "" + adjustTargetText.value,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                                style = TextStyle(color = color1, fontSize = 18.sp)
                            )
                        }
                    }
                }
            }

            // The stage row sits inside the same card right after the counters, and the blockchain
            // notice comes last only when hasNewContent is true.
            learningCapacityUi()

            if (hasNewContent.value) {
                BlockchainProofNotice()
            }
        }
    }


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

                // Tapping this second label calls OpenLearningMain.
                Text(
                    text = "",
                    modifier = Modifier
                        .padding(start = 0.dp, top = 13.dp, end = 0.dp, bottom = 0.dp)
                        .clickable {
                            OpenLearningMain()
                        },
                    style = TextStyle(
                        color = Color(0xFF0F8066),
                        fontSize = 12.sp,
                    )
                )
            }

            // Parsed on every recomposition. The "--" placeholder, any other non-number and any
            // negative value all count as 0.
            var currentScore = scoreText.value.toIntOrNull()

            if (currentScore == null || currentScore < 0) {
                currentScore = 0
            }

            if (learningCapacityStages.isNotEmpty()) {
                // stageScore is split on runs of non-digits, and element 1 is the upper bound, so
                // "800-1000" gives 1000. A missing or non-numeric part leaves lastIndex null and
                // skips the clamp.
                val lastIndex = learningCapacityStages[learningCapacityStages.size - 1].stageScore
                    ?.split(Regex("\\D+"))?.getOrNull(1)?.toIntOrNull()

                // Keep the score below the upper bound of the last stage
                if (lastIndex != null && currentScore >= lastIndex) {
                    // Pulls a score at or above the top bound into the last stage's half-open
                    // range. With an upper bound of 1000, scores of 1000 and 1500 both become 999
                    // and highlight the last stage.
                    currentScore = lastIndex - 1
                }
            }

            if (learningCapacityStages.isNotEmpty()) {
                // The list state is remembered only while stages exist. If the list empties and
                // refills, the row starts again from the first item.
                val listState = rememberLazyListState()

                // Scroll to the stage whose range contains the current score
                LaunchedEffect(scoreText.value, learningCapacityStages.size) {
                    // The effect restarts whenever the score text or the number of stages changes.
                    // It walks every stage in order and scrolls to each match, so with overlapping
                    // ranges the last matching stage is the one left in view.
                    for (index in 0 until learningCapacityStages.size) {
                        val value0 = learningCapacityStages[index].stageScore
                            ?.split(Regex("\\D+"))?.getOrNull(1)?.toIntOrNull()
                        val stageCurrent = learningCapacityStages[index].stageScore
                            ?.split(Regex("\\D+"))?.getOrNull(0)?.toIntOrNull()

                        // Nothing scrolls while the score is still "--", since the clamped 0 would
                        // otherwise match a stage that starts at 0. With "100-200", a score of 150
                        // matches because 100 ≤ 150 < 200, and 200 falls to the next stage.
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
                    // The row has one item more than there are stages. The extra last item has key
                    // -1, which cannot clash with stage keys 0 and up, and it draws nothing
                    // because of the index check below.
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
                            // Tests the half-open range lower ..< upper, where a missing or
                            // non-numeric bound becomes 0, so a stage whose upper bound cannot be
                            // read gets an empty range and is never selected. The clamped score is
                            // used here, so it can match the last stage even when the raw score is
                            // past the top.
                            val isSelect = currentScore in (learningCapacityStages[index].stageScore
                                ?.split(Regex("\\D+"))?.getOrNull(0)?.toIntOrNull()
                                ?: 0)..<(learningCapacityStages[index].stageScore
                                ?.split(Regex("\\D+"))?.getOrNull(1)?.toIntOrNull()
                                ?: 0)

                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The stage that contains the score is drawn at 30 % opacity, and
                                // every other stage is fully opaque.
                                Column(
                                    modifier = Modifier
                                        .alpha(if (isSelect) 0.3f else 1.0f)
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(Color(0xFFE9F0ED)),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {

                                    Row {

                                        // Element 0 of the split stageScore is the lower bound. If
                                        // that part is missing, nothing is shown; for a stageScore
                                        // beginning with a non-digit, element 0 is empty and shows
                                        // as blank.
                                        Text(
                                            text = learningCapacityStages[index].stageScore
                                                ?.split(Regex("\\D+"))?.getOrNull(0) ?: "",
                                            style = TextStyle(
                                                color = Color(0xff7a9f94),
                                                fontSize = 10.sp,
                                            )
                                        )

                                        // Only the last stage prints its upper bound right after
                                        // its lower bound, so the scale ends with its maximum.
                                        if (index == learningCapacityStages.size - 1) {
                                            Text(
                                                text = learningCapacityStages[index].stageScore
                                                    ?.split(Regex("\\D+"))?.getOrNull(1) ?: "",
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

                                // Every stage except the last is followed by a small bordered box
                                // that sets it off from the next stage.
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

    /**
     * Starts the day/night timer and the EventBus subscription, then returns a ComposeView whose
     * whole content is RootView. startTimer cancels any earlier timer, so a recreated view still
     * runs only one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        startTimer()
        EventBus.getDefault().register(this)
        val context = requireContext()
        // The ComposeView is built with the fragment's context, and RootView reads the fragment's
        // state fields directly.
        val view = ComposeView(context)
        view.setContent {
            RootView()
        }
        return view
    }

    /**
     * EventBus delivers this on the main thread, so the state can be written directly. A null
     * userInfo clears all four figures, scoreText included, to "--". getData then reloads in both
     * cases, but it does not reset scoreText itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        this.logError(StudyRoomFragment2::class.java.simpleName + "\u6536\u5230\u4e86\u767b\u5f55\u4e8b\u4ef6")
        if (userInfo.userInfo == null) {
            errorText.value = "--"
            scoreText.value = "--"
            dateText2.value = "--"
            adjustTargetText.value = "--"
        }
        getData()
    }

    /**
     * Only asks UserManager to refresh the user info. None of getData's requests are sent from
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserScoreEvent(userInfo: ScoreChangeNeedRefreshEvent) {
        UserManager.refreshUserInfo()
    }

    /**
     * First load, once the view exists and its Compose content has already been set in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getData()
    }

    /**
     * The tab index lives in composition state, so it survives recomposition. Values 1 and 2 both
     * belong to the subscription header and are told apart by the filter chips.
     */
    @Composable
    fun Lists(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // 0：最近在学  1：专题  2：已完成
        val tab = remember { mutableStateOf(0) }
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 0.dp)
                    .fillMaxWidth()
            ) {
                // 标签页组件
                Row {
                    // remember keeps one click lambda per tab across recompositions instead of
                    // creating a new one each time.
                    Column(
                        modifier = Modifier.clickable(onClick = remember { { tab.value = 0 } }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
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
                        // Only the selected header gets the 24 × 4 dp underline. The 我的订阅 header
                        // counts as selected for both tab 1 and tab 2.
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
                    // Tapping the subscription header always selects 专题 (tab 1), even if 已完成 was
                    // chosen before.
                    Column(
                        modifier = Modifier.clickable(onClick = remember { { tab.value = 1 } }),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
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
                    // The weighted spacer takes all the free width and pushes 调整目标 to the right
                    // edge of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Column(modifier = Modifier.clickable(onClick = OpenAdjustTarget)) {
                        Text(
                            "调整目标",
                            color = Color(0xFF0F8066),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(R.font.siyuanheiti))
                        )
                    }
                }
                // The 专题 and 已完成 chips appear only while the subscription header is selected.
                if (tab.value != 0) {
                    Spacer(modifier = Modifier.size(15.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        drawFilterChip("专题", tab.value == 1, remember { { tab.value = 1 } })
                        Spacer(modifier = Modifier.size(15.dp))
                        drawFilterChip("已完成", tab.value == 2, remember { { tab.value = 2 } })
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
                // Each tab hosts a fragment through FragmentComposable at full width and at least
                // 300 dp tall. Any index other than 0 to 2 draws nothing.
                when (tab.value) {
                    0 -> {
                        FragmentComposable(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 300.dp),
                            TodayStudyMustFragment(),
                        )
                    }

                    1 -> {
                        FragmentComposable(
                            Modifier
                                .fillMaxWidth()
                                .heightIn(min = 300.dp),
                            TodayStudySpecialFragment(),
                        )
                    }

                    2 -> {
                        FragmentComposable(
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

    /**
     * Root composable: a full-screen box with pull-to-refresh, a header image, the scrolling
     * content column and the refresh indicator on top.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RootView() {
        // tiantina holds the drawable id of the day or night header image chosen by isDaytime.
        val tiantina = if (isDaytime.value) {
            R.mipmap.studyroom_baitian_bg
        } else {
            R.mipmap.studyroom_heitian_bg
        }

        //下拉刷新
        val refreshListener = {
            getData()
            CommonViewModel().getXiaoxi()
        }
        //下拉刷新状态定义
        val state = rememberPullRefreshState(isLoading.value, refreshListener)

        // pullRefresh sits on the outermost box, so a downward drag over the scrolling content can
        // start a refresh. A refresh calls getData and getXiaoxi on a newly created
        // CommonViewModel. The state follows isLoading, so the indicator keeps spinning while it
        // is true.
        Box(
            modifier = Modifier
                .background(Color(0xFFF7F8FA))
                .fillMaxSize()
                .pullRefresh(state)
        ) {
            // The header image is placed before the column, so the content is drawn over it.
            // FillWidth keeps its aspect ratio at full screen width.
            Image(
                painter = painterResource(id = tiantina),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The column has 16 dp side padding and a top padding equal to getStatusBarHeight in
            // dp, so the content starts below the status bar, and it scrolls vertically.
            Column(
                modifier = Modifier
                    .padding(16.dp, getStatusBarHeight().dp, 16.dp, 0.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // A non-empty message adds the bubble and two 8 dp wide connector images under it,
                // both drawn 15 dp higher towards the bubble.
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
                            painter = painterResource(id = R.mipmap.studyroom_line),
                            contentDescription = null,
                            modifier = Modifier.width(8.dp).height(34.dp)
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.studyroom_line),
                            contentDescription = null,
                            modifier = Modifier.width(8.dp).height(34.dp)
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.size(16.dp))
                }
                // With the bubble shown, the shortcut card is drawn 25 dp higher to overlap the
                // connector lines. The offset leaves its layout slot unchanged.
                StudyAreaIconSection(Modifier.offset(y = if (message.value != "") (-25).dp else 0.dp))
                // Without the bubble, a 10 dp spacer plus the card's own 6 dp spacer separate card
                // and list, for a 16 dp gap.
                if (message.value == "") {
                    Spacer(modifier = Modifier.size(10.dp))
                }
                // With the bubble, the list is raised 10 dp against the card's 25 dp. The visible
                // gap becomes 6 + 15 = 21 dp, compared with 16 dp without the bubble.
                Lists(Modifier.offset(y = if (message.value != "") (-10).dp else 0.dp))
                // The statistics card is left out while showStudyAnalysis is false, which getData
                // sets at the start of every load.
                if (showStudyAnalysis.value) {
                    tongjishuju(Modifier)
                }
                Spacer(modifier = Modifier.size(16.dp))
            }
            // Drawn last inside the box, so the indicator appears above both the header image and
            // the content.
            PullRefreshIndicator(
                refreshing = isLoading.value,
                state = state,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = Color(0xFF0DAC82)
            )
        }
    }

    /**
     * Runs UpdateDaytimeFlag immediately and then every 1000 ms. The TimerTask runs on the Timer's
     * own thread, which is why the work is handed to runOnMainThread.
     */
    fun startTimer() {
        // Cancels the timer from any earlier call, so only one keeps running.
        daytimeTimer?.cancel()
        daytimeTimer = Timer()
        daytimeTimer?.schedule(object : TimerTask() {
            override fun run() {
                runOnMainThread(UpdateDaytimeFlag(this@StudyRoomFragment2))
            }
        }, 0, 1000)
    }

    /**
     * Null while no view exists. It is set in startTimer and cleared in onDestroyView.
     */
    private var daytimeTimer: Timer? = null

    /**
     * Cancelling stops further runs of the timer before the superclass tears down the view.
     */
    override fun onDestroyView() {
        daytimeTimer?.cancel()
        daytimeTimer = null
        super.onDestroyView()
    }

    /**
     * Greeting bubble. The avatar comes from avatarUrl when it is set and from a bundled image
     * otherwise.
     */
    @Composable
    fun dakuanshuo() {
        Row(
            modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box {
                if (avatarUrl.value != "") {
                    // zIndex 1 and a −10 dp offset on both axes draw the avatar above the bubble,
                    // the next child of the same Box, and out past its top-left corner.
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
                        painter = painterResource(id = R.mipmap.home_icon_todaystudy_wang),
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
                    // Uses white text when isDaytime is false and a darker grey by day.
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

    // Resets the texts and starts every request independently; each result is applied on the main thread.
    fun getData() {
        // The three statistics texts return to the "--" placeholder, while scoreText keeps its
        // current value.
        errorText.value = "--"
        dateText2.value = "--"
        adjustTargetText.value = "--"
        navigateToStudyPlan.clear()
        // Set before any request starts, so the refresh indicator shows at once.
        isLoading.value = true
        // The avatar and the golden saying share one coroutine. getImgData is called directly and
        // its img_url is written to avatarUrl, and only then is the saying awaited. If the image
        // request throws, the saying is never fetched.
        GlobalScope.launch(exceptionHandler) {
            val resp = ApiService.getRetrofit().create(StudyApi::class.java).getImgData()
            avatarUrl.value = resp.img_url

            val resp2 = ApiService.getEQRetrofit().create(StudyApi::class.java).getGoldenSaying()
            runOnMainThread(UpdateGoldenSaying(resp2.await(), this@StudyRoomFragment2))
        }

        // Requests the certificate status with the current token, and UpdateStudyResult receives
        // the awaited response on the main thread.
        GlobalScope.launch(exceptionHandler) {
            val resp3 = ApiService.getEQRetrofit().create(StudyApi::class.java)
                .getCertificateStatus(UserManager.getToken()).await()
            runOnMainThread(UpdateStudyResult(this@StudyRoomFragment2, resp3))
        }

        // Today's study data is awaited and handed to UpdateTodayStudy.
        GlobalScope.launch(exceptionHandler) {
            val resp5 = ApiService.getRetrofit().create(StudyApi::class.java).getTodayStudyData()
            runOnMainThread(UpdateTodayStudy(this@StudyRoomFragment2, resp5.await()))
        }

        // Fetches the study status through HomeStudyApi and hands the awaited response to
        // UpdateStudyStatus.
        GlobalScope.launch(exceptionHandler) {
            val resp6 = ApiService.getRetrofit().create(HomeStudyApi::class.java).fetchStudyStatus()
            runOnMainThread(UpdateStudyStatus(this@StudyRoomFragment2, resp6.await()))
        }

        GlobalScope.launch(exceptionHandler) {
            // Without a logged-in user, no request is made, and UpdateLearningAbility still runs
            // but receives null.
            val userId = UserManager.getUserInfo()?.id
            val resp7 = if (userId != null) {
                ApiService.getEQRetrofit().create(HomeStudyApi::class.java).fetchLearningAbility(userId)
            } else {
                null
            }
            runOnMainThread(UpdateLearningAbility(resp7?.await(), this@StudyRoomFragment2))
        }

        GlobalScope.launch(exceptionHandler) {
            val resp8 = ApiService.getEQRetrofit().create(HomeStudyApi::class.java)
                .fetchLearningCapacityStages()
            runOnMainThread(UpdateLearningStages(this@StudyRoomFragment2, resp8.await()))
        }
        // The statistics card is hidden before the last group of requests starts.
        showStudyAnalysis.value = false
        // These three requests run one after another, each awaited before the next starts.
        // ApplyTodayTaskData therefore runs only when all three succeed. If any of them fails,
        // nothing else in getData sets showStudyAnalysis, so the card stays hidden.
        GlobalScope.launch(exceptionHandler) {
            val resp9 = ApiService.getRetrofit()
                .create(HomeStudyApi::class.java)
                .fetchTodayStudyRecords().await()
            val resp10 = ApiService.getRetrofit()
                .create(StudyApi::class.java)
                .studyTargetSetting().await()
            val resp11 = ApiService.getRetrofit()
                .create(StudyApi::class.java)
                .postStudyFinishList().await()

            runOnMainThread(
                ApplyTodayTaskData(
                    this@StudyRoomFragment2,
                    resp9,
                    resp10,
                    resp11
                )
            )
        }
    }
}
