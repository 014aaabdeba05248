/*
 * Shows the user's study statistics on one screen and reloads them with a pull-down gesture.
 * onCreate wires the title bar, the two links and the refresh listener, then loads once. load
 * fetches a StudyStatusBean in the activity's lifecycle scope, hands it to show to write every
 * figure into the layout, and always ends the refresh spinner.
 */
package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.studyroom.binding.DataBoardBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.R
import com.solmevik.studyroom.StudyRoomApi2
import com.solmevik.studyroom.model.StudyStatusBean
import kotlinx.coroutines.launch

/**
 * 数据看板: the user's study statistics (points, check-ins, medals, study days and times, resources
 * learned per kind), reloaded by pulling down; links to the score detail and the score rule.
 */
@Route(path = "/studyroom/dataBoardActivity")
class DataBoardActivity : BaseActivity() {

    private lateinit var binding: DataBoardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBoardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(getString(R.string.studyroom_data_board))
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.tvLookScoreDetail.setOnClickListener {
            // The score detail and score rule pages are opened by route path through ARouter.
            ARouter.getInstance().build("/studyroom/scoreDetailActivity").navigation()
        }
        binding.tvLookScoreRule.setOnClickListener {
            ARouter.getInstance().build("/studyroom/scoreRuleActivity").navigation()
        }
        // A pull-down reruns the same load as the first display.
        binding.swipeRefreshLayout.setOnRefreshListener { load() }
        load()
    }

    private fun load() {
        // The coroutine belongs to the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            try {
                // The call suspends until the request answers. Any exception skips show, so the
                // views keep whatever figures they had.
                show(StudyRoomApi2.instance.api().getStudyStatistics().await())
            } catch (e: Exception) {
                // A failed request leaves the figures as they were.
            }
            // This runs after both success and failure, so the spinner never stays on.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun show(bean: StudyStatusBean) {
        binding.tvTotalScore.text = bean.total_score.toString()
        binding.tvTodayScore.text = bean.today_score.toString()
        binding.tvCheckinCount.text = bean.user_check_count.toString()
        // The medal figure is the sum of three kinds. For example, 2 check-in, 1 sharing and 0
        // special medals show as 3.
        binding.tvMedalCount.text =
            (bean.check_medal_count + bean.share_medal_count + bean.specail_medal_count).toString()
        val stats = binding.detailInclude
        stats.accumulatingLearnText.text = bean.study_total_count.toString()
        stats.continuousLearnText.text = bean.study_continue_count.toString()
        // The study times are shown as the raw integers received, with no unit conversion.
        stats.timeStudyText.text = bean.learn_today_time.toString()
        stats.screenStudyText.text = bean.learn_all_time.toString()
        stats.courseNumText.text = bean.course_cnt.toString()
        stats.courseMinText.text = bean.course_duration.toString()
        stats.microNumText.text = bean.micro_course.toString()
        stats.periodicalStudyText.text = bean.periodical.toString()
        stats.articleStudyText.text = bean.article.toString()
        stats.knowStudyText.text = bean.knowledge.toString()
        stats.baiStudyText.text = bean.baike.toString()
        stats.trackStudyText.text = bean.track_count.toString()
        stats.bookStudyText.text = bean.ebook.toString()
    }
}
