/*
 * Hosts a header (search, a learning-ability label, a check-in button) above three titled pages
 * that change only through a tab strip. Registration with the default EventBus spans onCreate to
 * onDestroy, while the view binding lives only from onCreateView to onDestroyView. onViewCreated
 * wires the pager, tabs, clicks and observers, and the label is filled from the view model's
 * LiveData. reload() refetches that data at setup and on each refresh or login-state event, and
 * entering or leaving the third tab makes its like-list child reset and reload.
 */
package com.solmevik.home.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.HomePageBinding
import app.resource2.StringIds
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.RefreshLeaEvent
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.discover.fragment.DiscoverRecommendFragment
import com.solmevik.discover.fragment.RecommendLikeFragment
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.home.ui.discover.DiscoverViewModel
import com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment
import com.solmevik.statistics.StatisticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//发现
class DiscoverTabFragment : BaseFragment() {

    /**
     * Scoped to this fragment; reload() refetches through it and learningAbilityLiveData carries
     * the label text back.
     */
    private val viewModel: DiscoverViewModel by viewModels()

    /**
     * Order must match createFragment positions, since configureTab indexes this array by page
     * position and its size sets offscreenPageLimit.
     */
    val tabTitles = arrayOf("专题", "活动", "发现")

    private var _binding: HomePageBinding? = null

    /**
     * The page count is fixed at 3 and does not read tabTitles, so the two must be kept in step by
     * hand; the else branch covers positions getItemCount never yields.
     */
    class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 3
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DiscoverRecommendFragment(true)
                1 -> ActivityRevampFragment()
                2 -> RecommendLikeFragment()
                else -> Fragment()
            }
        }
    }

    /**
     * Must run after onCreateView, because binding throws while _binding is null.
     */
    private fun bindClickListeners() {
        binding.tvSearch.setOnClickListener { onGameStartClick(it) }
        binding.tvLea.setOnClickListener { onLeaClick(it) }
        binding.ibdaka.setOnClickListener { onCheckInClick(it) }
    }

    /**
     * Each click handler logs an analytics event first and then navigates through ARouter; the
     * View argument is not used.
     */
    private fun onGameStartClick(v: View) {
        CommonViewModel().addEQLogEvent("click", "ss_ss_start_1")
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path","/xilidu").navigation()
    }

    private fun onLeaClick(v: View) {
        CommonViewModel().addEQLogEvent("click", "xxl_quchakan")
        ARouter.getInstance().build("/youxihua/YouXiHua").withString("path","/lea/main").navigation()
    }

    private fun onCheckInClick(v: View) {
        StatisticsTracker.logEvent("MY", "1", "icon", getString(StringIds.my_str_checkin))
        ARouter.getInstance().build("/my/CheckInActivity").navigation()
    }

    /**
     * 设置viewPager
     */
    private fun setupViewPager() {
        binding.vpHomepage.adapter = TabPagerAdapter(this)
        // Swiping is off, so pages change only by tapping tabs.
        binding.vpHomepage.isUserInputEnabled = false
        // With 3 titles the limit is 2, so every page is kept alive around the current one and
        // switching tabs does not recreate them.
        binding.vpHomepage.offscreenPageLimit = tabTitles.size-1
    }

    /**
     * 配置tab
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The mediator passes positions 0 to 2 here, which stay inside tabTitles.
        tab.text = tabTitles[position]
    }

    private fun observeTitle() {
        // Bound to viewLifecycleOwner so updates stop after onDestroyView, when binding would
        // throw.
        viewModel.learningAbilityLiveData.observe(viewLifecycleOwner) { it: String ->
            binding.studylea.text = it
        }
        // Fetches once the observer is attached; the result reaches studylea through the LiveData
        // above.
        reload()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than the view's, so events can arrive
        // with no view; the handlers only call the view model, never binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; binding throws from here until the next
        // onCreateView.
        _binding = null
    }

    /**
     * Both subscribers run on the main thread and only trigger a refetch of the label data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshLeaEvent(event: RefreshLeaEvent) {
        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupTabLayout()
        bindClickListeners()
        observeTitle()
        // Shared visibility flag: true shows dafView, false hides it, observed only while the view
        // exists.
        DiscoverAcitivtyFloatView.floatVisibilityLiveData().observe(viewLifecycleOwner) {
            if (it) {
                binding.dafView.show()
            } else {
                binding.dafView.hide()
            }
        }

    }

    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private fun reload() {
        viewModel.getLeaData()
    }

    /**
     * 设置tablayout
     */
    private fun setupTabLayout() {
        // attach() syncs tabs with the pager adapter and calls configureTab once per page to set
        // its title.
        TabLayoutMediator(
            binding.tabLayout, binding.vpHomepage
        ) { tab, position -> configureTab(tab, position) }.attach()

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 2 hosts RecommendLikeFragment; it is found among child fragments by
                // type, and if it is not created yet firstOrNull gives null and nothing runs.
                if (tab.position == 2) {
                    childFragmentManager.fragments
                        .filterIsInstance<RecommendLikeFragment>()
                        .firstOrNull()?.resetAndReload()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The same reset runs when leaving that tab, so the list reloads on both entry and
                // exit.
                if (tab.position == 2) {
                    childFragmentManager.fragments
                        .filterIsInstance<RecommendLikeFragment>()
                        .firstOrNull()?.resetAndReload()
                }
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }


}
