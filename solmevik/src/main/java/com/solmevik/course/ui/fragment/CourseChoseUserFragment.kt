/*
 * Lists members so the user can follow or unfollow them from a course screen. The host sets
 * keyword and course id, and createAdapter passes both to the view model and wraps its item list.
 * A follow-button tap opens a confirm dialog, and confirming posts a JSON follow request through
 * the view model. The observer in onViewCreated reads the result code and updates the remembered
 * member. That member is stored in selectedMember, so a result always applies to the most recently
 * confirmed member.
 */
package com.solmevik.course.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.showToast
import com.solmevik.my.ui.revamp.FollowMemberAdapter
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.course.viewmodel.CourseSubMemberViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import com.lxj.xpopup.XPopup
import app.resources3.ResourceId
import app.resources3.StringRes
import com.alibaba.android.arouter.launcher.ARouter

class CourseChoseUserFragment :
    BaseListFragment<FollowMemberBean, CourseSubMemberViewModel>() {
    /**
     * Stays null until the host sets it, and is only read when the adapter is built.
     */
    private var keyword: String? = null

    // 当前选中的成员
    private var selectedMember: FollowMemberBean? = null

    private var courseId: String? = null

    /**
     * Keyword and course id reach the view model before its item list is read.
     */
    override fun createAdapter(): BaseQuickAdapter<FollowMemberBean, BaseViewHolder> {
        viewModel!!.apply {
            setKeyword(keyword)
            setCourseId(courseId)
            // The adapter shares the view model's current item list, so items must already hold a
            // value here or the double-bang throws.
            val adapter = FollowMemberAdapter(items.value!!)
            adapter.apply {
                addChildClickViewIds(ResourceId.tv_follow)
                // Child clicks come only from the follow button registered above, and they ask for
                // confirmation instead of toggling at once.
                setOnItemChildClickListener { adapter, _, position ->
                    val bean = adapter.data[position] as FollowMemberBean
                    showFollowDialog(bean)
                }

                setOnItemClickListener { adapter, _, position ->
                    val bean = adapter.data[position] as FollowMemberBean
                    // A row tap opens the profile route with the member's user_id as the user_id
                    // extra.
                    ARouter.getInstance().build("/my/UserInfoActivity")
                        .withString("user_id", bean.user_id).navigation()
                }
            }
            return adapter
        }
    }

    /**
     * The member is kept so the result observer can update it; state 0 sends follow_status 1, any
     * other state sends 0.
     */
    private fun toggleFollow(memberBean: FollowMemberBean?) {
        selectedMember = memberBean
        // A null member gives false, so it sends follow_status 0; state 2 also gives false and
        // sends 0.
        val toFollow = memberBean?.state == 0
        var followJson = JSONObject()
        try {
            followJson.put("follow_user_id", memberBean?.user_id)
            followJson.put("follow_status", if (toFollow) 1 else 0)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // With state 0 and user_id 42, the body is {"follow_user_id":"42","follow_status":1} sent
        // as UTF-8 JSON.
        val postBody = followJson.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        if (viewModel != null) {
            viewModel!!.followSomeOne(postBody)
        }
    }

    private fun showFollowDialog(memberBean: FollowMemberBean?) {
        context?.also {
            // This matches toggleFollow's test: only state 0 offers following, and a null member
            // or any other state offers unfollowing.
            val strMsg = if (memberBean != null && memberBean.state == 0) {
                getString(StringRes.text_follow_user) // 关注用户
            } else {
                getString(StringRes.text_cancel_follow_user) // 取消关注用户
            }

            val dialogBean = PublicDialogBean()
            dialogBean.strMsg = strMsg
            dialogBean.strLeft = getString(StringRes.text_cancel)
            dialogBean.strRight = getString(StringRes.text_ok)
            dialogBean.isLeftGreen = 0

            // Index 1 is the confirm button; any other index sends no request.
            XPopup.Builder(it)
                .asCustom(PublicDialog(it, dialogBean) { index ->
                    if (index == 1)//确定

                        toggleFollow(memberBean)
                }).show()
        }
    }

    /**
     * Must be set before createAdapter runs, since that is where it reaches the view model.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    /**
     * Like the keyword, this is only read in createAdapter, so it must be set before the list is
     * built.
     */
    fun setCourseId(courseId: String?) {
        this.courseId = courseId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, and every result shows its message as a
        // toast before any state change.
        viewModel!!.followResult.observe(viewLifecycleOwner) {
            showToast(it.message)
            // An empty or null code, or any code other than 6, 2 or 3, leaves every member's state
            // unchanged.
            if (!TextUtils.isEmpty(it.code)) {
                // 根据返回码更新当前成员的关注状态
                when (it.code) {
                    "6" -> {
                        // Code 6 sets state 1. The whole list is redrawn because the member's
                        // position is not stored.
                        selectedMember?.state = 1
                        adapter?.notifyDataSetChanged()
                    }
                    "2" -> {
                        // Code 2 sets state 2, which the dialog then treats as unfollowable.
                        selectedMember?.state = 2
                        adapter?.notifyDataSetChanged()
                    }
                    "3" -> {
                        // Code 3 returns the member to state 0, so the next tap offers following
                        // again.
                        selectedMember?.state = 0
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
