/*
 * onCreate loads the report reasons into the adapter. A tap marks one reason as selected and
 * inflates the description panel the first time. Its send button checks the trimmed text, then
 * post builds the JSON body from the intent extras and sends it. The selected flags in
 * adapter.data and the etDes field are the only state these steps share. The dialog finishes once
 * the request ends, whether it succeeded or failed.
 */
package com.solmevik.commonbusiness.module.report

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.misc.ReportDialogBinding
import app.util.RequestBodies
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.R
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.model.ReportBean
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 举报: the report of a resource, opened with params_resource_id, params_resource_type and
 * params_resource_title. A reason is picked from the server's list, then a description (10 to 200
 * characters) is sent with it (no images: the dialog has no picker); the answer's message is shown and the dialog closes.
 */
@Route(path = "/commonBusiness/ReportDialogActivity")
class ReportDialogNewActivity : BaseActivity() {

    private lateinit var binding: ReportDialogBinding
    private val adapter = ReportChoiceAdapter()
    /**
     * Stays null until the first reason is picked, and showDetail treats it as the sign that the
     * panel is already inflated.
     */
    private var etDes: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReportDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.rvReportType.layoutManager = LinearLayoutManager(this)
        binding.rvReportType.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, bean -> bean.selected = i == position }
            // The whole list is redrawn because both the old and the new selection change colour.
            adapter.notifyDataSetChanged()
            showDetail()
        }
        lifecycleScope.launch {
            try {
                // A missing report_choices list becomes an empty list instead of a null.
                val choices = HttpService.commonApi.getReportChoices().await().report_choices.orEmpty()
                // a reason with no text is left out
                adapter.setList(choices.filter { !it.detail.isNullOrEmpty() })
            } catch (e: Exception) {
                // Any failure of the request leaves the list empty and shows a network error.
                showToast("网络异常")
            }
        }
    }

    private fun showDetail() {
        // A ViewStub can be inflated only once and a second inflate throws, so every later tap
        // returns here.
        if (etDes != null) return
        binding.vsReportDetail.layoutResource = R.layout.common_layout_report_descripe_detail
        val detail = binding.vsReportDetail.inflate()
        val tvDesNum = detail.findViewById<TextView>(R.id.tvDesNum)
        etDes = detail.findViewById<EditText>(R.id.etDes).apply {
            // The counter follows the raw text, so typing 12 characters shows "12/200".
            doAfterTextChanged { tvDesNum.text = "${it?.length ?: 0}/200" }
        }
        detail.findViewById<TextView>(R.id.tvReportSend).setOnClickListener { send() }
    }

    private fun send() {
        // the send button shows once a reason is picked
        val reason = adapter.data.firstOrNull { it.selected } ?: return
        // Trimming makes text of spaces alone count as empty, and the length check runs on the
        // trimmed text.
        val des = etDes?.text?.toString()?.trim().orEmpty()
        when {
            des.isEmpty() -> showToast("内容不能为空")
            // For example, 9 characters after trimming give this toast, while 10 go on to post.
            des.length < 10 -> showToast("至少填写10个字")
            else -> post(reason, des)
        }
    }

    private fun post(reason: ReportBean, des: String) {
        val extras = intent.extras
        // resource_id is read with get() and toString(), so an int or a string extra both work. A
        // missing type extra gives 0.
        val body = JSONObject()
            .put("report_id", reason.report_id)
            .put("resource_id", extras?.get("params_resource_id")?.toString().orEmpty())
            .put("resource_title", extras?.getString("params_resource_title").orEmpty())
            .put("type_num", extras?.getInt("params_resource_type") ?: 0)
            .put("content", des)
            .put("publish_img", "[]")
        lifecycleScope.launch {
            try {
                val response = HttpService.commonApi.postReport(RequestBodies.create(body)).await()
                // msg is shown when present, otherwise message.
                showToast(response.msg ?: response.message)
            } catch (e: Exception) {
                showToast("网络异常")
            }
            // This runs after either branch, so the dialog closes on success and on failure alike.
            finish()
        }
    }

    private class ReportChoiceAdapter :
        BaseQuickAdapter<ReportBean, BaseViewHolder>(R.layout.common_item_report_choice) {
        override fun convert(holder: BaseViewHolder, item: ReportBean) {
            holder.setText(R.id.tvChoiceName, item.detail)
            // The selected row is blue and the others are dark grey, matching the selected flag
            // set on tap.
            holder.setTextColor(R.id.tvChoiceName, if (item.selected) 0xFF1A73E8.toInt() else 0xFF333333.toInt())
            holder.itemView.isSelected = item.selected
        }
    }
}
