/*
 * Shows one study plan and lets the user join it, with LorroVioViewModel doing the loading.
 * onCreate reads the plan id, observes the detail and reminder results, then starts the detail and
 * notice loads. Every detail that arrives goes through showPlan, which redraws the title, reminder
 * icon, pages, questionnaire, intro and bottom buttons. Each successful join path, an OK return
 * from the bet page and a successful reminder change all end by loading the detail again, so the
 * screen always redraws from the server's state. An OK return from the publish page reloads only
 * the post lists.
 */
package com.solmevik.lorrovio.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import api.StudyPlanApi
import app.resources.StyleRes
import app.binding4.LorroVioActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.solmevik.R
import com.solmevik.common.ktextends.setVisible
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.net.getResponseStr
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.lorrovio.fragment.StudyDynamicFragment
import com.solmevik.lorrovio.fragment.StudyInfoFragment
import com.solmevik.lorrovio.fragment.StudyPlanPagerFragment
import com.solmevik.lorrovio.model.ExChangeBean
import com.solmevik.lorrovio.model.Notice
import com.solmevik.lorrovio.viewmodel.LorroVioViewModel
import com.solmevik.lorrovio.window.ClockRemindPop
import com.solmevik.lorrovio.window.OptionPickDialog
import com.solmevik.lorrovio.window.TextInputDialog
import com.solmevik.studyroom.model.StudyPlanAddBean
import kotlinx.coroutines.launch
import lorrovio.ui.NoticeAdapter
import org.json.JSONObject
import retrofit2.HttpException
import util.CommonUtils

