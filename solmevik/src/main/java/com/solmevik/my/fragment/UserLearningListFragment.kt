/*
 * Lists a user's learning-list folders. newInstance stores the user id in the arguments, and the
 * userId delegate reads it back. createAdapter narrows the query to that user only when it is not
 * the signed-in user. A tap on a row opens that folder's public list screen and passes along the
 * folder ids, the name and the user id.
 */
package com.solmevik.my.fragment

import app.user.UserManager
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.dp2px
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.IntentParamsConstants
import com.solmevik.my.adapter.LearningListAdapter
import com.solmevik.my.model.LearingListBean
import com.solmevik.my.viewmodel.LearingListViewModel

class UserLearningListFragment : BaseListFragment<LearingListBean, LearingListViewModel>() {
    companion object {
        fun newInstance(userId: String): UserLearningListFragment {
            val fragment =
                UserLearningListFragment()
            // The key must match the one read by the userId delegate, or userId falls back to "".
            val arguments = Bundle().putAnyToBundle(
                "params_user_id",
                userId
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Falls back to "" when the arguments lack the key.
     */
    val userId: String by extraOf("params_user_id", "")
    private fun openStudyRoomFolder(
        items: ArrayList<LearingListBean>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // folder_id is sent under two keys; a null folder_id or name becomes the text "null"
        // through toString.
        ARouter.getInstance().build("/studyroom/PublickListActivity")
            .withString("params_from_folder_id", items[position].folder_id.toString())
            .withString("params_folder_id", items[position].id.toString())
            .withString(IntentParamsConstants.STUDY_ROOM_CHILD_FOLDER_ID, items[position].folder_id.toString())
            .withString("params_folder_name", items[position].name.toString())
            .withString("user_id", userId)
            .navigation()
    }

    override fun createAdapter(): BaseQuickAdapter<LearingListBean, BaseViewHolder>? {
        val model = viewModel!!
        // 查看他人的学习清单时才传入用户id
        if (userId != (UserManager.getUserInfo()?.user_id ?: "")) {
            model.keyword = userId
        }
        // Returns null when items has no value yet; the click lambda captures this same items list
        // for its lookups.
        return model.items.value?.let { items ->
            LearningListAdapter(items)
                .also { it ->
                    it.setOnItemClickListener { adapter, view, position ->
                        openStudyRoomFolder(items, adapter, view, position)
                    }
                }
        }
    }

    override fun onDataLoaded() {
        // Runs after data loads and passes 40 dp, converted to pixels, to the empty view's
        // setGravityTop.
        emptyView.setGravityTop(dp2px(40))
    }
}
