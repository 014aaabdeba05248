/*
 * Lists the messages of one course and lets the user delete one by long-pressing it. newInstance
 * stores two strings as fragment arguments, and onCreate reads them back. createAdapter then
 * passes the first string to the view model as the course id and builds the adapter from the view
 * model's items. A long press records the row and opens a confirm dialog, and confirming sends the
 * row's id to delMessage. The delete-result observer registered in onViewCreated then removes the
 * recorded row from the adapter.
 */
package com.solmevik.studyroom.ui.fragment.mymsg

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.solmevik.commonbusiness.base.BaseListFragment
import com.solmevik.commonbusiness.dialog.PublicDialog
import com.solmevik.commonbusiness.model.PublicDialogBean
import com.solmevik.studyroom.R
import com.solmevik.studyroom.model.CourseMsgDetailBean
import com.solmevik.studyroom.ui.adapter.CourseMsgDetailAdapter
import com.solmevik.studyroom.viewmodel.CourseMsgDetailsViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class CourseMsgDetailsFragment :
    BaseListFragment<CourseMsgDetailBean, CourseMsgDetailsViewModel>() {
    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * Holds the row most recently long-pressed, and the delete observer removes this row. If a
     * second long press happens before the first result arrives, the later row is the one removed.
     */
    private var mCurrentLongClickBean: CourseMsgDetailBean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstParam = it.getString(ARG_PARAM1)
            secondParam = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
           // resources here belongs to the activity, and the color it returns fills flRoot.
           resources?.getColor(R.color.color_0A0)?.let {
                flRoot.setBackgroundColor(it)
            }
        }
        observeDeleteResult()

    }

    override fun createAdapter(): BaseQuickAdapter<CourseMsgDetailBean, BaseViewHolder> {
        // onCreate must already have read firstParam by this point, otherwise setCourseId receives
        // null.
        viewModel?.setCourseId(firstParam)
        // Both !! throw if the view model or its items value is still null when the adapter is
        // created.
        return viewModel!!.items.value!!.let {
            val adapter = CourseMsgDetailAdapter(it)
            adapter.setOnItemLongClickListener { baseAdapter, view, i ->
                val bean = baseAdapter.data[i] as CourseMsgDetailBean
                mCurrentLongClickBean = bean
                showDeleteDialog(bean)
                // Returning true reports the long press as handled.
                true
            }
            adapter
        }
    }

    private fun deleteItem(data: CourseMsgDetailBean) {
        viewModel?.delMessage("${data.id}")
    }

    private fun showDeleteDialog(data:CourseMsgDetailBean){
        context?.let {
            val pb: PublicDialogBean = PublicDialogBean()
            pb.strMsg = (resources.getString(R.string.del_message))
            pb.strLeft = (resources.getString(R.string.text_cancel))
            pb.strRight = (resources.getString(R.string.text_ok))
            pb.leftGreen = (0)
            val dialog = PublicDialog(
                it,
                pb
            ) { integer ->
                if (integer == 1) {
                    // This line is reached only when the dialog callback passes 1, so any other
                    // value leaves the list as it is.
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
            // The delete route answers 202 on success, as the 课程 list reads it.
            if (it.status == 202){
                val adapter = adapter as CourseMsgDetailAdapter
                mCurrentLongClickBean?.let { bean->
                    adapter.remove(bean)
                }
                // This runs even when no row was recorded, and it redraws the whole list.
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun newInstance(param1: String, param2: String) =
            CourseMsgDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
