/*
 * Shows the signed-in user's interaction messages and routes a tap by the message's like_type:
 * types 1 to 3 open the comment list for activity_id, and USER_INFO_LIKE_TYPE opens the user info
 * screen. A long press stores the row in selectedBean and asks for confirmation, and confirming
 * calls the view model's deleteMessage with the message id. The row is removed from the adapter
 * only later, when deleteResult reports status 200, so selectedBean is the state that links the
 * long press to that result. The list reloads whenever MyMsgActivity.getMsgPosition emits.
 */
package com.solmevik.studyroom.ui.fragment.mymsg

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.studyroom.ColorResources
import com.solmevik.studyroom.StringIds
import com.solmevik.studyroom.model.InteractionMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.InteractionMsgAdapter
import com.solmevik.studyroom.viewmodel.InteractionMsgViewModel
import app.user.UserManager

class InteractionMsgFragment : BaseListFragment<InteractionMsgBean, InteractionMsgViewModel>() {

    companion object {
        /**
         * like_type value that opens the user info screen instead of the comment list.
         */
        private const val USER_INFO_LIKE_TYPE = 8
    }

    /**
     * Holds the last long-pressed row until the delete result arrives, so a second long press
     * before then changes which row is removed.
     */
    private var selectedBean: InteractionMsgBean? = null
    private var param1: String? = null
    private var param2: String? = null

    override fun createAdapter(): BaseQuickAdapter<InteractionMsgBean, BaseViewHolder> {
        // The adapter is built on the view model's own list, not a copy, so items must already
        // hold an ArrayList or this cast throws.
        val data = viewModel!!.items.value as ArrayList<InteractionMsgBean>
        return InteractionMsgAdapter(data).apply {
            setOnItemLongClickListener { adapter, _, position ->
                selectedBean = adapter.data[position] as InteractionMsgBean
                selectedBean?.let {
                    showDeleteDialog(it)
                }
                // Returning true consumes the long press so it is not also handled as a tap.
                true
            }
            setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as InteractionMsgBean
                // like_type values outside 1 to 3 and USER_INFO_LIKE_TYPE are ignored on tap.
                when (bean.like_type) {
                    1, 2, 3 -> {
                        if (bean.like_type > 0) {
                            ARouter.getInstance().build("/studdyProject/CommentListActivity")
                                .withString("intent_plan_dynamic_id", bean.activity_id)
                                .withBoolean(
                                    "intent_plan_dynamic_is_initiator",
                                    bean.is_start_user
                                )
                                .apply {
                                    // For like_type 2 or 3, message_index_id is also passed as
                                    // intent_comment_id, while type 1 passes only the comment
                                    // flag.
                                    if (bean.like_type > 1) {
                                        withInt("intent_comment_id", bean.message_index_id)
                                        withBoolean("intent_is_can_comment", true)
                                    } else {
                                        withBoolean("intent_is_can_comment", true)
                                    }
                                }
                                .navigation()
                        } else {
                            showToast(resources.getString(StringIds.text_str_dynamic_is_del))
                        }
                    }
                    USER_INFO_LIKE_TYPE -> {
                        // Passes the current user's id from UserManager, not an id taken from the
                        // message.
                        ARouter.getInstance().build("/my/UserInfoActivity")
                            .withString("user_id", UserManager.getUserId())
                            .navigation()
                    }
                }
            }
        }
    }

    private fun showDeleteDialog(data: InteractionMsgBean) {
        // Shows no dialog when the fragment has no context, for example when it is detached.
        val context = context ?: return

        val bean = PublicDialogBean().apply {
            strMsg = resources.getString(StringIds.del_message)
            strLeft = resources.getString(StringIds.text_cancel)
            strRight = resources.getString(StringIds.text_ok)
            leftGreen = 0
        }

        XPopup.Builder(context)
            .asCustom(PublicDialog(context, bean) { viewId ->
                if (viewId == 1) {
                    deleteMessage(data)
                }
            })
            .show()
    }

    private fun deleteMessage(data: InteractionMsgBean) {
        // The id is sent as a string, and the list changes only when deleteResult reports success.
        viewModel?.deleteMessage(data.id.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both params stay null when no arguments bundle is given.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.resources?.getColor(ColorResources.color_0A0)?.let { flRoot.setBackgroundColor(it) }
        observeDeleteResult()
        // The emitted value is ignored, so any emission reloads the whole list.
        MyMsgActivity.getMsgPosition().observe(viewLifecycleOwner, Observer { _ ->
            viewModel?.refresh()
        })
    }

    private fun observeDeleteResult() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and is added again when
        // the view is recreated.
        viewModel?.deleteResult?.observe(viewLifecycleOwner) { response ->
            if (response.status == 200) {
                showToast("删除成功")
                (adapter as InteractionMsgAdapter).apply {
                    // notifyDataSetChanged redraws every row after the removal.
                    selectedBean?.let { this.remove(it) }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
