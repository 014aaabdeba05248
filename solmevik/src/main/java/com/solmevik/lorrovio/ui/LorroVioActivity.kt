package com.solmevik.lorrovio.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import app.binding4.LorroVioActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lxj.xpopup.XPopup
import com.solmevik.R
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.lorrovio.fragment.StudyDynamicFragment
import com.solmevik.lorrovio.fragment.StudyPlanPagerFragment
import com.solmevik.lorrovio.model.Notice
import com.solmevik.lorrovio.viewmodel.LorroVioViewModel
import com.solmevik.lorrovio.window.ClockRemindPop
import kotlinx.coroutines.launch
import lorrovio.ui.NoticeAdapter

/** A study plan ("params_lorrovio_id"): its title, its notices (the header opens them all), its pages (must-learn, chosen, finished) and its posts (the study / dynamics buttons), its check-in reminder and its share card. */
@Route(path = "/studdyProject/lorroVioActivity")
class LorroVioActivity : BaseActivity() {
    lateinit var binding: LorroVioActivityBinding
    lateinit var viewModel: LorroVioViewModel
    var lorroVioId: String = ""
    var studyPlan: StudyPlanDetailBean? = null
    val studyPlanSharePresenter = PlanPresenterFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LorroVioActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.commonTitleLayout.setRightFirstIconRes(R.mipmap.common_ic_menu_share)
        binding.commonTitleLayout.setOnRightIconClickListener {
            XPopup.Builder(this).asCustom(CommonBottomSharePop(this, ItemClickHandler(this))).show()
        }
        lorroVioId = intent.getStringExtra("params_lorrovio_id") ?: ""
        viewModel = ViewModelProvider(this)[LorroVioViewModel::class.java]
        viewModel.studyPlanDetail.observe(this) { showPlan(it) }
        viewModel.checkinRemindResult.observe(this) { if (it.isSuccess()) viewModel.loadStudyPlanDetail(lorroVioId) }
        viewModel.loadStudyPlanDetail(lorroVioId)
        loadNotices()
    }

    private fun loadNotices() = lifecycleScope.launch {
        val notices = runCatching { ApiClient.service().getNotices(lorroVioId).await().results }.getOrNull()
        if (notices.isNullOrEmpty()) return@launch
        val rows = ArrayList<Notice>()
        rows.add(Notice().apply { itemType = 1 })
        notices.forEach { rows.add(it.apply { itemType = 2 }) }
        binding.mRcyNotcie.layoutManager = LinearLayoutManager(this@LorroVioActivity)
        binding.mRcyNotcie.adapter = NoticeAdapter(rows).apply { setMoreId(lorroVioId) }
    }

    private fun showPlan(detail: StudyPlanDetailBean) {
        studyPlan = detail
        binding.commonTitleLayout.setMiddle_text(detail.study_plan?.plan_name)
        val remindOn = detail.user_subscribe_checkin_remind ?: false
        binding.commonTitleLayout.setRightSecondIconRes(if (remindOn) R.mipmap.lorrovio_clock_already else R.mipmap.lorrovio_clock_reminder)
        binding.commonTitleLayout.setOnSecondRightIconClickListener {
            var pop: ClockRemindPop? = null
            pop = ClockRemindPop(this, remindOn) { ToggleRemindAction(this, pop)() }
            pop.show()
        }
        val pages = listOf(
            StudyPlanPagerFragment.newInstance(detail).apply { setEmbedded(detail.is_join == 1) },
            StudyDynamicFragment.newInstance(detail, "1")
        )
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
        }
        binding.rbStudyLayout.setOnClickListener { binding.viewPager.currentItem = 0 }
        binding.rbDynamicLayout.setOnClickListener { binding.viewPager.currentItem = 1 }
    }
}
