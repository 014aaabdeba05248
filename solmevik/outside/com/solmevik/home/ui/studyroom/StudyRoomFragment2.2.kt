package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TodayTask
import com.solmevik.statistics.StatisticsTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import app.resource2.DrawableIds2
import app.resource2.StringIds
import resource.ZiYuanItem
import com.alibaba.android.arouter.launcher.ARouter as ServiceRouter

class StudyRoomFragment2 : BaseFragment() {

    private val errorLiveData: LiveData<Exception> by lazy { MutableLiveData<Exception>() }
    /**
     * Initialising this reads errorLiveData, so its lazy value is created as soon as the fragment
     * is constructed.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(errorLiveData)

    /**
     * These are Compose state holders: composables that read .value recompose when it changes.
     */
    var isLoading = mutableStateOf(true)
    var isDaytime = mutableStateOf(true)

    var dateText = mutableStateOf("")
    var headerSubtitle = mutableStateOf("")
    var hasNewContent = mutableStateOf(false)

    val errorText = mutableStateOf("")
    val dateText2 = mutableStateOf("")
    val todayStudyData = mutableStateOf<TodayStudyData?>(null)
    val todayTask = mutableStateOf<TodayTask?>(null)
    /**
     * Adding or removing items recomposes readers, unlike a plain list.
     */
    val navigateToDetail = SnapshotStateList<LearningStatus>()

    @Composable
    fun MyDownloadSection(
        modifier: Modifier,
    ) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the image handles taps; the label below it is not clickable.
                Image(
                    painter = painterResource(DrawableIds2.studyroom_wodexiazai),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable {
                            // Logged before the permission check, so every tap is counted, even
                            // when the user then denies storage access.
                            StatisticsTracker.logEvent(
                                "ROOM",
                                "3",
                                "icon",
                                resources.getString(StringIds.studyroom_my_download)
                            )
                            // Storage permission is requested before opening the download list
                            if (!ImagePicker.hasStoragePermission(requireActivity())) {
                                val permissions = ImagePicker.storagePermissions()
                                // An empty list means there is nothing to ask for, so the download
                                // list opens directly instead of showing the permission screen.
                                if (permissions.isNotEmpty()) {
                                    // This branch never navigates itself; any follow-up after the
                                    // permission screen is left to PermissionCallback, with
                                    // request code 0.
                                    PermissionApplyActivity.start(requireActivity(), permissions, 0, PermissionCallback())
                                } else {
                                    ServiceRouter.getRouter()
                                        .withPath("/studyroom/myDownloadActivity")
                                        .navigation()
                                }
                            } else {
                                // Same route as the empty-permission case, so both paths must be
                                // changed together.
                                ServiceRouter.getRouter()
                                    .withPath("/studyroom/myDownloadActivity")
                                    .navigation()
                            }
                        },
                    contentScale = ContentScale.Fit,
                )
                // The label is a literal string, while the analytics event uses the string
                // resource; editing one does not update the other.
                Text(
                    text = "我的下载",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(ZiYuanItem.siyuanheiti)),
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
                Image(
                    painter = painterResource(DrawableIds2.iv_study_archive),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable { navigateToStudyArchive() },
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = "学习档案",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(ZiYuanItem.siyuanheiti)),
                    )
                )
            }
    }

    @Composable
    fun LearningReportSection(
        modifier: Modifier,
    ) {
        // Here the whole Column is clickable, so tapping the label also opens the report; in the
        // other sections only the image responds.
        Column(
            modifier = modifier.clickable { navigateToStudyReport() },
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
                    fontFamily = FontFamily(Font(ZiYuanItem.siyuanheiti)),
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
                Image(
                    painter = painterResource(DrawableIds2.studyroom_xuexidangan),
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clickable { navigateToStudyHistory() },
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = "学习记录",
                    style = TextStyle(
                        color = Color(0xFF4E5969),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(Font(ZiYuanItem.siyuanheiti)),
                    ),
                )
            }
    }

}
