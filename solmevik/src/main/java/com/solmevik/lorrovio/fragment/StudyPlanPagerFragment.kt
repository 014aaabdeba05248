/*
 * Shows a study plan in a ViewPager2 with a row of clickable tab labels. When the plan's
 * is_bind_testpaper is "1" it uses StudyPlanPagerAdapter with three tabs; otherwise it uses
 * StudyPlanTwoPageAdapter with two tabs. The plan comes from the arguments in onCreate, and
 * onViewCreated then builds the pager, the tab list and the click handlers. A page-change callback
 * keeps currentTab and the highlight in step with the pager. setStudyPlan later pushes a new plan
 * to whichever adapter exists and posts a LorroVioRefresh event.
 */
package com.solmevik.lorrovio.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding4.IntelligentLearnListBinding
import app.res2.ColorRes
import app.res2.StringResources
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.setVisible
import org.greenrobot.eventbus.EventBus
import lorrovio.ui.StudyPlanPagerAdapter
import lorrovio.ui.StudyPlanTwoPageAdapter

/**
 * 学习项目Fragment
 */
class StudyPlanPagerFragment : Fragment() {

    /**
     * Read from the "param1" argument and possibly replaced by setStudyPlan; its is_bind_testpaper
     * value picks the two-page or three-page layout.
     */
    private var studyPlan: com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean? = null
    /**
     * Read only when setupPager creates the adapter, so setEmbedded must be called before
     * onViewCreated to have any effect.
     */
    private var embedded = false

    private var binding: IntelligentLearnListBinding? = null
    /**
     * Throws NullPointerException if used before onCreateView has assigned binding.
     */
    private val _binding get() = binding!!

    private var mustLearnFragment: MustLearnFragment? = null

    /**
     * Only one of the two adapters is created, by the branch taken in setupPager; the other stays
     * null, so dispatchPlanData's safe calls skip it.
     */
    private var mustLearnAdapter: StudyPlanPagerAdapter?=null
    private var studyPlanAdapter: StudyPlanTwoPageAdapter?=null

    /**
     * Holds the tabs in page order, so a tab's index in this list equals its pager position.
     */
    private val tabViews = ArrayList<TextView>()
    /**
     * Set by the page callback; only the first tab's click handler reads it.
     */
    private var currentTab = 0  // Track current tab for switching

    companion object {
        fun newInstance(studyPlan: com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean?) =
            StudyPlanPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("param1", studyPlan)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studyPlan = it.getParcelable("param1")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntelligentLearnListBinding.inflate(layoutInflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPager = _binding.viewPager

        // setupPager sets the tab label and visibility before setupTabs collects the tabs and
        // highlights the first one.
        setupPager(viewPager)
        setupTabs()
        bindTabClicks()


    }

    private fun setupPager(viewPager: ViewPager2) {
        // 无习题
        if(studyPlan?.study_plan?.is_bind_testpaper != "1") {
            studyPlanAdapter = StudyPlanTwoPageAdapter(requireActivity(), embedded,studyPlan)
            viewPager.adapter = studyPlanAdapter
        }else{
            _binding.tabMustLearn.text = getString(StringResources.title_must_learn)
            _binding.tabChoseLearn.setVisible(true)
            _binding.lineTwo.setVisible(true)
            mustLearnAdapter = StudyPlanPagerAdapter(requireActivity(), embedded,studyPlan)
            viewPager.adapter = mustLearnAdapter
        }
        // Swiping to page 1 in two-page mode records 1 and highlights tabViews[1], which is
        // tabFinish.
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setCurrentTab(position)
                highlightTab(position)
            }
        })

    }

    /**
     * 绑定Tab点击事件
     */
    private fun bindTabClicks() {
        _binding.tabMustLearn.setOnClickListener {
            // A tap on the first tab while already on page 0 is ignored.
            if (currentTab != 0 ) switchToPage(0)
        }

        _binding.tabChoseLearn.setOnClickListener {
            switchToPage(1)
        }
        _binding.tabFinish.setOnClickListener {
            // 无习题时只有两页
            if("1" != studyPlan?.study_plan?.is_bind_testpaper){
                switchToPage(1)
            }else{
                switchToPage(2)
            }
        }
    }

    /**
     * Tab标签切换高亮
     */
    private fun highlightTab(index: Int) {
        tabViews.forEachIndexed { idx, tv ->
            if (index == idx) {
                // 选中态
                tv.setTextColor(requireContext().colorOf(ColorRes.colorPrimary))
                tv.setBackgroundResource(ColorRes.color_D2F0E3)
            } else {
                // 未选中状态
                tv.setTextColor(requireContext().colorOf(ColorRes.color_94BFAC))
                tv.setBackgroundResource(ColorRes.color_white)
            }
        }
    }
    /**
     * Only records the index; it neither moves the pager nor changes the highlight.
     */
    fun setCurrentTab(index: Int) {
        currentTab = index
    }


    /**
     * 初始化Tab列表
     */
    private fun setupTabs() {

        tabViews.clear()
        // Uses the same test as setupPager, so the number of tabs matches the adapter's page
        // count.
        if("1" != studyPlan?.study_plan?.is_bind_testpaper) {
            tabViews.add(_binding.tabMustLearn)
            tabViews.add(_binding.tabFinish)
        }else{
            tabViews.add(_binding.tabMustLearn)
            tabViews.add(_binding.tabChoseLearn)
            tabViews.add(_binding.tabFinish)
        }

        // Set initial tab (0) as selected
        highlightTab(0)
    }

    /**
     * 切换页面
     */
    fun switchToPage(position: Int) {
        // Positions past the last page are dropped; for example, 2 with the two-page adapter
        // returns here.
        if (_binding.viewPager.adapter != null && position >= _binding.viewPager.adapter!!.itemCount) {
            return
        }
        // Changing the page fires onPageSelected, which updates currentTab and the highlight.
        _binding.viewPager.setCurrentItem(position)
    }

    /**
     * 更新studyPlan并下发
     */
    fun setStudyPlan(studyPlan: com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean?) {
        // The two-page or three-page layout chosen in setupPager is not rebuilt here, even if the
        // new plan's flag differs.
        this.studyPlan = studyPlan
        dispatchPlanData()
    }

    fun setEmbedded(embedded: Boolean) {
        this.embedded = embedded
    }

    /**
     * StudyPlan刷新后下发给Adapter并发送刷新事件
     */
    private fun dispatchPlanData() {

        // With a null plan nothing is sent; before the view exists both adapters are null, so only
        // the event is posted.
        val plan = studyPlan ?: return
        // 无习题
        if("1" != plan.study_plan?.is_bind_testpaper) {
            studyPlanAdapter?.setPlanDetail(plan)
            EventBus.getDefault().post(com.solmevik.commonbusiness.model.eventbus.LorroVioRefresh(plan))
        }else{
            mustLearnAdapter?.setPlanDetail(plan)
            EventBus.getDefault().post(com.solmevik.commonbusiness.model.eventbus.LorroVioRefresh(plan))
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if("1" != studyPlan?.study_plan?.is_bind_testpaper) {
            // 无习题
        }else{
            // 有习题
        }
        mustLearnFragment?.onActivityResult(requestCode, resultCode, null)

    }

}
