package com.solmevik.home.ui.studyroom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.s_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.TodayStudyData
import com.solmevik.home.model.todaystudy.TodayTask
import kotlinx.coroutines.CoroutineExceptionHandler
import resources.R

class StudyRoomFragment2: BaseFragment() {

    private val lifecycleExceptionExplainDialog by lazy {
        lazy { ErrorLiveDataProvider() }
    }

    private val exceptionHandler: CoroutineExceptionHandler =
        CustomNetCoroutineExceptionHandler(getExceptionHandler())


    /**
     * These lateinit holders must be assigned before tongjishuju first composes; reading isDaytime
     * or hasNewContent while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var isLoading : v0_2<Boolean>
    private lateinit var isDaytime : v0_2<Boolean>
    private lateinit var dateText : v0_2<String>
    private lateinit var headerSubtitle : v0_2<String>
    private lateinit var hasNewContent : v0_2<Boolean>
    /**
     * These three start as empty strings, so the value slots render blank until something writes
     * to them.
     */
    private val errorText : v0_2<String> = mutableStateOf("")
    private val dateText2 : v0_2<String> = mutableStateOf("")
    private val adjustTargetText: v0_2<String> = mutableStateOf("")
    lateinit var learningCapacityStages: s_2<LearningCapacityStageRespListAppVO>

    val todayStudyData: v0_2<TodayStudyData?> = mutableStateOf(null)

    private val todayTask: v0_2<TodayTask?> = mutableStateOf(null)


    @Composable
    fun tongjishuju(modifier: Modifier){
        // The offset comes after padding, so it moves the content down 16dp without changing the
        // measured size. That stands in for the absent top padding and uses up the bottom 16dp,
        // and anything pushed past the lower edge is cut off by the earlier clip.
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
                var color1 = Color(0xFF333333)
                var color2 = Color(0xFF666666)
                // Reading isDaytime.value here makes this block recompose when the value flips; at
                // night, labels and values both turn white.
                if(!isDaytime.value) {
                    color2 = Color(0xFFFFFFFF)
                    color1 = Color(0xFFFFFFFF)
                }
                // All three columns take weight 1F, so they split the row equally; a 300dp row
                // gives 100dp each.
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
                    // A negative offset only moves drawing, pulling the value 15dp up toward its
                    // label without shrinking the column or moving its neighbours.
                    Box(
                        modifier = Modifier
                            .offset(y = (-15).dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // This slot shows errorText.value, and it updates whenever that state
                            // changes.
                            Text(
                                text = errorText.value,
                                fontFamily = FontFamily(Font(R.font.siyuansongti_bold)),
                                style = TextStyle(color = color1, fontSize = 18.sp)
                            )
                        }
                    }
                }
                Column(
                    modifier = Modifier
                        .weight(1F)
                        .clickable { },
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

            // This is drawn below the three-column row inside the same clipped, translucent card.
            learningCapacityUi()

            // The notice appears only while hasNewContent is true, and it is removed on the next
            // recomposition once that flag turns false.
            if (hasNewContent.value) {
                BlockchainProofNotice()
            }
        }
    }

}
