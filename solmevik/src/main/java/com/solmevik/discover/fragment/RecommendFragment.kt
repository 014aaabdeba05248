/*
 * Runs the recommend screen: a header container of section views filled from RecommendViewModel
 * LiveData, above a RecyclerView of ResultBean items fed by mergedLiveData. onViewCreated hands
 * UserManager a study plan callback, adds the header views, wires the list, refresh and switch
 * controls, requests data, and only then attaches observers. These observers hide or show sections
 * and close the loading dialog. EventBus delivers login and setting events from onCreate to
 * onDestroy, and these trigger reloads.
 */
package com.solmevik.discover.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.FragmentRecommendBinding
import app.context.AppUtils
import app.resources.DrawableIds
import com.solmevik.discover.R
import app.resources4.ViewIds
import app.ui.dialog.LoadingDialog
import app.theme.ThemeManager
import com.solmevik.common.ktextends.logError
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.constants.LogEventConstants
import com.solmevik.commonbusiness.manager.ReadStatusManager
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.model.eventbus.UserSettingChangeEvent
import com.solmevik.discover.adapter.NewLineAdapter
import com.solmevik.discover.model.ResultBean
import com.solmevik.discover.view.DiscoverAcitivtyFloatView
import com.solmevik.discover.view.HomeAIDigestView
import com.solmevik.discover.view.HomeDiscoverBannerView
import com.solmevik.discover.view.HomeDiscoverKnowledgeView
import com.solmevik.discover.view.HomeDiscoverNoticeView
import com.solmevik.discover.view.HomeDiscoverPaihangView
import com.solmevik.discover.view.HomeDiscoverQuickEntryView
import com.solmevik.discover.view.HomeDiscoverStudyPlanView
import com.solmevik.discover.view.HomeDiscoverStudyTestView
import com.solmevik.discover.view.HomeDiscoverTaskView
import com.solmevik.discover.view.HomeSubjectAIView
import com.solmevik.discover.viewmodel.RecommendViewModel
import com.solmevik.resource.widget.EmptyView
import com.solmevik.statistics.StatisticsTracker
import com.chad.library.adapter.base.BaseQuickAdapter
import app.user.UserManager

class RecommendFragment : BaseFragment(), DiscoverAcitivtyFloatView.FloatViewCallback {


    private var _binding: FragmentRecommendBinding? = null
    /**
     * Throws if read outside the span from onCreateView to the end of onDestroyView, because
     * _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in observeDisplayList before the merged observer that uses it is attached.
     */
    private lateinit var emptyView: EmptyView//列表推荐功能
    /**
     * Created in initRecommendList. It is shown before each switch request and dismissed by the
     * results, manual and merged observers.
     */
    var loadingDialog: LoadingDialog? = null

    private val viewModel: RecommendViewModel by viewModels()


    /**
     * The header views are fragment fields, so they outlive one view and are reused when the view
     * is recreated. requireContext means the first access must happen while attached.
     */
    private val bannerView by lazy { HomeDiscoverBannerView(requireContext()) }

    private val studyPlanView by lazy { HomeDiscoverStudyPlanView(requireContext()) }

    private val aiDigestView by lazy { HomeAIDigestView(requireContext()) }

    private val knowledgeView by lazy { HomeDiscoverKnowledgeView(requireContext()) }

    private val paihangView by lazy { HomeDiscoverPaihangView(requireContext()) }

    private val studyTestView by lazy { HomeDiscoverStudyTestView(requireContext()) }

    private val subjectAiView by lazy { HomeSubjectAIView(requireContext()) }


    private val noticeView by lazy { HomeDiscoverNoticeView(requireContext()) }
    private val quickEntryView by lazy { HomeDiscoverQuickEntryView(requireContext()) }


    val taskView by lazy { HomeDiscoverTaskView(requireContext()) }


    private val footView by lazy { createFootView() }


    /**
     * Built on first use in initRecommendList from whatever resultsLiveData holds at that moment.
     * A null value gives null, and the list is replaced later by mergedLiveData.
     */
    private val recommendAdapter by lazy { NewLineAdapter(viewModel.resultsLiveData.value as ArrayList<ResultBean>?) }


