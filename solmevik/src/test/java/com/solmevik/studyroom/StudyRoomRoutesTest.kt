package com.solmevik.studyroom

import android.os.Looper
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.studyroom.ui.activity.CollectStudyListActivity
import com.solmevik.studyroom.ui.activity.ContributeTaskActivity
import com.solmevik.studyroom.ui.activity.CourseMsgDetailActivity
import com.solmevik.studyroom.ui.activity.FriendScoreRankActivity
import com.solmevik.studyroom.ui.activity.IntegralRecordActivity
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.activity.NodeActivity
import com.solmevik.studyroom.ui.activity.ScoreDetailActivity
import com.solmevik.studyroom.ui.activity.ScoreRuleActivity
import com.solmevik.studyroom.ui.activity.StudyGainActivity
import com.solmevik.studyroom.ui.activity.UnderstandContributionActivity
import com.solmevik.studyroom.ui.activity.revamp.LearnArchiveRevampActivity
import com.solmevik.studyroom.ui.activity.revamp.StudyArchiveRevampActivity
import com.solmevik.studyroom.ui.activity.revamp.StudyArchiveRevampActivity2
import com.solmevik.studyroom.ui.activity.revamp.StudyHistoryRevampActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The study room's route group opens the screens its paths name (a logged-in user passes the login check). */
@RunWith(RobolectricTestRunner::class)
class StudyRoomRoutesTest {
    @After
    fun logOut() = UserManager.setToken(null)

    @Test
    fun studyRoomRoutesOpenTheirScreens() {
        UserManager.setToken("token-1")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        mapOf(
            "/studyroom/CollectStudyListActivity" to CollectStudyListActivity::class.java,
            "/studyroom/CourseMsgDetailActivity" to CourseMsgDetailActivity::class.java,
            "/studyroom/LearnArchiveRevampActivity" to LearnArchiveRevampActivity::class.java,
            "/studyroom/StudyArchiveRevampActivity" to StudyArchiveRevampActivity::class.java,
            "/studyroom/StudyArchiveRevampActivity2" to StudyArchiveRevampActivity2::class.java,
            "/studyroom/scoreRuleActivity" to ScoreRuleActivity::class.java,
            "/studyroom/IntegralRecordActivity" to IntegralRecordActivity::class.java,
            "/studyroom/MyMsgActivity" to MyMsgActivity::class.java,
            "/studyroom/NodeActivity" to NodeActivity::class.java,
            "/studyroom/ScoreRankActivity" to FriendScoreRankActivity::class.java,
            "/studyroom/StudyHistoryRevampActivity" to StudyHistoryRevampActivity::class.java,
            "/studyroom/UnderstandContributionActivity" to UnderstandContributionActivity::class.java,
            "/studyroom/contributeTaskActivity" to ContributeTaskActivity::class.java,
            "/studyroom/scoreDetailActivity" to ScoreDetailActivity::class.java,
            "/studyroom/studyGainActivity" to StudyGainActivity::class.java
        ).forEach { (path, screen) ->
            ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication())
            // ARouter runs the interceptors on its own thread before it starts the screen.
            var started = app.nextStartedActivity
            val end = System.currentTimeMillis() + 10_000
            while (started == null && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                started = app.nextStartedActivity
            }
            assertEquals(path, screen.name, started.component!!.className)
        }
    }
}
