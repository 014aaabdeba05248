/*
 * Shows the members a user follows and lets the viewer follow or unfollow each one. A tap on a
 * row's follow button opens a confirm dialog, and confirming posts a JSON follow request through
 * FollowViewModel. The reply comes back on getMemberStatus, which is observed in onViewCreated,
 * and onFollowStatusChanged then updates selectedMember, the member remembered when the request
 * was sent, and redraws the list. type and userId must be set before createAdapter runs, because
 * they become the view model's page and keyword. A tap on a row itself routes to the member's user
 * info screen.
 */
package com.solmevik.my.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.showToast
import com.solmevik.my.ui.revamp.FollowMemberAdapter
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.FollowMemberBean
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.my.viewmodel.FollowViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import app.resource.StringResources
import app.resource.ViewIds

/**
 * 功能简述:
 * 关注用户列表
 */
class UserFollowFragment : BaseListFragment<FollowMemberBean, FollowViewModel>() {
    /**
     * Given to the view model as its page in createAdapter, so changing it later has no effect on
     * the list already built.
     */
    var type = 0
    var userId: String? = null
    /**
     * The member whose follow request is awaiting a reply; only one is kept, so a second request
     * sent before the first reply overwrites it.
     */
    private var selectedMember: FollowMemberBean? = null

    private fun showFollowDialog(member: FollowMemberBean?) {
        val ctx = context ?: return
        // Only state 0 picks the follow prompt; any other state, or a null member, picks the
        // cancel-follow prompt.
        val message = if (member?.state == 0) {
            resources.getString(StringResources.text_follow_user)
        } else {
            resources.getString(StringResources.text_cancel_follow_user)
        }
        val dialogBean = PublicDialogBean().apply {
            strMsg = message
            strLeft = resources.getString(StringResources.text_cancel)
            strRight = resources.getString(StringResources.text_ok)
            leftGreen = 0
        }
        // Only callback index 1 sends the request; any other index sends nothing.
        val dialog = PublicDialog(ctx, dialogBean) { index ->
            if (index == 1) {
                requestFollow(member)
            }
        }
        XPopup.Builder(ctx)
            .asCustom(dialog)
            .show()
    }

    private fun requestFollow(member: FollowMemberBean?) {
        // Stored before sending so the reply handler knows which row to change.
        selectedMember = member
        // 未关注(state 0)时请求关注(1), 否则请求取消关注(0)
        val status = if (member?.state == 0) 1 else 0
        // With a member in state 0 the body is {"follow_user_id": <id>, "follow_status": 1};
        // org.json drops a key whose value is null, so a null user_id leaves that key out.
        val json = JSONObject().apply {
            try {
                put("follow_user_id", member?.user_id)
                put("follow_status", status)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val bodyRequest = json.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
        // If viewModel is null nothing is sent, but selectedMember has already been replaced.
        viewModel?.postFollowUser(bodyRequest)
    }

    private fun onFollowClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on this adapter holding only FollowMemberBean rows.
        val bean = adapter.data[position] as FollowMemberBean
        showFollowDialog(bean)
    }

    private fun onMemberClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = adapter.data[position] as FollowMemberBean
        ARouter.getInstance().build("/my/UserInfoActivity")
            .withString("user_id", bean.user_id).navigation()
    }

    /**
     * 根据返回码更新所选用户的关注状态
     */
    private fun onFollowStatusChanged(it: ParserStatusBean) {
        // The toast is shown for every reply, whatever its code.
        showToast(it.message)
        if (!TextUtils.isEmpty(it.code)) {
            // Code "3" sets state 0, "6" sets 1 and "2" sets 2; any other code leaves the state as
            // it was. The whole list is redrawn because the row position is not kept.
            when (it.code) {
                "3" -> {
                    selectedMember?.state = 0
                    adapter?.notifyDataSetChanged()
                }
                "6" -> {
                    selectedMember?.state = 1
                    adapter?.notifyDataSetChanged()
                }
                "2" -> {
                    selectedMember?.state = 2
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }


    override fun createAdapter(): BaseQuickAdapter<FollowMemberBean, BaseViewHolder>? {
        // Throws if the base class has not created the view model yet.
        val model = viewModel!!
        // Page and keyword are set before items is read, so the adapter is built from data for
        // this type and user.
        model.setPage(type)
        model.setKeyword(userId)
        // Returns null, with no listeners wired, when items has no value yet.
        return model.items.value?.let {
            FollowMemberAdapter(it).apply {
                addChildClickViewIds(ViewIds.tv_follow)
                setOnItemChildClickListener { adapter, view, position ->
                    onFollowClick(adapter, view, position)
                }
                setOnItemClickListener { adapter, view, position ->
                    onMemberClick(adapter, view, position)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel!!.getMemberStatus().observe(viewLifecycleOwner, Observer(::onFollowStatusChanged))
    }

}
