/*
 * Shows a paged list of members who are followed by a user, or who follow them, and lets the
 * viewer follow, unfollow or remove members from that list. onViewCreated reads the "follow_fans"
 * and "user_id" arguments, wires the adapter and its listeners, and loads the first page.
 * Pull-to-refresh resets offset to 0, and load-more advances it by limit after a one-second delay.
 * Every page goes through onMembersLoaded, which fills mList and hands it to the adapter. Row
 * buttons open a confirm dialog, and the server's reply then updates that row's state or removes
 * the row.
 */
package com.solmevik.my.ui.revamp

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.CommonApi
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.my.viewmodel.FollowViewModel
import com.solmevik.resource.widget.CustomCompleteLoadMoreView
import com.solmevik.resource.widget.EmptyView
import app.resource.StringResources
import app.resource.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import network.MyApiService
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import app.binding3.FragmentListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup

class UserFollowFanFragment : BaseFragment(), OnLoadMoreListener {
    /**
     * Inflated in onCreateView and always read with safe calls, so delayed runnables that touch it
     * do not throw while it is null.
     */
    private var binding: FragmentListBinding? = null

    companion object {
        /**
         * The bundle is attached only when it is non-null. The keys read later are "follow_fans"
         * (Int) and "user_id" (String).
         */
        fun newInstance(bundle: Bundle?): UserFollowFanFragment {
            val fragment = UserFollowFanFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }

    private val viewModel: FollowViewModel by viewModels()

    /**
     * Starts empty. onMembersLoaded fills it from mList through setList.
     */
    private val mAdapter: FollowMemberAdapter = FollowMemberAdapter(ArrayList())

    /**
     * Holds every page loaded since the last first-page load. It is cleared only when a non-empty
     * page arrives at offset 0.
     */
    private lateinit var mList: MutableList<FollowMemberBean>

    /**
     * Item offset of the page being requested, always a multiple of limit: 0, 10, 20 and so on. It
     * is raised by loadMore, reset by refresh and rolled back when a later page fails.
     */
    private var offset = 0

    private val limit: Int = 10

    /**
     * A value of 1 selects the following list; any other value, including the default 0 when the
     * argument is missing, selects the fans list.
     */
    private var followFans: Int = 0
    private var userId: String = ""

    /**
     * Runs only after the user confirms in showFollowDialog.
     */
    private fun confirmFollow(followMemberBean: FollowMemberBean?, position: Int) {
        followUser(followMemberBean, position)
    }

    private fun confirmMove(followMemberBean: FollowMemberBean?, position: Int) {
        moveUser(followMemberBean, position)
    }

    /**
     * Assigns the lateinit mList at construction, so it is set before any load can touch it.
     */
    init {
        mList = arrayListOf()
    }

    //列表子view点击
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, and the cast assumes every row is a
        // FollowMemberBean.
        val data = adapter.data[position] as FollowMemberBean
        if (view.id == ViewIds.llMoveFollow) {
            showMoveDialog(data, position)
        } else if (view.id == ViewIds.llAddAndCancel) {
            showFollowDialog(data, position)
        }
    }

