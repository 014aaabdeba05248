/*
 * Lists course message summaries, reloading them each time the fragment resumes and whenever
 * MyMsgActivity's tab-change LiveData emits. A tap opens the /studyroom/CourseMsgDetailActivity
 * route with the row's sender_id as the course id, along with its title. A long press records the
 * row and asks for confirmation before delMessage is called with its id. The observer set up in
 * onViewCreated reacts to a 202 delete result with a toast and removes the recorded row from the
 * adapter.
 */
package com.solmevik.studyroom.ui.fragment.mymsg

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.studyroom.R
import com.solmevik.studyroom.model.CourseMsgBean
import com.solmevik.studyroom.ui.activity.MyMsgActivity
import com.solmevik.studyroom.ui.adapter.CourseMsgAdapter
import com.solmevik.studyroom.viewmodel.CourseMsgViewModel
import com.solmevik.common.ktextends.showToast

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CourseMsgFragment:BaseListFragment<CourseMsgBean, CourseMsgViewModel>() {
    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * The long-click listener and the delete observer share this field, and it keeps only the last
     * long-pressed row.
     */
    private var mCurrentLongClickBean: CourseMsgBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, for example after coming back from the detail
        // route opened by a tap.
        viewModel?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDeleteResult()
        // Every emission triggers a refresh whatever its value, and the observation ends with the
        // fragment's view.
        MyMsgActivity.tabChangeLiveData().observe(viewLifecycleOwner) {
            viewModel?.refresh()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<CourseMsgBean, BaseViewHolder> {
        // Throws if the view model or its items value is null. The return inside let exits
        // createAdapter with the configured adapter.
        viewModel!!.items.value!!.let {
            val adapter = CourseMsgAdapter(it)
            // Inside this block, the lambda's adapter parameter shadows the fragment's adapter
            // property.
            adapter.setOnItemLongClickListener { adapter, view, position ->
                val bean = adapter.data[position] as CourseMsgBean
                mCurrentLongClickBean = bean
                showDeleteDialog(bean)
                true
            }
            adapter.setOnItemClickListener{ baseAdapter, _, position ->
                val bean = baseAdapter.data[position] as CourseMsgBean
                ARouter.getInstance()
                    .build("/studyroom/CourseMsgDetailActivity")
                    .withString("params_course_id",bean.sender_id.toString())
                    .withString("params_course_title",bean.title)
                    .navigation()
            }
            return adapter
        }
    }

    private fun deleteItem(data: CourseMsgBean) {
        viewModel?.delMessage("${data.id}")
    }

    private fun showDeleteDialog(data: CourseMsgBean){
        context?.let {
            val pb = PublicDialogBean()
            pb.strMsg = (resources.getString(R.string.del_message))
            pb.strLeft = (resources.getString(R.string.text_cancel))
            pb.strRight = (resources.getString(R.string.text_ok))
            pb.leftGreen = (0)
            val dialog = PublicDialog(
                it,
                pb
            ) { integer ->
                if (integer == 1) {
                    // This line is reached only when the dialog callback passes 1, so other values
                    // send no delete request.
                    deleteItem(data)
                }
            }
            XPopup.Builder(it)
                .asCustom(dialog)
                .show()
        }
    }

    private fun observeDeleteResult(){
        viewModel?.getDelResult()?.observe(viewLifecycleOwner){
            if (it.status == 202){
                // The toast appears only for status 202, and then the recorded row is removed and
                // the list redrawn.
                this.showToast("删除成功")
                val adapter = adapter as CourseMsgAdapter
                mCurrentLongClickBean?.let { bean->
                    adapter.remove(bean)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }


    companion object
}
