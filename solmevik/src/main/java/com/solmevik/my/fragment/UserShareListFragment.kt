/*
 * Lists the resources a user has shared, with like and delete actions on each row. createAdapter
 * sets the view model query, builds adapter3, wires row and child clicks, and starts observing the
 * like and delete status LiveData. Every tap stores its row in selectedItem. Replies that arrive
 * later change that item: a like reply flips is_like and adjusts like_count, and a delete reply
 * removes the item from adapter3's data. A row tap either shows an OK dialog for listed course
 * resources or navigates through ResourceNavigator.
 */
package com.solmevik.my.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.common.ktextends.dp2px
import com.solmevik.common.ktextends.extraOf
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.ResourceTypeConstans
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.manager.ResourceNavigator
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.commonbusiness.model.my.ParserStatusBean
import com.solmevik.commonbusiness.utils.PublicDialogHelper
import com.solmevik.my.adapter.ShareListAdapter
import com.solmevik.my.model.SchoolSourceBean
import com.solmevik.my.viewmodel.ShareListViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import app.resource.StringResources
import app.resource.ViewIds

/**
 * 用户分享的资源列表
 */
class UserShareListFragment : BaseListFragment<SchoolSourceBean, ShareListViewModel>() {
    companion object {
        fun newInstance(userId: String): UserShareListFragment {
            val fragment =
                UserShareListFragment()
            // The key must match the one read by the userId delegate below.
            val arguments = Bundle().putAnyToBundle(
                "params_user_id",
                userId
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * The row last tapped; like and delete replies act on it, so they apply to whichever row was
     * tapped most recently.
     */
    var selectedItem: SchoolSourceBean? = null
    /**
     * The same instance that createAdapter returns; the click and reply handlers read and change
     * rows through it.
     */
    var adapter3: ShareListAdapter? = null
    val userId: String by extraOf("params_user_id", "")
    /**
     * Acts on the selectedItem set by onItemChildClick just before this is called.
     */
    private fun showDeleteDialog() {
        val ctx = context ?: return
        val dialogBean = PublicDialogBean().apply {
            strMsg = resources.getString(StringResources.text_is_del_resource_school)
            strLeft = resources.getString(StringResources.text_cancel)
            strRight = resources.getString(StringResources.text_ok)
            leftGreen = 0
        }
        val dialog = PublicDialog(ctx, dialogBean) { index ->
            if (index == 1) {
                val json = JSONObject().apply {
                    try {
                        // share_id is sent as a string here; a null id becomes "null" through
                        // Kotlin's nullable toString.
                        put("share_id", selectedItem?.id.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val bodyRequest =
                    json.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                viewModel?.delSchoolResource(bodyRequest)
            }
        }
        XPopup.Builder(ctx)
            .asCustom(dialog)
            .show()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // let returns it, so selectedItem becomes the tapped row in both branches; it stays null
        // only if adapter3 or its data is null.
        selectedItem = adapter3?.data?.get(position)?.let {
            // When resource_type is 2 and resource_id is in allCourseDialogId, an OK dialog
            // appears instead of navigation; with no activity attached, nothing is shown.
            if (it.resource_type == 2 && ResourceTypeConstans
                    .allCourseDialogId.contains(it.resource_id)
            ) {
                activity?.let { ctx ->
                    PublicDialogHelper.Companion.showOkDialog(
                        ctx
                    )
                }
            } else {
                ResourceNavigator.navigateTo(it)
            }
            it
        }
    }


    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Set before the branch so that both the like reply and the delete dialog use this row.
        selectedItem = adapter3?.data?.get(position)
        when (view.id) {
            ViewIds.llPrise -> {
                val json = JSONObject().apply {
                    // 已点赞时取消(0), 否则点赞(1)
                    val type = if (selectedItem?.is_like == true) 0 else 1
                    try {
                        // Unlike the delete request, share_id goes in as-is; share_status is the
                        // string "0" or "1".
                        put("share_id", selectedItem?.id)
                        put("share_status", type.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val bodyRequest =
                    json.toString().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                viewModel?.postLikeSchoolResource(bodyRequest)
            }
            ViewIds.ibBottomDelete -> {
                showDeleteDialog()
            }
        }
    }

    /**
     * 喜欢资源成功回调
     */
    private fun onLikeResult( it:ParserStatusBean?) {
        // A null status is ignored entirely.
        it?.let { state ->
            state.message?.let { message -> showToast(message) }
            if (!TextUtils.isEmpty(state.code)) {
                selectedItem?.let { item ->
                    when (state.code?.toInt()) {
                        2 -> {
                            selectedItem?.let { item -> item.is_like = true }
                            selectedItem?.let { item -> item.like_count += 1 }
                        }
                        3 -> {
                            selectedItem?.let { item -> item.is_like = false }
                            selectedItem?.let { item -> item.like_count -= 1 }
                        }
                    }
                }
            }
            // The list is redrawn for every non-null reply, even when no field changed.
            adapter3?.notifyDataSetChanged()
        }
    }

    /**
     * 删除资源成功回调
     */
    private fun onDeleteResult(status: ParserStatusBean?) {
        status?.let { state ->
            state.message?.let { message -> showToast(message) }
            if (!TextUtils.isEmpty(state.code)) {
                selectedItem?.let { item ->
                    if (state.code?.toInt() == 1) {
                        selectedItem?.let { item ->
                            adapter3?.data?.remove(item)
                        }
                        adapter3?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<SchoolSourceBean, BaseViewHolder>? {
        val model = viewModel!!
        // The query is set before items is read, so the list belongs to this user.
        model.query = userId
        // If items has no value, adapter3 stays null, the null-safe calls below do nothing, and
        // null is returned.
        adapter3 = model.items.value?.let { items ->
            ShareListAdapter(items)
        }
        adapter3?.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // Runs each time createAdapter does; the observers use the fragment itself as lifecycle
        // owner, so they stay active until the fragment is destroyed.
        setupListeners()
        return adapter3
    }

    fun setupListeners() {
        // Only these two child views trigger onItemChildClick, matching its two branches.
        adapter3?.addChildClickViewIds(ViewIds.llPrise, ViewIds.ibBottomDelete)
        adapter3?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        viewModel?.likeStatusLiveData?.observe(
            this@UserShareListFragment
        ) {
            onLikeResult(it)
        }
        viewModel?.deleteStatusLiveData?.observe(
            this@UserShareListFragment
        ) {
            onDeleteResult(it)
        }

    }

    override fun onDataLoaded() {
        // Runs after data loads and passes 40 dp, converted to pixels, to the empty view's
        // setGravityTop.
        emptyView.setGravityTop(dp2px(40))
    }
}