    //列表item点击进入用户主页
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position] as FollowMemberBean
        ARouter.getInstance().build("/my/UserInfoActivity")
            .withString("user_id", data.user_id)
            .navigation()
    }

    //关注或取消关注接口
    private fun followUser(followMemberBean: FollowMemberBean?, position: Int) {
        // State 0 means not followed, so it sends 1 to follow. Any other state sends 0 to
        // unfollow; for example, state 2 gives follow_status 0.
        val followStatus =
            if (followMemberBean?.state == 0) 1 else 0
        lifecycleScope.launch {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("follow_user_id", followMemberBean?.user_id)
                jsonObject.put("follow_status", followStatus)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val jsonStr = jsonObject.toString()
            val requestBody =
                jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
            // On any network or parse failure, the error is logged and the coroutine ends, so the
            // row keeps its old state.
            val followUserBean = try {
                //获取网络请求实例对象
                val service = ApiService.getRetrofit().create(CommonApi::class.java)
                //网络请求,并得到网络请求结果
                service.postFollowUser(requestBody).await()
            } catch (e: Exception) {
                Log.e("msg", "===follow===>" + e)
                return@launch
            }

            // The reply code sets the row's new state: "2" gives 2, "3" gives 0 and "6" gives 1
            // (mutual follow). Any other code changes nothing. notifyItemChanged redraws only that
            // row.
            if (!TextUtils.isEmpty(followUserBean.code)) {
                if (followUserBean.code == "2") {//关注
                    followMemberBean?.state = 2
                    (mAdapter.data[position] as FollowMemberBean).state = 2
                    mAdapter.notifyItemChanged(position)
                } else if (followUserBean.code == "3") {//取消关注
                    followMemberBean?.state = 0
                    (mAdapter.data[position] as FollowMemberBean).state = 0
                    mAdapter.notifyItemChanged(position)
                } else if (followUserBean.code == "6") {//互相关注
                    followMemberBean?.state = 1
                    (mAdapter.data[position] as FollowMemberBean).state = 1
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    //关注或取消关注dialog
    private fun showFollowDialog(bean: FollowMemberBean?, position: Int) {
        // Returns without a dialog when the fragment has no context.
        val context = context ?: return
        // The prompt follows the same rule as followUser: state 0 asks to follow, and any other
        // state asks to cancel the follow.
        val title = if (bean?.state == 0) {
            resources.getString(StringResources.text_follow_user)
        } else {
            resources.getString(StringResources.text_cancel_follow_user)
        }

        val publicDialogBean = PublicDialogBean()
        publicDialogBean.strMsg = title
        publicDialogBean.strLeft = resources.getString(StringResources.text_cancel)
        publicDialogBean.strRight = resources.getString(StringResources.text_ok)
        publicDialogBean.leftGreen = 0
        // Only key 1 from the dialog starts the request; any other key just closes it.
        XPopup.Builder(context)
            .asCustom(PublicDialog(context, publicDialogBean) { key ->
                if (key == 1) {
                    confirmFollow(bean, position)
                }
            }).show()
    }

    //关注或者粉丝列表接口
    private fun getFollowFansList() {
        /**
         * followFans:1，表示关注用户列表
         * followFans:2，表示粉丝列表
         */
        lifecycleScope.launch {
            try {
                val s = ApiService.getRetrofit().create(MyApiService::class.java)
                // limit and offset are sent as paging arguments. For example, offset 10 with limit
                // 10 asks for the second page.
                val response = if (followFans == 1){
                    s.getFollowerList(userId, limit, offset).await()
                } else {
                    s.getBeFollowerList(userId, limit, offset).await()
                }
                // A null data field is treated as an empty page, which ends load-more in
                // onMembersLoaded.
                onMembersLoaded(response.data ?: ArrayList())
            } catch (e: Exception) {
                Log.e("msg", "===list===>" + e)
                // A failed later page rolls offset back so the next load-more asks for the same
                // page again; for example, a failure at 20 returns offset to 10, and the retry
                // goes to 20. A failed first page leaves offset at 0 and does not signal
                // loadMoreFail.
                if (offset > 0) {
                    offset -= limit
                    mAdapter.loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    //移除粉丝dialog
    private fun showMoveDialog(bean: FollowMemberBean?, position: Int) {
        val context = context ?: return
        val title = resources.getString(StringResources.text_move_user)

        val publicDialogBean = PublicDialogBean()
        publicDialogBean.strMsg = title
        publicDialogBean.strLeft = resources.getString(StringResources.text_cancel)
        publicDialogBean.strRight = resources.getString(StringResources.text_ok)
        publicDialogBean.leftGreen = 0
        XPopup.Builder(context)
            .asCustom(PublicDialog(context, publicDialogBean) { key ->
                if (key == 1) {
                    confirmMove(bean, position)
                }
            }).show()
    }

    //移除粉丝接口
    private fun moveUser(followMemberBean: FollowMemberBean?, position: Int) {
        lifecycleScope.launch {
            try {
                val service = ApiService.getRetrofit().create(CommonApi::class.java)
                // A missing member id is sent as an empty string.
                val delFollowBean =  service.delFollowUser(userId, followMemberBean?.user_id ?: "").await()

                // Any non-empty message is shown, whatever the code is.
                if (!TextUtils.isEmpty(delFollowBean.message)) {
                    showToast(delFollowBean.message)
                }
                if (!TextUtils.isEmpty(delFollowBean.code)) {
                    // Only code "0" removes the row. It is taken out of mList as well as the
                    // adapter so that the next setList(mList) after a page load does not bring it
                    // back.
                    if (delFollowBean.code == "0") {//移除粉丝
                        followMemberBean?.state = 0
                        (mAdapter.data[position] as FollowMemberBean).state = 0
                        mList.remove(mAdapter.data[position] as FollowMemberBean)
                        mAdapter.removeAt(position)
                    }
                }
            } catch (e: Exception) {
                Log.e("msg","===move===>" + e)
            }
        }
    }

    /**
     * 真实的抓取逻辑
     */
    private fun refresh() {
        // Resetting offset makes onMembersLoaded clear mList when the first page returns.
        offset = 0
        getFollowFansList()

        // The refresh indicator is stopped after a fixed one second, whether or not the request
        // has finished.
        val r = Runnable { binding?.swipeLayoutList?.finishRefresh() }
        binding?.swipeLayoutList?.postDelayed(r, 1000)
    }

    /**
     * 获取信息
     */
    private fun onMembersLoaded(pageBean: ArrayList<FollowMemberBean>) {
        // A non-empty page is appended, and load-more stays on only when the page is full. For
        // example, 10 items with limit 10 keep it on, while 7 items call loadMoreEnd.
        if (pageBean.isNotEmpty()) {
            if (offset == 0) {
                mList.clear()
            }
            mList.addAll(pageBean)
            mAdapter.setList(mList)
            val enable = pageBean.size >= limit
            mAdapter.loadMoreModule.setEnableLoadMore(enable)
            if (enable) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // 数据全部加载完毕
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // An empty first page replaces the list with an EmptyView. An empty later page only
            // ends load-more, and offset is not rolled back.
            if (offset == 0) {
                // 第一页无数据显示EmptyView
                mAdapter.setNewInstance(ArrayList())
                mAdapter.setEmptyView(EmptyView(requireActivity()))
            }
            mAdapter.loadMoreModule.setEnableLoadMore(false)
            mAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    private fun loadMore() {
        // Advances to the next page before fetching; getFollowFansList undoes this if the request
        // fails.
        offset += limit
        getFollowFansList()
    }

    override fun onLoadMore() {
        // The fetch waits one second before it runs.
        val r = Runnable { loadMore() }
        binding?.rvListView?.postDelayed(r, 1000)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * init data and set listener
     * mList - list data
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument falls back to 0, which means the fans list, and to an empty user id.
        followFans = arguments?.getInt("follow_fans", 0) ?: 0
        userId = arguments?.getString("user_id") ?: ""

        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding?.rvListView?.layoutManager = layoutManager

        //load more listener
        mAdapter.loadMoreModule.setOnLoadMoreListener(this)
        //set layout
        mAdapter.loadMoreModule.setLoadMoreView(CustomCompleteLoadMoreView())
        mAdapter.setProfileUserId(userId)
        //followFans 1:follow, 2:fan
        mAdapter.setFollowType(followFans)
        //recyclerView binding adapter
        binding?.rvListView?.adapter = mAdapter
        //child item listener
        mAdapter.addChildClickViewIds(ViewIds.llMoveFollow, ViewIds.llAddAndCancel)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        //get data from server
        getFollowFansList()
        //SmartRefreshLayout refresh listener
        binding?.swipeLayoutList?.setOnRefreshListener {
            // Starts again from the first page.
            refresh()
        }
    }
}