    /**
     * 推荐列表
     */
    private fun initRecommendList() {
        loadingDialog = LoadingDialog.create(requireActivity())

        recommendAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        binding.rlvRecommend.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = recommendAdapter
        }
        // Pull-to-refresh registers three header views with ThemeManager again and reloads.
        // finishRefresh is called straight away, so the refresh indicator is not tied to when the
        // data arrives.
        binding.refreshLayout.setOnRefreshListener {
            ThemeManager.getInstance().register(studyTestView)
            ThemeManager.getInstance().register(studyPlanView)
            ThemeManager.getInstance().register(subjectAiView)
            viewModel.initData()

            binding.refreshLayout.finishRefresh(2000)
        }
        bindFloatView(binding.rlvRecommend, requireActivity())
        // The footer's llSwitch goes through onSwitchClick and follows the same path: show the
        // dialog, then request a switched list.
        binding.llSwitch.setOnClickListener {
            loadingDialog?.show()
            viewModel.getRecommendSwitch()
        }
    }


    /**
     * 观察类目数据加载
     */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers at onDestroyView, and
        // onViewCreated attaches them again for each new view.
        viewModel.quickEntryLiveData.observe(viewLifecycleOwner) { data ->
            quickEntryView.setRotationBean(data)
            // An empty list still goes to the view first, and then the whole quick entry section
            // is hidden.
            if (data.size == 0) {
                quickEntryView.visibility = View.GONE
            } else {
                quickEntryView.visibility = View.VISIBLE
            }
        }
        viewModel.pageMapLiveData.observe(viewLifecycleOwner) { data ->
            knowledgeView.bindData(data.list, data.total)
        }
        viewModel.subjectColumnLiveData.observe(viewLifecycleOwner) { data ->
            subjectAiView.setData(data)
        }
        viewModel.aiDigestLiveData.observe(viewLifecycleOwner) { data ->
            if (data.isNotEmpty()) {
                aiDigestView.visibility = View.VISIBLE
            } else {
                aiDigestView.visibility = View.GONE
            }
            aiDigestView.setData(data)
        }
        // Any error hides only the AI digest section. The other sections keep their last state.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            aiDigestView.visibility = View.GONE
        }
        viewModel.bannerLiveData.observe(viewLifecycleOwner) { data ->
            bannerView.setBannerBean(data)
            // Visibility follows count, so a banner bean with count 0 leaves the banner hidden.
            if (data.count == 0) {
                bannerView.visibility = View.GONE
            } else {
                bannerView.visibility = View.VISIBLE
            }

        }
        viewModel.announcementLiveData.observe(viewLifecycleOwner) { data ->
            noticeView.setNoticeList(data)
        }
        // These two only close the dialog. The list content itself comes from mergedLiveData.
        viewModel.resultsLiveData.observe(viewLifecycleOwner) { data ->
            loadingDialog?.dismiss()
        }
        viewModel.manualLiveData.observe(viewLifecycleOwner) { data ->
            loadingDialog?.dismiss()
            Log.e("msg", "=manualRecommendList=size===" + data.size)
        }
        viewModel.likeRecommendLiveData.observe(viewLifecycleOwner) { data ->
        }
        viewModel.taskLiveData.observe(viewLifecycleOwner) { data ->
            taskView.setImg(data)
        }
    }

    /**
     * 合并展示
     */
    private fun observeDisplayList() {
        emptyView = EmptyView(requireActivity())
        viewModel.mergedLiveData.observe(viewLifecycleOwner) { data ->
            loadingDialog?.dismiss()
            recommendAdapter.setList(data ?: ArrayList())
            // With no items, the empty view title depends on login state and footers are removed
            // so the empty view stands alone.
            if (data.isEmpty()) {
                val isLogin = UserManager.isLogin()
                if (isLogin) {
                    emptyView?.setTitle("暂无数据")
                } else {
                    emptyView?.setTitle("请先登录")
                }
                recommendAdapter.removeAllFooterView()
                recommendAdapter.setEmptyView(emptyView)
            }
            // Redraws the whole list after setList, whether or not it is empty.
            recommendAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 构建头部
     */
    private fun setupHeaderViews() {
        // Margins are given in dp and converted to pixels, e.g. 16 becomes AppUtils.dp2px(16).
        bannerView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(10)
            leftMargin = AppUtils.dp2px(16)
            rightMargin = AppUtils.dp2px(16)
        }
        // The order of these addView calls is the order of the sections in topContainer: banner,
        // notice, quick entry, study plan, AI digest, subject AI, knowledge, study test.
        binding.topContainer.addView(bannerView)
        binding.topContainer.addView(noticeView)
        quickEntryView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = AppUtils.dp2px(16)
            leftMargin = AppUtils.dp2px(16)
            rightMargin = AppUtils.dp2px(16)
        }
        quickEntryView.setBackgroundResource(DrawableIds.shape_corners10_color1)
        quickEntryView.setPadding(
            AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10), AppUtils.dp2px(10)
        )
        binding.topContainer.addView(quickEntryView)
        binding.topContainer.addView(studyPlanView)
        binding.topContainer.addView(aiDigestView)
        binding.topContainer.addView(subjectAiView)
        binding.topContainer.addView(knowledgeView)
        binding.topContainer.addView(studyTestView)// 学习测试
    }

    /**
     * 推荐项点击
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's own data. The last log argument joins the map entry
        // for the type with the id. With no entry, Kotlin's nullable string concatenation gives
        // text like "null#42".
        val bean = adapter.data[position] as ResultBean
        StatisticsTracker.logEvent(
            "DISCOVER#REC",
            bean._resourceId.toString(),
            bean._resourceType.toString(),
            bean.title,
            LogEventConstants.typeLogPointMap[bean._resourceType] + "#" + bean._resourceId
        )
        ResourceNavigator.navigate(bean)
        // Read state is keyed by bean.id, not by _resourceId, which goes to the log and
        // navigation.
        ReadStatusManager.markAsRead(bean.id)
    }

    private fun onSwitchClick(view: View) {
        loadingDialog?.show()
        viewModel.getRecommendSwitch()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment returns the root itself.
        _binding = FragmentRecommendBinding.inflate(layoutInflater, container, false)
        ThemeManager.getInstance().register(binding.root)

        return binding.root
    }

    private fun createFootView(): View {
        // Inflated with no parent and kept themed through ThemeManager.
        val footView = LayoutInflater.from(activity).inflate(R.layout.recommend_foot_view, null, false)
        footView.findViewById<View>(ViewIds.llSwitch).setOnClickListener(::onSwitchClick)
        ThemeManager.getInstance().register(footView)
        return footView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not only the view's, so events can arrive
        // while no view exists. Both handlers only touch the ViewModel.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /** The study plan listener this fragment gave UserManager, so only it is taken back. */
    private var pageCallback: ((String) -> Unit)? = null

    override fun onDestroyView() {
        // HomeAiFragment sets its own listener too; a later one is left in place.
        if (UserManager.getPageCallback() === pageCallback) UserManager.setPageCallback(null)
        pageCallback = null
        // Detaches the reused header views so the next onCreateView can add them again; addView
        // rejects a child that still has a parent. This has to run before _binding is cleared,
        // since binding throws after that.
        binding.topContainer.removeAllViews()
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onPrivacyEvent(userSetting: UserSettingChangeEvent) {
        if (null != userSetting.getUserSettingBean()) {
            // Flags 1 and 2 both reset paging to the first page and request a switched list. A
            // null setting bean or any other flag does nothing, and no loading dialog is shown
            // here.
            when (userSetting.getFlag()) {
                1 -> {
                    viewModel.pageNum = 1
                    viewModel.getRecommendSwitch()
                }

                2 -> {
                    viewModel.pageNum = 1
                    viewModel.getRecommendSwitch()
                }

                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The login status LiveData acts as a one-shot flag. A true value is reset to false and
        // the study plan refreshes once, so later resumes skip it until the flag is set true
        // again.
        if (UserManager.getLoginStatusLiveData().value == true) {
            UserManager.getLoginStatusLiveData().value = false
            studyPlanView.refresh()

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        logError(
            this@RecommendFragment,
            RecommendFragment::class.java.simpleName + "收到了登录事件"
        )
        // Reloads only when the event carries user info. The log line is written for every event.
        if (null != userInfo.userInfo) {
            viewModel.initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a field so onDestroyView can tell by identity whether UserManager still holds
        // this exact lambda.
        pageCallback = { newValue: String -> studyPlanView.updateData(newValue) }
        UserManager.setPageCallback(pageCallback)
        // Invoked at once with the current page name, so the study plan starts with a value
        // instead of waiting for the next change.
        UserManager.getPageCallback()?.invoke(UserManager.getCurrentPageName())

        setupHeaderViews()
        initRecommendList()
        // The request is sent before the observers are attached. LiveData gives a newly active
        // observer its latest value, so a result that is already set is not lost.
        viewModel.initData()
        observeViewModel()
        observeDisplayList()
        // The same three views are registered again on every pull-to-refresh.
        ThemeManager.getInstance().register(studyTestView)
        ThemeManager.getInstance().register(studyPlanView)
        ThemeManager.getInstance().register(subjectAiView)


    }

}
