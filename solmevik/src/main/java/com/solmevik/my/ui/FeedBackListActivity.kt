package com.solmevik.my.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.FeedbackListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.PathUtils
import com.solmevik.my.R
import com.solmevik.my.adapter.FeedTalkAdapter
import com.solmevik.my.viewmodel.FeedBackViewModel
import java.io.File
import okhttp3.Headers.Companion.headersOf
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * A feedback's talk, opened from a row of the feedback list with its feed_id: the messages and the
 * service's replies, pull to refresh. The send button sends the typed text, the picture button a
 * picked picture (uploaded as the feedback page uploads one), each answering the last reply.
 */
@Route(path = "/my/FeedBackListActivity")
class FeedBackListActivity : BaseActivity() {

    private val viewModel: FeedBackViewModel by viewModels()
    lateinit var binding: FeedbackListBinding
    val adapter = FeedTalkAdapter()
    private var feedId: String? = null
    private var sentText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        feedId = intent.getStringExtra("feed_id")
        binding.commonTitleLayout.setOnLeftClickListener { finish() }
        binding.feedbackList.layoutManager = LinearLayoutManager(this)
        binding.feedbackList.adapter = adapter
        binding.swipeLayout.setOnRefreshListener { viewModel.loadFeedBackList(feedId) }
        binding.sendButton.setOnClickListener {
            val content = binding.inputText.text.toString().trim()
            if (content.isNotEmpty()) send(content, "").also { sentText = content }
        }
        binding.chooseImage.setOnClickListener { ImagePicker.pickImage(this) }
        viewModel.getFeedBackList().observe(this) {
            binding.swipeLayout.isRefreshing = false
            adapter.setList(it.results)
        }
        viewModel.getSendResult().observe(this) {
            if ("200" == it.status) {
                // the picture's send answers here too: only the sent text's answer empties the field
                if (binding.inputText.text.toString().trim() == sentText) binding.inputText.setText("").also { sentText = null }
                viewModel.loadFeedBackList(feedId)
            } else {
                showToast(this, getString(R.string.feedback_submit_fail))
            }
        }
        viewModel.getUploadResult().observe(this) { result ->
            result.data?.url?.takeIf { 200 == result.code }?.let { send("", it) }
        }
        viewModel.loadFeedBackList(feedId)
    }

    private fun send(content: String, picture: String) {
        viewModel.sendFeedMsg(feedId, content, adapter.data.lastOrNull { it.is_reply }?.id, picture)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20001 && resultCode == RESULT_OK) {
            val path = ImagePicker.getUriFromIntent(data)?.let { PathUtils.getPath(this, it) }
            if (path.isNullOrEmpty()) return
            val file = File(path)
            // the picture goes up as the feedback page sends one: form field "err_img"
            viewModel.postImageFile(MultipartBody.Builder().setType(MultipartBody.FORM)
                .addPart(headersOf("Content-Disposition", "form-data; name=\"err_img\"; filename =\"" + file.name + "\""),
                    file.asRequestBody("image/*; charset=utf-8".toMediaTypeOrNull()))
                .build())
        }
    }
}
