/*
 * Shows a paged list of study-plan dynamics for one plan, either the user's own or other users',
 * and lets the user search, like, share, report, delete, hide or show entries. Requests go out
 * through LorroVioViewModel, and the results come back through the LiveData observers set up in
 * observeViewModel, which update the adapter. Each click first stores the tapped item in
 * selectedDynamic, and the like, publish-state and delete handlers later change that stored item.
 * Paging state is shared by loadData, searchDynamics and onLoadMore through pageIndex, offset and
 * searchActive. EventBus delivers user events that reload the list and updated dynamics that
 * replace matching rows.
 */
package com.solmevik.lorrovio.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.colorOf
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.model.lorrovio.StudyDynamic
import com.solmevik.commonbusiness.model.lorrovio.StudyPlan
import com.solmevik.commonbusiness.model.lorrovio.StudyPlanDetailBean
import com.solmevik.commonbusiness.model.studyroom.ShareSchoolCircleBean
import com.solmevik.commonbusiness.pop.CommonBottomSharePop
import com.solmevik.commonbusiness.pop.IncreaseScorePop
import com.solmevik.lorrovio.model.PostFillStudyPlanBean
import com.solmevik.lorrovio.model.ResultMsgBean
import com.solmevik.lorrovio.model.StudyActivityBean
import com.solmevik.lorrovio.viewmodel.LorroVioViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import lorrovio.ui.LearningTaskFragment
import app.res2.ColorRes
import app.res2.LayoutResources
import app.res2.StringResources
import app.res2.ViewIds
import app.user.UserManager
import com.solmevik.commonbusiness.model.eventbus.UserOnClickMyEvent
import java.util.ArrayList

/**
 * 学习计划 - 学习动态
 */
class StudyDynamicFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    /**
     * Plan detail read from the "param1" argument or passed to setupWithDetail; its plan, creator
     * flag and join state feed planId and the adapter flags.
     */
    private var planDetail: StudyPlanDetailBean? = null
    private var studyPlan: StudyPlan? = null
    /**
     * Created in initRecyclerView and created again by setupWithDetail; listeners and result
     * handlers always use the current instance stored here.
     */
    private var adapter: LearningTaskFragment? = null
    private var viewModel: LorroVioViewModel? = null

    // 分页参数
    private var pageIndex: Int = 0 // 分页偏移量，从 0 开始，每次加载 10 条
    /**
     * Doubles as the step onLoadMore adds to pageIndex and as the threshold for whether more pages
     * exist: a page with fewer items than this ends paging.
     */
    private var pageSize = 10
    // 偏移量，默认为 0
    private var offset: Int = 0

    /**
     * Set on every child click and read later by the asynchronous like, publish-state and delete
     * handlers, so a result changes whichever item was tapped last.
     */
    private var selectedDynamic: StudyDynamic? = null

    // 类型："0" “我的学习”，"1" “他人学习”
    private var tabType: String? = null
    /**
     * String form of the plan id; loadMyDynamics and loadOtherDynamics send no request while it is
     * null.
     */
    private var planId: String? = null
    /**
     * Last keyword passed to searchDynamics, reused by onLoadMore to fetch the next page of the
     * same search.
     */
    private var searchKeyword: String? = null
    /** 是否处于搜索状态 */
    private var searchActive: Boolean = false
    /**
     * Request code passed to the comment-list navigation.
     */
    private val requestCode = 0x65

    companion object {
        /**
         * Packs the detail bean under "param1" and the tab type under "param2"; onCreate reads
         * them back. Only "0" and "1" lead to any loading, because every branch on tabType tests
         * just those two values.
         */
        fun newInstance(
            bean: StudyPlanDetailBean?,
            param2: String
        ): StudyDynamicFragment {
            val fragment = StudyDynamicFragment()
            val args = Bundle().apply {
                putParcelable("param1", bean)
                putString("param2", param2)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, so every LiveData observed in
        // observeViewModel belongs to this page alone.
        viewModel = ViewModelProviders.of(this).get(LorroVioViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy, so the two @Subscribe
        // methods receive events for the whole life of the fragment, not just the view's.
        EventBus.getDefault().register(this)
        arguments?.let {
            planDetail = it.getParcelable("param1")
            tabType = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(
                LayoutResources.lorrovio_fragment_study_dynamic,
                container,
                false
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The steps below depend on their order: the adapter must exist before updatePlanInfo
        // loads data and before setListeners attaches to it.
        recyclerView = view.findViewById<RecyclerView>(ViewIds.mRecyclerView)
        initRecyclerView()
        updatePlanInfo()
        setListeners()
        observeViewModel()
    }

    /**
     * 删除动态action
     *
     * @param dynamic 动态信息
     */
    private fun deleteDynamic(dynamic: StudyDynamic?) {
        // The delete result arrives in onDeleteResult, which removes selectedDynamic instead of
        // using the argument passed here.
        viewModel?.deleteDynamic(dynamic?.id.toString())
    }

    /**
     * 展示删除动态提示框
     *
     * @param dynamic 动态信息
     */
    private fun showDeleteDialog(dynamic: StudyDynamic?) {
        activity?.let {
            val publicDialogBean = PublicDialogBean()
            var contentStr = ""
            // A check-in dynamic gets a multi-colored message with a "continue" button, and any
            // other type gets a plain message with an OK button.
            if (dynamic?.activity_checkin_type == 0) {
                contentStr = resources.getString(StringResources.study_del_sign_dynamic)
                val detailInfoStr = SpannableString(contentStr)
                // Three spans color the text: characters 0 to 26 in color_2, the middle in
                // color_F8935D and the last 11 in color_2. These fixed ranges require the string
                // to be at least 37 characters long.
                detailInfoStr.setSpan(
                    ForegroundColorSpan(it.colorOf(ColorRes.color_2)),
                    0, 26,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                detailInfoStr.setSpan(
                    ForegroundColorSpan(it.colorOf(ColorRes.color_F8935D)),
                    26, contentStr.length - 11,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                detailInfoStr.setSpan(
                    ForegroundColorSpan(it.colorOf(ColorRes.color_2)),
                    contentStr.length - 11, contentStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                publicDialogBean.strSpan = detailInfoStr
                publicDialogBean.strLeft = getString(StringResources.text_continue_del)
                publicDialogBean.leftGreen = 0
            } else {
                contentStr = getString(StringResources.del_message)
                publicDialogBean.strMsg = contentStr
                publicDialogBean.strLeft = resources.getString(StringResources.text_ok)
                publicDialogBean.leftGreen = 1
            }

            publicDialogBean.strRight = resources.getString(StringResources.text_cancel)

            XPopup.Builder(it)
                .asCustom(
                    PublicDialog(
                        it,
                        publicDialogBean
                    ) { i ->
                        if (i == 0) {
                            // The delete request is sent only when the dialog's callback reports
                            // index 0.
                            deleteDynamic(dynamic)
                        }
                    }
                )
                .show()
        }
    }

    /**
     * 构建底部View
     */
    private fun createFootView(): View {
        // Inflated with a null parent; renderDynamicList adds it only when the adapter has no
        // footer yet.
        return LayoutInflater.from(activity)
            .inflate(LayoutResources.lorrovio_item_plan_foot, null, false)
    }

    /**
     * 更新计划信息
     */
    private fun updatePlanInfo() {
        // Called again from setupWithDetail, so the plan and planId always follow the latest
        // planDetail before the first page loads.
        studyPlan = planDetail?.study_plan
        planId = planDetail?.study_plan?.id?.toString()
        loadData()
    }

    /**
     * 监听ViewModel相关数据变化
     */
    private fun observeViewModel() {
        // Each observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is attached again when a new view is created.
        viewModel?.shareSchoolCircleData?.observe(viewLifecycleOwner, Observer { result: ShareSchoolCircleBean? -> onShareSchoolCircleResult(result) })
        viewModel?.studyActivityData?.observe(viewLifecycleOwner, Observer { studyActivityBean: StudyActivityBean? -> onStudyActivityResult(studyActivityBean) })
        viewModel?.searchActivityData?.observe(viewLifecycleOwner, Observer { studyActivityBean: StudyActivityBean? -> onSearchActivityResult(studyActivityBean) })
        viewModel?.likeResultData?.observe(viewLifecycleOwner, Observer { postStudyPlanBean: PostFillStudyPlanBean? -> onLikeResult(postStudyPlanBean) })
        viewModel?.publishStateData?.observe(viewLifecycleOwner, Observer { bean: PostFillStudyPlanBean? -> onPublishStateResult(bean) })
        viewModel?.deleteResultData?.observe(viewLifecycleOwner, Observer { bean: ResultMsgBean? -> onDeleteResult(bean) })
    }

    private fun onShareSchoolCircleResult(result: ShareSchoolCircleBean?) {
        // Code 1 with score 1 shows the toast plus the score popup, and code 1 with score 0
        // appends share_message to the toast. Any other score shows nothing, and any other code or
        // a null result shows only the message.
        if (result != null && result.code == 1) {
            if (result.score == 1) {
                showToast(this, result.message)
                val increaseScorePop = IncreaseScorePop(requireContext(), result.score, 0)
                XPopup.Builder(context)
                    .asCustom(increaseScorePop)
                    .show()
            } else if (result.score == 0) {
                showToast(this, result.message + "," + result.share_message)
            }
        } else {
            showToast(this, result?.message)
        }
    }

    private fun onStudyActivityResult(studyActivityBean: StudyActivityBean?) {
        // Adapter flags are refreshed before each render so the rows reflect the current plan
        // detail and tab.
        refreshAdapterState()
        renderDynamicList(studyActivityBean?.results)
    }

    private fun onSearchActivityResult(studyActivityBean: StudyActivityBean?) {
        refreshAdapterState()
        // Marks the list as a search so that onLoadMore fetches the next page through
        // searchDynamics instead of loadData.
        searchActive = true
        renderDynamicList(studyActivityBean?.results)
    }

    private fun onLikeResult(postStudyPlanBean: PostFillStudyPlanBean?) {
        val detail = postStudyPlanBean?.message?.detail
        showToast(this, detail)
        val code = postStudyPlanBean?.code
        // Code "200" counts as a new like and "201" as a removed like. Example: like_num 3 becomes
        // 4 on "200"; on "201" it becomes 2. A count of 0 stays 0, and a null count is left
        // untouched.
        if (code == "200") {
            if (selectedDynamic?.like_num != null) {
                selectedDynamic?.like_num = (selectedDynamic?.like_num ?: 0) + 1
            }
            selectedDynamic?.is_like = true
            adapter?.notifyDataSetChanged()
        } else if (code == "201") {
            if (selectedDynamic?.like_num != null) {
                if ((selectedDynamic?.like_num ?: 0) >= 1) {
                    selectedDynamic?.like_num = (selectedDynamic?.like_num ?: 0) - 1
                }
            }
            selectedDynamic?.is_like = false
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onPublishStateResult(bean: PostFillStudyPlanBean?) {
        val detail = bean?.message?.detail
        showToast(this, detail)
        val code = bean?.code
        // Code "200" sets publish_state to 0 and "201" sets it to 1; showStopDialog reads this
        // value to pick its message the next time.
        if (code == "200") {
            selectedDynamic?.publish_state = 0
            adapter?.notifyDataSetChanged()
        } else if (code == "201") {
            selectedDynamic?.publish_state = 1
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onDeleteResult(bean: ResultMsgBean?) {
        // Removes the item stored at click time and redraws the list; any other code leaves the
        // list unchanged.
        if (bean?.code == "1") {
            adapter?.data?.remove(selectedDynamic)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置列表相关监听
     */
    private fun setListeners() {
        // 加载更多
        adapter?.loadMoreModule?.setOnLoadMoreListener { onLoadMore() }

        // Choosing a check-in filter stores one of the two literal texts that searchDynamics maps
        // to review_status "2" or "1", then searches again with the current title.
        adapter?.setOnCheckInSelectListener { b ->
            if (b) {
                getAdapter()?.setCheckInText("打卡成功")
            } else {
                getAdapter()?.setCheckInText("打卡失败")
            }
            getAdapter()?.getSearchTitle()?.let { this.searchDynamics(it) }
        }

        // Only views registered here trigger onItemChildClick; a new clickable row view must be
        // added both here and as a branch there.
        adapter?.addChildClickViewIds(
            ViewIds.titleDelTv, ViewIds.punchTv, ViewIds.llComment, ViewIds.llFill, ViewIds.llStop,
            ViewIds.llDel, ViewIds.llReport, ViewIds.llShare, ViewIds.flHead,
            ViewIds.tvSelfRecommend
        )
        adapter?.setOnItemChildClickListener { baseAdapter, view, i -> onItemChildClick(baseAdapter, view, i) }
        adapter?.setOnSearchListener { keyword, _ ->
            getAdapter()?.setSearchTitle(keyword)
            this.searchDynamics(keyword)
        }
    }

    /**
     * 动态列表项子控件点击事件
     */
    private fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Stored before branching so that the result handlers for like, publish state and delete
        // know which row to update.
        selectedDynamic = adapter?.data?.get(i)

        // Clearing the title resets paging and leaves search mode. The list then reloads normally,
        // or searches with the blank title when a check-in filter is still set.
        if (view.id == ViewIds.titleDelTv) {
            adapter?.setSearchTitle("")
            pageIndex = 0
            searchActive = false
            val text = adapter?.getCheckInText()
            if (TextUtils.isEmpty(text)) {
                loadData()
            } else {
                searchDynamics(adapter?.getSearchTitle() ?: "")
            }
        } else if (view.id == ViewIds.punchTv) {
            adapter?.setCheckInText("")
            pageIndex = 0
            val text = adapter?.getCheckInText()
            if (TextUtils.isEmpty(text)) {
                loadData()
            } else {
                searchDynamics(adapter?.getSearchTitle() ?: "")
            }
        } else if (view.id == ViewIds.llComment) {
            val dynamicInfo = adapter?.data?.get(i)
            val noCommentIdDynamic = adapter?.getItemOrNull(i)
            if (noCommentIdDynamic != null && dynamicInfo != null) {
                val dynamicId = dynamicInfo.id
                // Opens the comment list only when the dynamic has both an id and a user id and
                // the plan detail and adapter exist; otherwise the tap does nothing.
                if (dynamicId != null && dynamicInfo.user?.id != null) {
                    val detail = planDetail
                    val currentAdapter = adapter
                    if (detail != null && currentAdapter != null) {
                        val is_start_user: Boolean = detail.is_start_user
                        val isCanComment = currentAdapter.isCanComment()
                        ARouter.getInstance()
                            .build("/studdyProject/CommentListActivity")
                            // 动态id
                            .withString("intent_plan_dynamic_id", dynamicId)
                            // 是否是学习计划的创建者
                            .withBoolean("intent_plan_dynamic_is_initiator", is_start_user)
                            // 是否可以评论
                            .withBoolean("intent_is_can_comment", isCanComment)
                            .withParcelable("intent_plandetails_data", planDetail)
                            .navigation(activity, requestCode)
                    }
                }
            }
        } else if (view.id == ViewIds.llFill) {
            val dynamic = adapter?.data?.get(i)
            postLike(dynamic)
        } else if (view.id == ViewIds.llStop) {
            val dynamic = adapter?.data?.get(i)
            showStopDialog(dynamic)
        } else if (view.id == ViewIds.llDel) {
            val dynamic = adapter?.data?.get(i)
            showDeleteDialog(dynamic)
        } else if (view.id == ViewIds.llReport) {
            val dynamic = adapter?.data?.get(i)
            reportDynamic(dynamic)
        } else if (view.id == ViewIds.llShare) {
            val dynamic = adapter?.data?.get(i)
            showShareDialog(dynamic)
        } else if (view.id == ViewIds.flHead) {
            ARouter.getInstance()
                .build("/my/UserInfoActivity")
                .withString("user_id", adapter?.data?.get(i)?.user?.id.toString())
                .navigation()
        } else if (view.id == ViewIds.tvSelfRecommend) { // 自荐
            val dynamic = adapter?.data?.get(i)
            // Opens the nomination screen only when the nomination status is exactly "1".
            if (dynamic?.activity_nomination != null && dynamic.activity_nomination!!.status?.isNotEmpty() == true) {
                if (dynamic.activity_nomination!!.status == "1") {
                    val jumpToVideo = ARouter.getInstance()
                        .build("/studdyProject/NominationActivity")
                        .withString("activity_id", dynamic.id)
                    jumpToVideo.navigation()
                }
            }
        }
    }

    /**
     * 加载下一页
     */
    private fun onLoadMore() {
        // pageIndex works as an item offset. Example: after the first page it goes from 0 to 10,
        // and in search mode offset becomes 10, which searchDynamics copies back into pageIndex
        // and sends as "offset".
        pageIndex += 10
        if (searchActive) {
            offset = pageIndex
            searchDynamics(searchKeyword ?: "")
        } else {
            loadData()
        }
    }

    /**
     * 初始化动态列表
     */
    private fun initRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(activity)
        // The adapter starts with no data; the first list arrives through the observers after
        // loadData.
        adapter = LearningTaskFragment(null)
        recyclerView?.adapter = adapter
        refreshAdapterState()
    }

    /**
     * 发起修改动态公开状态请求，在 “学习计划，学习动态” Tab 页面
     *
     * @param dynamicInfo 动态信息
     */
    private fun postCheckIn(dynamicInfo: StudyDynamic?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("plan_id", planId)
            jsonObject.put("activity_id", dynamicInfo?.id.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // A JSONException above is only printed, and the request is still sent with whatever
        // fields were added.
        val body: RequestBody = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        viewModel?.postPublishState(body)
    }

    /**
     * 举报动态
     *
     * @param dynamicInfo 动态信息
     */
    private fun reportDynamic(dynamicInfo: StudyDynamic?) {
        // Resource type 30 is the same value postShare sends as "resource_type" for a dynamic.
        val bundle = putAnyToBundle(
            putAnyToBundle(Bundle(), "params_resource_id", dynamicInfo?.id ?: ""),
            "params_resource_type", 30
        )
        ARouter.getInstance()
            .build("/commonBusiness/ReportDialogActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * 将动态信息显示到列表中
     *
     * @param results
     */
    private fun renderDynamicList(results: ArrayList<StudyDynamic>?) {
        if (results != null) {
            // pageIndex 0 replaces the list, and any other value appends. Example: a first page of
            // 7 items disables load more, a later page of 10 keeps it on, and a later page of 4
            // appends and ends paging.
            if (pageIndex == 0) {
                adapter?.setList(results)
                adapter?.loadMoreModule?.isEnableLoadMore = results.size >= pageSize
                adapter?.loadMoreModule?.loadMoreComplete()
            } else {
                if (results.size < pageSize) {
                    adapter?.addData(results)
                    adapter?.loadMoreModule?.isEnableLoadMore = false
                    adapter?.loadMoreModule?.loadMoreEnd()
                } else {
                    adapter?.addData(results)
                    adapter?.loadMoreModule?.isEnableLoadMore = true
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }

            // 添加底部填充视图
            if (adapter?.hasFooterLayout() != true) {
                adapter?.addFooterView(createFootView())
            }
        }
    }

    /**
     * 展示分享弹窗
     */
    private fun showShareDialog(dynamicInfo: StudyDynamic?) {
        val sharePop = CommonBottomSharePop(requireContext(), { i ->
            if (i == 2) {
                postShare(dynamicInfo)
            }
        }, false, true)
        XPopup.Builder(requireContext())
            .asCustom(sharePop)
            .show()
    }

    /**
     * 发起分享请求，在 “学习计划，学习动态” Tab 页面
     *
     * @param dynamicInfo 动态信息
     */
    private fun postShare(dynamicInfo: StudyDynamic?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("resource_type", "30")
            jsonObject.put("resource_id", dynamicInfo?.id.toString())
            jsonObject.put("other_data", dynamicInfo?.publish_img)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body: RequestBody = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        viewModel?.postShare(body)
    }

    private fun showStopDialog(dynamicInfo: StudyDynamic?) {
        activity?.let {
            val content: String?
            content = if (dynamicInfo != null && dynamicInfo.publish_state == 1)
                getString(StringResources.study_plan_stop_message)
            else
                getString(StringResources.study_plan_show_message)
            val publicDialogBean = PublicDialogBean()
            publicDialogBean.strMsg = content
            publicDialogBean.strLeft = resources.getString(StringResources.text_cancel)
            publicDialogBean.strRight = resources.getString(StringResources.text_ok)
            publicDialogBean.leftGreen = 0
            XPopup.Builder(it)
                .asCustom(PublicDialog(it, publicDialogBean) { i ->
                    if (i == 1) {
                        postCheckIn(dynamicInfo)
                    }
                })
                .show()
        }
    }

    /**
     * 点赞功能, 在 “学习计划，学习动态” Tab 页面
     *
     * @param dynamic 动态信息
     */
    fun postLike(dynamic: StudyDynamic?) {
        // Nothing is sent for a null dynamic; onLikeResult later updates selectedDynamic according
        // to the response code.
        if (dynamic != null) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("like_type", "1")
                jsonObject.put("type_id", dynamic.id.toString())
                jsonObject.put("user", UserManager.getUserId())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body = jsonObject.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            viewModel?.postLike(body)
        }
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // Leaving search mode here makes onLoadMore continue normal paging; pageIndex is not
        // reset, so callers that want the first page set it to 0 beforehand.
        searchActive = false
        if ("0" == tabType) {
            loadMyDynamics()
        } else if ("1" == tabType) {
            loadOtherDynamics()
        }
    }

    /**
     * 刷新搜索框查询的数据
     *
     * @param resourceTile 标题
     */
    fun searchDynamics(resourceTile: String) {
        searchKeyword = resourceTile
        // 翻页时 offset 由 onLoadMore 预先设置，否则为 0
        pageIndex = offset
        // 所有动态
        var searchType = ""
        // The check-in text maps to review_status: the success text gives "2", the failure text
        // gives "1", and anything else sends no filter.
        val isCheckIn = adapter?.getCheckInText() == "打卡成功"
        if (isCheckIn) {
            searchType = "2"
        } else if (adapter?.getCheckInText() == "打卡失败") {
            searchType = "1"
        }
        // A new search uses offset 0 and requests the first 10 matches; load-more requests the
        // next 10 from its offset.
        val params = hashMapOf(
            "limit" to "10",
            "offset" to "$offset",
            "resource_title" to resourceTile
        )
        // Resetting after the params are built means only the single load-more request that preset
        // offset uses it, and any later search starts at 0.
        offset = 0
        if (!TextUtils.isEmpty(searchType)) {
            params["review_status"] = searchType
        }
        if ("0" == tabType) {
            // planId.toString() gives the text "null" when no plan id is set, and that text is
            // sent as the plan id.
            viewModel?.searchMyDynamics(planId.toString(), params)
        } else if ("1" == tabType) {
            viewModel?.searchOtherDynamics(planId.toString(), params)
        }
    }

    /**
     * 获取adapter
     */
    fun getAdapter(): LearningTaskFragment? {
        return adapter
    }

    /**
     * 加载我的学习的数据
     */
    fun loadMyDynamics() {
        planId?.let {
            viewModel?.loadMyDynamics(it, pageSize, pageIndex)
        }
    }

    /**
     * 加载他人学习的数据
     */
    fun loadOtherDynamics() {
        planId?.let {
            viewModel?.loadOtherDynamics(it, pageSize, pageIndex)
        }
    }

    /**
     * 刷新adapter状态信息
     */
    fun refreshAdapterState() {
        // Pushes the creator flag, plan, tab kind and join state into the adapter and forces a
        // full rebind; a null detail counts as not the creator and join state 0.
        recyclerView?.visibility = View.VISIBLE
        adapter?.setStartUser(planDetail?.is_start_user ?: false)
        adapter?.setStudyPlan(studyPlan)
        // 是否是 “他人学习列表”
        if ("0" == tabType) {
            adapter?.setOtherStudy(false)
        } else if ("1" == tabType) {
            adapter?.setOtherStudy(true)
        }
        adapter?.setJoinState(planDetail?.is_join ?: 0)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 注入详情数据并初始化页面
     */
    fun setupWithDetail(bean: StudyPlanDetailBean?) {
        // Builds a new adapter and reloads the first page for the new detail. Listeners are
        // attached again to the new adapter, and the existing observers reach it through the
        // adapter field.
        planDetail = bean
        initRecyclerView()
        pageIndex = 0
        updatePlanInfo()
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(value: UserOnClickMyEvent) {
        // Only user events of type 0 reload the list, and the reload starts from offset 0.
        if (value.type == 0) {
            pageIndex = 0
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selfRecommendEvent(value: StudyDynamic) {
        // 未找到对应动态时不替换列表项
        var charge = -1
        // Looks for the row whose id matches the posted dynamic; empty ids never match, and if ids
        // repeat, the last match wins. Example: ids [a, b, c] and event id b give index 1, which
        // is replaced with the posted object.
        val list = adapter?.data as ArrayList<StudyDynamic>?
        if (list != null) {
            val size: Int = list.size
            for (i in 0 until size) {
                if (value.id.isNotEmpty() && list[i].id.isNotEmpty() && value.id == list[i].id) {
                    charge = i
                }
            }
            if (charge >= 0) {
                adapter?.setData(charge, value)
            }
        }
    }
}