/** A study plan ("params_lorrovio_id"): its title, its notices (the header opens them all), its questionnaire, its rules and initiators' introduction (a tap on the intro row shows them), its pages (must-learn, chosen, finished) and its posts (the study / dynamics buttons), its check-in reminder and its share card; not joined, the status button joins (a plan with stakes through the bet page, one that takes an exchange code by the code typed or by points), joined, the publish button opens the publish page. */
@Route(path = "/studdyProject/lorroVioActivity")
class LorroVioActivity : BaseActivity() {
    lateinit var binding: LorroVioActivityBinding
    lateinit var viewModel: LorroVioViewModel
    var lorroVioId: String = ""
    /**
     * Holds the last detail passed to showPlan; it stays null until the first load arrives.
     */
    var studyPlan: StudyPlanDetailBean? = null
    val studyPlanSharePresenter = PlanPresenterFactory()
    /**
     * Raised on each showPlan call, so each new pager hands out item ids that no earlier adapter
     * used.
     */
    private var pageGeneration = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LorroVioActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.commonTitleLayout.setRightFirstIconRes(R.mipmap.common_ic_menu_share)
        binding.commonTitleLayout.setOnRightIconClickListener {
            XPopup.Builder(this).asCustom(CommonBottomSharePop(this, ItemClickHandler(this))).show()
        }
        // A missing extra leaves the id empty, and that empty id is still used for every request
        // below.
        lorroVioId = intent.getStringExtra("params_lorrovio_id") ?: ""
        viewModel = ViewModelProvider(this)[LorroVioViewModel::class.java]
        viewModel.studyPlanDetail.observe(this) { showPlan(it) }
        // The icon comes only from the detail, so a successful toggle shows up by reloading the
        // detail. A failed toggle leaves the icon as it was.
        viewModel.checkinRemindResult.observe(this) { if (it.isSuccess()) viewModel.loadStudyPlanDetail(lorroVioId) }
        viewModel.loadStudyPlanDetail(lorroVioId)
        loadNotices()
    }

    private fun loadNotices() = lifecycleScope.launch {
        val notices = runCatching { ApiClient.service().getNotices(lorroVioId).await().results }.getOrNull()
        // A failed request and an empty list end the same way here: the notice list gets no
        // adapter.
        if (notices.isNullOrEmpty()) return@launch
        val rows = ArrayList<Notice>()
        // One header row (itemType 1) comes first, then each notice as itemType 2. With three
        // notices, the adapter gets four rows.
        rows.add(Notice().apply { itemType = 1 })
        notices.forEach { rows.add(it.apply { itemType = 2 }) }
        binding.mRcyNotcie.layoutManager = LinearLayoutManager(this@LorroVioActivity)
        binding.mRcyNotcie.adapter = NoticeAdapter(rows).apply { setMoreId(lorroVioId) }
    }

    private fun showPlan(detail: StudyPlanDetailBean) {
        studyPlan = detail
        binding.commonTitleLayout.setMiddle_text(detail.study_plan?.plan_name)
        // A null flag counts as off.
        val remindOn = detail.user_subscribe_checkin_remind ?: false
        binding.commonTitleLayout.setRightSecondIconRes(if (remindOn) R.mipmap.lorrovio_clock_already else R.mipmap.lorrovio_clock_reminder)
        binding.commonTitleLayout.setOnSecondRightIconClickListener {
            var pop: ClockRemindPop? = null
            // pop is declared first so the callback, which runs on a tap after the assignment, can
            // pass the dialog itself to the action. The dialog takes remindOn from this detail, so
            // it is built anew on each tap.
            pop = ClockRemindPop(this, remindOn) { ToggleRemindAction(this, pop)() }
            pop.show()
        }
        val pages = listOf(
            StudyPlanPagerFragment.newInstance(detail).apply { setEmbedded(detail.is_join == 1) },
            StudyDynamicFragment.newInstance(detail, "1")
        )
        val generation = ++pageGeneration
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            // With two pages, the first showPlan gives ids 2 and 3 and the next gives 4 and 5.
            // FragmentPagerAdapter finds fragments it already added by item id, so fresh ids make
            // it call getItem and show this detail's fragments instead of the old ones.
            override fun getItemId(position: Int): Long = generation * pages.size + position
        }
        showQuestionnaire(detail)
        showIntro(detail)
        binding.rbStudyLayout.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.rbDynamicLayout.setOnClickListener { binding.viewPager.currentItem = 1 }
        // Only is_join equal to 1 counts as joined; a null or any other value counts as not
        // joined.
        val joined = detail.is_join == 1
        binding.viewStatus.setVisible(!joined)
        binding.mTvPlanStatus.setText(R.string.study_plan_start)
        // The listener is set again on each showPlan, so a tap after a reload joins with the
        // newest detail's study_plan.
        binding.viewStatus.setOnClickListener { join(detail.study_plan) }
        binding.tvSendPlan.setVisible(joined)
        binding.tvSendPlan.setText(R.string.study_plan_comment)
        binding.tvSendPlan.setOnClickListener {
            ARouter.getInstance().build("/studdyProject/PublishingDynamicsCommentActivity")
                .withString(PublishingDynamicsCommentActivity.keyStudyPlanId, lorroVioId)
                .navigation(this, REQUEST_PUBLISH)
        }
    }

    private fun showQuestionnaire(detail: StudyPlanDetailBean) {
        val wenjuan = detail.is_setup_questionnaire
        // Cleared first, so a reload replaces the questionnaire view instead of adding a second
        // one. It also stays hidden when the new detail has no questionnaire.
        binding.mWenjuan.removeAllViews()
        binding.mWenjuan.setVisible(wenjuan != null)
        if (wenjuan == null) return
        val content = WenjuanContent(wenjuan.questionnaire_id.toString(), wenjuan.questionnaire_url, wenjuan.questionnaire_title, "studyplan")
        binding.mWenjuan.addView(ComposeView(this).apply { setContent { content() } })
    }

    /** The rules and the initiators' introduction, each a page of its own under the intro row, which shows and hides them. */
    private fun showIntro(detail: StudyPlanDetailBean) {
        // Each page pairs a title with its text. Pages with null or empty text are dropped, so a
        // plan with only a rule gets one tab.
        val pages = listOf(getString(R.string.study_plan_rule) to detail.study_plan?.plan_rule, getString(R.string.study_plan_initiators) to detail.study_plan?.plan_start_users_introduction)
            .filter { !it.second.isNullOrEmpty() }
        binding.toDaShiIntro.setVisible(pages.isNotEmpty())
        // The adapter is built only from the first detail that has any text; later details change
        // only whether the row shows.
        if (pages.isEmpty() || binding.dashiViewPager.adapter != null) return
        binding.dashiViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = StudyInfoFragment.newInstance(pages[position].second)
            override fun getPageTitle(position: Int): CharSequence = pages[position].first
        }
        binding.dashiTabLayout.setupWithViewPager(binding.dashiViewPager)
        binding.toDaShiIntro.setOnClickListener {
            // The pager's visibility holds the toggle's state, and the tab row follows it.
            val open = binding.dashiViewPager.visibility != android.view.View.VISIBLE
            binding.dashiTabLayout.setVisible(open)
            binding.dashiViewPager.setVisible(open)
        }
    }

    /** A plan with stakes opens the bet page with its choices; one that takes an exchange code asks how to join; any other joins at once. Joined, the plan is read again. */
    private fun join(plan: StudyPlan?) {
        // A null plan fails both checks and joins at once.
        if (plan?.is_bet == 1) {
            val rules = plan.bet_rules.orEmpty()
            ARouter.getInstance().build("/studdyProject/BetPointActivity")
                .withString("intent_study_plan_id", lorroVioId)
                .withStringArrayList("bet_keys", ArrayList(rules.keys))
                .withStringArrayList("bet_values", ArrayList(rules.values))
                .withString("bet_back_score", plan.end_back_score.toString())
                .withString("bet_extra_score", plan.extra_studyplan_score.toString())
                .navigation(this, REQUEST_BET)
            return
        }
        if (plan?.is_coupon == 1) {
            OptionPickDialog(this, StyleRes.DefaultDialogStyle).apply {
                // Choice "1" asks for a code; any other choice joins directly.
                onSelected = { way -> if (way == "1") askExchangeCode() else joinNow() }
            }.show()
            return
        }
        joinNow()
    }

    private fun joinNow() {
        lifecycleScope.launch {
            val params = JSONObject().put("study_plan", lorroVioId).put("start_score", "0")
            val result = runCatching { StudyPlanApi.getStudyPlanService().joinStudyPlan(CommonUtils.toRequestBody(params)).await() }
                .recoverCatching { Gson().fromJson(getResponseStr(it as? HttpException ?: throw it), StudyPlanAddBean::class.java) }
            val answer = result.getOrNull()
            // Only join_status 1 counts as joined. Otherwise the answer's message is shown, or a
            // network error when the call failed; a non-joined answer without a message shows
            // nothing.
            if (answer?.join_status == 1) {
                showToast(getString(R.string.study_plan_join))
                viewModel.loadStudyPlanDetail(lorroVioId)
            } else {
                (answer?.message ?: if (result.isFailure) getString(R.string.net_error) else null)?.let { showToast(it) }
            }
        }
    }

    private fun askExchangeCode() {
        TextInputDialog(this, StyleRes.DefaultDialogStyle).apply {
            title = getString(R.string.study_plan_exchange_title)
            hint = getString(R.string.study_plan_exchange_hint)
            counterVisibility = android.view.View.GONE
            onSubmit = { code -> exchange(code) }
        }.show()
    }

    private fun exchange(code: String) = lifecycleScope.launch {
        // Follows the same flow as joinNow, but the body carries the typed code and error bodies
        // are read as an ExChangeBean.
        val params = JSONObject().put("studyplan_id", lorroVioId).put("code", code)
        val result = runCatching { StudyPlanApi.getStudyPlanService().postCouponExchange(CommonUtils.toRequestBody(params)).await() }
            .recoverCatching { Gson().fromJson(getResponseStr(it as? HttpException ?: throw it), ExChangeBean::class.java) }
        val answer = result.getOrNull()
        if (answer?.join_status == 1) {
            showToast(getString(R.string.study_plan_join))
            viewModel.loadStudyPlanDetail(lorroVioId)
        } else {
            (answer?.message ?: if (result.isFailure) getString(R.string.net_error) else null)?.let { showToast(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled returns change nothing.
        if (resultCode != RESULT_OK) return
        if (requestCode == REQUEST_BET) viewModel.loadStudyPlanDetail(lorroVioId)
        // Reloads every StudyDynamicFragment the manager holds, so the new post shows without
        // reloading the plan.
        if (requestCode == REQUEST_PUBLISH) supportFragmentManager.fragments.filterIsInstance<StudyDynamicFragment>().forEach { it.loadData() }
    }

    companion object {
        /**
         * The two codes must differ, because onActivityResult tells the returns apart only by
         * them.
         */
        const val REQUEST_BET = 1
        const val REQUEST_PUBLISH = 2
    }
}
