/*
 * Shows the user's collected study lists and lets them open or delete one. createAdapter sets the
 * view model's type, then wraps the view model's current rows in a CollectListAdapter. A tap
 * routes to the folder list screen with the row's ids, count and name, and a long press opens a
 * delete popup through showDeleteDialog. On confirm, the view model deletes the row by id and the
 * adapter removes it from the shown list.
 */
package com.solmevik.studyroom.ui.fragment.collect

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.constants.IntentParamsConstants
import com.solmevik.commonbusiness.pop.studyroom.StudyRoomResourceDeletePop
import com.solmevik.studyroom.model.CollectList
import com.solmevik.studyroom.ui.activity.count
import com.solmevik.studyroom.ui.adapter.CollectListAdapter
import com.solmevik.studyroom.viewmodel.CollectStudyListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup

class CollectStudyListFragment : BaseListFragment<CollectList, CollectStudyListViewModel>() {

    override fun createAdapter(): BaseQuickAdapter<CollectList, BaseViewHolder>? {
        viewModel!!.type = count
        // If items has no value yet, no adapter is built and null is returned; the adapter wraps
        // the same rows list that the click handler indexes.
        viewModel?.items?.value?.let { rows ->

            val adapter = CollectListAdapter(rows)

            adapter.setOnItemClickListener { _, _, position ->
                val collect = rows[position]

                // Admin rows are opened by their folder_id and other rows by their own id, while
                // folder_id is also always sent, as a string, under the child folder key.
                val folderId = if (collect.is_admin()) {
                    collect.getFolder_id()
                } else {
                    collect.getId()
                }
                ARouter.getInstance().build("/studyroom/PublickListActivity")
                    .withString("params_from_folder_id", collect.getFrom_folder_id())
                    .withString("params_folder_id", folderId)
                    .withBoolean("params_studylist_from_recommend", collect.is_admin())
                    .withString(IntentParamsConstants.STUDY_ROOM_CHILD_FOLDER_ID, collect.getFolder_id().toString())
                    .withInt("resourceNum", collect.getResource_count())
                    .withString("params_folder_name", collect.getName()).navigation()
            }


            adapter.setOnItemLongClickListener { adapter, _, position ->
                val data = adapter.data[position] as CollectList
                showDeleteDialog(data)
                // Returning true consumes the long press so it does not also fire as a click.
                true
            }
            return adapter
        }
        return null
    }

    /**
     * 展示删除弹框
     */
    fun showDeleteDialog(list: CollectList) {
        XPopup.Builder(context).asCustom(
            StudyRoomResourceDeletePop(requireContext(), list).apply { setOnConfirmCallback { confirmed ->
                // Only a confirm runs this: the server delete and the local row removal both
                // happen here.
                if (confirmed) {
                viewModel?.deleteCollect(list.id)
                adapter?.remove(list)
                }
            } })
            .show()
    }
}
